/*
 * Handles a tap on a row of the welfare product list. It drops repeat taps on the same view id,
 * plays a click sound, and sends logged-out users to login. Otherwise it reports a click event and
 * routes the product. Products with a non-empty image list open the detail screen. Any other
 * product is checked against the user's score, then against the activity threshold, before an
 * exchange dialog leads to the skin or entity exchange screen. When AdConfig.OPEN_AD is false, the
 * price is raised by 300 in both the score check and the dialog label, and a plain not-enough
 * dialog replaces the forecast dialog.
 */
package com.pritania.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.config.SpConfig;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.welfare.WelfareAdapter;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.CallBack;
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
public class WelfareListener implements OnItemClickListener {
    /**
     * Cast to BaseActivity for the forecast, activity and login paths, so the listener needs an
     * activity context.
     */
    private Context mContext;
    /**
     * Passed to the detail screen together with the row position, so that screen knows which pager
     * page the row belongs to.
     */
    private int pagerPosition;

    public WelfareListener(Context mContext,int pagerPosition) {
        this.mContext = mContext;
        this.pagerPosition = pagerPosition;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Debounce is keyed by view id. A repeat tap inside the util's window returns before the
        // sound, the login check or any event report.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(mContext, R.raw.click);
        if (!SpUser.checkLogin()) {
            showLogin();
            return;
        }
        WelfareAdapter mAdapter = (WelfareAdapter) adapter;

        List<Product> list = mAdapter.getData();
        // An empty or null list returns before the click event is reported.
        if (list == null || list.size() == 0) return;

        TtEventReportHelper.apiReport(mContext,TtEventEnum.ClickProduct);
        // The adapter position is used as the data index exactly as it is delivered.
        Product product = list.get(position);
        double score = ScoreManager.getInstance().getScore();
        float amount = product.getAmount();
        // Worked example: amount 1000 with ads off gives a required 1300, so a score of 1200 fails
        // the check below even though it exceeds the listed price.
        if(!AdConfig.OPEN_AD){
            amount=amount+ 300.0F;
        }
        if (!TextUtils.isEmpty(product.getImgs())) {
            mContext.startActivity(new Intent(mContext, ProductDetailActivity.class)
                    .putExtra(ProductDetailActivity.KEY_PRODUCT, product)
                    .putExtra(ProductDetailActivity.KEY_PAGER_POSITION, pagerPosition)
                    .putExtra(ProductDetailActivity.KEY_ITEM_POSITION, position));
        } else {
            // The double score is compared with the float amount after widening. An equal score
            // counts as enough.
            if (score < amount) {
                if(AdConfig.OPEN_AD){
                    DialogUtil.showForecastDialog((BaseActivity) mContext, product);
                }else{
                    DialogUtil.showFreeDialog(mContext,"游戏币不够哦，无法兑换哦","知道了", s -> {
                    });
                }
            } else {
                // Worked example: a need of 50 and a local activity of 30 put 20 into the message,
                // which uses a <br/> line break.
                if(SpActive.getActive() < SpConfig.getNeedActive()){
                    showActiveDialog(String.valueOf(product.getPid()), "活跃度不足哟～<br/>该稀有福利还需要" + (SpConfig.getNeedActive()-SpActive.getActive()) + "活跃度");
                    return;
                }
                showExchangeSkinDialog(product);
            }
        }
    }

    private void showActiveDialog(String pid, String title) {
        DialogUtil.showGetActiveDialog((BaseActivity) mContext, pid, title);
    }

    private void showExchangeSkinDialog(Product product) {
        if(AdConfig.OPEN_AD){
            // With ads on, the label shows the listed amount followed by " 兑换", with nothing added
            // to it.
            DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount() + " 兑换", new CallBack() {
                @Override
                public void call(Object obj) {
                    // Both targets get the same arguments; only Constant.IS_SKIN picks the screen.
                    if(Constant.IS_SKIN){
                        SkinExchangeInfoActivity.start(mContext, 1,product,false,"");
                    }else{
                        EntityExchangeInfoActivity.start(mContext,1,product,false,"");
                    }
                }
            });
        }else{
            // The sum is computed as a float before string concatenation, so 1000 becomes the
            // label "1300.0 兑换", which matches the raised price used in the score check.
            DialogUtil.showExchangeTipDialog(mContext, -1, product.getImg(), product.getName(), product.getAmount()+300.0F + " 兑换", new CallBack() {
                @Override
                public void call(Object obj) {
                    if(Constant.IS_SKIN){
                        SkinExchangeInfoActivity.start(mContext, 1,product,false,"");
                    }else{
                        EntityExchangeInfoActivity.start(mContext,1,product,false,"");
                    }
                }
            });
        }
    }

    /**
     * Casting a null context yields null, so a null context returns quietly. A context that is not
     * a BaseActivity would throw at the cast.
     */
    private void showLogin() {
        BaseActivity mActivity = (BaseActivity) mContext;
        if (mActivity == null){
            return;
        }
        LoginActivity.start(mActivity);
    }
}
