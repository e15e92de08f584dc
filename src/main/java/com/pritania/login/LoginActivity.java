/*
 * Logs in as a tourist or through WeChat or QQ by posting to the server. On success it stores the
 * token, user, score and active totals, refreshes the app's shown totals and posts a
 * LoginStatusEvent. It then runs the callback given to start, once, and closes. A failed or
 * refused login shows a toast and leaves the page open for another try.
 */
package com.pritania.login;

import android.app.Activity;
import android.content.Intent;

import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.token.SpToken;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.LoginBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.login.UmThreePlatformAuthManager;
import com.pritania.util.DeviceUtils;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Logs in as a tourist or through WeChat or QQ, stores the token, user and totals, tells the app,
 * then runs the caller's callback.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Static because an Intent cannot carry a Runnable. A second start before this login completes
     * replaces the earlier callback, which then never runs.
     */
    private static Runnable loginCallBack;

    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, Runnable callBack) {
        // A null callback, as from start(activity), just clears any earlier pending one.
        loginCallBack = callBack;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initLayout() {
        findViewById(R.id.tv_tourist_login).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // Tourist login identifies the user only by this device id.
            params.put("deviceId", DeviceUtils.getDeviceId(this));
            login("app/touristLogin", params);
        });
        findViewById(R.id.tv_wechat_login).setOnClickListener(v -> thirdLogin(SHARE_MEDIA.WEIXIN, "Wechat"));
        findViewById(R.id.tv_qq_login).setOnClickListener(v -> thirdLogin(SHARE_MEDIA.QQ, "QQ"));
    }

    private void thirdLogin(SHARE_MEDIA media, String platform) {
        // The platform's auth flow returns its user data map, which is turned into server
        // parameters and posted to the third-party login path.
        new UmThreePlatformAuthManager(this).login(media, new CommonCallBack<Map<String, String>>() {
            @Override
            public void onCallBack(Map<String, String> data) {
                login("app/thirdLogin", thirdParams(platform, data));
            }

            @Override
            public void onError() {
            }
        });
    }

    /** The request values of a WeChat or QQ account, from the platform's user data. */
    public static HashMap<String, String> thirdParams(String platform, Map<String, String> data) {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", platform);
        // Keys missing from the platform's data give null here, which postWithToken sends as the
        // text "null".
        params.put("openId", data.get("uid"));
        params.put("name", data.get("name"));
        params.put("iconUrl", data.get("iconurl"));
        return params;
    }

    private void login(String path, Map<String, String> params) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // postWithToken attaches whatever token is stored now, which may be empty or old before
        // login.
        MyHttpUtil.postWithToken(path, params).execute(new ClassCallBack<Result<LoginBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.cancel();
                ToastUtil.show("登录失败，请稍后再试~");
            }

            @Override
            public void onResponse(Result<LoginBean> response, int id) {
                loadingDialog.cancel();
                // A result code of 1 is the only success; a null or any other response counts as
                // failure.
                if (response == null || response.getResultCode() != 1) {
                    ToastUtil.show("登录失败，请稍后再试~");
                    return;
                }
                LoginBean bean = response.getResultBody();
                // Everything is stored before the event and the callback below, so listeners and
                // the callback already see the logged-in state.
                SpToken.setToken(bean.getToken());
                SpUser.setUserInfo(bean.getUser());
                SpScore.setScore(bean.getScore());
                SpActive.setActive(bean.getActive());
                MyApplication.updateScore();
                MyApplication.updateActive();
                EventBusHelper.post(new LoginStatusEvent());
                // The static is cleared before running, so the callback runs at most once and the
                // activity does not retain it.
                Runnable callBack = loginCallBack;
                loginCallBack = null;
                if (callBack != null) {
                    callBack.run();
                }
                // Closes only on success, after the callback has run.
                finish();
            }
        });
    }
}
