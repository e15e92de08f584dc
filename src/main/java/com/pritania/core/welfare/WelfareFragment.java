/*
 * Pages products from ProductModel into a list with load-more. page counts the pages already
 * shown, and loadPage asks for the next one, advancing page only when that page arrives. A
 * LoginStatusEvent, which this fragment receives between initLayout and onDestroy, clears the list
 * and starts again from the first page.
 */
package com.pritania.core.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.listener.WelfareListener;
import com.pritania.listener.WelfareListenerItem;
import com.pritania.model.ProductModel;
import com.pritania.plugs.CommonCallBack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The welfare tab: the server's products, a page at a time as the list reaches its end.
 */
public class WelfareFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    private WelfareAdapter adapter;
    /**
     * Counts the pages loaded so far; each request asks for page + 1, so the first request asks
     * for page 1.
     */
    private int page = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initLayout() {
        // The helper skips a second registration, so calling initLayout again does not register
        // this fragment twice.
        EventBusHelper.register(this);
        adapter = new WelfareAdapter(R.layout.item_welfare);
        adapter.setOnItemClickListener(new WelfareListener(getActivity(), 0));
        adapter.addChildClickViewIds(R.id.iv_collect, R.id.tv_exchange);
        adapter.setOnItemChildClickListener(new WelfareListenerItem(getActivity(), 0));
        // Reaching the end of the list calls loadPage for the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadPage);
        loadPage();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects initLayout to have built the adapter already; if it had not, the list would have
        // no adapter and stay empty.
        RecyclerView list = view.findViewById(R.id.rv_welfare);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /** The collect states are the user's: a login loads the list again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        // page is reset before loading so that the next request asks for page 1 again.
        page = 0;
        adapter.setList(null);
        loadPage();
    }

    private void loadPage() {
        ProductModel.getProducts(page + 1, PAGE_SIZE, new CommonCallBack<List<Product>>() {
            @Override
            public void onCallBack(List<Product> products) {
                // page advances only on success, so a retry after a failure asks again for the
                // same page number.
                page++;
                adapter.addData(products);
                // A short page ends loading: with PAGE_SIZE at 10, a page of 10 products leaves
                // load-more open and a page of 7 closes it.
                if (products.size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError() {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }
}
