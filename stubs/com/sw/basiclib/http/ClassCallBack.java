package com.sw.basiclib.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * An HTTP callback that parses the body with Gson into the subclass's type argument and delivers
 * the result, or the failure, on the main thread.
 */
public abstract class ClassCallBack<T> implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> onError(call, e, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            T body = GSON.fromJson(response.body().string(), type);
            MAIN.post(() -> onResponse(body, 0));
        } catch (Exception e) {
            MAIN.post(() -> onError(call, e, 0));
        } finally {
            response.close();
        }
    }
}
