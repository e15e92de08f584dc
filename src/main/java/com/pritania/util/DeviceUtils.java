/*
 * Reads the ANDROID_ID value from the system's secure settings through the context's content
 * resolver.
 */
package com.pritania.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    /** The device's Android id. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
