package com.pritania.cache.daily_mission;

import com.pritania.util.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;

/**
 * The daily tasks' state: the binding reward (once, unclaimed at first) and, for today only, the
 * shares made, the wish made and the wheel reward taken.
 */
public class SpDailyMission {
    private static final String KEY_BINDING = "SP_BINDING_REWARD";

    private static String today(String key) {
        return key + DateUtil.format("yyyyMMdd", new Date());
    }

    public static boolean getBinding() {
        return (boolean) SPUtils.get(KEY_BINDING, true);
    }

    public static void setBinding(boolean unclaimed) {
        SPUtils.put(KEY_BINDING, unclaimed);
    }

    public static int getShareTime() {
        return (int) SPUtils.get(today("SP_SHARE_TIME"), 0);
    }

    public static void addShareTime() {
        SPUtils.put(today("SP_SHARE_TIME"), getShareTime() + 1);
    }

    /** True while today's wish is made and its reward not yet claimed. */
    public static boolean getTodayWish() {
        return (boolean) SPUtils.get(today("SP_TODAY_WISH"), false);
    }

    public static void addTodayWish(boolean wish) {
        SPUtils.put(today("SP_TODAY_WISH"), wish);
    }

    public static boolean isTodayLuckWheel() {
        return (boolean) SPUtils.get(today("SP_TODAY_LUCK_WHEEL"), false);
    }

    public static void setTodayLuckWheel(boolean taken) {
        SPUtils.put(today("SP_TODAY_LUCK_WHEEL"), taken);
    }
}
