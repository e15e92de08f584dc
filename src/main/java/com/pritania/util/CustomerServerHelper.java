package com.pritania.util;

import android.app.Activity;
import android.content.Intent;

import com.pritania.core.customer.CustomerServiceActivity;

/**
 * Opens customer service for a known user. The customer-service SDK's chat cannot run here, so
 * the app's customer-service page stands in for it.
 */
public class CustomerServerHelper {
    private final Activity activity;

    public CustomerServerHelper(Activity activity) {
        this.activity = activity;
    }

    public void startServer(String orgId, String name, String userId) {
        activity.startActivity(new Intent(activity, CustomerServiceActivity.class)
                .putExtra("orgId", orgId).putExtra("name", name).putExtra("userId", userId));
    }
}
