package com.pritania.core.miaosha.bean;

import com.pritania.entity.RewardItemBean;

import java.util.List;

/** One day's draws: how many and everything they gave. */
public class MiaoShaRecordBean {
    private String date;
    private int drawTimes;
    private List<RewardItemBean> rewards;

    public String getDate() {
        return date;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public List<RewardItemBean> getRewards() {
        return rewards;
    }
}
