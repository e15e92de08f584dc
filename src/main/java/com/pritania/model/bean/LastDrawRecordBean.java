package com.pritania.model.bean;

import java.util.List;

/** The user's last draw: one item a prize. */
public class LastDrawRecordBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private int type;
        private String productImg;

        /** 1 to 7 are the fixed coin, activity and card prizes; 8 is a skin, shown by productImg. */
        public int getType() {
            return type;
        }

        public String getProductImg() {
            return productImg;
        }
    }
}
