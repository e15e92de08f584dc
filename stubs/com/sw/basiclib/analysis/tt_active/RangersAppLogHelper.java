package com.sw.basiclib.analysis.tt_active;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app-log SDK wrapper of the maker's library: logs its start.
 */
public class RangersAppLogHelper {
    private static final RangersAppLogHelper INSTANCE = new RangersAppLogHelper();

    public static RangersAppLogHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        Log.i("RangersAppLog", "start " + appId);
    }
}
