/*
 * Builds a ready spin animation; the caller still has to start it on a view.
 */
package com.pritania.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationUtil {
    /** An endless turn about the view's centre, one every three seconds. */
    public static Animation rotate(View view) {
        // RELATIVE_TO_SELF with 0.5 on both axes puts the pivot at the view's centre.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        // Linear pacing keeps the speed even, so each repeat joins the last without easing.
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }
}
