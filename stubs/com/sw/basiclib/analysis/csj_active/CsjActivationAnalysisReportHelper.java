package com.sw.basiclib.analysis.csj_active;

import android.util.Log;

/**
 * Stand-in for the activation report of the maker's library: logs the activation.
 */
public class CsjActivationAnalysisReportHelper {
    public static void init(String channel, String adId) {
        Log.i("CsjActivation", "activation " + adId + " on " + channel);
    }
}
