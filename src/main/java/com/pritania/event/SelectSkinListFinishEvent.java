package com.pritania.event;

import com.pritania.entity.Product;

/** Posted when the skin picker has chosen a product. */
public class SelectSkinListFinishEvent {
    private final Product selectItem;

    public SelectSkinListFinishEvent(Product selectItem) {
        this.selectItem = selectItem;
    }

    public Product getSelectItem() {
        return selectItem;
    }
}
