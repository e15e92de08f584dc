package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for MMKV, whose native library runs on devices only: the same key-value calls over
 * SharedPreferences.
 */
public class MMKV {
    private static Context context;

    public static String initialize(Context appContext) {
        context = appContext;
        return context.getFilesDir() + "/mmkv";
    }
}
