package com.sw.basiclib.analysis.appstore;

import android.util.Log;

import com.sw.basiclib.entity.RewardInfoBean;

/**
 * Stand-in for the ad-attribution report of the maker's library: logs what it would report.
 */
public class AppStoreTfHelper {
    private static String adId;

    public static void init(String id) {
        adId = id;
        Log.i("AppStoreTfHelper", "report for " + adId);
    }

    public static void addRewardCpmInfo(RewardInfoBean info) {
        Log.i("AppStoreTfHelper", adId + " reward cpm " + info.getCpm());
    }
}
