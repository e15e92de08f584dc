package com.umeng.umcrash;

import android.util.Log;

/**
 * Stand-in for Umeng's crash log: writes the exception to the log.
 */
public class UMCrash {
    public static void generateCustomLog(Throwable throwable, String type) {
        Log.e("UMCrash", type, throwable);
    }
}
