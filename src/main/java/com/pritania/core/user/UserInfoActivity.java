/*
 * Shows the stored user and lets a tourist bind a third-party account. initLayout sends a
 * logged-out user to the login screen and closes this one; otherwise it wires the two bind buttons
 * and draws the user. bind runs the third-party sign-in and posts its data to the server. On
 * success it stores the returned user, announces the change with a LoginStatusEvent and redraws.
 */
package com.pritania.core.user;

import android.view.View;
import android.widget.TextView;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.http.MyHttpUtil;
import com.pritania.login.LoginActivity;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.login.UmThreePlatformAuthManager;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.cache.user.UserInfo;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.Call;

/**
 * The logged-in user's name, id and platform; a tourist binds a WeChat or QQ account here and
 * keeps its coins and activity. Logged out, it opens the login instead.
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Indexed by the ordinal of LoginPlatform, so the order of these names has to follow that
     * enum's constants.
     */
    private static final String[] PLATFORM_NAMES = {"游客", "QQ", "微信"};

    @Override
    public int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initLayout() {
        // Calling finish after start keeps this screen off the back stack, and the return stops
        // the views from being filled when there is no user.
        if (!SpUser.checkLogin()) {
            LoginActivity.start(this);
            finish();
            return;
        }
        findViewById(R.id.tv_bind_wechat).setOnClickListener(v -> bind(SHARE_MEDIA.WEIXIN, "Wechat"));
        findViewById(R.id.tv_bind_qq).setOnClickListener(v -> bind(SHARE_MEDIA.QQ, "QQ"));
        showUser();
    }

    private void showUser() {
        UserInfo user = SpUser.getUserInfo();
        ((TextView) findViewById(R.id.tv_user_name)).setText("昵称：" + user.getName());
        ((TextView) findViewById(R.id.tv_user_id)).setText("ID：" + user.getUserId());
        ((TextView) findViewById(R.id.tv_user_platform)).setText("登录方式：" + PLATFORM_NAMES[user.getLoginPlatform().ordinal()]);
        // Only a tourist sees the bind buttons; a user already logged in through a bound account
        // sees neither.
        int binding = user.getLoginPlatform() == LoginPlatform.Tourist ? View.VISIBLE : View.GONE;
        findViewById(R.id.tv_bind_wechat).setVisibility(binding);
        findViewById(R.id.tv_bind_qq).setVisibility(binding);
    }

    private void bind(SHARE_MEDIA media, String platform) {
        new UmThreePlatformAuthManager(this).login(media, new CommonCallBack<Map<String, String>>() {
            @Override
            public void onCallBack(Map<String, String> data) {
                // The platform name and the auth data are sent together through
                // LoginActivity.thirdParams, with the user's token attached.
                MyHttpUtil.postWithToken("app/bindAccount", LoginActivity.thirdParams(platform, data)).execute(new ClassCallBack<Result<UserInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show("绑定失败，请稍后再试~");
                    }

                    @Override
                    public void onResponse(Result<UserInfo> response, int id) {
                        // A null body or any result code other than 1 is a failure, and the
                        // server's message is shown when there is one.
                        if (response == null || response.getResultCode() != 1) {
                            ToastUtil.show(response == null ? "绑定失败，请稍后再试~" : response.getResultMsg());
                            return;
                        }
                        SpUser.setUserInfo(response.getResultBody());
                        // Screens that listen for logins, such as the welfare list, reload for the
                        // newly bound account.
                        EventBusHelper.post(new LoginStatusEvent());
                        showUser();
                    }
                });
            }

            // A failed third-party sign-in is ignored and leaves the screen unchanged.
            @Override
            public void onError() {
            }
        });
    }
}
