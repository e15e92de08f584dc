/*
 * Posts a runnable to the main looper; it runs on a later turn of the loop even when called from
 * the main thread.
 */
package com.pritania.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
