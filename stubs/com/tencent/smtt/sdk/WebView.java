package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 WebView's static set-up: keeps the data directory suffix.
 */
public class WebView {
    private static String dataDirectorySuffix;

    public static void setDataDirectorySuffix(String suffix) {
        dataDirectorySuffix = suffix;
    }
}
