package com.sw.basiclib.advertisement.callback;

import com.sw.basiclib.entity.RewardInfoBean;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * What a reward video or interstitial reports; only the reward must be handled.
 */
public interface RewardVideoAdCallBack {
    void onReward();

    default void onAdComplete() {
    }

    default void onError(String msg) {
    }

    default void onAdClicked() {
    }

    default void onAdShow(RewardInfoBean rewardInfoBean) {
    }
}
