package com.pritania.core.miaosha;

import com.pritania.model.bean.SnapUpDetailsBean;

import java.util.Collections;
import java.util.Comparator;

/** Orders the snap-up items by the opening time of their round, earliest first. */
public class MiaoShaSortHelper {
    public static SnapUpDetailsBean sort(SnapUpDetailsBean bean) {
        if (bean.getData() != null) {
            Collections.sort(bean.getData(), Comparator.comparingLong(SnapUpDetailsBean.Item::getStartTime));
        }
        return bean;
    }
}
