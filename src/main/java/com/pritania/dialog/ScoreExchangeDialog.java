/*
 * Asks for a code in an alert dialog, posts it with the user's token, and sorts the server's
 * answer. Failures show a toast. A success with coins saves the new total before calling
 * onGetScore, and any other success goes to onGetActive.
 */
package com.pritania.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.http.MyHttpUtil;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Takes an exchange code to the server. A coin code's coins are added there and stored here
 * before onGetScore; an activity code hands its activity to onGetActive.
 */
public class ScoreExchangeDialog {
    private final Context context;
    private final Listener listener;

    /**
     * Told what a successful code gave; exactly one of these methods runs for each success.
     */
    public interface Listener {
        void onGetScore(int score);

        void onGetActive(int active);
    }

    /** What a code gave: coins (with the new total) or activity. */
    private static class CodeBean {
        /**
         * The coins the code gave; a value above zero marks a coin code.
         */
        int score;
        int active;
        /**
         * The user's coin total after the code, which is stored as it is.
         */
        double total;
    }

    public ScoreExchangeDialog(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_code, null);
        EditText code = view.findViewById(R.id.et_exchange_code);
        // The code is read and trimmed only when the button is pressed, so surrounding spaces
        // never reach the server.
        new AlertDialog.Builder(context).setTitle("兑换码").setView(view)
                .setPositiveButton("兑换", (dialog, which) -> exchange(code.getText().toString().trim()))
                .show();
    }

    private void exchange(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        MyHttpUtil.postWithToken("exchange/code", params).execute(new ClassCallBack<Result<CodeBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("兑换失败，请稍后再试~");
            }

            @Override
            public void onResponse(Result<CodeBean> response, int id) {
                // A null body or any result code other than 1 is a failure, shown with the
                // server's message when there is one.
                if (response == null || response.getResultCode() != 1) {
                    ToastUtil.show(response == null ? "兑换失败，请稍后再试~" : response.getResultMsg());
                    return;
                }
                CodeBean bean = response.getResultBody();
                // A score of 0 or below counts as an activity code; for example, score 0 with
                // active 5 calls onGetActive(5).
                if (bean.score > 0) {
                    SpScore.setScore(bean.total);
                    listener.onGetScore(bean.score);
                } else {
                    listener.onGetActive(bean.active);
                }
            }
        });
    }
}
