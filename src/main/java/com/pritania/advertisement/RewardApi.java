/*
 * Singleton that starts a reward ad. It sets the shared loading flag, stores a wrapper around the
 * caller's callback and opens RewardActivity with the placement id and the ad kind. The wrapper,
 * read through getRewardVideoAdCallBack, passes each event on to the caller and clears the flag
 * when the ad shows or fails.
 */
package com.pritania.advertisement;

import android.app.Activity;
import android.content.Intent;

import com.pritania.advertisement.config.AdConfigManager;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.entity.RewardInfoBean;

/**
 * Opens the reward page for a reward video or a full-screen interstitial and hands its reports to
 * the caller. REWARD_VIDEO_LOADING stays set from the call until the ad shows or fails.
 */
public class RewardApi {
    private static final RewardApi INSTANCE = new RewardApi();
    /**
     * Holds only the latest request's wrapper; calling showRewardAd again replaces it.
     */
    private RewardVideoAdCallBack rewardVideoAdCallBack;

    public static RewardApi getInstance() {
        return INSTANCE;
    }

    public RewardVideoAdCallBack getRewardVideoAdCallBack() {
        return rewardVideoAdCallBack;
    }

    public void showRewardAd(Activity activity, boolean isRewardVideoAd, RewardVideoAdCallBack callBack) {
        // Set before the page opens, so the flag is on for the whole load.
        AdConfig.REWARD_VIDEO_LOADING = true;
        rewardVideoAdCallBack = new RewardVideoAdCallBack() {
            @Override
            public void onReward() {
                callBack.onReward();
            }

            @Override
            public void onAdComplete() {
                callBack.onAdComplete();
            }

            @Override
            public void onError(String msg) {
                // An error ends the load, so the flag is cleared before the caller is told.
                AdConfig.REWARD_VIDEO_LOADING = false;
                callBack.onError(msg);
            }

            @Override
            public void onAdClicked() {
                callBack.onAdClicked();
            }

            @Override
            public void onAdShow(RewardInfoBean rewardInfoBean) {
                // Showing also ends the load; the reward and complete events that follow leave the
                // flag alone.
                AdConfig.REWARD_VIDEO_LOADING = false;
                callBack.onAdShow(rewardInfoBean);
            }
        };
        // true selects the reward-video placement and false the full-screen insert placement.
        String placementId = isRewardVideoAd ? AdConfigManager.getInstance().getTopOnRewardVideo()
                : AdConfigManager.getInstance().getTopOnRewardFullInsert();
        activity.startActivity(new Intent(activity, RewardActivity.class)
                .putExtra("placementId", placementId)
                .putExtra("isRewardVideoAd", isRewardVideoAd));
    }
}
