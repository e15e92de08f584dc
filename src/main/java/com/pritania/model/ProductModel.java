package com.pritania.model;

import com.pritania.entity.Product;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/** The server's products, a page at a time. */
public class ProductModel {
    /** page counts from 1; a failed request or a refusal ends in onError. */
    public static void getProducts(int page, int size, CommonCallBack<List<Product>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        MyHttpUtil.getWithToken("product/list", params).execute(new ClassCallBack<Result<List<Product>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<List<Product>> response, int id) {
                if (response == null || response.getResultCode() != 1) {
                    callBack.onError();
                } else {
                    callBack.onCallBack(response.getResultBody());
                }
            }
        });
    }
}
