package com.sw.basiclib.cache.score;

import com.sw.basiclib.utils.SPUtils;

import java.math.BigDecimal;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The user's coins as the server last reported them.
 */
public class SpScore {
    private static final String KEY = "SP_SCORE";

    public static double getScore() {
        return (double) SPUtils.get(KEY, 0d);
    }

    public static void setScore(double score) {
        SPUtils.put(KEY, score);
    }

    /** The score without trailing zeros: 12.0 gives "12", 12.50 gives "12.5". */
    public static String getNoZeroScoreStr() {
        return new BigDecimal(String.valueOf(getScore())).stripTrailingZeros().toPlainString();
    }

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
