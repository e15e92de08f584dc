package com.tencent.smtt.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the X5 browser engine's set-up: pages use the system WebView, so it only keeps the
 * settings.
 */
public class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5);
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    /**
     * Loads no engine and calls back with false at once, unlike the X5 SDK, which loads its core
     * in the background first.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
