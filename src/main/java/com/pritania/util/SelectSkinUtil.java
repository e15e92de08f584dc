package com.pritania.util;

import android.app.Activity;
import android.content.Context;

import com.pritania.advertisement.RewardApi;
import com.pritania.common.ScoreManager;
import com.pritania.entity.Product;
import com.pritania.model.ScoreModel;

/** Coins toward the chosen skin: a reward video, then random coins from the server. */
public class SelectSkinUtil {
    private static final SelectSkinUtil INSTANCE = new SelectSkinUtil();

    public static SelectSkinUtil getInstance() {
        return INSTANCE;
    }

    public void getCoin(Context context, Product product) {
        Activity activity = (Activity) context;
        RewardApi.getInstance().showRewardAd(activity, true, () -> {
            int score = ScoreManager.getInstance().addRandomScore(activity);
            ScoreModel.getInstance().addScore(context, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1,
                    bean -> DialogUtil.showLoopDialog(context, (int) bean.getRewardScore(), false));
        });
    }
}
