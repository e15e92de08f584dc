package com.petterp.floatingx.assist;

import android.view.Gravity;

/**
 * Stand-in for FloatingX's gravities: each maps to an Android gravity.
 */
public enum FxGravity {
    RIGHT_OR_TOP(Gravity.END | Gravity.TOP), CENTER(Gravity.CENTER);

    public final int gravity;

    FxGravity(int gravity) {
        this.gravity = gravity;
    }
}
