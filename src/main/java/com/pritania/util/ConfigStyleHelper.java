package com.pritania.util;

import com.pritania.config.APP;
import com.pritania.config.ConfigManager;

/** Which list style the selected app uses; every other app keeps the default style. */
public class ConfigStyleHelper {
    public static boolean useVerticalStyle() {
        return ConfigManager.app == APP.SkinDelivery;
    }

    public static boolean useVerticalAndTurkeyStyle() {
        return ConfigManager.app == APP.SkinTycoon61;
    }
}
