/*
 * Drives RewardActivity through RewardApi and checks what reaches a recording callback, which ad
 * TopOnPlug served last, and the counters in SpAdShowTimes. Each test first gets a resumed
 * MainActivity from start. open then asks RewardApi for an ad, builds the RewardActivity that
 * MainActivity asked to start, and runs the main looper once. After that, idleFor moves the main
 * looper clock so the page's timed steps fire on demand. reset clears TOP_CLOSE and CONTENT_MASK
 * because AdConfig is static and would carry over into the next test.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pritania.activity.MainActivity;
import com.pritania.advertisement.RewardActivity;
import com.pritania.advertisement.RewardApi;
import com.pritania.util.DialogUtil;
import com.silas.toast.ScreenUtil;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.entity.RewardInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** RewardActivity's clock is the test's: its package is instrumented. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pritania.advertisement")
public class RewardTest {
    /**
     * Callback events in arrival order. open clears the list, so each assertion sees only the
     * events of the last ad shown.
     */
    private final List<String> got = new ArrayList<>();
    /**
     * Each event is stored as one word, so a test compares the whole sequence at once, such as
     * [show, complete, reward], and checks both order and count.
     */
    private final RewardVideoAdCallBack callBack = new RewardVideoAdCallBack() {
        @Override
        public void onReward() {
            got.add("reward");
        }

        @Override
        public void onAdComplete() {
            got.add("complete");
        }

        @Override
        public void onError(String msg) {
            got.add("error");
        }

        @Override
        public void onAdShow(RewardInfoBean rewardInfoBean) {
            got.add("show");
        }
    };
    private Activity main;

    /**
     * TopOnPlug gets an id and key so that an ad can be shown. It also gets eCPM 12.5, which the
     * close-button test later reads back as the last reward cpm.
     */
    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopOnPlug.getInstance().init(main, "1", "key");
        TopOnPlug.getInstance().setEcpm("12.5");
    }

    @After
    public void reset() {
        AdConfig.TOP_CLOSE = false;
        AdConfig.CONTENT_MASK = false;
    }

    /**
     * REWARD_VIDEO_LOADING must already be true right after showRewardAd. idleFor(0) runs the
     * tasks posted during setup without moving the clock, and that is when show or error arrives.
     */
    private ActivityController<RewardActivity> open(boolean isRewardVideoAd) {
        got.clear();
        RewardApi.getInstance().showRewardAd(main, isRewardVideoAd, callBack);
        assertTrue(AdConfig.REWARD_VIDEO_LOADING);
        // Robolectric does not launch the page by itself. The intent that MainActivity recorded is
        // taken and built by hand, and setup creates, starts and resumes it.
        ActivityController<RewardActivity> page = Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idleFor(0);
        return page;
    }

    /**
     * Runs every main-looper task that falls due within the given whole seconds, without real
     * waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void rewardVideoReachesTheCallerAndClosesOnReward() {
        RewardActivity page = open(true).get();
        // Once show has arrived, the loading flag is already down again.
        assertFalse(AdConfig.REWARD_VIDEO_LOADING);
        assertEquals("[show]", got.toString());
        // Fifteen seconds of clock let the ad play through. complete and then reward arrive in
        // that order, and the page finishes itself.
        idleFor(15);
        assertEquals("[show, complete, reward]", got.toString());
        assertTrue(page.isFinishing());
        assertEquals("video", TopOnPlug.getInstance().getLastAd());

        // With no id or key, the same flow ends in a single error with no show. The page still
        // finishes and the loading flag is still cleared.
        TopOnPlug.getInstance().init(main, null, null);
        page = open(true).get();
        assertEquals("[error]", got.toString());
        assertFalse(AdConfig.REWARD_VIDEO_LOADING);
        assertTrue(page.isFinishing());
    }

    @Test
    public void interstitialTakesTheFullScreenAdWithTheSameForwarding() {
        RewardActivity page = open(false).get();
        // The extra is read with a default of true, so a missing flag would also fail here.
        // TopOnPlug's last ad is insert instead of video.
        assertFalse(page.getIntent().getBooleanExtra("isRewardVideoAd", true));
        assertEquals("insert", TopOnPlug.getInstance().getLastAd());
        idleFor(15);
        assertEquals("[show, complete, reward]", got.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void closeButtonGrantsTheRewardOnlyAfterFiveSeconds() {
        // TOP_CLOSE adds tv_window_close. Whether a close earns the reward depends on how long the
        // page has been open.
        AdConfig.TOP_CLOSE = true;
        RewardActivity page = open(true).get();
        // A close at exactly five seconds counts. SELF_REWARD is set, reward arrives without
        // complete, 12.5 is stored as the last reward cpm and the show count becomes 1.
        idleFor(5);
        page.findViewById(R.id.tv_window_close).performClick();
        assertTrue(AdConfig.SELF_REWARD);
        assertEquals("[show, reward]", got.toString());
        assertEquals(12.5, SpAdShowTimes.getLastRewardCpm(), 0);
        assertEquals(1, SpAdShowTimes.getRewardVideoShowTime());
        assertTrue(page.isFinishing());

        // An eCPM that is not a number is stored as 0. The show still counts, taking the total to
        // 2.
        TopOnPlug.getInstance().setEcpm("abc");
        page = open(true).get();
        idleFor(6);
        page.findViewById(R.id.tv_window_close).performClick();
        assertEquals(0, SpAdShowTimes.getLastRewardCpm(), 0);
        assertEquals(2, SpAdShowTimes.getRewardVideoShowTime());

        // A close at four seconds is refused with a toast and no reward, and the count stays at 2.
        // Fifteen further seconds confirm that the finished page sends nothing late.
        page = open(true).get();
        idleFor(4);
        page.findViewById(R.id.tv_window_close).performClick();
        assertFalse(AdConfig.SELF_REWARD);
        assertEquals("观看完整视频才能获取奖励哦", ShadowToast.getTextOfLatestToast());
        assertEquals("[show]", got.toString());
        assertEquals(2, SpAdShowTimes.getRewardVideoShowTime());
        assertTrue(page.isFinishing());
        idleFor(15);
        assertEquals("[show]", got.toString());
    }

    @Test
    public void maskIsAScreenWideSquareThatTakesNoClicksAndGoesWithThePage() {
        // CONTENT_MASK adds v_shielding, which is expected to be as tall as it is wide, both equal
        // to the screen width.
        AdConfig.CONTENT_MASK = true;
        ActivityController<RewardActivity> page = open(true);
        View mask = page.get().findViewById(R.id.v_shielding);
        assertEquals(ScreenUtil.getScreenWidth(), mask.getLayoutParams().width);
        assertEquals(ScreenUtil.getScreenWidth(), mask.getLayoutParams().height);
        // It has no click listener, yet it returns true for a down event, so the mask consumes
        // touches itself.
        assertFalse(mask.hasOnClickListeners());
        assertTrue(mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // Tearing the page down detaches the mask from its parent.
        page.pause().stop().destroy();
        assertNull(mask.getParent());
    }

    @Test
    public void simpleAlertDialogWithVideoRunsItsCallbackOnlyAfterTheReward() {
        // The array lets the lambda set a flag that the test can read afterwards.
        boolean[] ran = {false};
        DialogUtil.showSimpleAlertDialog(main, android.R.drawable.star_on, "大量活跃度", android.R.drawable.star_on, "立即获取", true, o -> ran[0] = true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing true before the callback makes the positive button start RewardActivity. That
        // page is built by hand here.
        Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idleFor(14);
        // At fourteen seconds the callback has not run. One more second brings the reward, and
        // only then does the callback run.
        assertFalse(ran[0]);
        idleFor(1);
        assertTrue(ran[0]);
    }
}
