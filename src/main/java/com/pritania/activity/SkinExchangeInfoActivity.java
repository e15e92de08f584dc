package com.pritania.activity;

import android.content.Context;
import android.content.Intent;

import com.pritania.entity.Product;

/**
 * The exchange page of a skin: shows the product it is handed.
 */
public class SkinExchangeInfoActivity extends ProductDetailActivity {
    public static void start(Context context, int type, Product product, boolean isFree, String orderId) {
        context.startActivity(new Intent(context, SkinExchangeInfoActivity.class).putExtra(KEY_PRODUCT, product));
    }
}
