/*
 * Ignores the stored style: every toast is a short, plain Android Toast.
 */
package com.silas.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Stand-in for the maker's toast library: shows a plain Android Toast.
 */
public class ToastUtil {
    private static Context context;
    private static Object style;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void setStyle(Object toastStyle) {
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showAtCenter(CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
