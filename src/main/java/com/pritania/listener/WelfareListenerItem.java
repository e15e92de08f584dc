/*
 * Handles taps on child views inside welfare product rows, branching on the tapped view id. The
 * debounce, the click sound and the login gate run first for every id. The collect icon asks
 * CollectCenterModel to change the favourite state. When it calls back, the listener flips the
 * item's flag, reports collect events only for a new collect, and rebinds just that row. The
 * exchange button follows the same route as the row listener: the detail screen for products with
 * an image list, otherwise a score check, an activity check and an exchange dialog, with a 300
 * surcharge when ads are off. It also sends a statistics event whenever the score is enough.
 */
package com.pritania.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.silas.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.welfare.CollectCenterModel;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.Callable;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.tt_event.TtEventEnum;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;

import java.util.List;

/*
    Description:福利监听
 */
public class WelfareListenerItem implements OnItemChildClickListener {
    /**
     * Cast to BaseActivity in the forecast, activity and login paths, so it must be an activity
     * context.
     */
    private Context mContext;
    private int pagerPosition;

    /**
     * The collect branch reads the context through this getter; it returns the same field the
     * other paths use.
     */
    public Context getmContext() {
        return mContext;
    }

    public WelfareListenerItem(Context mContext, int pagerPosition) {
        this.mContext = mContext;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(mContext, R.raw.click);
        if (!SpUser.checkLogin()) {
            showLogin();
            return;
        }

        WelfareAdapter mAdapter = (WelfareAdapter) adapter;
        // The pid is narrowed to int for the collect request. These three reads at position run
        // for any child id, including ids the switch below ignores.
        int product_id=(int) mAdapter.getData().get(position).getPid();
        // The state is captured before the request. The callback flips this captured value rather
        // than re-reading the item, so the result is the inverse of the state at tap time.
        boolean isCollect=mAdapter.getData().get(position).isCollect();
        Product item = mAdapter.getData().get(position);
        switch (view.getId()){
            case R.id.iv_collect:
                // The work inside the callback runs only when getCollectState calls back; until
                // then the row shows its old icon.
                CollectCenterModel.getInstance().getCollectState(getmContext(), product_id, isCollect, new Callable() {
                    @Override
                    public void call(Object obj) {
                        item.setCollect(!isCollect);
                        // Only a change from not collected to collected reports the two collect
                        // events; an uncollect reports nothing.
                        if(!isCollect) {
                            //收藏埋点
                            TtEventReportHelper.apiReport(mContext, TtEventEnum.CollectProduct);
                            TtEventReportHelper.apiReport(mContext, TtEventEnum.CollectProduct2);
                        }
                        // The row is found again, as the list may have changed while the request
                        // ran. Adapter positions count the header view, so with a header the data
                        // index is shifted by one. The iv_collect payload limits the rebind to
                        // that view.
                        int index = mAdapter.getData().indexOf(item);
                        if (index < 0) return;
                        // Example: with a header, an item at data index 2 is rebound at adapter
                        // position 3.
                        if(mAdapter.getHeaderLayout() != null) {
                            mAdapter.notifyItemChanged(index + 1, R.id.iv_collect);
                        }else{
                            mAdapter.notifyItemChanged(index, R.id.iv_collect);
                        }

                    }
                });
                break;
            case R.id.tv_exchange:
                List<Product> list = mAdapter.getData();
                if (list == null || list.size() == 0) return;

                Product product = list.get(position);
                double score = ScoreManager.getInstance().getScore();
                float amount = product.getAmount();
                // With ads off, the required score rises by 300; for example, 500 becomes 800.
                if(!AdConfig.OPEN_AD){
                    amount=amount+ 300.0F;
                }
                // A product with an image list skips the score and activity checks entirely and
                // opens the detail screen.
                if (!TextUtils.isEmpty(product.getImgs())) {
                    mContext.startActivity(new Intent(mContext, ProductDetailActivity.class)
                            .putExtra(ProductDetailActivity.KEY_PRODUCT, product)
                            .putExtra(ProductDetailActivity.KEY_PAGER_POSITION, pagerPosition)
                            .putExtra(ProductDetailActivity.KEY_ITEM_POSITION, position));
                } else {
                    if (score < amount) {
                        if(AdConfig.OPEN_AD){
                            DialogUtil.showForecastDialog((BaseActivity) mContext, product);
                        }else{
                            // The lambda ignores the dialog's result, so closing it only dismisses
                            // it.
                            DialogUtil.showFreeDialog(mContext,"游戏币不够哦，无法兑换哦","知道了", s -> {
                            });
                        }

                    } else {
                        //本地活跃度小于所需活跃度
                        if(SpActive.getActive() < SpConfig.getNeedActive()){
                            // This event name is the same as the one on the line just before the
                            // exchange dialog, so it fires whenever the score is enough, whether
                            // or not the activity check then blocks.
                            StatisticsHelper.onEvent(mContext,"coin_enough_click_exchange_btn");
                            // Example: a need of 100 and an activity of 60 ask for 40 more.
                            showActiveDialog(String.valueOf(product.getPid()), "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive()-SpActive.getActive()) + "活跃度");
                            return;
                        }
                        StatisticsHelper.onEvent(mContext,"coin_enough_click_exchange_btn");
                        showExchangeSkinDialog(product);
                    }
                }
                break;
        }
    }

    private void showActiveDialog(String pid, String title) {
        DialogUtil.showGetActiveDialog((BaseActivity) mContext, pid, title);
    }

    private void showExchangeSkinDialog(Product product) {
        if(AdConfig.OPEN_AD){
            // With ads on, the label is the bare amount turned to text, with no " 兑换" suffix,
            // unlike the row listener's label.
            DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount()+"" , obj -> {
                // Constant.IS_SKIN alone picks the target; both screens get the same arguments.
                if(Constant.IS_SKIN){
                    SkinExchangeInfoActivity.start(mContext, 1,product,false,"");
                }else{
                    EntityExchangeInfoActivity.start(mContext,1,product,false,"");
                }
            });
        }else{
            // The float addition happens before the concatenation with "", so 1000 shows as
            // "1300.0", in line with the score check above.
            DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(),product.getAmount()+300.0F+"" , obj -> {
                if(Constant.IS_SKIN){
                    SkinExchangeInfoActivity.start(mContext, 1,product,false,"");
                }else{
                    EntityExchangeInfoActivity.start(mContext,1,product,false,"");
                }
            });
        }
    }

    private void showLogin() {
        // A null context casts to null and returns without opening login. A context that is not a
        // BaseActivity would throw at the cast.
        BaseActivity mActivity = (BaseActivity) mContext;
        if (mActivity == null){
            return;
        }
        LoginActivity.start(mActivity);
    }
}
