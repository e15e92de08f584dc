package com.pritania.activity;

import android.content.Context;
import android.content.Intent;

import com.pritania.R;
import com.pritania.entity.Product;

/**
 * The exchange page of a skin: asks for the game account that receives it.
 */
public class SkinExchangeInfoActivity extends ExchangeInfoActivity {
    public static void start(Context context, int type, Product product, boolean isFree, String orderId) {
        context.startActivity(new Intent(context, SkinExchangeInfoActivity.class).putExtra(KEY_PRODUCT, product));
    }

    @Override
    protected int[] getFields() {
        return new int[]{R.id.et_account};
    }
}
