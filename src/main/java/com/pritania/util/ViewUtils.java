package com.pritania.util;

import android.content.Context;
import android.widget.TextView;

public class ViewUtils {
    /** Puts the drawable at the start of the text. */
    public static void setDrawLeft(Context context, int resId, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(resId), null, null, null);
    }
}
