/*
 * Deletes the single value stored under this key through SPUtils.
 */
package com.pritania.cache.exchange_code;

import com.sw.basiclib.utils.SPUtils;

public class SpExchangeCode {
    private static final String KEY = "SP_EXCHANGE_CODE";

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
