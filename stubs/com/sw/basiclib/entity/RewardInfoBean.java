package com.sw.basiclib.entity;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * What the ad network says of a shown ad: its eCPM, as text.
 */
public class RewardInfoBean {
    private final String cpm;

    public RewardInfoBean(String cpm) {
        this.cpm = cpm;
    }

    public String getCpm() {
        return cpm;
    }
}
