/*
 * Runs the free tab from locally stored task flags and the score and activity models. initLayout
 * hands the two total views to MyApplication, fills the ticker and the ad, and draws the tasks and
 * balls. onViewClicked turns taps into work. Each piece of work changes a total through ScoreModel
 * or ActiveModel and, in its success callback, saves the task's flag and redraws. The task flags
 * live in SPUtils under keys that include today's date, so each new day starts with every video
 * task and the sign-in open; the share task reads its count from SpDailyMission instead.
 */
package com.pritania.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.H5Activity;
import com.pritania.advertisement.InfoFlowAdHelper;
import com.pritania.advertisement.RewardApi;
import com.pritania.cache.config.SpConfig;
import com.pritania.cache.daily_mission.SpDailyMission;
import com.pritania.common.BallManager;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.select_skin.PrizeHelper;
import com.pritania.login.LoginActivity;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.DateUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.SignHelper;
import com.pritania.widget.MyMarqueeView;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Date;
import java.util.List;

/**
 * The free tab: coins and activity, five daily video tasks, share and sign-in, activity balls,
 * the snap-up and strategy entries, and the coin and activity exchanges.
 */
public class FreeFragment extends BaseFragment {
    /** Coins for one activity, both ways. */
    private static final int EXCHANGE_RATE = 100;

    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_active)
    TextView mTvActive;
    @BindView(R.id.tv_free_active_num)
    TextView mTvFreeActiveNum;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.marqueeView)
    MyMarqueeView mMarqueeView;
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    @BindView(R.id.svga_free_main)
    SVGAImageView svgaFreeMain;
    @BindView(R.id.svga_free_loading)
    SVGAImageView svgaFreeLoading;
    @BindView(R.id.svga_active_get)
    SVGAImageView svgaActiveGet;
    @BindView(R.id.gl_ball)
    GridLayout glBall;
    @BindView(R.id.cl_item_1)
    ConstraintLayout clItem1;
    @BindView(R.id.iv_status_1)
    ImageView ivStatus1;
    @BindView(R.id.iv_complete_1)
    ImageView ivComplete1;
    @BindView(R.id.svga_complete_1)
    SVGAImageView svgaComplete1;
    @BindView(R.id.iv_get_finger_1)
    ImageView ivGetFinger1;
    @BindView(R.id.cl_item_2)
    ConstraintLayout clItem2;
    @BindView(R.id.iv_status_2)
    ImageView ivStatus2;
    @BindView(R.id.iv_complete_2)
    ImageView ivComplete2;
    @BindView(R.id.svga_complete_2)
    SVGAImageView svgaComplete2;
    @BindView(R.id.iv_get_finger_2)
    ImageView ivGetFinger2;
    @BindView(R.id.cl_item_3)
    ConstraintLayout clItem3;
    @BindView(R.id.iv_status_3)
    ImageView ivStatus3;
    @BindView(R.id.iv_complete_3)
    ImageView ivComplete3;
    @BindView(R.id.svga_complete_3)
    SVGAImageView svgaComplete3;
    @BindView(R.id.iv_get_finger_3)
    ImageView ivGetFinger3;
    @BindView(R.id.cl_item_4)
    ConstraintLayout clItem4;
    @BindView(R.id.iv_status_4)
    ImageView ivStatus4;
    @BindView(R.id.iv_complete_4)
    ImageView ivComplete4;
    @BindView(R.id.svga_complete_4)
    SVGAImageView svgaComplete4;
    @BindView(R.id.iv_get_finger_4)
    ImageView ivGetFinger4;
    @BindView(R.id.cl_item_5)
    ConstraintLayout clItem5;
    @BindView(R.id.iv_status_5)
    ImageView ivStatus5;
    @BindView(R.id.iv_complete_5)
    ImageView ivComplete5;
    @BindView(R.id.svga_complete_5)
    SVGAImageView svgaComplete5;
    @BindView(R.id.iv_get_finger_5)
    ImageView ivGetFinger5;
    @BindView(R.id.cl_item_share)
    ConstraintLayout clItemShare;
    @BindView(R.id.iv_status_share)
    ImageView ivStatusShare;
    @BindView(R.id.iv_complete_share)
    ImageView ivCompleteShare;
    @BindView(R.id.svga_complete_share)
    SVGAImageView svgaCompleteShare;
    @BindView(R.id.iv_get_finger_share)
    ImageView ivGetFingerShare;
    @BindView(R.id.cl_item_sign)
    ConstraintLayout clItemSign;
    @BindView(R.id.iv_status_sign)
    ImageView ivStatusSign;
    @BindView(R.id.iv_complete_sign)
    ImageView ivCompleteSign;
    @BindView(R.id.svga_complete_sign)
    SVGAImageView svgaCompleteSign;
    @BindView(R.id.iv_get_finger_sign)
    ImageView ivGetFingerSign;
    @BindView(R.id.iv_ad_refresh)
    ImageView ivAdRefresh;
    @BindView(R.id.iv_free_go_choujiang)
    ImageView ivFreeGoChoujiang;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_get_strategy)
    ImageView ivGetStrategy;
    @BindView(R.id.iv_score_exchange_active)
    ImageView ivScoreExchangeActive;
    @BindView(R.id.iv_active_exchange_score)
    ImageView ivActiveExchangeScore;
    @BindView(R.id.iv_free_title)
    ImageView ivFreeTitle;

    @Override
    protected int getLayout() {
        return R.layout.fragment_free;
    }

    @Override
    protected void initLayout() {
        // MyApplication keeps these views, so totals changed elsewhere, such as by a snap-up draw,
        // show here too; the two update calls fill them straight away.
        MyApplication.setFreeTakeScoreTv(mTvScore);
        MyApplication.setTvActiveFreeTake(mTvActive);
        MyApplication.updateScore();
        MyApplication.updateActive();
        // Shows the activity count that SpConfig says is needed.
        mTvFreeActiveNum.setText(String.valueOf(SpConfig.getNeedActive()));
        // The ticker gets 20 random exchange lines, made once each time the layout is set up.
        mMarqueeView.startWithList(PrizeHelper.getPrize());
        // The feed ad is loaded only when ads are switched on.
        if (AdConfig.OPEN_AD) {
            InfoFlowAdHelper.initAd(getActivity(), mFlAd);
        }
        initTasks();
        initBalls();
    }

    public void onViewClicked(View view) {
        // Repeated taps on the same view that come too fast are dropped before any sound plays or
        // request is sent.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        // Every action below needs a login, so a tap while logged out opens the login screen
        // instead.
        if (!SpUser.checkLogin()) {
            LoginActivity.start(getActivity());
            return;
        }
        switch (view.getId()) {
            // Each of the five video cells passes its task number, which is also the index used in
            // its key.
            case R.id.cl_item_1:
                doVideoTask(1);
                break;
            case R.id.cl_item_2:
                doVideoTask(2);
                break;
            case R.id.cl_item_3:
                doVideoTask(3);
                break;
            case R.id.cl_item_4:
                doVideoTask(4);
                break;
            case R.id.cl_item_5:
                doVideoTask(5);
                break;
            case R.id.cl_item_share:
                doShareMission();
                break;
            case R.id.cl_item_sign:
                // The sign-in task is marked done only inside the callback that SignHelper runs,
                // and then the tasks are redrawn.
                SignHelper.querySignData((BaseActivity) getActivity(), () -> {
                    SPUtils.put(taskKey(7), 1);
                    initTasks();
                });
                break;
            case R.id.iv_refresh:
                // New balls are dealt before the grid is rebuilt from them.
                BallManager.deal();
                initBalls();
                break;
            case R.id.iv_free_go_choujiang:
                toLinkPageNormal(MiaoshaActivity.class);
                break;
            case R.id.iv_get_strategy:
                startActivity(new Intent(requireActivity(), H5Activity.class).putExtra(H5Activity.KEY_URL, "http://www.app-host.example/static/html/strategy.html"));
                break;
            case R.id.iv_score_exchange_active:
                // Score to activity: 100 coins are taken first, by sending the amount as a
                // negative number, and only when that succeeds is 1 activity added and the +1
                // dialog shown.
                ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(-EXCHANGE_RATE),
                        ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE, bean -> ActiveModel.getInstance().addActiveCheckLogin(getContext(),
                                ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 1, true, active -> DialogUtil.showActiveLoopDialog(getContext(), 1)));
                break;
            case R.id.iv_active_exchange_score:
                // Activity to score runs the other way: 1 activity is taken first, and only on
                // success are 100 coins added and the coin dialog shown.
                ActiveModel.getInstance().addActiveCheckLogin(getContext(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, -1, true,
                        active -> ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(EXCHANGE_RATE),
                                ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE, bean -> DialogUtil.showLoopDialog(getContext(), EXCHANGE_RATE, false)));
                break;
        }
    }

    /** Each video task gives 1 activity once a day, after its reward video. */
    private void doVideoTask(int index) {
        // The key includes today's date, so a task marked done yesterday does not block it today.
        String key = taskKey(index);
        // Any stored value other than 0 means the task is already done today.
        if ((int) SPUtils.get(key, 0) != 0) {
            ToastUtil.show("今天的任务已完成，明天再来哦~");
            return;
        }
        // The activity is added only after the reward video calls back, and the task is marked
        // done only after the server has added it, so a failed add leaves the task open to try
        // again.
        RewardApi.getInstance().showRewardAd(requireActivity(), true, () ->
                ActiveModel.getInstance().addActiveCheckLogin(getContext(), ActiveModel.TYPE_ACTIVE_MINE_VIDEO, 1, true, bean -> {
                    SPUtils.put(key, 1);
                    initTasks();
                    DialogUtil.showActiveLoopDialog(getContext(), 1);
                }));
    }

    private void doShareMission() {
        // The share task can be done once a day, counted in SpDailyMission rather than in a dated
        // key.
        if (SpDailyMission.getShareTime() >= 1) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", o -> {
            });
            return;
        }
        UmSharePlug.getInstance().share(getActivity(), new UmShareListener(getActivity()) {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The reward dialog, the share count and the redraw all wait until the server has
                // added the activity.
                ActiveModel.getInstance().addActiveCheckLogin(activity, ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 1, true, bean -> {
                    DialogUtil.showActiveLoopDialog(activity, 1);
                    SpDailyMission.addShareTime();
                    initTasks();
                });
                super.onResult(platform);
            }
        });
    }

    /** A task's state for today (1 to 5 the videos, 7 the sign-in); 1 once done. */
    private static String taskKey(int index) {
        // The index is followed directly by the yyyyMMdd date, so task 3 gives FREE_TASK_3
        // followed by the eight date digits.
        return "FREE_TASK_" + index + DateUtil.format("yyyyMMdd", new Date());
    }

    /** Done tasks show their stamp; open ones the finger. */
    private void initTasks() {
        // Both arrays follow the same order: the five videos, then share, then sign-in.
        ImageView[] complete = {ivComplete1, ivComplete2, ivComplete3, ivComplete4, ivComplete5, ivCompleteShare, ivCompleteSign};
        ImageView[] finger = {ivGetFinger1, ivGetFinger2, ivGetFinger3, ivGetFinger4, ivGetFinger5, ivGetFingerShare, ivGetFingerSign};
        for (int i = 0; i < complete.length; i++) {
            // Slot 5 is the share task, checked through SpDailyMission. The other slots use
            // taskKey(i + 1), so slots 0 to 4 read tasks 1 to 5 and slot 6 reads task 7, the
            // sign-in, with no task 6.
            boolean done = i != 5 ? (int) SPUtils.get(taskKey(i + 1), 0) != 0
                    : SpDailyMission.getShareTime() >= 1;
            complete[i].setVisibility(done ? View.VISIBLE : View.GONE);
            finger[i].setVisibility(done ? View.GONE : View.VISIBLE);
        }
    }

    /** One ball a cell; a tapped ball gives its activity and goes. */
    private void initBalls() {
        // The old balls are cleared so that each rebuild shows the current list exactly once.
        glBall.removeAllViews();
        List<Integer> balls = BallManager.getBalls();
        for (int i = 0; i < balls.size(); i++) {
            // index and active are copied for each ball so that its click handler keeps its own
            // values.
            int index = i;
            int active = balls.get(i);
            TextView ball = new TextView(getContext());
            ball.setText("+" + active);
            ball.setGravity(Gravity.CENTER);
            ball.setTextColor(getResources().getColor(R.color.white));
            ball.setBackgroundResource(R.mipmap.ic_free_ball);
            ball.setOnClickListener(v -> {
                if (FastClickUtil.isFastClick(v.getId())) {
                    return;
                }
                // The ball's value is added as activity. Only on success is the ball taken out of
                // BallManager and the grid rebuilt, and the rebuild gives the balls after it new
                // indexes.
                ActiveModel.getInstance().addActiveCheckLogin(getContext(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, active, true, bean -> {
                    BallManager.take(index);
                    initBalls();
                    DialogUtil.showActiveLoopDialog(getContext(), active);
                });
            });
            glBall.addView(ball, new GridLayout.LayoutParams());
        }
    }
}
