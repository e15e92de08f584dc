/*
 * Counts started activities through lifecycle callbacks on the Application. The count going from 0
 * to 1 calls onFront, and the count falling back to 0 calls onBack. Moving between activities
 * keeps the count above zero, because Android starts the new activity before it stops the old one.
 * Only the started and stopped callbacks do anything.
 */
package com.pritania.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Tells when the app comes to the front (the first activity starts) and goes to the back (the
 * last one stops).
 */
public class AppFrontBackHelper {
    /**
     * Every registered callback set moves this one count, so calling register twice makes each
     * start and stop count twice.
     */
    private int startedCount = 0;

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    public void register(Application application, OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // The post-increment compares the old value, so only the start that finds no other
                // started activity fires onFront.
                if (startedCount++ == 0) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The pre-decrement compares the new value, so the stop that leaves no started
                // activity fires onBack.
                if (--startedCount == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
