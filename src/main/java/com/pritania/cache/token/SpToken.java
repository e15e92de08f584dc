package com.pritania.cache.token;

import com.sw.basiclib.utils.SPUtils;

/**
 * The token the server gave at login; empty when logged out.
 */
public class SpToken {
    private static final String KEY = "SP_TOKEN";

    public static String getToken() {
        return (String) SPUtils.get(KEY, "");
    }

    public static void setToken(String token) {
        SPUtils.put(KEY, token);
    }

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
