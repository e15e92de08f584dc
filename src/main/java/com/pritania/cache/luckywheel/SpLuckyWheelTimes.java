/*
 * Counts lucky-wheel draws per day by adding today's yyyyMMdd date to the key, so each new day
 * starts at zero.
 */
package com.pritania.cache.luckywheel;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/** Today's lucky-wheel draws. */
public class SpLuckyWheelTimes {
    private static String key() {
        return "SP_LUCKY_WHEEL_TIMES" + DateUtil.format("yyyyMMdd", new Date());
    }

    public static int getLuckyWheelDrawTimes() {
        return (int) SPUtils.get(key(), 0);
    }

    public static void addLuckyWheelDrawTimes() {
        // Reads today's count and stores one more, so 2 becomes 3.
        SPUtils.put(key(), getLuckyWheelDrawTimes() + 1);
    }

    public static void clear() {
        // Removes only today's entry; keys for earlier days remain.
        SPUtils.remove(key());
    }
}
