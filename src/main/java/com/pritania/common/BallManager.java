package com.pritania.common;

import android.text.TextUtils;

import com.sw.basiclib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The activity balls on offer: four of 1 to 5 activity each, dealt anew on refresh. */
public class BallManager {
    private static final String KEY = "SP_BALLS";

    /** The balls left; a first look deals them. */
    public static List<Integer> getBalls() {
        String stored = (String) SPUtils.get(KEY, null);
        if (stored == null) {
            deal();
            stored = (String) SPUtils.get(KEY, "");
        }
        List<Integer> balls = new ArrayList<>();
        for (String ball : TextUtils.split(stored, ",")) {
            balls.add(Integer.parseInt(ball));
        }
        return balls;
    }

    public static void deal() {
        Random random = new Random();
        List<Integer> balls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            balls.add(1 + random.nextInt(5));
        }
        SPUtils.put(KEY, TextUtils.join(",", balls));
    }

    /** Takes the ball at the index away. */
    public static void take(int index) {
        List<Integer> balls = getBalls();
        balls.remove(index);
        SPUtils.put(KEY, TextUtils.join(",", balls));
    }

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
