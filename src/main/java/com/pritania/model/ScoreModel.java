/*
 * Posts a coin change (id, score, type) to the server with the user's token. On a result code of
 * 1, it saves the returned total to the score cache, refreshes the app's shown score and then
 * hands the returned bean to the caller. A null reply, any other code or a transport error shows a
 * toast and goes to the callback's onError. So onResponse only runs after the cache has been
 * written. The listener overload wraps the callback overload and drops errors.
 */
package com.pritania.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pritania.MyApplication;
import com.pritania.entity.ScoreBean;
import com.pritania.http.MyHttpUtil;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Changes the user's coins on the server, then stores and shows the server's new total.
 */
public class ScoreModel {
    public static final int ID_ADD_SCORE_4 = 4;
    public static final int TYPE_SCORE_1 = 1;
    public static final int TYPE_SCORE_2 = 2;
    public static final int TYPE_SCORE_ACTIVE_EXCHANGE = 3;
    private static final ScoreModel INSTANCE = new ScoreModel();

    public interface IScoreListener {
        void onScoreListener(@NonNull ScoreBean bean);
    }

    public static ScoreModel getInstance() {
        return INSTANCE;
    }

    /**
     * Only success reaches the listener; on failure the user has already seen the toast from the
     * other overload, and nothing more happens.
     */
    public void addScore(Context context, int id, String score, int type, IScoreListener listener) {
        addScore(context, id, score, type, new ClassCallBack<ScoreBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(ScoreBean bean, int i) {
                listener.onScoreListener(bean);
            }
        });
    }

    public void addScore(Context context, int id, String score, int type, ClassCallBack<ScoreBean> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("score", score);
        params.put("type", String.valueOf(type));
        // score is sent as given, as a string; the server's reply, not this value, sets the stored
        // total.
        MyHttpUtil.postWithToken("score/addScore", params).execute(new ClassCallBack<Result<ScoreBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.show("金币领取失败，请稍后再试~");
                callBack.onError(call, e, i);
            }

            @Override
            public void onResponse(Result<ScoreBean> response, int i) {
                // A null reply and any code other than 1 both count as failure. With a reply, the
                // server's own message is toasted and wrapped in the exception, and onError gets a
                // null Call because no transport error occurred.
                if (response == null || response.getResultCode() != 1) {
                    String msg = response == null ? "金币领取失败，请稍后再试~" : response.getResultMsg();
                    ToastUtil.show(msg);
                    callBack.onError(null, new IllegalStateException(msg), i);
                    return;
                }
                // The cache is written before the app-wide refresh and the caller's callback run.
                SpScore.setScore(response.getResultBody().getScore());
                MyApplication.updateScore();
                callBack.onResponse(response.getResultBody(), i);
            }
        });
    }
}
