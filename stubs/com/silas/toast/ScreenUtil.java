package com.silas.toast;

import android.content.res.Resources;

/**
 * Stand-in for the toast library's screen helper.
 */
public class ScreenUtil {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
