package com.pritania.util.log;

import android.util.Log;

/**
 * Logging under one tag, on only when init switched it on.
 */
public class KLog {
    private static boolean showLog;
    private static String tag = "KLog";

    public static void init(boolean isShowLog, String logTag) {
        showLog = isShowLog;
        tag = logTag;
    }

    public static void e(Object msg) {
        if (showLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
