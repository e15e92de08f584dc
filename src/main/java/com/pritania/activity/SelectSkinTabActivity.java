/*
 * Lists products from ProductModel, one line per product with its name and its coin cost cast to
 * int. Tapping a row posts a SelectSkinListFinishEvent carrying that product through
 * EventBusHelper and closes the page. Other code opens the page through launch, and the list fills
 * once the fetch calls back.
 */
package com.pritania.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SelectSkinListFinishEvent;
import com.pritania.model.ProductModel;
import com.pritania.plugs.CommonCallBack;

import java.util.List;

/** The skin picker: the server's products; picking one tells the skin tab and closes. */
public class SelectSkinTabActivity extends BaseActivity {
    /**
     * Built with the activity; rows use the platform simple_list_item_1 layout and set its text1
     * view.
     */
    private final BaseQuickAdapter<Product, BaseViewHolder> adapter =
            new BaseQuickAdapter<Product, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder holder, Product product) {
                    // The cast to int drops any fractional part of the amount before it is shown.
                    holder.setText(android.R.id.text1, product.getName() + "  " + (int) product.getAmount() + "金币");
                }
            };

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SelectSkinTabActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_skin_tab;
    }

    @Override
    public void initLayout() {
        RecyclerView list = findViewById(R.id.rv_skins);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Posts the event before finish, so listeners receive the chosen product as this page
        // closes.
        adapter.setOnItemClickListener((a, view, position) -> {
            EventBusHelper.post(new SelectSkinListFinishEvent(adapter.getItem(position)));
            finish();
        });
        // Fetches once when the page is set up, with the arguments 1 and 100; nothing else loads
        // more rows.
        ProductModel.getProducts(1, 100, new CommonCallBack<List<Product>>() {
            @Override
            public void onCallBack(List<Product> products) {
                // setNewInstance makes the returned list the adapter's data.
                adapter.setNewInstance(products);
            }

            // On failure the list stays empty and no message is shown.
            @Override
            public void onError() {
            }
        });
    }
}
