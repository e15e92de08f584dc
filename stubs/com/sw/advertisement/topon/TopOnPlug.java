package com.sw.advertisement.topon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.entity.RewardInfoBean;

/**
 * Stand-in for the TopOn ad SDK wrapper. It shows no ad and pays nothing: it reports the ad shown,
 * then, once a video's length has passed on a page still open, its completion and reward. Before
 * init (that is, before the user's consent) every ad fails.
 */
public class TopOnPlug {
    private static final TopOnPlug INSTANCE = new TopOnPlug();
    private String appId;
    private String appKey;
    private String ecpm = "0";
    private String lastAd;
    private static final long VIDEO_MILLIS = 15000;

    public static TopOnPlug getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String topOnAppId, String topOnAppKey) {
        appId = topOnAppId;
        appKey = topOnAppKey;
    }

    /** The eCPM the stand-in reports for the ads it shows. */
    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void showRewardVideoAd(Activity activity, String placementId, String insertId, String userData, RewardVideoAdCallBack callBack) {
        lastAd = "video";
        Handler handler = new Handler(Looper.getMainLooper());
        if (appId == null) {
            handler.post(() -> callBack.onError("TopOn is not initialized"));
            return;
        }
        handler.post(() -> callBack.onAdShow(new RewardInfoBean(ecpm)));
        handler.postDelayed(() -> {
            if (!activity.isFinishing()) {
                callBack.onAdComplete();
                callBack.onReward();
            }
        }, VIDEO_MILLIS);
    }

    public void showInsertFullAd(Activity activity, String placementId, String userData, RewardVideoAdCallBack callBack,
                                 boolean isHalf, boolean isReward, boolean isPreload) {
        showRewardVideoAd(activity, placementId, "", userData, callBack);
        lastAd = "insert";
    }

    /** Fills the container with a plain ad card; nothing before init. */
    public void showNativeAd(Activity activity, String placementId, FrameLayout container) {
        if (appId == null) {
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFEEEEEE);
        container.removeAllViews();
        container.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300));
    }

    /** "video" or "insert": the kind of the last ad asked for. */
    public String getLastAd() {
        return lastAd;
    }

    public String getAppId() {
        return appId;
    }
}
