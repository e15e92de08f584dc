package com.pritania.activity;

import android.content.Context;
import android.content.Intent;

import com.pritania.R;
import com.pritania.entity.Product;

/**
 * The exchange page of a physical good: asks for the receiver's name, phone and address.
 */
public class EntityExchangeInfoActivity extends ExchangeInfoActivity {
    public static void start(Context context, int type, Product product, boolean isFree, String orderId) {
        context.startActivity(new Intent(context, EntityExchangeInfoActivity.class).putExtra(KEY_PRODUCT, product));
    }

    @Override
    protected int[] getFields() {
        return new int[]{R.id.et_name, R.id.et_phone, R.id.et_address};
    }
}
