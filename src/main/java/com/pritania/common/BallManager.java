package com.pritania.common;

import com.sw.basiclib.utils.SPUtils;

/** The activity balls on offer. */
public class BallManager {
    private static final String KEY = "SP_BALLS";

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
