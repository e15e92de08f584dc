package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.utils.SPUtils;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * How many reward videos were watched, and the eCPM of the last one.
 */
public class SpAdShowTimes {
    private static final String KEY_TIMES = "SP_REWARD_VIDEO_SHOW_TIMES";
    private static final String KEY_CPM = "SP_LAST_REWARD_CPM";

    public static void addRewardVideoShowTime() {
        SPUtils.put(KEY_TIMES, getRewardVideoShowTime() + 1);
    }

    public static int getRewardVideoShowTime() {
        return (int) SPUtils.get(KEY_TIMES, 0);
    }

    public static void setLastRewardCpm(double cpm) {
        SPUtils.put(KEY_CPM, cpm);
    }

    public static double getLastRewardCpm() {
        return (double) SPUtils.get(KEY_CPM, 0d);
    }
}
