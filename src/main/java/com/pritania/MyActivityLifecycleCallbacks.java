/*
 * Adds each activity to a list when it is created and removes it when it is destroyed, so the list
 * holds the live activities in creation order. Callers read the newest one as the current
 * activity, or finish all of them to exit. Only the created and destroyed callbacks do anything;
 * the others are empty.
 */
package com.pritania;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Keeps the live activities in the order they were created; the last is the current one.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final LinkedList<Activity> activityList = new LinkedList<>();

    /**
     * Returns the live list itself, so any change a caller makes alters this tracker's state.
     */
    public LinkedList<Activity> getActivityList() {
        return activityList;
    }

    public Activity getCurrentActivity() {
        // Returns null when no activity is alive.
        return activityList.isEmpty() ? null : activityList.getLast();
    }

    public void exitApp() {
        // Loops over a copy so that removals from onActivityDestroyed cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        // Empties the list at once rather than waiting for each destroy callback.
        activityList.clear();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityList.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
