package com.pritania.cache.music;

import com.sw.basiclib.utils.SPUtils;

/**
 * Whether the background music is on; it is until the user turns it off.
 */
public class SpMusic {
    private static final String KEY = "SP_MUSIC";

    public static boolean isOpenMusic() {
        return (boolean) SPUtils.get(KEY, true);
    }

    public static void setMusic(boolean open) {
        SPUtils.put(KEY, open);
    }
}
