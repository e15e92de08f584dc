package com.pritania.advertisement;

import android.app.Activity;
import android.widget.FrameLayout;

import com.pritania.advertisement.config.AdConfigManager;
import com.sw.advertisement.topon.TopOnPlug;

/** Shows the app's info-flow (native) ad in a container. */
public class InfoFlowAdHelper {
    public static void initAd(Activity activity, FrameLayout container) {
        TopOnPlug.getInstance().showNativeAd(activity, AdConfigManager.getInstance().getTopOnInfoFlow(), container);
    }
}
