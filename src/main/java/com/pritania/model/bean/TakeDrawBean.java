package com.pritania.model.bean;

import com.pritania.entity.RewardItemBean;

import java.util.List;

/** The rewards one draw gave and the user's new totals; code 1 is success. */
public class TakeDrawBean {
    private int code;
    private List<RewardItemBean> data;
    private double score;
    private int active;

    public double getScore() {
        return score;
    }

    public int getActive() {
        return active;
    }

    public int getCode() {
        return code;
    }

    public List<RewardItemBean> getData() {
        return data;
    }
}
