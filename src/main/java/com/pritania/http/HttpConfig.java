/*
 * Holds the shared OkHttpClient and the server base URL as statics. initHttp must run once before
 * any request, since getClient returns null and baseUrl is null until then.
 */
package com.pritania.http;

import com.pritania.MyApplication;
import com.pritania.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's one HTTP client and the server's address (the base_url setting).
 */
public class HttpConfig {
    private static OkHttpClient client;
    public static String baseUrl;

    public void initHttp() {
        baseUrl = MyApplication.getAppContext().getString(R.string.base_url);
        // Connect and read each time out after 15 seconds, and a timeout reaches callers as an
        // error callback.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
