/*
 * Singleton whose init starts the TopOn ad plugin with the app id and key that AdConfigManager
 * gives for the current build.
 */
package com.pritania.advertisement;

import android.content.Context;

import com.pritania.advertisement.config.AdConfigManager;
import com.sw.advertisement.topon.TopOnPlug;

/**
 * Starts the ad SDK with the selected app's TopOn ids.
 */
public class AdManage {
    private static final AdManage INSTANCE = new AdManage();

    public static AdManage getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        TopOnPlug.getInstance().init(context, AdConfigManager.getInstance().getTopOnAppId(),
                AdConfigManager.getInstance().getTopOnAppKey());
    }
}
