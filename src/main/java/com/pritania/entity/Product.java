package com.pritania.entity;

import java.io.Serializable;

/** A skin or good that coins buy. imgs, when not empty, means the product has a detail page. */
public class Product implements Serializable {
    private long pid;
    private String name;
    private String img;
    private String imgs;
    private int price;
    private float amount;
    private boolean hot;
    private long createTime;
    private boolean collect;

    public long getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getImgs() {
        return imgs;
    }

    /** The original price in RMB; 0 when it has none. */
    public int getPrice() {
        return price;
    }

    /** The coins it costs. */
    public float getAmount() {
        return amount;
    }

    public boolean isHot() {
        return hot;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
