package com.pritania.core.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.http.MyHttpUtil;
import com.pritania.listener.WelfareListener;
import com.pritania.listener.WelfareListenerItem;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The welfare tab: the server's products, a page at a time as the list reaches its end.
 */
public class WelfareFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    private WelfareAdapter adapter;
    private int page = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initLayout() {
        adapter = new WelfareAdapter(R.layout.item_welfare);
        adapter.setOnItemClickListener(new WelfareListener(getActivity(), 0));
        adapter.addChildClickViewIds(R.id.iv_collect, R.id.tv_exchange);
        adapter.setOnItemChildClickListener(new WelfareListenerItem(getActivity(), 0));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadPage);
        loadPage();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_welfare);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    private void loadPage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page + 1));
        params.put("size", String.valueOf(PAGE_SIZE));
        MyHttpUtil.getWithToken("product/list", params).execute(new ClassCallBack<Result<List<Product>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Result<List<Product>> response, int id) {
                if (response == null || response.getResultCode() != 1) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                page++;
                adapter.addData(response.getResultBody());
                if (response.getResultBody().size() < PAGE_SIZE) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
