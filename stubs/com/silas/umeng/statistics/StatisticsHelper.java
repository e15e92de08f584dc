package com.silas.umeng.statistics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng event statistics wrapper: logs each event instead of sending it.
 */
public class StatisticsHelper {
    private static String deviceId;

    public static void init(String id) {
        deviceId = id;
    }

    public static void onEvent(Context context, String event) {
        Log.i("StatisticsHelper", deviceId + " event " + event);
    }

    public static void onEventObject(Context context, String event) {
        onEvent(context, event);
    }
}
