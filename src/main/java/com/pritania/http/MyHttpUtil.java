/*
 * Builds GET query and POST form requests to HttpConfig.baseUrl plus a path, wrapped in
 * RequestCall. execute then adds the stored token header and sends the request asynchronously on
 * the shared client.
 */
package com.pritania.http;

import com.pritania.cache.token.SpToken;
import com.sw.basiclib.http.ClassCallBack;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Requests to the app's server, each carrying the user's token.
 */
public class MyHttpUtil {

    public static RequestCall getWithToken(String path, Map<String, ?> params) {
        HttpUrl.Builder url = HttpUrl.get(HttpConfig.baseUrl + path).newBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Each value passes through String.valueOf, so a null map value is sent as the text
            // "null".
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new RequestCall(new Request.Builder().url(url.build()));
    }

    public static RequestCall postWithToken(String path, Map<String, ?> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new RequestCall(new Request.Builder().url(HttpConfig.baseUrl + path).post(body.build()));
    }

    public static class RequestCall {
        private final Request.Builder builder;

        RequestCall(Request.Builder builder) {
            this.builder = builder;
        }

        public <T> void execute(ClassCallBack<T> callBack) {
            // The token is read when execute runs, not when the request is built, so a login in
            // between is picked up.
            builder.header("token", SpToken.getToken());
            HttpConfig.getClient().newCall(builder.build()).enqueue(callBack);
        }
    }
}
