/*
 * Drives the mine tab, tab 3 of the main screen, against the stub server: the profile and login
 * entry, the music switch, the banner and menu entries, daily tasks, account binding, exchange
 * codes, sign-in, reward videos and account log-off. Most rewards are checked on the server's user
 * record after waiting for the screen to change, and switching to tab 0 and back to tab 3 makes
 * the tab show fresh server data.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.FeedbackActivity;
import com.pritania.activity.H5Activity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.SettingActivity;
import com.pritania.advertisement.RewardActivity;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.luckywheel.SpLuckyWheelTimes;
import com.pritania.cache.music.SpMusic;
import com.pritania.cache.token.SpToken;
import com.pritania.core.bag.MyBagActivity;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.customer.CustomerServiceActivity;
import com.pritania.core.exchange.NewExchangeActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.wish_list.EditWishActivity;
import com.pritania.login.LoginActivity;
import com.pritania.service.BgmService;
import com.pritania.util.DateUtil;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;
import com.sw.basiclib.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

import stub.server.ApiServer;

public class MineTest extends ServerTest {

    @After
    public void adsOn() {
        // OPEN_AD is static and the log-off test turns it off, so it is switched back on after
        // each test.
        AdConfig.OPEN_AD = true;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and checks that the given screen was started.
     */
    private void opens(int id, Class<?> screen) {
        click(main.findViewById(id));
        started(main, screen);
    }

    @Test
    public void profileShowsTheUserOrLoginAndMusicSwitchFollows() throws Exception {
        tab(3);
        assertEquals("点击登录", text(R.id.tv_mine_name));
        // Logged out, the name opens UserInfoActivity, which finishes at once and starts
        // LoginActivity.
        click(main.findViewById(R.id.tv_mine_name));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertTrue(info.isFinishing());
        next(info, LoginActivity.class).findViewById(R.id.tv_tourist_login).performClick();
        waitFor(() -> text(R.id.tv_mine_name).startsWith("游客"));
        // The tourist login made the only server user.
        ApiServer.User user = server.users.values().iterator().next();
        assertEquals(user.name, text(R.id.tv_mine_name));
        user.score = 1234;
        user.active = 5;
        // Clearing and logging in again loads the totals just set on the server; switching to tab
        // 0 and back refreshes the mine tab.
        SpUser.clear();
        login();
        tab(0);
        tab(3);
        assertEquals("1234", text(R.id.tv_mine_score));
        assertEquals("5", text(R.id.tv_mine_active));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_tip).getVisibility());

        CheckBox music = main.findViewById(R.id.cb_music);
        assertTrue(music.isChecked());
        music.setChecked(false);
        assertFalse(SpMusic.isOpenMusic());
        // Unchecking saves music off and stops BgmService; the loop after this drains leftover
        // started-service intents so the next read sees only the one from rechecking.
        assertEquals(BgmService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        music.setChecked(true);
        assertTrue(SpMusic.isOpenMusic());
        assertEquals(BgmService.ACTION_MUSIC_PLAY, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void bannerPagesOpenTheirScreensAndEntriesOpen() throws Exception {
        tab(3);
        Banner banner = main.findViewById(R.id.banner);
        // The first banner page asks for login while logged out and opens CardCollectActivity
        // afterwards.
        click(banner.getChildAt(0));
        started(main, LoginActivity.class);
        login();
        click(banner.getChildAt(0));
        started(main, CardCollectActivity.class);
        // Each 3-second idle advances the banner one page, reaching page 6; one more idle below
        // wraps it to 0.
        for (int page = 1; page < 7; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(6, banner.getCurrentItem());
        banner.getChildAt(0).performClick();
        started(main, MiaoshaActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, banner.getCurrentItem());

        opens(R.id.iv_feedback, FeedbackActivity.class);
        opens(R.id.iv_setting, SettingActivity.class);
        opens(R.id.iv_call_service, CustomerServiceActivity.class);
        opens(R.id.rl_mine_exchange_detail, ExchangeDetailActivity.class);
        opens(R.id.rl_mine_bag, MyBagActivity.class);
        opens(R.id.rl_exchange_record, NewExchangeActivity.class);
        click(main.findViewById(R.id.tv_user_agreement));
        // The agreement entry passes a fixed page address to H5Activity; the privacy entry's
        // intent is then used to start H5Activity.
        assertEquals("http://www.app-host.example/static/html/mzsm.html", shadowOf(main).getNextStartedActivity().getStringExtra(H5Activity.KEY_URL));
        click(main.findViewById(R.id.tv_privacy_policy));
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertTrue(privacy.getStringExtra(H5Activity.KEY_URL).endsWith("privacy.html"));
        Robolectric.buildActivity(H5Activity.class, privacy).setup();
    }

    @Test
    public void dailyTasksRewardOnceADay() throws Exception {
        ApiServer.User user = login();
        tab(3);

        // Sharing pays one activity point and marks the task done; a second click only repeats the
        // already-claimed message.
        click(main.findViewById(R.id.rl_share));
        waitFor(() -> text(R.id.tv_share_goto).equals("已完成"));
        assertEquals(1, user.active);
        click(main.findViewById(R.id.rl_share));
        assertEquals("任务奖励已领取，明天再来哦~", message());

        click(main.findViewById(R.id.rl_wheel_times));
        LuckyWheelActivity wheel = next(main, LuckyWheelActivity.class);
        // Each spin waits until the saved draw count reaches that spin's number before the next
        // click.
        for (int spin = 1; spin <= 3; spin++) {
            click(wheel.findViewById(R.id.tv_spin));
            int spins = spin;
            waitFor(() -> SpLuckyWheelTimes.getLuckyWheelDrawTimes() == spins);
        }
        double won = user.score;
        // Three spins paid between 300 and 3000 coins in all.
        assertTrue(won >= 300 && won <= 3000);
        tab(0);
        tab(3);
        // After three spins the task reads 3/3 and can be claimed for 300 more coins.
        assertEquals("转三次转盘（3/3）", text(R.id.tv_wheel_times_title));
        assertEquals("领取", text(R.id.tv_wheel_times_goto));
        click(main.findViewById(R.id.rl_wheel_times));
        waitFor(() -> text(R.id.tv_wheel_times_goto).equals("已完成"));
        assertEquals(won + 300, user.score, 0);

        click(main.findViewById(R.id.rl_wish_list));
        EditWishActivity wish = next(main, EditWishActivity.class);
        ((EditText) wish.findViewById(R.id.et_wish)).setText("新皮肤");
        // Saving a wish makes the wish task claimable.
        wish.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("领取", text(R.id.tv_wish_list_goto));
        click(main.findViewById(R.id.rl_wish_list));
        waitFor(() -> text(R.id.tv_wish_list_goto).equals("去完成"));
        // Claiming pays a reward of 100 to 1000 coins; confirming the next dialog adds twice as
        // much again, so with a reward of 200 the score ends 600 above won + 300.
        double reward = user.score - won - 300;
        assertTrue(reward >= 100 && reward <= 1000);
        confirm();
        waitFor(() -> user.score == won + 300 + 3 * reward);
    }

    @Test
    public void touristBindsWechatForTheRewardButNotAnOwnedQq() throws Exception {
        // The QQ login creates a server user that owns the QQ account; clearing and login() then
        // leave a tourist user for the binding checks.
        LoginActivity.start(main);
        next(main, LoginActivity.class).findViewById(R.id.tv_qq_login).performClick();
        waitFor(SpUser::checkLogin);
        SpUser.clear();
        login();
        ApiServer.User user = server.users.get(SpToken.getToken());
        tab(3);
        assertEquals("去绑定", text(R.id.tv_binding_account_goto));
        click(main.findViewById(R.id.rl_binding_account));
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertEquals("登录方式：游客", ((TextView) info.findViewById(R.id.tv_user_platform)).getText().toString());

        // Binding that QQ is refused with a toast because another user owns it, and the platform
        // stays Tourist.
        click(info.findViewById(R.id.tv_bind_qq));
        waitFor(() -> "该账号已绑定其他用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginPlatform.Tourist, SpUser.getUserInfo().getLoginPlatform());
        // Binding WeChat succeeds, updates both the local user info and the server record, and
        // hides the WeChat button.
        click(info.findViewById(R.id.tv_bind_wechat));
        waitFor(() -> SpUser.getUserInfo().getLoginPlatform() == LoginPlatform.Wechat);
        assertEquals("Wechat", user.loginPlatform);
        assertEquals(user.name, text(R.id.tv_mine_name));
        assertEquals(View.GONE, info.findViewById(R.id.tv_bind_wechat).getVisibility());
        tab(0);
        tab(3);
        // The binding task then becomes claimable; claiming hides the row and pays 888 coins.
        assertEquals("领取", text(R.id.tv_binding_account_goto));
        click(main.findViewById(R.id.rl_binding_account));
        waitFor(() -> main.findViewById(R.id.rl_binding_account).getVisibility() == View.GONE);
        assertEquals(888, user.score, 0);
    }

    @Test
    public void codesSignInAndVideosReward() throws Exception {
        ApiServer.User user = login();
        server.scoreCodes.put("COIN100", 100);
        server.activeCodes.put("ACT3", 3);
        // Consent is marked given and the SDKs started so the reward videos below can run.
        SpFirst.setKnow(true);
        MyApplication.initSDK();
        tab(3);
        // COIN100 pays 100 coins and ACT3 three activity points; NOPE is unknown to the server and
        // only shows an invalid-code toast.
        for (String code : new String[]{"COIN100", "ACT3", "NOPE"}) {
            click(main.findViewById(R.id.rl_mine_exchange_code));
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_exchange_code)).setText(code);
            confirm();
            waitFor(() -> code.equals("NOPE") ? "兑换码无效".equals(ShadowToast.getTextOfLatestToast()) : message().startsWith("恭喜获得"));
        }
        assertEquals(100, user.score, 0);
        assertEquals("100", text(R.id.tv_mine_score));
        assertEquals(3, user.active);

        // Signing in pays 10 coins on day 1, from 100 to 110; a second sign-in shows the day
        // ticked and pays nothing.
        click(main.findViewById(R.id.iv_mine_sign_in));
        waitFor(() -> message().startsWith("第1天 10金币"));
        confirm();
        waitFor(() -> user.score == 110);
        click(main.findViewById(R.id.iv_mine_sign_in));
        waitFor(() -> message().startsWith("第1天 10金币 ✓"));
        confirm();
        assertEquals(110, user.score, 0);

        // Each video entry asks for confirmation, then its RewardActivity is built and idled 15
        // seconds: the activity video pays 1 point, 3 to 4, and the coin video raises the score
        // above 110.
        click(main.findViewById(R.id.iv_add_active));
        confirm();
        Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> user.active == 4 && message().equals("恭喜获得1活跃度"));
        click(main.findViewById(R.id.iv_add_score));
        confirm();
        Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> user.score > 110);
    }

    @Test
    public void logOffDeletesTheAccountClearsAndExitsUnlessTheServerRefuses() throws Exception {
        ApiServer.User user = login();
        SpFirst.setKnow(true);
        MyApplication.initSDK();
        AdConfig.OPEN_AD = false;
        // Key of today's stored flag for the first reward ball, dated yyyyMMdd; set here so
        // log-off can be shown to reset it to 0.
        String ball = "VEST_BALL_1" + DateUtil.format("yyyyMMdd", new Date());
        SPUtils.put(ball, 1);
        tab(3);
        // With the user gone from the server, log-off fails with a toast and the local login
        // stays.
        server.users.clear();
        logOff();
        waitFor(() -> "账号注销失败，请稍后再试~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SpUser.checkLogin());

        server.users.put(user.token, user);
        // This time log-off finishes the main screen, deletes the server user and clears the local
        // login, token, score and ball flag.
        SpScore.setScore(5);
        logOff();
        waitFor(main::isFinishing);
        assertTrue(server.users.isEmpty());
        assertFalse(SpUser.checkLogin());
        assertEquals("", SpToken.getToken());
        assertEquals(0, SpScore.getScore(), 0);
        assertEquals(0, SPUtils.get(ball, 0));
    }

    /**
     * Clicks log off, then the positive button of two dialogs shown one after the other.
     */
    private void logOff() {
        click(main.findViewById(R.id.tv_log_off));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }
}
