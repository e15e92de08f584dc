package com.petterp.floatingx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.helper.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the FloatingX floating-window library: puts the layout over the activity's
 * content at the gravity and edge offset given, takes a click listener, and removes it again.
 */
public class FloatingX {
    private static final Map<String, Control> controls = new HashMap<>();

    public static class Control {
        public final View view;
        private long lastClick;

        Control(View view) {
            this.view = view;
        }

        /** Off drops the click listener only: the view still takes the touch, so nothing under it gets the tap. */
        public void setEnableClick(boolean enable) {
            if (!enable) {
                view.setOnClickListener(null);
            }
        }

        /** Taps closer together than the interval count once. */
        public void setClickListener(long interval, View.OnClickListener listener) {
            view.setOnClickListener(v -> {
                long now = System.currentTimeMillis();
                if (now - lastClick >= interval) {
                    lastClick = now;
                    listener.onClick(v);
                }
            });
        }
    }

    public static void install(AppHelper helper) {
        if (!helper.enabled) {
            return;
        }
        ViewGroup content = helper.activity.findViewById(android.R.id.content);
        View view = LayoutInflater.from(helper.activity).inflate(helper.layoutId, content, false);
        FrameLayout.LayoutParams params = helper.params != null ? helper.params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = helper.gravity.gravity;
        int offset = (int) helper.edgeOffset;
        params.setMargins(offset, offset, offset, offset);
        content.addView(view, params);
        controls.put(helper.tag, new Control(view));
    }

    public static Control configControl(String tag) {
        return controls.get(tag);
    }

    public static Control control(String tag) {
        return controls.get(tag);
    }

    public static void uninstallAll() {
        for (Control control : controls.values()) {
            if (control.view.getParent() != null) {
                ((ViewGroup) control.view.getParent()).removeView(control.view);
            }
        }
        controls.clear();
    }
}
