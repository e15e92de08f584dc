package com.sw.advertisement.topon;

import android.content.Context;

/**
 * Stand-in for the TopOn ad SDK wrapper. It shows no ads and pays nothing.
 */
public class TopOnPlug {
    private static final TopOnPlug INSTANCE = new TopOnPlug();
    private String appId;
    private String appKey;

    public static TopOnPlug getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String topOnAppId, String topOnAppKey) {
        appId = topOnAppId;
        appKey = topOnAppKey;
    }

    public String getAppId() {
        return appId;
    }
}
