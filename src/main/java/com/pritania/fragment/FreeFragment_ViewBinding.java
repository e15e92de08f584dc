/*
 * Binds the views of a FreeFragment layout to the fragment's fields and sends clicks on twelve of
 * them to its onViewClicked method, then undoes both when asked. The constructor looks up each
 * view in the source tree, checks its type and assigns it to the target fragment. For a clickable
 * view it also keeps its own reference and installs a debouncing listener. unbind() may be called
 * at most once after construction: it clears the stored target, nulls every field it set and
 * detaches each listener it installed.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.R;
import com.pritania.widget.MyMarqueeView;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind() when its views go
 * away; one instance serves one target and one source tree.
 */
public class FreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as its already-cleared
   * marker and throws on a second call.
   */
  private FreeFragment target;

  /**
   * Each of the twelve view fields below keeps a view that was given a click listener, so unbind()
   * can still detach that listener after the fragment's own field for it has been nulled.
   */
  private View view7f0804c7;

  private View view7f08025b;

  private View view7f08025c;

  private View view7f08025d;

  private View view7f08025e;

  private View view7f08025f;

  private View view7f080261;

  private View view7f080262;

  private View view7f080434;

  private View view7f08045e;

  private View view7f0804d2;

  private View view7f080397;

  /**
   * Lookups run in the order of the target's fields. A missing id or a wrong view type throws
   * IllegalStateException from Utils, naming the field in the message, and leaves the fields and
   * listeners already set in place.
   */
  public FreeFragment_ViewBinding(final FreeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable entry, so the same instance can be cast into the
    // target field, stored in a view field and given a listener.
    View view;
    // findRequiredViewAsType fails fast instead of returning null, so the fragment can use this
    // field without null checks once binding has finished.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvFreeActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_free_active_num, "field 'mTvFreeActiveNum'", TextView.class);
    // The description names both the field and the method, so an error for this id shows that both
    // the field binding and the click binding depend on it.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    // Kept here only for unbind(); the fragment's field for the same view is nulled separately.
    view7f0804c7 = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // pending, so quick repeated taps reach onViewClicked once. The listener captures the final
    // target parameter, not the field, which is why unbind() must remove it to let go of the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same method with the clicked view, so the fragment has to
        // tell them apart by that view.
        target.onViewClicked(v);
      }
    });
    // The views from here through glBall are bound for display only and get no listener.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MyMarqueeView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    target.svgaFreeMain = Utils.findRequiredViewAsType(source, R.id.svga_free_main, "field 'svgaFreeMain'", SVGAImageView.class);
    target.svgaFreeLoading = Utils.findRequiredViewAsType(source, R.id.svga_free_loading, "field 'svgaFreeLoading'", SVGAImageView.class);
    target.svgaActiveGet = Utils.findRequiredViewAsType(source, R.id.svga_active_get, "field 'svgaActiveGet'", SVGAImageView.class);
    target.glBall = Utils.findRequiredViewAsType(source, R.id.gl_ball, "field 'glBall'", GridLayout.class);
    // Items 1 to 5 follow one pattern: a clickable container, then its status, complete,
    // animated-complete and finger views, which are bound without listeners.
    view = Utils.findRequiredView(source, R.id.cl_item_1, "field 'clItem1' and method 'onViewClicked'");
    target.clItem1 = Utils.castView(view, R.id.cl_item_1, "field 'clItem1'", ConstraintLayout.class);
    view7f08025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'ivStatus1'", ImageView.class);
    target.ivComplete1 = Utils.findRequiredViewAsType(source, R.id.iv_complete_1, "field 'ivComplete1'", ImageView.class);
    target.svgaComplete1 = Utils.findRequiredViewAsType(source, R.id.svga_complete_1, "field 'svgaComplete1'", SVGAImageView.class);
    target.ivGetFinger1 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_1, "field 'ivGetFinger1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_2, "field 'clItem2' and method 'onViewClicked'");
    target.clItem2 = Utils.castView(view, R.id.cl_item_2, "field 'clItem2'", ConstraintLayout.class);
    view7f08025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'ivStatus2'", ImageView.class);
    target.ivComplete2 = Utils.findRequiredViewAsType(source, R.id.iv_complete_2, "field 'ivComplete2'", ImageView.class);
    target.svgaComplete2 = Utils.findRequiredViewAsType(source, R.id.svga_complete_2, "field 'svgaComplete2'", SVGAImageView.class);
    target.ivGetFinger2 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_2, "field 'ivGetFinger2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_3, "field 'clItem3' and method 'onViewClicked'");
    target.clItem3 = Utils.castView(view, R.id.cl_item_3, "field 'clItem3'", ConstraintLayout.class);
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'ivStatus3'", ImageView.class);
    target.ivComplete3 = Utils.findRequiredViewAsType(source, R.id.iv_complete_3, "field 'ivComplete3'", ImageView.class);
    target.svgaComplete3 = Utils.findRequiredViewAsType(source, R.id.svga_complete_3, "field 'svgaComplete3'", SVGAImageView.class);
    target.ivGetFinger3 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_3, "field 'ivGetFinger3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_4, "field 'clItem4' and method 'onViewClicked'");
    target.clItem4 = Utils.castView(view, R.id.cl_item_4, "field 'clItem4'", ConstraintLayout.class);
    view7f08025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status_4, "field 'ivStatus4'", ImageView.class);
    target.ivComplete4 = Utils.findRequiredViewAsType(source, R.id.iv_complete_4, "field 'ivComplete4'", ImageView.class);
    target.svgaComplete4 = Utils.findRequiredViewAsType(source, R.id.svga_complete_4, "field 'svgaComplete4'", SVGAImageView.class);
    target.ivGetFinger4 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_4, "field 'ivGetFinger4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_5, "field 'clItem5' and method 'onViewClicked'");
    target.clItem5 = Utils.castView(view, R.id.cl_item_5, "field 'clItem5'", ConstraintLayout.class);
    view7f08025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status_5, "field 'ivStatus5'", ImageView.class);
    target.ivComplete5 = Utils.findRequiredViewAsType(source, R.id.iv_complete_5, "field 'ivComplete5'", ImageView.class);
    target.svgaComplete5 = Utils.findRequiredViewAsType(source, R.id.svga_complete_5, "field 'svgaComplete5'", SVGAImageView.class);
    target.ivGetFinger5 = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_5, "field 'ivGetFinger5'", ImageView.class);
    // The share item repeats the numbered-item pattern with its own container and the same four
    // companion views.
    view = Utils.findRequiredView(source, R.id.cl_item_share, "field 'clItemShare' and method 'onViewClicked'");
    target.clItemShare = Utils.castView(view, R.id.cl_item_share, "field 'clItemShare'", ConstraintLayout.class);
    view7f080261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatusShare = Utils.findRequiredViewAsType(source, R.id.iv_status_share, "field 'ivStatusShare'", ImageView.class);
    target.ivCompleteShare = Utils.findRequiredViewAsType(source, R.id.iv_complete_share, "field 'ivCompleteShare'", ImageView.class);
    target.svgaCompleteShare = Utils.findRequiredViewAsType(source, R.id.svga_complete_share, "field 'svgaCompleteShare'", SVGAImageView.class);
    target.ivGetFingerShare = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_share, "field 'ivGetFingerShare'", ImageView.class);
    // The sign item repeats the same pattern once more; its container is the last item container
    // given a listener.
    view = Utils.findRequiredView(source, R.id.cl_item_sign, "field 'clItemSign' and method 'onViewClicked'");
    target.clItemSign = Utils.castView(view, R.id.cl_item_sign, "field 'clItemSign'", ConstraintLayout.class);
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatusSign = Utils.findRequiredViewAsType(source, R.id.iv_status_sign, "field 'ivStatusSign'", ImageView.class);
    target.ivCompleteSign = Utils.findRequiredViewAsType(source, R.id.iv_complete_sign, "field 'ivCompleteSign'", ImageView.class);
    target.svgaCompleteSign = Utils.findRequiredViewAsType(source, R.id.svga_complete_sign, "field 'svgaCompleteSign'", SVGAImageView.class);
    target.ivGetFingerSign = Utils.findRequiredViewAsType(source, R.id.iv_get_finger_sign, "field 'ivGetFingerSign'", ImageView.class);
    // ivAdRefresh is bound without a listener, so taps on it never reach onViewClicked through
    // this class; ivMore below is bound the same way.
    target.ivAdRefresh = Utils.findRequiredViewAsType(source, R.id.iv_ad_refresh, "field 'ivAdRefresh'", ImageView.class);
    // Like the item containers, this image is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_free_go_choujiang, "field 'ivFreeGoChoujiang' and method 'onViewClicked'");
    target.ivFreeGoChoujiang = Utils.castView(view, R.id.iv_free_go_choujiang, "field 'ivFreeGoChoujiang'", ImageView.class);
    view7f080434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_strategy, "field 'ivGetStrategy' and method 'onViewClicked'");
    target.ivGetStrategy = Utils.castView(view, R.id.iv_get_strategy, "field 'ivGetStrategy'", ImageView.class);
    view7f08045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two exchange buttons are separate clickable views with their own fields and stored
    // views, both routed to onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.iv_score_exchange_active, "field 'ivScoreExchangeActive' and method 'onViewClicked'");
    target.ivScoreExchangeActive = Utils.castView(view, R.id.iv_score_exchange_active, "field 'ivScoreExchangeActive'", ImageView.class);
    view7f0804d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_active_exchange_score, "field 'ivActiveExchangeScore' and method 'onViewClicked'");
    target.ivActiveExchangeScore = Utils.castView(view, R.id.iv_active_exchange_score, "field 'ivActiveExchangeScore'", ImageView.class);
    view7f080397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. unbind() nulls the same fields, so a field added here must also be cleared
    // there, or the fragment keeps the view after unbinding.
    target.ivFreeTitle = Utils.findRequiredViewAsType(source, R.id.iv_free_title, "field 'ivFreeTitle'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method can still reach
    // the fragment while this object is already marked as cleared.
    FreeFragment target = this.target;
    // A second call ends here with an exception rather than dereferencing views that were already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the fragment holds no view once its layout is
    // gone; reading these fields afterwards gives null.
    target.mTvScore = null;
    target.mTvActive = null;
    target.mTvFreeActiveNum = null;
    target.mIvRefresh = null;
    target.mMarqueeView = null;
    target.mFlAd = null;
    target.svgaFreeMain = null;
    target.svgaFreeLoading = null;
    target.svgaActiveGet = null;
    target.glBall = null;
    target.clItem1 = null;
    target.ivStatus1 = null;
    target.ivComplete1 = null;
    target.svgaComplete1 = null;
    target.ivGetFinger1 = null;
    target.clItem2 = null;
    target.ivStatus2 = null;
    target.ivComplete2 = null;
    target.svgaComplete2 = null;
    target.ivGetFinger2 = null;
    target.clItem3 = null;
    target.ivStatus3 = null;
    target.ivComplete3 = null;
    target.svgaComplete3 = null;
    target.ivGetFinger3 = null;
    target.clItem4 = null;
    target.ivStatus4 = null;
    target.ivComplete4 = null;
    target.svgaComplete4 = null;
    target.ivGetFinger4 = null;
    target.clItem5 = null;
    target.ivStatus5 = null;
    target.ivComplete5 = null;
    target.svgaComplete5 = null;
    target.ivGetFinger5 = null;
    target.clItemShare = null;
    target.ivStatusShare = null;
    target.ivCompleteShare = null;
    target.svgaCompleteShare = null;
    target.ivGetFingerShare = null;
    target.clItemSign = null;
    target.ivStatusSign = null;
    target.ivCompleteSign = null;
    target.svgaCompleteSign = null;
    target.ivGetFingerSign = null;
    target.ivAdRefresh = null;
    target.ivFreeGoChoujiang = null;
    target.ivMore = null;
    target.ivGetStrategy = null;
    target.ivScoreExchangeActive = null;
    target.ivActiveExchangeScore = null;
    target.ivFreeTitle = null;

    // Removes each listener before dropping the stored view. After a completed construction all
    // twelve fields are non-null, so these calls do not throw, and clearing the listener breaks
    // the link from the view to the captured fragment.
    view7f0804c7.setOnClickListener(null);
    view7f0804c7 = null;
    view7f08025b.setOnClickListener(null);
    view7f08025b = null;
    view7f08025c.setOnClickListener(null);
    view7f08025c = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
    view7f08025e.setOnClickListener(null);
    view7f08025e = null;
    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f080261.setOnClickListener(null);
    view7f080261 = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f080434.setOnClickListener(null);
    view7f080434 = null;
    view7f08045e.setOnClickListener(null);
    view7f08045e = null;
    view7f0804d2.setOnClickListener(null);
    view7f0804d2 = null;
    view7f080397.setOnClickListener(null);
    view7f080397 = null;
  }
}
