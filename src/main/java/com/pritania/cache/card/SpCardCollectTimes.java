/*
 * Deletes the single value stored under this key through SPUtils.
 */
package com.pritania.cache.card;

import com.sw.basiclib.utils.SPUtils;

public class SpCardCollectTimes {
    private static final String KEY = "SP_CARD_COLLECT_TIMES";

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
