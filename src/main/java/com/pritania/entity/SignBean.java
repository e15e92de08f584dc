package com.pritania.entity;

import java.util.List;

/** The user's sign-in state: days signed in a row, whether today is signed, the seven days' coins. */
public class SignBean {
    private int signDays;
    private boolean signedToday;
    private List<Integer> rewards;

    public int getSignDays() {
        return signDays;
    }

    public boolean isSignedToday() {
        return signedToday;
    }

    public List<Integer> getRewards() {
        return rewards;
    }
}
