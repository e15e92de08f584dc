/*
 * Builds the account page: a header with the user's name, avatar, coin score and activity points,
 * a set of daily reward missions, a promotional banner and account actions such as log-off.
 * initLayout wires the views once, and onResume re-reads the cached user and mission state through
 * initUserInfo and initMissionList. EventBus events trigger the same refreshes when other screens
 * change login, task or red-point state. Click handlers check SpUser.checkLogin before most
 * rewards, send the reward through ScoreModel or ActiveModel, and then call initMissionList from
 * the callback so the rows match the new cached flags. AdConfig.OPEN_AD gates large parts of the
 * page: when it is false the banner and many entries are hidden, and log-off also clears today's
 * VEST_BALL keys.
 */
package com.pritania.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.silas.toast.ToastUtil;
import com.pritania.BaseActivity;
import com.pritania.BaseFragment;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.activity.AnswerActivity;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.FeedbackActivity;
import com.pritania.activity.H5Activity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.activity.SettingActivity;
import com.pritania.cache.card.SpCardCollectTimes;
import com.pritania.cache.clockin.SpClockIn;
import com.pritania.cache.daily_mission.SpDailyMission;
import com.pritania.cache.exchange_code.SpExchangeCode;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.cache.music.SpMusic;
import com.pritania.cache.notice.SpNotice;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.common.BallManager;
import com.pritania.common.ScoreManager;
import com.pritania.config.ConfigManager;
import com.pritania.core.bag.MyBagActivity;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.customer.CustomerServiceActivity;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.dialog.LoadingDialog;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.entity.LoginBean;
import com.pritania.entity.ScoreBean;
import com.pritania.event.DailyTaskStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.RedPointEvent;
import com.pritania.http.MyHttpUtil;
import com.pritania.login.LoginActivity;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.login.UmThreePlatformAuthManager;
import com.pritania.plugs.meta.MetaDataPlug;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.service.BgmService;
import com.pritania.util.CustomerServerHelper;
import com.pritania.util.DateUtil;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.GlideImageLoader;
import com.pritania.util.ImageUtils;
import com.pritania.util.MediaPlayerUtil;
import com.pritania.util.SignHelper;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.http.ClassCallBack;
import com.sw.basiclib.http.Result;
import com.sw.basiclib.utils.MmkvHelper;
import com.sw.basiclib.utils.SPUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    /**
     * Header views: initUserInfo and showLogin fill the avatar and name, and initLayout also hands
     * the score and activity TextViews to MyApplication so it can write updated totals into them.
     */
    @BindView(R.id.iv_mine_head)
    ShapeableImageView mIvHead;
    @BindView(R.id.tv_mine_name)
    TextView mTvName;
    @BindView(R.id.tv_mine_score)
    TextView mTvScore;
    @BindView(R.id.tv_mine_active)
    TextView mTvActive;
    @BindView(R.id.iv_add_active)
    ImageView ivAddActive;
    @BindView(R.id.iv_add_score)
    ImageView ivAddScore;
    @BindView(R.id.iv_mine_sign_in)
    ImageView ivMineSignIn;

    /**
     * initLayout hides these entries when AdConfig.OPEN_AD is false; otherwise onViewClicked
     * routes them to their screens or dialogs.
     */
    @BindView(R.id.iv_daily_task)
    ImageView ivDailyTask;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedBack;
    @BindView(R.id.iv_call_service)
    ImageView ivCallService;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.cb_music)
    CheckBox cbMusic;
    /**
     * Binding-account row. When ads are enabled, initMissionList shows it with a claim button
     * while a binding reward is pending, shows a go-bind button for tourists, and hides it once
     * the reward is taken.
     */
    @BindView(R.id.rl_binding_account)
    RelativeLayout rlBinding;
    @BindView(R.id.ll_rule)
    ConstraintLayout llRule;
    @BindView(R.id.iv_binding_account)
    ImageView ivBindingAccount;


    /**
     * The banner is only set up and auto-played when AdConfig.OPEN_AD is true; otherwise it is
     * GONE and onResume and onStop skip its start and stop calls.
     */
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.tv_mine_tip)
    TextView mTvTip;

    /**
     * Share mission row; its button reads done once SpDailyMission.getShareTime() reaches 1.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;
    @BindView(R.id.tv_share_goto)
    TextView tvShareGoto;

    @BindView(R.id.tv_binding_account_desc)
    TextView tvBindingDesc;

    @BindView(R.id.tv_binding_account_goto)
    TextView tvBindingGoto;

    /**
     * Lucky-wheel mission row. initMissionList shows the draw count out of 3 in the title and
     * switches the button between go-to-wheel, claim and done.
     */
    @BindView(R.id.rl_wheel_times)
    RelativeLayout rlWheelTimes;

    @BindView(R.id.tv_wheel_times_title)
    TextView tvWheelTimesTitle;
    @BindView(R.id.tv_wheel_times_desc)
    TextView tvWheelTimesDesc;
    @BindView(R.id.tv_wheel_times_goto)
    TextView tvWheelTimesGoto;

    /**
     * Wish-list mission row; its button offers a claim while SpDailyMission.getTodayWish() is
     * true.
     */
    @BindView(R.id.rl_wish_list)
    RelativeLayout rlWishList;
    @BindView(R.id.tv_wish_list_desc)
    TextView tvWishListDesc;
    @BindView(R.id.tv_wish_list_goto)
    TextView tvWishListGoto;


    /**
     * Only onRedPointEvent changes the visibility of this view.
     */
    @BindView(R.id.tv_red_point)
    TextView tvRedPoint;

    @BindView(R.id.ll_daily_task)
    LinearLayout llDailyTask;

    @BindView(R.id.ll_mine_exchange)
    LinearLayout llMineExchange;
    /**
     * deleteAccount creates a new dialog here for each log-off request, and both its error and
     * response callbacks cancel it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initLayout() {
        // Registered here and unregistered only in onDestroy, so events still arrive while the
        // fragment is stopped; the subscribers touch views, which is why they are declared for the
        // main thread.
        EventBusHelper.register(this);
        // MyApplication keeps these TextViews so that updateScore and updateActive can write fresh
        // totals straight into the header, for example after an exchange-code reward.
        MyApplication.setMineScoreTv(mTvScore);
        MyApplication.updateScore();
        MyApplication.setTvActiveMine(mTvActive);
        MyApplication.updateActive();

        initMissionList();
        // Above 10000 coins the wheel row promises activity points, otherwise coins. This is the
        // same threshold doDrawLuckyWheelMission uses when paying out, so a score of exactly 10000
        // falls in the coin branch in both places.
        double score = SpScore.getScore();
        if (score > 10000) {
            tvWheelTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">20</font>活跃度"));
        } else {
            tvWheelTimesDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">1000</font>金币"));
        }

        tvWishListDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">1000</font>金币"));
        tvShareDesc.setText(Html.fromHtml("最高可获得<font color=\"#FF8B06\">20</font>活跃度"));


        // The checked state is set before the listener is attached, so restoring the saved
        // preference does not start or stop the music service.
        cbMusic.setChecked(SpMusic.isOpenMusic());
        // Checking the box starts BgmService, saves true and plays the click sound; unchecking it
        // stops the service and saves false.
        cbMusic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Intent intent = new Intent(getContext(), BgmService.class);
                intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                getContext().startService(intent);
                SpMusic.setMusic(true);
                MediaPlayerUtil.playMusic(getContext(), R.raw.click);
            } else {
                getContext().stopService(new Intent(getContext(), BgmService.class));
                SpMusic.setMusic(false);
            }
        });

        // The ad flag decides between the banner and the reduced layout, and later code repeats
        // this check wherever the banner or these entries are touched.
        if (AdConfig.OPEN_AD) {
            mBanner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            mBanner.setVisibility(View.GONE);

            // Without ads, many reward and account entries are hidden and llRule is shown instead;
            // the share, wheel and wish-list rows are not hidden here.
            ivDailyTask.setVisibility(View.GONE);
            llDailyTask.setVisibility(View.GONE);
            ivAddActive.setVisibility(View.GONE);
            ivAddScore.setVisibility(View.GONE);
            llMineExchange.setVisibility(View.GONE);
            ivCallService.setVisibility(View.GONE);
            ivFeedBack.setVisibility(View.GONE);
            ivSetting.setVisibility(View.GONE);
            rlBinding.setVisibility(View.GONE);
            ivBindingAccount.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            ivMineSignIn.setVisibility(View.GONE);



            llRule.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Image order matters: the listener below maps banner positions 0 to 6 to activities by index,
     * so adding or reordering an image means changing the switch to match.
     */
    private void initBanner() {
        List<Integer> images = new ArrayList<>();

        images.add(R.mipmap.ic_mine_banner_card_collect);
        images.add(R.mipmap.ic_mine_banner_lucky_wheel);
        images.add(R.mipmap.ic_mine_banner_one_line);
        images.add(R.mipmap.ic_mine_banner_dati);
        images.add(R.mipmap.ic_mine_banner_clock_in);
        images.add(R.mipmap.ic_mine_banner_bidding);
        images.add(R.mipmap.ic_mine_banner_miaosha);
        // Any exception during banner setup is printed and swallowed rather than escaping
        // initLayout.
        try {
            //设置banner的属性
            mBanner.setImages(images)
                    .setBannerStyle(0)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(Transformer.Tablet)
                    .setDelayTime(3000)
                    .isAutoPlay(true)
                    .setOnBannerListener(position -> {
                        // A logged-out tap opens login instead of the activity, whatever the
                        // position.
                        if (!SpUser.checkLogin()) {
                            showLogin();
                            return;
                        }
                        switch (position) {
                            case 0:
                                toLinkPageNormal(CardCollectActivity.class);
                                break;
                            case 1:
                                toLinkPageNormal(LuckyWheelActivity.class);
                                break;
                            case 2:
                                toLinkPageNormal(OneLineActivity.class);
                                break;
                            case 3:
                                toLinkPageNormal(AnswerActivity.class);
                                break;
                            case 4:
                                toLinkPageNormal(ClockInActivity.class);
                                break;
                            case 5:
                                toLinkPageNormal(ZeroBiddingActivity.class);
                                break;
                            case 6:
                                toLinkPageNormal(MiaoshaActivity.class);
                                break;
                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy_policy,
            R.id.tv_mine_name, R.id.iv_mine_head, R.id.tv_log_off,

            R.id.iv_mine_sign_in,
            R.id.iv_add_active, R.id.iv_add_score,
            R.id.iv_setting, R.id.iv_feedback, R.id.iv_call_service,
            R.id.rl_mine_exchange_code, R.id.rl_mine_exchange_detail,
            R.id.rl_binding_account, R.id.rl_wheel_times, R.id.rl_wish_list,R.id.rl_mine_bag,R.id.rl_share,R.id.rl_exchange_record})
    public void onViewClicked(View view) {
        // Rapid repeat taps on the same view id are dropped before the click sound or any reward
        // request starts.
        if (FastClickUtil.isFastClick(view.getId()))
            return;
        MediaPlayerUtil.playMusic(getContext(), R.raw.click);
        switch (view.getId()) {
            case R.id.iv_feedback:
                toLinkPageNormal(FeedbackActivity.class);
                break;
            case R.id.iv_call_service:
                startCustomerService();
                break;
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                // The profile page opens only when ads are enabled; otherwise tapping the header
                // only plays the click sound.
                if (AdConfig.OPEN_AD)
                    toLinkPageNormal(UserInfoActivity.class);
                break;
            case R.id.iv_mine_sign_in:
                if (SpUser.checkLogin())
                    openSignInDialog();
                else
                    showLogin();
                break;
            case R.id.rl_mine_exchange_detail:
                toLinkPageNormal(ExchangeDetailActivity.class);
                break;
            case R.id.rl_mine_exchange_code:// 兑换码领取
                // The dialog reports either coins or activity points. On the coin path this
                // fragment only shows the result and refreshes the header total; on the activity
                // path it first sends the amount through ActiveModel and shows the dialog in that
                // callback.
                if (SpUser.checkLogin())
                    DialogUtil.showScoreExchangeDialog((BaseActivity) getActivity(), new ScoreExchangeDialog.Listener() {
                        @Override
                        public void onGetScore(int score) {
                            DialogUtil.showLoopDialog(MineFragment.this.getContext(), score, false);
                            MyApplication.updateScore();
                        }

                        @Override
                        public void onGetActive(int active) {
                            ActiveModel.getInstance().addActiveCheckLogin(MineFragment.this.getContext(), ActiveModel.TYPE_ACTIVE_EXCHANGE_CODE, active, true, bean -> {
                                DialogUtil.showActiveLoopDialog(MineFragment.this.getContext(), active);
                            });
                        }
                    });
                else
                    showLogin();
                break;
            case R.id.iv_add_active:


                // Both conditions must hold; a logged-out user gets no login prompt here, unlike
                // the mission rows.
                if (AdConfig.OPEN_AD)
                    if (SpUser.checkLogin()) {
                        DialogUtil.showSimpleAlertDialog(getActivity(), R.mipmap.ic_get_active_title, "大量活跃度", R.mipmap.ic_active_73px, "立即获取", true, o -> {
                            ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_MINE_VIDEO, 1, true, bean -> {
                                DialogUtil.showActiveLoopDialog(getContext(), 1);
                            });
                        });
                    }
                break;
            case R.id.iv_add_score:

                if (AdConfig.OPEN_AD)
                    if (SpUser.checkLogin()) {
                        DialogUtil.showSimpleAlertDialog(getActivity(), R.mipmap.ic_get_coin_title, "大量金币", R.mipmap.ic_coin_71px, "立即获取", true, o -> {
                            // The random amount is sent as a string, and the result dialog shows
                            // it cast to int, which truncates: for example, 12.7 coins display as
                            // 12.
                            double num = ScoreManager.getInstance().addRandomScore(getActivity());
                            ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(num)
                                    , ScoreModel.TYPE_SCORE_1, bean -> {
                                        DialogUtil.showLoopDialog(getContext(), (int) num, false);
                                    });
                        });
                    }

                break;
            case R.id.rl_binding_account:


                // A non-tourist with a pending binding reward gets a fixed 888 coins, and the flag
                // is cleared inside the reply callback. A non-tourist with nothing pending gets
                // nothing, and a tourist is sent to the profile page.
                if (SpUser.getUserInfo().getLoginPlatform() != LoginPlatform.Tourist) {
                    if (SpDailyMission.getBinding()) {
                        ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(888)
                                , ScoreModel.TYPE_SCORE_1, bean -> {
                                    SpDailyMission.setBinding(false);
                                    initMissionList();
                                    DialogUtil.showLoopDialog(getActivity(), (int) bean.getRewardScore(), false);
                                });
                    }
                } else toLinkPageNormal(UserInfoActivity.class);

                break;
            case R.id.iv_setting:
                toLinkPageNormal(SettingActivity.class);
                break;
            case R.id.rl_share:
                if (SpUser.checkLogin())
                    doShareMission();
                else showLogin();
                break;
            case R.id.rl_wheel_times:
                if (SpUser.checkLogin())
                    doDrawLuckyWheelMission();
                else showLogin();

                break;
            case R.id.rl_wish_list:
                if (SpUser.checkLogin())
                    doWishListMission();
                else showLogin();
                break;
            case R.id.tv_privacy_policy:
                // Both documents open in H5Activity: the privacy page uses a URL from
                // ConfigManager, and the user agreement uses a fixed address.
                startActivity(new Intent(requireActivity(), H5Activity.class).putExtra(H5Activity.KEY_URL, ConfigManager.getInstance().getPRIVACY_POLICY_URL()));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(requireActivity(), H5Activity.class).putExtra(H5Activity.KEY_URL, "http://www.app-host.example/static/html/mzsm.html"));
                break;
            case R.id.tv_log_off:
                // Log-off needs two confirmations before deleteAccount runs.
                showLogOffDialog();
                break;
            case R.id.rl_mine_bag:
                if (SpUser.checkLogin()) {
                    startActivity(new Intent(getContext(), MyBagActivity.class));
                } else showLogin();
                break;
            case R.id.rl_exchange_record:
                if (SpUser.checkLogin()) {
                    startActivity(new Intent(getContext(), NewExchangeActivity.class));
                } else showLogin();
                break;


        }
    }

    /**
     * While today's wish reward is pending, this grants a random coin amount, clears the flag,
     * refreshes the rows and offers a double-reward dialog. When nothing is pending, it opens
     * EditWishActivity with an empty argument instead.
     */
    private void doWishListMission() {
        if (SpDailyMission.getTodayWish())
            //添加金币
        {
            double randomScore = ScoreManager.getInstance().addRandomScore(getActivity());
            ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(randomScore), ScoreModel.TYPE_SCORE_1, bean -> {
                // The flag is cleared before the double dialog appears, so dismissing that dialog
                // still leaves the mission claimed.
                SpDailyMission.addTodayWish(false);
                initMissionList();
                // The callback can arrive after the fragment has detached, when getActivity() is
                // null and no dialog can be shown.
                if (getActivity() != null) {
                    DialogUtil.showDoubleKillDialog(getActivity().getSupportFragmentManager(), bean.getRewardScore(), false, new DialogUtil.DoubleRewardCallback() {
                        @Override
                        public void onClickDouble() {
                            // Doubling sends twice the first reward as a separate TYPE_SCORE_2
                            // request; for example, a first reward of 50 sends 100. Errors are
                            // ignored, and then no dialog follows.
                            ScoreModel.getInstance().addScore(
                                    getActivity(), ScoreModel.ID_ADD_SCORE_4,
                                    String.valueOf(bean.getRewardScore() * 2),
                                    ScoreModel.TYPE_SCORE_2, new ClassCallBack<ScoreBean>() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }

                                        @Override
                                        public void onResponse(ScoreBean response, int id) {
                                            if (getActivity() != null)
                                                DialogUtil.showLoopDialog(getActivity(), (int) response.getRewardScore(), false);
                                        }
                                    });
                        }
                    });
                }
            });
        } else {
            EditWishActivity.start(getContext(), "");
        }
    }

    /**
     * Sharing is rewarded once per day: a count of 1 or more only shows the already-claimed notice
     * and never opens the share sheet.
     */
    private void doShareMission() {
        if (SpDailyMission.getShareTime() >= 1) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", o -> {
            });
            return;
        }
        UmSharePlug.getInstance().share(getActivity(), new UmShareListener(getActivity()) {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The activity point is granted, the share count increased and the rows refreshed
                // only after the share listener reports a result; errors and cancels just pass
                // through to the base listener.
                ActiveModel.getInstance().addActiveCheckLogin(MineFragment.this.getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 1, true, bean -> {
                    DialogUtil.showActiveLoopDialog(MineFragment.this.getContext(), 1);
                    SpDailyMission.addShareTime();
                    MineFragment.this.initMissionList();

                });
                super.onResult(platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                super.onError(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                super.onCancel(platform);
            }
        });
    }

    /**
     * Three cases. If the reward was already taken today, a notice appears. With fewer than 3
     * draws the wheel opens. With 3 or more draws it pays once: 5 activity points when the cached
     * score is above 10000, else 300 coins. For example, 2 draws opens the wheel, while 3 draws
     * with 8000 coins requests 300 coins.
     */
    private void doDrawLuckyWheelMission() {
        int times = SpLuckyWheelTimes.getLuckyWheelDrawTimes();
        if (SpDailyMission.isTodayLuckWheel()) {
            DialogUtil.showFreeDialog(getContext(), "任务奖励已领取，明天再来哦~", "知道了", o -> {
            });
        } else if (times < 3) {
            toLinkPageNormal(LuckyWheelActivity.class);
        } else {

            double score = SpScore.getScore();
            if (score > 10000) {
                ActiveModel.getInstance().addActiveCheckLogin(getActivity(), ActiveModel.TYPE_ACTIVE_DAILY_MISSION, 5, true, bean -> {
                    DialogUtil.showActiveLoopDialog(getContext(), 5);
                    // The day is marked done only inside the reward callback, so the row stays
                    // claimable until the server answers.
                    SpDailyMission.setTodayLuckWheel(true);
                    initMissionList();

                });
            } else {
                ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_4, String.valueOf(300), ScoreModel.TYPE_SCORE_1, bean -> {
                    DialogUtil.showLoopDialog(getContext(), (int) bean.getRewardScore(), false);
                    SpDailyMission.setTodayLuckWheel(true);
                    initMissionList();
                });
            }
        }
    }

    /**
     * Re-reads every mission flag from cache and restyles each row's button: brown go-to text
     * while work remains, white claim text on the reward background when a reward is ready, and
     * done once it is taken. It runs after rewards, on resume and on DailyTaskStatusEvent, so it
     * derives everything from cached state alone.
     */
    private void initMissionList() {
        // A reward that lands after the page has gone has no views to refresh.
        if (getContext() == null) return;

        // The binding row is managed here only when ads are enabled; without ads, initLayout has
        // already hidden it.
        if (AdConfig.OPEN_AD) {
            if (SpUser.getUserInfo().getLoginPlatform() != LoginPlatform.Tourist) {
                if (SpDailyMission.getBinding()) {
                    rlBinding.setVisibility(View.VISIBLE);
                    tvBindingGoto.setText("领取");
                    tvBindingGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvBindingGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
                } else rlBinding.setVisibility(View.GONE);
            } else {
                rlBinding.setVisibility(View.VISIBLE);
                tvBindingGoto.setText("去绑定");
                tvBindingGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                tvBindingGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        }

        if (tvShareGoto != null) {
            if (SpDailyMission.getShareTime() >= 1) {
                tvShareGoto.setText("已完成");
                tvShareGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                tvShareGoto.setBackgroundResource(R.mipmap.bg_common_end_complete);
            } else {
                tvShareGoto.setText("去完成");
                tvShareGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                tvShareGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        }

        // With 3 or more draws the title is fixed at 3/3; below that the real count is shown, so 1
        // draw gives (1/3).
        int times = SpLuckyWheelTimes.getLuckyWheelDrawTimes();
        if (times >= 3) {
            if (tvWheelTimesTitle != null) tvWheelTimesTitle.setText("转三次转盘（3/3）");
            if (tvWheelTimesGoto != null) {
                if (!SpDailyMission.isTodayLuckWheel()) {
                    tvWheelTimesGoto.setText("领取");
                    tvWheelTimesGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvWheelTimesGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
                } else {
                    tvWheelTimesGoto.setText("已完成");
                    tvWheelTimesGoto.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvWheelTimesGoto.setBackgroundResource(R.mipmap.bg_common_end_complete);
                }
            }
        } else {
            if (tvWheelTimesTitle != null) tvWheelTimesTitle.setText(String.format("转三次转盘（%d/3）", times));
            if (tvWheelTimesGoto != null) {
                tvWheelTimesGoto.setText("去转盘");
                tvWheelTimesGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                tvWheelTimesGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
            }
        }


        // The wish row has only two states: claim while today's wish reward is pending, otherwise
        // go-to.
        if (SpDailyMission.getTodayWish()) {
            tvWishListGoto.setText("领取");
            tvWishListGoto.setTextColor(getContext().getResources().getColor(R.color.white));
            tvWishListGoto.setBackgroundResource(R.mipmap.bg_common_get_reward);
        } else {
            tvWishListGoto.setText("去完成");
            tvWishListGoto.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
            tvWishListGoto.setBackgroundResource(R.mipmap.bg_common_go_complete);
        }
    }


    /**
     * Opens login; the callback refreshes only the name and avatar from SpUser, while the score
     * and mission rows wait for onResume or the login event.
     */
    private void showLogin() {
        LoginActivity.start(getActivity(), () -> {
            mTvName.setText(SpUser.getUserInfo().getName());
            ImageUtils.loadImgByUrl(mIvHead, SpUser.getUserInfo().getIconUrl());
        });
    }

    private void startCustomerService() {
        openCustomer();
    }

    /**
     * Users missing either a name or an id go to the in-app service page; otherwise their name and
     * id are handed to CustomerServerHelper.
     */
    private void openCustomer() {

        if (TextUtils.isEmpty(SpUser.getUserInfo().getName()) ||
                TextUtils.isEmpty(SpUser.getUserInfo().getUserId())) {
            toLinkPageNormal(CustomerServiceActivity.class);
        } else {
            new CustomerServerHelper(requireActivity()).startServer("YOUR_CUSTOMER_SERVICE_ORG_ID", SpUser.getUserInfo().getName(), SpUser.getUserInfo().getUserId());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Fills the header from cached user data, or shows the login prompt text and a placeholder
     * image when logged out.
     */
    private void initUserInfo() {

        if (SpUser.checkLogin()) {
            mTvName.setText(SpUser.getUserInfo().getName());
            ImageUtils.loadImgByUrl(mIvHead, SpUser.getUserInfo().getIconUrl());

            // Accounts on LoginPlatform.QQ or LoginPlatform.Wechat hide the tip and binding icon;
            // other platforms show them only when ads are enabled.
            if (SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.QQ || SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.Wechat) {
                mTvTip.setVisibility(View.GONE);
                ivBindingAccount.setVisibility(View.GONE);
            } else {
                if (AdConfig.OPEN_AD) {
                    mTvTip.setVisibility(View.VISIBLE);
                    ivBindingAccount.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mTvName.setText("点击登录");
            mIvHead.setImageResource(R.mipmap.ic_bind_account);
        }
        // Score and activity are refreshed even when logged out, from whatever SpScore and
        // SpActive hold.
        mTvScore.setText(SpScore.getNoZeroScoreStr());
        mTvActive.setText(String.valueOf(SpActive.getActive()));
    }

    /**
     * The completion callback is empty, so the whole sign-in flow is left to SignHelper.
     */
    private void openSignInDialog() {
        SignHelper.querySignData((BaseActivity) getActivity(), () -> {

        });
    }

    /**
     * Login changes come from other screens, so the header is rebuilt from SpUser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyTaskStatusEvent(DailyTaskStatusEvent event) {
        initMissionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPointEvent(RedPointEvent event) {
        if (event.isRedPoint()) {
            tvRedPoint.setVisibility(View.VISIBLE);
        } else tvRedPoint.setVisibility(View.GONE);
    }

    /**
     * Other screens change the cached user, score and mission flags, so everything is re-read each
     * time this page comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
        initMissionList();
        try {
            if (AdConfig.OPEN_AD)
                mBanner.startAutoPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (AdConfig.OPEN_AD)
                mBanner.stopAutoPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Two nested dialogs: confirming the first opens a second warning that names the app, and only
     * confirming that one calls deleteAccount; either cancel button ends the flow.
     */
    private void showLogOffDialog() {

        new MaterialDialog.Builder(requireContext())
                .title(R.string.tip)
                .content("您确定不要这个账号了吗？\n,,Ծ‸Ծ,,")
                .positiveText("确定")
                .positiveColor(ContextCompat.getColor(requireContext(), R.color.gray_888888))
                .negativeColor(ContextCompat.getColor(requireContext(), R.color.color_62b2f9))
                .negativeText("我在想想")
                .onPositive((dialog, which) -> new MaterialDialog.Builder(requireContext())
                        .title(R.string.tip)
                        .content("注销账号之后，您的信息都将被清空，" + MetaDataPlug.getAppName(requireContext()) + "不会再保存关于您的一切信息。您下次再打开" + MetaDataPlug.getAppName(requireContext()) + "APP的时候将是一个全新的账号，请确认无误之后在注销账号")
                        .positiveText("确认注销")
                        .positiveColor(ContextCompat.getColor(requireContext(), R.color.gray_888888))
                        .negativeColor(ContextCompat.getColor(requireContext(), R.color.color_62b2f9))
                        .negativeText("我在想想")
                        .onPositive((dialog1, which1) -> deleteAccount())
                        .show())
                .show();

    }

    /**
     * Posts to the log-off endpoint with an empty body and the token. Only resultCode 1 goes on to
     * logOffApp; a null reply, any other code or a network error shows the failure toast and
     * leaves local data as it was.
     */
    private void deleteAccount() {
        mLoadingDialog = new LoadingDialog(requireContext());
        mLoadingDialog.show();
        MyHttpUtil.postWithToken("app/logoutUser", new HashMap<>())
                .execute(new ClassCallBack<Result<LoginBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mLoadingDialog != null)
                            mLoadingDialog.cancel();
                        ToastUtil.show("账号注销失败，请稍后再试~");
                    }

                    @Override
                    public void onResponse(Result<LoginBean> response, int id) {
                        if (mLoadingDialog != null)
                            mLoadingDialog.cancel();
                        if (response == null || response.getResultCode() != 1) {
                            ToastUtil.show("账号注销失败，请稍后再试~");

                            return;
                        }
                        logOffApp();
                    }
                });

    }

    /**
     * Wipes the account's local caches, including the whole MMKV store, removes the third-party
     * sign-in authorizations and then exits the app. The exit comes last because the revocations
     * use requireActivity() while the fragment is still attached.
     */
    private void logOffApp() {
        SpToken.clear();
        SpUser.clear();
        SpClockIn.clear();
        MmkvHelper.getMmkv().clearAll();
        SpExchangeCode.clear();
        SpLuckyWheelTimes.clear();
        SpScore.clear();
        SpNotice.clear();
        // The VEST_BALL keys are cleared only when ads are disabled.
        if (!AdConfig.OPEN_AD) {
            cleanVestCase();
        }
        SpPermission.clear();
        SpCardCollectTimes.clear();
        UmThreePlatformAuthManager authManager = new UmThreePlatformAuthManager(requireActivity());
        authManager.deleteWechatOauth(requireActivity());
        authManager.deleteQQOauth(requireActivity());
        MyApplication.exitApp();
    }

    private void cleanVestCase() {
        BallManager.clear();
        // Each key is its prefix followed by the current date in yyyyMMdd form, so only today's
        // four entries are removed and keys from earlier days stay in storage.
        String VEST_BALL_KEY_1 = "VEST_BALL_1" + DateUtil.format("yyyyMMdd", new Date());
        String VEST_BALL_KEY_2 = "VEST_BALL_2" + DateUtil.format("yyyyMMdd", new Date());
        String VEST_BALL_KEY_3 = "VEST_BALL_3" + DateUtil.format("yyyyMMdd", new Date());
        String VEST_BALL_KEY_4 = "VEST_BALL_4" + DateUtil.format("yyyyMMdd", new Date());
        SPUtils.remove(VEST_BALL_KEY_1);
        SPUtils.remove(VEST_BALL_KEY_2);
        SPUtils.remove(VEST_BALL_KEY_3);
        SPUtils.remove(VEST_BALL_KEY_4);
    }
}
