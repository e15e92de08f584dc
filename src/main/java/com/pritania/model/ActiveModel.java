/*
 * Adds activity points on the server for a logged-in user, optionally behind a loading dialog. On
 * success it stores the server's returned total, refreshes the app's display, and hands the bean
 * to the listener. A logged-out user is sent to login instead, and failures show a toast.
 */
package com.pritania.model;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.pritania.MyApplication;
import com.pritania.dialog.LoadingDialog;
import com.pritania.entity.ActiveBean;
import com.pritania.http.MyHttpUtil;
import com.pritania.login.LoginActivity;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Changes the user's activity on the server, then stores and shows the server's new total.
 */
public class ActiveModel {
    /**
     * Sent as the "type" parameter, telling the server which source earned the points.
     */
    public static final int TYPE_ACTIVE_MINE_VIDEO = 1;
    public static final int TYPE_ACTIVE_DAILY_MISSION = 2;
    public static final int TYPE_ACTIVE_EXCHANGE_CODE = 3;
    private static final ActiveModel INSTANCE = new ActiveModel();

    public interface IActiveListener {
        void onActiveListener(@NonNull ActiveBean bean);
    }

    public static ActiveModel getInstance() {
        return INSTANCE;
    }

    /** Logged out, opens the login page and adds nothing. */
    public void addActiveCheckLogin(Context context, int type, int count, boolean isShowLoading, IActiveListener listener) {
        if (!SpUser.checkLogin()) {
            // context must be an Activity here, or the cast throws. Login starts without a
            // callback, so the add is not retried after logging in.
            LoginActivity.start((Activity) context);
            return;
        }
        // With isShowLoading false no dialog exists, hence the null checks in both callbacks.
        LoadingDialog loadingDialog = isShowLoading ? new LoadingDialog(context) : null;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("count", String.valueOf(count));
        MyHttpUtil.postWithToken("active/addActive", params).execute(new ClassCallBack<Result<ActiveBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (loadingDialog != null) loadingDialog.cancel();
                ToastUtil.show("活跃度领取失败，请稍后再试~");
            }

            @Override
            public void onResponse(Result<ActiveBean> response, int id) {
                if (loadingDialog != null) loadingDialog.cancel();
                if (response == null || response.getResultCode() != 1) {
                    // A refusal shows the server's own message; only a missing response falls back
                    // to the generic text.
                    ToastUtil.show(response == null ? "活跃度领取失败，请稍后再试~" : response.getResultMsg());
                    return;
                }
                // The stored active value is taken from the server's total rather than adding
                // count locally, so it matches the server.
                SpActive.setActive(response.getResultBody().getActive());
                MyApplication.updateActive();
                // listener is called only on success and without a null check, so callers must
                // pass one.
                listener.onActiveListener(response.getResultBody());
            }
        });
    }
}
