package com.sw.basiclib.cache.active;

import com.sw.basiclib.utils.SPUtils;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The user's activity as the server last reported it.
 */
public class SpActive {
    private static final String KEY = "SP_ACTIVE";

    public static int getActive() {
        return (int) SPUtils.get(KEY, 0);
    }

    public static void setActive(int active) {
        SPUtils.put(KEY, active);
    }
}
