/*
 * Checks the game list tab, tab 1, against the stub server: each game entry needs a login before
 * opening its screen, ads on show the game entries, banner and an info-flow ad, and ads off show
 * reward balls that pay coins or activity once a day.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritania.activity.AnswerActivity;
import com.pritania.activity.LuckyWheelActivity;
import com.pritania.activity.OneLineActivity;
import com.pritania.core.card_collect.CardCollectActivity;
import com.pritania.core.card_compose.activity.CardComposeActivity;
import com.pritania.core.clock_in.ClockInActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.core.zero_bidding.ZeroBiddingActivity;
import com.pritania.login.LoginActivity;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.basiclib.advertisement.config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.server.ApiServer;

public class GameListTest extends ServerTest {
    /**
     * Maps each entry view id to the activity it should open; the loops read every entry, so
     * Map.of's unspecified order does not matter.
     */
    private static final Map<Integer, Class<?>> GAMES = Map.of(R.id.iv_game_list_bidding, ZeroBiddingActivity.class,
            R.id.iv_game_list_card_compose, CardComposeActivity.class, R.id.iv_game_list_choujiang, MiaoshaActivity.class,
            R.id.iv_game_list_daka, ClockInActivity.class, R.id.iv_game_list_dati, AnswerActivity.class,
            R.id.iv_game_list_jika, CardCollectActivity.class, R.id.iv_game_list_luck_wheel, LuckyWheelActivity.class,
            R.id.iv_game_list_one_line, OneLineActivity.class);

    /**
     * OPEN_AD is static and one test turns it off, so it is switched back on after each test.
     */
    @After
    public void adsOn() {
        AdConfig.OPEN_AD = true;
    }

    @Test
    public void entriesOpenTheirScreensOnlyWhenLoggedIn() throws Exception {
        tab(1);
        // Logged out, every entry opens LoginActivity and nothing else.
        for (int id : GAMES.keySet()) {
            click(main.findViewById(id));
            started(main, LoginActivity.class);
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        login();
        // After login each entry opens its mapped screen.
        for (Map.Entry<Integer, Class<?>> game : GAMES.entrySet()) {
            click(main.findViewById(game.getKey()));
            assertEquals(game.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void adsOnShowTheGamesAndTheInfoFlowAd() {
        // With the ad SDK initialised, the first child of the ad container is the ad view labelled
        // 广告.
        TopOnPlug.getInstance().init(main, "1", "key");
        tab(1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_game_list_dati).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_banner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_vest_active).getVisibility());
        assertEquals("广告", ((TextView) ((ViewGroup) main.findViewById(R.id.fl_ad)).getChildAt(0)).getText().toString());
    }

    @Test
    public void adsOffBallsGiveCoinsOrActivityOnceADay() throws Exception {
        ApiServer.User user = login();
        AdConfig.OPEN_AD = false;
        tab(1);
        // With ads off the quiz entry and the banner are hidden.
        assertEquals(View.GONE, main.findViewById(R.id.iv_game_list_dati).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_banner).getVisibility());
        ImageView ball = main.findViewById(R.id.iv_vest_active_ball_2);
        // An unclaimed ball animates and uses the normal ball image.
        assertNotNull(ball.getAnimation());
        assertEquals(R.mipmap.ic_vest_active_ball, shadowOf(ball.getDrawable()).getCreatedFromResId());

        click(ball);
        // Claiming turns this ball's image gray.
        waitFor(() -> shadowOf(((ImageView) main.findViewById(R.id.iv_vest_active_ball_2)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_vest_active_ball_gray);
        String told = message();
        // A positive score means the ball paid coins; otherwise it paid 1 to 10 activity points,
        // and the message names the same amount.
        if (user.score > 0) {
            assertEquals("恭喜获得" + (int) user.score + "金币", told);
        } else {
            assertTrue(user.active >= 1 && user.active <= 10);
            assertEquals("恭喜获得" + user.active + "活跃度", told);
        }
        // A second click on the claimed ball only shows the already-claimed toast, and the other
        // ball keeps its normal image.
        click(main.findViewById(R.id.iv_vest_active_ball_2));
        assertEquals("今天已经领取过了,明天再来哈!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_vest_active_ball, shadowOf(((ImageView) main.findViewById(R.id.iv_vest_active_ball_1)).getDrawable()).getCreatedFromResId());
    }
}
