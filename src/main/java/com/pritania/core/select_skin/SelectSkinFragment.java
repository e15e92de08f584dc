/*
 * Shows the chosen skin product with its image, a blurred backdrop, its name, the gold it needs
 * and a progress bar of the user's score toward that price, above an auto-scrolling prize list.
 * The selection is read from SpSelectSkin on each resume and also arrives as
 * SelectSkinListFinishEvent posts, which are written back to SpSelectSkin so the next resume shows
 * the same product. EventBus registration starts in initLayout and ends in onDestroy. The
 * scrolling list starts in onResume and stops in both onPause and onDestroyView.
 */
package com.pritania.core.select_skin;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.SelectSkinTabActivity;
import com.pritania.cache.select_skin.SpSelectSkin;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SelectSkinListFinishEvent;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.SelectSkinUtil;
import com.pritania.widget.AutoPollRecyclerView;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSkinFragment extends BaseFragment {

    @BindView(R.id.iv_blur_image)
    ImageView mIvBlurImage;
    @BindView(R.id.iv_goods_image)
    ImageView mIvGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_amount)
    TextView mTvGoodsAmount;
    @BindView(R.id.tv_gold_amount)
    TextView mTvGoldAmount;
    @BindView(R.id.tv_active_amount)
    TextView mTvActiveAmount;
    @BindView(R.id.tv_goods_amount_progress_text)
    TextView mTvProgressText;
    @BindView(R.id.tv_goods_amount_progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.rv_exchange_list)
    AutoPollRecyclerView mRvExchangeList;
    @BindView(R.id.tv_get_gold)
    TextView mTvGetGold;

    private SelectSkinExchangeListAdapter mAdapter;
    /**
     * Last product passed to setUI. It stays null until a non-null product arrives, and tapping
     * the active amount does nothing while it is null.
     */
    private Product mCurrentProduct;

    public static SelectSkinFragment newInstance() {
        return new SelectSkinFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_skin;
    }

    @Override
    protected void initLayout() {
        // Registration lasts until onDestroy rather than ending on pause, so selection events
        // posted while the fragment is paused are still delivered on the main thread.
        EventBusHelper.register(this);
        mAdapter = new SelectSkinExchangeListAdapter();
        mRvExchangeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvExchangeList.setAdapter(mAdapter);
        // The prize list is filled once here; later resumes only restart its scrolling.
        mAdapter.setNewInstance(PrizeHelper.getPrize());
        // With ads switched off, the get-gold entry is hidden.
        if (!AdConfig.OPEN_AD) {
            mTvGetGold.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gold and active counts are re-read on every resume so changes made on other screens show
        // when the user returns.
        mTvGoldAmount.setText(SpScore.getNoZeroScoreStr());
        mTvActiveAmount.setText(String.valueOf(SpActive.getActive()));
        setUI(SpSelectSkin.getSelectSkinInfo());
        mRvExchangeList.setSpeed(1);
        if (mRvExchangeList != null) {
            mRvExchangeList.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRvExchangeList != null) {
            mRvExchangeList.stop();
        }
    }

    @Override
    public void onDestroyView() {
        if (mRvExchangeList != null) {
            mRvExchangeList.stop();
        }
        super.onDestroyView();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_change_skin, R.id.tv_active_amount})
    public void onViewClicked(View view) {
        // When FastClickUtil reports a fast click for this view id, the tap is dropped before the
        // sound or any navigation.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (view.getId()) {
            case R.id.ll_change_skin:
                SelectSkinTabActivity.launch(requireContext());
                break;
            case R.id.tv_active_amount:
                if (mCurrentProduct != null) {
                    // Uses whichever product setUI stored last, whether it came from the cache or
                    // from an event.
                    SelectSkinUtil.getInstance().getCoin(requireContext(), mCurrentProduct);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSkinListFinishEvent(SelectSkinListFinishEvent event) {
        if (event == null) {
            return;
        }
        // Persisting before redrawing means the next onResume, which reloads from SpSelectSkin,
        // shows this same product instead of the older one.
        SpSelectSkin.setSelectSkinInfo(event.getSelectItem());
        setUI(event.getSelectItem());
    }

    private void setUI(Product product) {
        // Null input returns without touching the views or mCurrentProduct, so the previous
        // product stays on screen.
        if (product == null) {
            return;
        }
        mCurrentProduct = product;
        // An empty image URL or name leaves the views showing the previous product's image or
        // name.
        if (!TextUtils.isEmpty(product.getImg())) {
            ImageUtils.loadImgByUrl(mIvGoodsImage, product.getImg());
            ImageUtils.loadBlurImage(mIvBlurImage, product.getImg());
        }
        if (!TextUtils.isEmpty(product.getName())) {
            mTvGoodsName.setText(product.getName());
        }

        mTvGoodsAmount.setText("需要金币:" + product.getAmount());
        mTvGoldAmount.setText(SpScore.getNoZeroScoreStr());

        // A score strictly above the price shows a full bar. Otherwise the ratio is scaled to a
        // percentage, capped at 100 and rounded with Math.round, so a computed 99.6 shows as 100
        // and 42.4 shows as 42.
        if (SpScore.getScore() > product.getAmount()) {
            mTvProgressText.setText(String.format("%s%%", 100));
            mProgressBar.setProgress(100);
        } else {
            double percent = SpScore.getScore() / product.getAmount() * 100.0;
            percent = percent > 100 ? 100 : percent;
            long result = Math.round(percent);
            mTvProgressText.setText(String.format("%s%%", result));
            mProgressBar.setProgress((int) result);
        }
    }
}
