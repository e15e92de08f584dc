/*
 * Asks Umeng for the chosen platform's user info, using the activity given at construction, and
 * reports through one CommonCallBack. Completion hands on the platform's map; an error shows a
 * toast and calls onError; a cancel calls onError without a toast. The delete methods clear the
 * stored WeChat or QQ authorization for whichever activity is passed to them, not the held one.
 */
package com.pritania.plugs.login;

import android.app.Activity;

import com.pritania.plugs.CommonCallBack;
import com.silas.toast.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * WeChat and QQ sign-in through Umeng: hands the platform's user data (uid, name, iconurl) on.
 */
public class UmThreePlatformAuthManager {
    private final Activity activity;

    public UmThreePlatformAuthManager(Activity activity) {
        this.activity = activity;
    }

    public void login(SHARE_MEDIA platform, CommonCallBack<Map<String, String>> callBack) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The map goes on exactly as the SDK delivered it, with no checks on its keys.
                callBack.onCallBack(data);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                ToastUtil.show("授权失败，请稍后再试~");
                callBack.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                callBack.onError();
            }
        });
    }

    public void deleteWechatOauth(Activity activity) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
    }

    public void deleteQQOauth(Activity activity) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
    }
}
