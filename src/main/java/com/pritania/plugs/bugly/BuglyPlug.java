/*
 * Starts Bugly crash reporting through the single instance, with the app id below and the ad
 * config's debug flag.
 */
package com.pritania.plugs.bugly;

import android.content.Context;

import com.sw.basiclib.advertisement.config.AdConfig;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts Bugly crash reporting.
 */
public class BuglyPlug {
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    private static final BuglyPlug INSTANCE = new BuglyPlug();

    public static BuglyPlug getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The third argument switches on the reporter's debug mode whenever the ad config says
        // debug.
        CrashReport.initCrashReport(context, BUGLY_APP_ID, AdConfig.IS_DEBUG);
    }
}
