package com.pritania.cache.config;

import com.sw.basiclib.utils.SPUtils;

/** App settings kept on the device. */
public class SpConfig {
    private static final String KEY_NEED_ACTIVE = "SP_NEED_ACTIVE";

    /** The activity an exchange needs besides the coins. */
    public static int getNeedActive() {
        return (int) SPUtils.get(KEY_NEED_ACTIVE, 10);
    }
}
