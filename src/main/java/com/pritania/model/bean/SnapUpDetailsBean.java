package com.pritania.model.bean;

import java.util.List;

/** The snap-up items on offer; code 1 is success. */
public class SnapUpDetailsBean {
    private int code;
    private List<Item> data;

    public int getCode() {
        return code;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private int id;
        private String name;
        private String img;
        private long startTime;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        /** When the item's round opens, in milliseconds. */
        public long getStartTime() {
            return startTime;
        }
    }
}
