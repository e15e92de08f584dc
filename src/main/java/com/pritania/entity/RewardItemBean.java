package com.pritania.entity;

/** One drawn reward: its name and how many. */
public class RewardItemBean {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
