package com.pritania.cache.first;

import com.sw.basiclib.utils.SPUtils;

/**
 * Whether the user has agreed to the privacy terms shown on first start.
 */
public class SpFirst {
    private static final String KEY = "SP_FIRST_KNOW";

    public static boolean isKnow() {
        return (boolean) SPUtils.get(KEY, false);
    }

    public static void setKnow(boolean know) {
        SPUtils.put(KEY, know);
    }
}
