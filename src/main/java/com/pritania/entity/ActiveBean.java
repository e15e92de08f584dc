package com.pritania.entity;

/** The activity just added and the user's new total. */
public class ActiveBean {
    private int rewardActive;
    private int active;

    public int getRewardActive() {
        return rewardActive;
    }

    public int getActive() {
        return active;
    }
}
