/*
 * Shows a list of strings as one single-line text that scrolls sideways as a marquee and repeats
 * without limit.
 */
package com.pritania.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/** One line of texts that scrolls sideways without end. */
public class MyMarqueeView extends AppCompatTextView {
    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startWithList(List<String> texts) {
        setText(TextUtils.join("      ", texts));
        // A marquee scrolls only while its view is selected, so selecting it here starts the
        // scrolling.
        setSelected(true);
    }
}
