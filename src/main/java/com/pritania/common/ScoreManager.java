package com.pritania.common;

import android.app.Activity;

import com.sw.basiclib.cache.score.SpScore;

import java.util.Random;

/**
 * The user's coins, and the random amount of a coin reward (100 to 1000).
 */
public class ScoreManager {
    private static final ScoreManager INSTANCE = new ScoreManager();
    private final Random random = new Random();

    public static ScoreManager getInstance() {
        return INSTANCE;
    }

    public int addRandomScore(Activity activity) {
        return 100 + random.nextInt(901);
    }

    public double getScore() {
        return SpScore.getScore();
    }
}
