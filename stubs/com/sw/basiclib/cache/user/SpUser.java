package com.sw.basiclib.cache.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sw.basiclib.utils.SPUtils;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The signed-in user. getUserInfo never returns null: logged out, its fields are empty.
 */
public class SpUser {
    private static final String KEY = "SP_USER";

    public static boolean checkLogin() {
        return !TextUtils.isEmpty((String) SPUtils.get(KEY, ""));
    }

    public static UserInfo getUserInfo() {
        String json = (String) SPUtils.get(KEY, "");
        return TextUtils.isEmpty(json) ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
    }

    public static void setUserInfo(UserInfo userInfo) {
        SPUtils.put(KEY, new Gson().toJson(userInfo));
    }

    public static void clear() {
        SPUtils.remove(KEY);
    }
}
