/*
 * Deletes the single value stored under this key through SPUtils.
 */
package com.pritania.cache.clockin;

import com.sw.basiclib.utils.SPUtils;

public class SpClockIn {
    private static final String KEY = "SP_CLOCK_IN";

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
