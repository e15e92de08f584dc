package com.pritania.util;

import android.os.SystemClock;

/** A second tap on the same view within half a second is a fast click. */
public class FastClickUtil {
    private static final long INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastId && now - lastTime < INTERVAL;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
