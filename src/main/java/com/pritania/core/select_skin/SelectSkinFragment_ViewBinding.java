/*
 * Wires SelectSkinFragment's view fields and its onViewClicked handler to an inflated layout. Each
 * required view is looked up in the source view and cast to its field's type. The change-skin and
 * active-amount views get debouncing click listeners that forward to onViewClicked. Those two
 * clickable views are kept in fields so unbind can detach their listeners after nulling the
 * fragment's view fields.
 */
package com.pritania.core.select_skin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.AutoPollRecyclerView;

public class SelectSkinFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private SelectSkinFragment target;

  /**
   * Holds the change-skin view, which has no field in the fragment, so unbind can remove its
   * listener.
   */
  private View view7f0b0361;

  /**
   * Holds the active-amount view, which is both a bound field and a click target.
   */
  private View view7f0b05e1;

  public SelectSkinFragment_ViewBinding(final SelectSkinFragment target, View source) {
    this.target = target;

    View view;
    target.mIvBlurImage = Utils.findRequiredViewAsType(source, R.id.iv_blur_image, "field 'mIvBlurImage'", ImageView.class);
    target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'mTvGoodsAmount'", TextView.class);
    target.mTvGoldAmount = Utils.findRequiredViewAsType(source, R.id.tv_gold_amount, "field 'mTvGoldAmount'", TextView.class);
    // The lookup and the cast are split so the untyped view stays available for the click listener
    // attached just below.
    view = Utils.findRequiredView(source, R.id.tv_active_amount, "field 'mTvActiveAmount' and method 'onViewClicked'");
    target.mTvActiveAmount = Utils.castView(view, R.id.tv_active_amount, "field 'mTvActiveAmount'", TextView.class);
    view7f0b05e1 = view;
    // This debouncing listener sits in front of the fragment's own FastClickUtil check, so a tap
    // must pass both before onViewClicked acts on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProgressText = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount_progress_text, "field 'mTvProgressText'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount_progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRvExchangeList = Utils.findRequiredViewAsType(source, R.id.rv_exchange_list, "field 'mRvExchangeList'", AutoPollRecyclerView.class);
    target.mTvGetGold = Utils.findRequiredViewAsType(source, R.id.tv_get_gold, "field 'mTvGetGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_skin, "method 'onViewClicked'");
    view7f0b0361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSkinFragment target = this.target;
    // Prevents a second unbind, which would reach the already-nulled listener holders below and
    // fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlurImage = null;
    target.mIvGoodsImage = null;
    target.mTvGoodsName = null;
    target.mTvGoodsAmount = null;
    target.mTvGoldAmount = null;
    target.mTvActiveAmount = null;
    target.mTvProgressText = null;
    target.mProgressBar = null;
    target.mRvExchangeList = null;
    target.mTvGetGold = null;

    // Removing the listeners drops their captured reference to the fragment along with the view
    // reference.
    view7f0b05e1.setOnClickListener(null);
    view7f0b05e1 = null;
    view7f0b0361.setOnClickListener(null);
    view7f0b0361 = null;
  }
}
