/*
 * Deletes the single value stored under this key through SPUtils.
 */
package com.pritania.cache.notice;

import com.sw.basiclib.utils.SPUtils;

public class SpNotice {
    private static final String KEY = "SP_NOTICE";

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
