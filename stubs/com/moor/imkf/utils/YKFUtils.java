package com.moor.imkf.utils;

import android.content.Context;

/**
 * Stand-in for the 7moor customer-service SDK's set-up: keeps the context the chat would use.
 */
public class YKFUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
