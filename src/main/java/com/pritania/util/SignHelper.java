/*
 * Makes two token requests in turn. The data request builds a dialog that lists each day's coins
 * with a check on the days already signed. Its button either posts the sign-in or, when today is
 * already done, runs the callback at once. The sign-in reply updates the cached score and the
 * shown total before the reward dialog and the callback. A failure in either request only shows a
 * toast, so the callback does not run.
 */
package com.pritania.util;

import androidx.appcompat.app.AlertDialog;

import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.entity.ScoreBean;
import com.pritania.entity.SignBean;
import com.pritania.http.MyHttpUtil;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The daily sign-in: a dialog of the server's seven days; signing gives that day's coins, once a
 * day. The callback runs once today's sign-in is done, here or before.
 */
public class SignHelper {

    public static void querySignData(BaseActivity activity, Runnable callBack) {
        MyHttpUtil.getWithToken("sign/data", new HashMap<>()).execute(new ClassCallBack<Result<SignBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("获取签到信息失败，请稍后再试~");
            }

            @Override
            public void onResponse(Result<SignBean> response, int id) {
                // A null reply and any code other than 1 stop here with a toast, and no dialog is
                // shown.
                if (response == null || response.getResultCode() != 1) {
                    ToastUtil.show("获取签到信息失败，请稍后再试~");
                    return;
                }
                SignBean bean = response.getResultBody();
                StringBuilder days = new StringBuilder();
                // Days below signDays get a check: with signDays 3, days 1 to 3 are checked and
                // day 4 onward are not. The size of the rewards list sets how many lines appear.
                for (int i = 0; i < bean.getRewards().size(); i++) {
                    days.append("第").append(i + 1).append("天 ").append(bean.getRewards().get(i)).append("金币")
                            .append(i < bean.getSignDays() ? " ✓" : "").append('\n');
                }
                // trim drops the final newline, and the button label shows whether today is
                // already signed.
                new AlertDialog.Builder(activity).setTitle("已连续签到" + bean.getSignDays() + "天").setMessage(days.toString().trim())
                        .setPositiveButton(bean.isSignedToday() ? "今日已签到" : "签到", (dialog, which) -> {
                            // isSignedToday comes from the bean fetched when the dialog was built,
                            // not from a fresh query.
                            if (!bean.isSignedToday()) {
                                sign(activity, callBack);
                            } else {
                                callBack.run();
                            }
                        }).show();
            }
        });
    }

    private static void sign(BaseActivity activity, Runnable callBack) {
        MyHttpUtil.postWithToken("sign/sign", new HashMap<>()).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("签到失败，请稍后再试~");
            }

            @Override
            public void onResponse(Result<ScoreBean> response, int id) {
                if (response == null || response.getResultCode() != 1) {
                    ToastUtil.show(response == null ? "签到失败，请稍后再试~" : response.getResultMsg());
                    return;
                }
                // The cache is written before the app refresh, the reward dialog (reward truncated
                // to int) and the callback run.
                SpScore.setScore(response.getResultBody().getScore());
                MyApplication.updateScore();
                DialogUtil.showLoopDialog(activity, (int) response.getResultBody().getRewardScore(), false);
                callBack.run();
            }
        });
    }
}
