package com.sw.basiclib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The release channel, read once from the manifest's CHANNEL meta-data.
 */
public class ChannelHelper {
    private static String channel;

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            channel = null;
        }
    }

    public static String getChannel(Context context) {
        if (channel == null) {
            init(context);
        }
        return channel;
    }
}
