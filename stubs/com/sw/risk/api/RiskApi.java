package com.sw.risk.api;

import android.content.Context;

/**
 * Stand-in for the risk-control service: keeps the ids it was started with; it checks nothing.
 */
public class RiskApi {
    public static String appId;
    public static String license;

    public static void init(Context context, String adId, String riskAppId, String riskLicense, String channel,
                            int reportCount, int reportSeconds) {
        appId = riskAppId;
        license = riskLicense;
    }
}
