package com.pritania.advertisement;

import android.widget.FrameLayout;

import com.petterp.floatingx.FloatingX;
import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.assist.helper.AppHelper;
import com.pritania.util.log.KLog;
import com.silas.toast.ScreenUtil;
import com.silas.toast.ToastUtil;
import com.silas.umeng.statistics.StatisticsHelper;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.advertisement.config.AdConfigManager;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.cache.SpRetained;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.entity.RewardInfoBean;

/**
 * <pre>
 *     desc   : 激励视频中间页  只显示广告
 * </pre>
 */
public class RewardActivity extends BaseActivity {

    /**
     * showTime stays 0 and mRewardInfoBean stays null until the ad reports it is shown. The close
     * button relies on both of these.
     */
    private long showTime = 0;
    private boolean reward = false;
    private RewardInfoBean mRewardInfoBean = null;

    @Override
    public void initLayout() {
        // These are reset on every layout. SELF_REWARD is static, so it must not carry over from
        // an earlier ad. It becomes true only when the close button grants the reward.
        reward = false;
        mRewardInfoBean = null;
        showTime = 0;
        AdConfig.SELF_REWARD = false;
        String placementId = getIntent().getStringExtra("placementId");
        // Defaults to a rewarded video. false shows a full-screen interstitial with the same
        // callbacks.
        boolean isRewardVideoAd = getIntent().getBooleanExtra("isRewardVideoAd", true);
        if (isRewardVideoAd) {
            TopOnPlug.getInstance().showRewardVideoAd(this, placementId, AdConfigManager.getInstance().getTopOnInsert(), "", new RewardVideoAdCallBack() {
                @Override
                public void onAdComplete() {
                    // Removes the close button and the mask once the ad has finished.
                    FloatingX.uninstallAll();
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onAdComplete();
                    }
                }

                @Override
                public void onReward() {
                    FloatingX.uninstallAll();
                    // Marks the reward so that the close button cannot grant it a second time.
                    reward = true;
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onReward();
                    }
                    // onReward and onError close this page. onAdComplete does not.
                    finish();
                }

                @Override
                public void onError(String msg) {
                    FloatingX.uninstallAll();
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onError(msg);
                    }
                    finish();
                }

                @Override
                public void onAdClicked() {
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onAdClicked();
                    }
                }

                @Override
                public void onAdShow(RewardInfoBean rewardInfoBean) {
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onAdShow(rewardInfoBean);
                    }
                    // Records what the close button needs to decide whether a reward is earned.
                    mRewardInfoBean = rewardInfoBean;
                    showTime = System.currentTimeMillis();
                }
            });
        } else {
            TopOnPlug.getInstance().showInsertFullAd(this, placementId, "", new RewardVideoAdCallBack() {
                @Override
                public void onAdComplete() {
                    FloatingX.uninstallAll();
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onAdComplete();
                    }
                }

                @Override
                public void onReward() {
                    FloatingX.uninstallAll();
                    reward = true;
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onReward();
                    }
                    finish();
                }

                @Override
                public void onError(String msg) {
                    FloatingX.uninstallAll();
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onError(msg);
                    }
                    finish();
                }

                @Override
                public void onAdClicked() {
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onAdClicked();
                    }
                }

                @Override
                public void onAdShow(RewardInfoBean rewardInfoBean) {
                    if (RewardApi.getInstance().getRewardVideoAdCallBack() != null) {
                        RewardApi.getInstance().getRewardVideoAdCallBack().onAdShow(rewardInfoBean);
                    }
                    mRewardInfoBean = rewardInfoBean;
                    showTime = System.currentTimeMillis();
                }
            }, false, true, false);
        }

        // Installs a close button at the top right, tagged "btn". The tag is how its controls are
        // looked up.
        if (AdConfig.TOP_CLOSE) {
            AppHelper topHelper = AppHelper.builder()
                    .setContext(this)
                    .setLayout(R.layout.layout_window_close)
                    .setEnableTouch(false)
                    .setEnableEdgeAdsorption(false)
                    .setGravity(FxGravity.RIGHT_OR_TOP)
                    .setEdgeOffset(20f)
                    .setTag("btn")
                    .enableFx()
                    .build();
            FloatingX.install(topHelper);
            FloatingX.configControl("btn").setEnableClick(true);
            FloatingX.control("btn").setClickListener(300L, v -> {
                long nowTime = System.currentTimeMillis();
                // Whole seconds, truncated, so 5999 ms gives 5. If showTime is still 0 the
                // difference is huge, which is why showTime != 0 is checked below.
                long showStayTime = (nowTime - showTime) / 1000;
                // A reward is granted only if the ad has been shown for at least 5 s and no reward
                // has arrived yet. Under 5 s only a toast is shown. If nothing has been shown, the
                // page simply closes.
                if (showTime != 0 && !reward && mRewardInfoBean != null && showStayTime >= 5) {
                    if (SpRetained.isRegisterFirstDay()) {
                        StatisticsHelper.onEventObject(this, "ad_reward");
                    } else {
                        StatisticsHelper.onEventObject(this, "retained_ad_reward");
                    }

                    double cpmPrice = 0d;
                    try {
                        // A cpm that is not a number is recorded as 0.
                        cpmPrice = Double.parseDouble(mRewardInfoBean.getCpm());
                    } catch (NumberFormatException e) {
                    }
                    SpAdShowTimes.setLastRewardCpm(cpmPrice);
                    SpAdShowTimes.addRewardVideoShowTime();
                    AppStoreTfHelper.addRewardCpmInfo(mRewardInfoBean);
                    AdConfig.FIRST_OPEN_APP = false;
                    // Marks that this reward came from the close button rather than from the ad
                    // itself.
                    AdConfig.SELF_REWARD = true;
                    RewardApi.getInstance().getRewardVideoAdCallBack().onReward();
                } else if (showTime != 0 && !reward && mRewardInfoBean != null) {
                    ToastUtil.show("观看完整视频才能获取奖励哦");
                }

                // Closes the topmost activity first, which is the ad's own page.
                MyApplication.getCurrentActivity().finish();

                // 关闭广告 SDK 留在本页下方的页面
                try {
                    // With 4 or more activities, the one second from the top is checked. For a
                    // list of 5, that is index 3. If its class is outside com.pritania, it is
                    // closed too.
                    if (MyApplication.getActivityList().size() >= 4) {
                        if (!MyApplication.getActivityList().get(MyApplication.getActivityList().size() - 2).getClass().getName().contains("com.pritania")) {
                            MyApplication.getActivityList().get(MyApplication.getActivityList().size() - 2).finish();
                        }
                    }
                } catch (Exception e) {
                    // If the list lookup throws, the top activity is finished again instead.
                    MyApplication.getCurrentActivity().finish();
                }

                finish();
            });
        }

        // Installs a centred overlay with clicks disabled. It is a square, screen width on each
        // side, so a 1080 px wide screen gives 1080×1080.
        if (AdConfig.CONTENT_MASK) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth());
            AppHelper topHelper = AppHelper.builder()
                    .setContext(this)
                    .setLayout(R.layout.layout_transparent_shielding)
                    .setEnableTouch(false)
                    .setEnableEdgeAdsorption(false)
                    .setGravity(FxGravity.CENTER)
                    .setTag("shielding")
                    .setManagerParams(params)
                    .enableFx()
                    .build();
            FloatingX.install(topHelper);
            FloatingX.configControl("shielding").setEnableClick(false);
        }

        KLog.e("fuck==isRewardVideoAd==" + isRewardVideoAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlays are installed through AppHelper, so they are removed here to keep them from
        // outliving this page.
        FloatingX.uninstallAll();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reward;
    }
}
