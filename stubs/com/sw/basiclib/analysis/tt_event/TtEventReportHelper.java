package com.sw.basiclib.analysis.tt_event;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad-attribution report of the maker's library: logs what it would report.
 */
public class TtEventReportHelper {
    private static String adId;

    public static void initParams(String id) {
        adId = id;
        Log.i("TtEventReportHelper", "report for " + adId);
    }

    public static void apiReport(Context context, TtEventEnum event) {
        Log.i("TtEventReportHelper", adId + " event " + event);
    }
}
