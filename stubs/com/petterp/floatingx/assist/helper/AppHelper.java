/*
 * Holds the window settings in public fields that the builder fills and FloatingX.install reads;
 * build hands back the builder's own instance, so later setter calls still change it.
 */
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.FxGravity;

/**
 * Stand-in for FloatingX's window settings: which layout goes over which activity, where.
 */
public class AppHelper {
    public Activity activity;
    public int layoutId;
    public FxGravity gravity = FxGravity.CENTER;
    public float edgeOffset;
    public String tag;
    public FrameLayout.LayoutParams params;
    public boolean enabled;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final AppHelper helper = new AppHelper();

        public Builder setContext(Activity activity) {
            helper.activity = activity;
            return this;
        }

        public Builder setLayout(int layoutId) {
            helper.layoutId = layoutId;
            return this;
        }

        /** The stand-in's windows never move, so touch and edge adsorption stay off. */
        public Builder setEnableTouch(boolean enable) {
            return this;
        }

        public Builder setEnableEdgeAdsorption(boolean enable) {
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder setEdgeOffset(float offset) {
            helper.edgeOffset = offset;
            return this;
        }

        public Builder setTag(String tag) {
            helper.tag = tag;
            return this;
        }

        public Builder setManagerParams(FrameLayout.LayoutParams params) {
            helper.params = params;
            return this;
        }

        public Builder enableFx() {
            helper.enabled = true;
            return this;
        }

        public AppHelper build() {
            return helper;
        }
    }
}
