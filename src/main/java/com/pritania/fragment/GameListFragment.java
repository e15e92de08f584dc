/*
 * Builds the game list screen, which takes one of two forms depending on AdConfig.OPEN_AD: either
 * the game entry images plus an info-flow ad banner, or a panel of four daily reward balls with
 * those images hidden. Every tap goes through onViewClicked. It skips repeat taps on the same view
 * id, plays a click sound, and requires login before it opens a game activity or calls doVestBall.
 * Each ball's claimed state is a per-day int in SPUtils: getVestBallState reads it and
 * saveVestBall writes it. doVestBall writes it only inside the score or active callback, then
 * calls initVestUI to redraw all four balls.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.silas.toast.ToastUtil;
import com.silas.umeng.statistics.StatisticsHelper;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.common.ScoreManager;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.entity.ActiveBean;
import com.pritania.entity.ScoreBean;
import com.pritania.login.LoginActivity;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.util.AnimationUtil;
import com.pritania.util.DateUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import java.util.Date;
import java.util.Random;

/**
 * function: 游戏列表
 */
public class GameListFragment extends BaseFragment {
    /**
     * Game entry images held as fields so initLayout can hide them; the luck-wheel and
     * card-compose entries have no field here, so initLayout never changes their visibility.
     */
    @BindView(R.id.iv_game_list_bidding)
    ImageView mIvBidding;
    @BindView(R.id.iv_game_list_daka)
    ImageView mIvClockIn;
    @BindView(R.id.iv_game_list_dati)
    ImageView mIvDaTi;
    @BindView(R.id.iv_game_list_one_line)
    ImageView mIvOneLine;
    @BindView(R.id.iv_game_list_choujiang)
    ImageView mShiJieChouJiang;
    @BindView(R.id.iv_game_list_jika)
    ImageView mShiJieJiKa;

    /**
     * Container passed to InfoFlowAdHelper.initAd when ads are on.
     */
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;

    /**
     * Panel holding the four reward balls, made visible only when ads are off.
     */
    @BindView(R.id.cl_vest_active)
    ConstraintLayout clVestActive;
    @BindView(R.id.iv_vest_active_ball_1)
    ImageView ivVestBall1;
    @BindView(R.id.iv_vest_active_ball_2)
    ImageView ivVestBall2;
    @BindView(R.id.iv_vest_active_ball_3)
    ImageView ivVestBall3;
    @BindView(R.id.iv_vest_active_ball_4)
    ImageView ivVestBall4;

    /**
     * Banner area, visible only when ads are on.
     */
    @BindView(R.id.cl_banner)
    ConstraintLayout clBanner;

    /**
     * Preference keys for the four balls, each suffixed with the date as yyyyMMdd. On a new day
     * the keys are new and read back as the default 0, so every ball becomes claimable again. The
     * date is read once when the fragment instance is created, so one instance keeps the same
     * day's keys for as long as it lives.
     */
    private String VEST_BALL_1 = "VEST_BALL_1" + DateUtil.format("yyyyMMdd", new Date());
    private String VEST_BALL_2 = "VEST_BALL_2" + DateUtil.format("yyyyMMdd", new Date());
    private String VEST_BALL_3 = "VEST_BALL_3" + DateUtil.format("yyyyMMdd", new Date());
    private String VEST_BALL_4 = "VEST_BALL_4" + DateUtil.format("yyyyMMdd", new Date());

    /**
     * Shared source for the even split between score and active rewards and for the 1 to 10 active
     * count in doVestBall.
     */
    Random random = new Random();

    @Override
    protected int getLayout() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void initLayout() {
        // Ads off: hide the six game entries and the banner, show the ball panel, and paint each
        // ball from its stored state.
        if (!AdConfig.OPEN_AD) {
            mIvBidding.setVisibility(View.GONE);
            mIvClockIn.setVisibility(View.GONE);
            mIvDaTi.setVisibility(View.GONE);
            mIvOneLine.setVisibility(View.GONE);
            mShiJieChouJiang.setVisibility(View.GONE);
            mShiJieJiKa.setVisibility(View.GONE);
            //马甲包的马甲任务
            clVestActive.setVisibility(View.VISIBLE);
            clBanner.setVisibility(View.GONE);
            initVestUI();
        } else {
            clVestActive.setVisibility(View.GONE);
            clBanner.setVisibility(View.VISIBLE);
        }
        // Fill the banner container with an info-flow ad; skipped when ads are off, since the
        // banner is hidden then.
        if (AdConfig.OPEN_AD) {
            InfoFlowAdHelper.initAd(getActivity(), mFlAd);
        }
    }

    @OnClick({R.id.iv_game_list_bidding, R.id.iv_game_list_card_compose,
            R.id.iv_game_list_choujiang, R.id.iv_game_list_daka, R.id.iv_game_list_dati,
            R.id.iv_game_list_jika, R.id.iv_game_list_luck_wheel, R.id.iv_game_list_one_line, R.id.iv_vest_active_ball_1, R.id.iv_vest_active_ball_2, R.id.iv_vest_active_ball_3, R.id.iv_vest_active_ball_4})
    public void onViewClicked(View view) {
        // Drops a repeat tap on the same view id within FastClickUtil's window, before any sound,
        // statistics or navigation happens.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        MediaPlayerUtil.playMusic(getContext(), R.raw.click);

        // Logged-out users never reach a game or a ball claim; every tapped id opens the login
        // screen instead.
        if (SpUser.checkLogin()) {
            switch (view.getId()) {
                case R.id.iv_game_list_bidding:
                    toLinkPageNormal(ZeroBiddingActivity.class);
                    break;
                case R.id.iv_game_list_card_compose:
                    StatisticsHelper.onEvent(getContext(), "game_list_card_collect");
                    toLinkPageNormal(CardComposeActivity.class);
                    break;
                case R.id.iv_game_list_choujiang:
                    StatisticsHelper.onEvent(getContext(), "game_list_miao_sha");
                    toLinkPageNormal(MiaoshaActivity.class);
                    break;
                case R.id.iv_game_list_daka:
                    StatisticsHelper.onEvent(getContext(), "game_list_clock_in");
                    toLinkPageNormal(ClockInActivity.class);
                    break;
                case R.id.iv_game_list_dati:
                    StatisticsHelper.onEvent(getContext(), "game_list_da_ti");
                    toLinkPageNormal(AnswerActivity.class);
                    break;
                case R.id.iv_game_list_jika:
                    StatisticsHelper.onEvent(getContext(), "game_list_card_collect");
                    toLinkPageNormal(CardCollectActivity.class);
                    break;
                case R.id.iv_game_list_luck_wheel:
                    StatisticsHelper.onEvent(getContext(), "game_list_luck_wheel");
                    toLinkPageNormal(LuckyWheelActivity.class);
                    break;
                case R.id.iv_game_list_one_line:
                    StatisticsHelper.onEvent(getContext(), "game_list_one_line");
                    toLinkPageNormal(OneLineActivity.class);
                    break;
                // Ball taps pass a 1-based index, which picks the preference key in
                // getVestBallState and saveVestBall.
                case R.id.iv_vest_active_ball_1:
                    doVestBall(1);
                    break;
                case R.id.iv_vest_active_ball_2:
                    doVestBall(2);
                    break;
                case R.id.iv_vest_active_ball_3:
                    doVestBall(3);
                    break;
                case R.id.iv_vest_active_ball_4:
                    doVestBall(4);
                    break;
            }
        } else {
            showLogin();
        }
    }

    private void showLogin() {
        LoginActivity.start(getActivity());
    }

    public static GameListFragment newInstance() {
        return new GameListFragment();
    }

    /**
     * Stores state under the current day's key for ball index 1 to 4; any other index writes
     * nothing. A failing write is printed and swallowed, so the following initVestUI still reads
     * the old state and the ball keeps its unclaimed look.
     */
    public void saveVestBall(int index, int state) {
        switch (index) {
            case 1:
                try {
                    SPUtils.put(VEST_BALL_1, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    SPUtils.put(VEST_BALL_2, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    SPUtils.put(VEST_BALL_3, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    SPUtils.put(VEST_BALL_4, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reads the stored state for ball index 1 to 4, falling back to 0 when the day's key is
     * absent. Any other index also yields 0, which doVestBall treats as claimable.
     */
    public int getVestBallState(int index) {
        int state = 0;
        switch (index) {
            case 1:
                state = (int) SPUtils.get(VEST_BALL_1, 0);
                break;
            case 2:
                state = (int) SPUtils.get(VEST_BALL_2, 0);
                break;
            case 3:
                state = (int) SPUtils.get(VEST_BALL_3, 0);
                break;
            case 4:
                state = (int) SPUtils.get(VEST_BALL_4, 0);
                break;
        }
        return state;
    }

    /**
     * Redraws every ball from storage. State 0 gets the bright image and a rotation from
     * AnimationUtil.rotate; any other state gets the gray image with its animation cleared. Called
     * from initLayout and again after each successful claim.
     */
    private void initVestUI() {
        if (getVestBallState(1) == 0) {
            ivVestBall1.setImageResource(R.mipmap.ic_vest_active_ball);
            ivVestBall1.startAnimation(AnimationUtil.rotate(ivVestBall1));
        } else {
            ivVestBall1.setImageResource(R.mipmap.ic_vest_active_ball_gray);
            ivVestBall1.clearAnimation();
        }
        if (getVestBallState(2) == 0) {
            ivVestBall2.setImageResource(R.mipmap.ic_vest_active_ball);
            ivVestBall2.startAnimation(AnimationUtil.rotate(ivVestBall2));
        } else {
            ivVestBall2.setImageResource(R.mipmap.ic_vest_active_ball_gray);
            ivVestBall2.clearAnimation();
        }
        if (getVestBallState(3) == 0) {
            ivVestBall3.setImageResource(R.mipmap.ic_vest_active_ball);
            ivVestBall3.setAnimation(AnimationUtil.rotate(ivVestBall3));
        } else {
            ivVestBall3.setImageResource(R.mipmap.ic_vest_active_ball_gray);
            ivVestBall3.clearAnimation();
        }
        if (getVestBallState(4) == 0) {
            ivVestBall4.setImageResource(R.mipmap.ic_vest_active_ball);
            ivVestBall4.startAnimation(AnimationUtil.rotate(ivVestBall4));
        } else {
            ivVestBall4.setImageResource(R.mipmap.ic_vest_active_ball_gray);
            ivVestBall4.clearAnimation();
        }
    }

    private void doVestBall(int index) {
        // Only state 0 earns a reward. The state becomes 1 only inside the listener callbacks, so
        // if a request's callback never fires, the ball stays claimable.
        if (getVestBallState(index) == 0) {
            // nextInt(100) yields 0 to 99, so values 0 to 49, half of the cases, take the score
            // branch and 50 to 99 take the active branch.
            if (random.nextInt(100) < 50) {
                // ScoreManager picks the random score, which is sent to ScoreModel as a string;
                // the dialog then shows the reward score from the returned bean rather than the
                // local value.
                int score = ScoreManager.getInstance().addRandomScore(requireActivity());
                ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4,
                        String.valueOf(score),
                        ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE, new ScoreModel.IScoreListener() {
                            @Override
                            public void onScoreListener(@NonNull ScoreBean bean) {
                                DialogUtil.showLoopDialog(getContext(),
                                        (int) bean.getRewardScore(), false);
                                saveVestBall(index, 1);
                                initVestUI();
                            }
                        });
            } else {
                // nextInt(10) yields 0 to 9, so count runs from 1 to 10: a draw of 0 gives 1 and a
                // draw of 9 gives 10. The same count goes to ActiveModel and to the dialog.
                int count = random.nextInt(10) + 1;
                ActiveModel.getInstance().addActiveCheckLogin(getActivity(),
                        ActiveModel.TYPE_ACTIVE_MINE_VIDEO, count,
                        true, new ActiveModel.IActiveListener() {
                            @Override
                            public void onActiveListener(@NonNull ActiveBean bean) {
                                DialogUtil.showActiveLoopDialog(requireContext(), count);
                                saveVestBall(index, 1);
                                initVestUI();
                            }
                        });
            }
        } else {
            // Reached for any nonzero state, and stays so until the key's date suffix changes.
            ToastUtil.showAtCenter("今天已经领取过了,明天再来哈!");
        }
    }
}
