/*
 * Fetches product pages and posts exchanges to the server. Each call reports either the result
 * body or onError to a CommonCallBack, treating a network failure, a null response and a result
 * code other than 1 alike.
 */
package com.pritania.model;

import com.pritania.entity.Product;
import com.pritania.entity.ScoreBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/** The server's products, a page at a time, and their exchange. */
public class ProductModel {
    /** page counts from 1; a failed request or a refusal ends in onError. */
    public static void getProducts(int page, int size, CommonCallBack<List<Product>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // Paging is sent as GET query parameters, for example page 2 and size 10 as
        // ?page=2&size=10.
        MyHttpUtil.getWithToken("product/list", params).execute(new ClassCallBack<Result<List<Product>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<List<Product>> response, int id) {
                // The callback cannot tell a network error from a server refusal, because both
                // arrive as onError.
                if (response == null || response.getResultCode() != 1) {
                    callBack.onError();
                } else {
                    callBack.onCallBack(response.getResultBody());
                }
            }
        });
    }

    /** Exchanges the product for the user's coins, with the receiver's details; answers the new total. */
    public static void exchange(long pid, Map<String, String> details, CommonCallBack<ScoreBean> callBack) {
        // The details are copied, so the caller's map is left unchanged.
        HashMap<String, String> params = new HashMap<>(details);
        // pid is put after the copy, so it overrides any "pid" entry in the details.
        params.put("pid", String.valueOf(pid));
        MyHttpUtil.postWithToken("user_exchange/exchange", params).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<ScoreBean> response, int id) {
                if (response == null || response.getResultCode() != 1) {
                    callBack.onError();
                } else {
                    callBack.onCallBack(response.getResultBody());
                }
            }
        });
    }
}
