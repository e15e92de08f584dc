package com.sw.basiclib.advertisement.cache;

import com.sw.basiclib.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * Whether today is the first day the app was used, for the retention reports.
 */
public class SpRetained {
    private static final String KEY = "SP_REGISTER_DAY";

    public static boolean isRegisterFirstDay() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        String first = (String) SPUtils.get(KEY, "");
        if (first.isEmpty()) {
            SPUtils.put(KEY, today);
            return true;
        }
        return first.equals(today);
    }
}
