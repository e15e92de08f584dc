package com.pritania.model.bean;

import com.pritania.entity.RewardItemBean;

import java.util.List;

/** The rewards one draw gave; code 1 is success. */
public class TakeDrawBean {
    private int code;
    private List<RewardItemBean> data;

    public int getCode() {
        return code;
    }

    public List<RewardItemBean> getData() {
        return data;
    }
}
