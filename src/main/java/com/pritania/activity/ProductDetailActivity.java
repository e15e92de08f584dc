/*
 * Reads the Product passed under KEY_PRODUCT and shows its image, name and coin cost. The exchange
 * pages extend this class and reuse this fill on their own layout.
 */
package com.pritania.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.util.ImageUtils;

/**
 * Shows the product it is handed: image, name and coin cost.
 */
public class ProductDetailActivity extends BaseActivity {
    public static final String KEY_PRODUCT = "KEY_PRODUCT";
    public static final String KEY_PAGER_POSITION = "KEY_PAGER_POSITION";
    public static final String KEY_ITEM_POSITION = "KEY_ITEM_POSITION";

    @Override
    public int getLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initLayout() {
        // Callers must put a Product under KEY_PRODUCT; the exchange pages' start methods do so.
        Product product = (Product) getIntent().getSerializableExtra(KEY_PRODUCT);
        ImageUtils.loadImgByUrl(findViewById(R.id.iv_product), product.getImg());
        ((TextView) findViewById(R.id.tv_name)).setText(product.getName());
        ((TextView) findViewById(R.id.tv_amount)).setText("需要金币:" + product.getAmount());
    }
}
