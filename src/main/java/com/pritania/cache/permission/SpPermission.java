/*
 * Deletes the single value stored under this key through SPUtils.
 */
package com.pritania.cache.permission;

import com.sw.basiclib.utils.SPUtils;

public class SpPermission {
    private static final String KEY = "SP_PERMISSION";

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
