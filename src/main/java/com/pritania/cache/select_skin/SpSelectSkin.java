package com.pritania.cache.select_skin;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pritania.entity.Product;
import com.sw.basiclib.utils.SPUtils;

/** The skin the user is saving up for; null until one is chosen. */
public class SpSelectSkin {
    private static final String KEY = "SP_SELECT_SKIN";

    public static Product getSelectSkinInfo() {
        String json = (String) SPUtils.get(KEY, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Product.class);
    }

    public static void setSelectSkinInfo(Product product) {
        SPUtils.put(KEY, new Gson().toJson(product));
    }
}
