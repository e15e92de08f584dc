/*
 * Sends one collect toggle per call to the server. It reports success to the caller through a
 * Callable and shows a toast only when the request itself fails.
 */
package com.pritania.core.welfare;

import android.content.Context;

import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.Callable;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

/** Collects and un-collects products on the server. */
public class CollectCenterModel {
    private static final CollectCenterModel INSTANCE = new CollectCenterModel();

    public static CollectCenterModel getInstance() {
        return INSTANCE;
    }

    /** Turns the product's collect state over; the callback runs once the server has. */
    public void getCollectState(Context context, int productId, Boolean isCollect, Callable callable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(productId));
        // Sends the opposite of the current state: isCollect true sends collect=false, and false
        // sends true. isCollect must not be null, because it is unboxed here.
        params.put("collect", String.valueOf(!isCollect));
        MyHttpUtil.postWithToken("product/collect", params).execute(new ClassCallBack<Result>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("收藏失败，请稍后再试~");
            }

            @Override
            public void onResponse(Result response, int id) {
                // Only result code 1 calls back, and it passes null; any other code is silent, so
                // the caller keeps its old state.
                if (response != null && response.getResultCode() == 1) {
                    callable.call(null);
                }
            }
        });
    }
}
