/*
 * Reads the APP_NAME string from the application's manifest meta-data, as used in the share text;
 * a failed package lookup gives an empty string.
 */
package com.pritania.plugs.meta;

import android.content.Context;
import android.content.pm.PackageManager;

/** Values from the manifest's meta-data. */
public class MetaDataPlug {
    public static String getAppName(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("APP_NAME");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
