/*
 * Earns coins toward a skin. A logged-out user goes to the login screen instead. Otherwise, after
 * the reward video, a random amount from ScoreManager is posted as a score change. On success, an
 * event naming the product is posted and a dialog shows the coins the server credited.
 */
package com.pritania.util;

import android.app.Activity;
import android.content.Context;

import com.pritania.advertisement.RewardApi;
import com.pritania.common.ScoreManager;
import com.pritania.entity.Product;
import com.pritania.event.EventBusHelper;
import com.pritania.event.SelectSkinListFinishEvent;
import com.pritania.login.LoginActivity;
import com.pritania.model.ScoreModel;
import com.sw.basiclib.cache.user.SpUser;

/** Coins toward the chosen skin: a reward video, then random coins from the server, shown on the skin tab. */
public class SelectSkinUtil {
    private static final SelectSkinUtil INSTANCE = new SelectSkinUtil();

    public static SelectSkinUtil getInstance() {
        return INSTANCE;
    }

    public void getCoin(Context context, Product product) {
        // The context must be an Activity, or this cast throws.
        Activity activity = (Activity) context;
        if (!SpUser.checkLogin()) {
            LoginActivity.start(activity);
            return;
        }
        RewardApi.getInstance().showRewardAd(activity, true, () -> {
            int score = ScoreManager.getInstance().addRandomScore(activity);
            ScoreModel.getInstance().addScore(context, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1,
                    bean -> {
                        EventBusHelper.post(new SelectSkinListFinishEvent(product));
                        // The dialog shows the server's reward score, truncated to int, not the
                        // random value that was sent.
                        DialogUtil.showLoopDialog(context, (int) bean.getRewardScore(), false);
                    });
        });
    }
}
