/*
 * Each tap on spin draws a random score from ScoreManager and reports it to ScoreModel. When that
 * call returns, the draw is counted for today and the reward dialog is shown.
 */
package com.pritania.activity;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.common.ScoreManager;
import com.pritania.model.ScoreModel;
import com.pritania.util.DialogUtil;

/** The lucky wheel: each spin wins random coins and counts toward today's three-spin task. */
public class LuckyWheelActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_lucky_wheel;
    }

    @Override
    public void initLayout() {
        findViewById(R.id.tv_spin).setOnClickListener(v -> {
            int score = ScoreManager.getInstance().addRandomScore(this);
            ScoreModel.getInstance().addScore(this, ScoreModel.ID_ADD_SCORE_4, String.valueOf(score), ScoreModel.TYPE_SCORE_1, bean -> {
                // The draw is counted only inside ScoreModel's callback, so it is not counted
                // until the report returns.
                SpLuckyWheelTimes.addLuckyWheelDrawTimes();
                // Shows the reward score the server returned, cast to int, not the score drawn
                // locally.
                DialogUtil.showLoopDialog(this, (int) bean.getRewardScore(), false);
            });
        });
    }
}
