package com.pritania.entity;

/** The coins just added and the user's new total. */
public class ScoreBean {
    private double rewardScore;
    private double score;

    public double getRewardScore() {
        return rewardScore;
    }

    public double getScore() {
        return score;
    }
}
