/*
 * Drives the free tab, tab 4 of the main screen, against the stub server: the coin and activity
 * totals, five video tasks, sharing and signing in with once-a-day rewards, the reward balls and
 * the coin-activity exchanges. The tests use the base class helpers for login, tab switching,
 * clicks and waiting.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritania.activity.H5Activity;
import com.pritania.advertisement.RewardActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.model.ScoreModel;
import com.sw.advertisement.topon.TopOnPlug;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.ApiServer;

public class FreeTest extends ServerTest {
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsShowAndFollowRewardsElsewhere() throws Exception {
        ApiServer.User user = login();
        user.score = 50;
        tab(4);
        assertEquals("10", text(R.id.tv_free_active_num));
        // Coins added outside this tab still reach its score text: 50 + 25 gives 75.
        ScoreModel.getInstance().addScore(main, ScoreModel.ID_ADD_SCORE_4, "25", ScoreModel.TYPE_SCORE_1, bean -> {
        });
        waitFor(() -> text(R.id.tv_score).equals("75"));
        assertEquals("0", text(R.id.tv_active));
    }

    @Test
    public void videoTasksShareAndSignRewardOnceADay() throws Exception {
        ApiServer.User user = login();
        // Initialised with an app id and key before the video tasks start RewardActivity.
        TopOnPlug.getInstance().init(main, "1", "key");
        tab(4);
        for (int i = 1; i <= 5; i++) {
            int id = getId("cl_item_" + i);
            click(main.findViewById(id));
            // Builds the RewardActivity the click asked to start; idling 15 seconds of looper time
            // lets it run to its reward.
            Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            int active = i;
            // Each video adds one activity point, so after video i the user has i and that item's
            // complete mark shows.
            waitFor(() -> user.active == active && main.findViewById(getId("iv_complete_" + active)).getVisibility() == View.VISIBLE);
            click(main.findViewById(id));
            assertEquals("今天的任务已完成，明天再来哦~", ShadowToast.getTextOfLatestToast());
        }
        click(main.findViewById(R.id.cl_item_share));
        waitFor(() -> main.findViewById(R.id.iv_complete_share).getVisibility() == View.VISIBLE);
        // Five videos plus the share make 6.
        assertEquals(6, user.active);
        click(main.findViewById(R.id.cl_item_share));
        assertEquals("任务奖励已领取，明天再来哦~", message());

        // Signing in from the mine tab, tab 3, pays 10 coins on day 1; the free tab's sign item
        // then shows the day ticked and its complete mark.
        tab(3);
        click(main.findViewById(R.id.iv_mine_sign_in));
        waitFor(() -> message().startsWith("第1天 10金币"));
        confirm();
        waitFor(() -> user.score == 10);
        tab(4);
        click(main.findViewById(R.id.cl_item_sign));
        waitFor(() -> message().startsWith("第1天 10金币 ✓"));
        confirm();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_complete_sign).getVisibility());
    }

    @Test
    public void ballsEntriesAndExchanges() throws Exception {
        ApiServer.User user = login();
        user.score = 150;
        tab(4);
        ViewGroup balls = main.findViewById(R.id.gl_ball);
        assertEquals(4, balls.getChildCount());
        String value = ((TextView) balls.getChildAt(0)).getText().toString();
        click(balls.getChildAt(0));
        balls.getChildAt(0).performClick();
        // Collecting a ball removes it, and its +N label matches the activity the user gained.
        waitFor(() -> balls.getChildCount() == 3);
        assertEquals(value, "+" + user.active);
        // Refresh puts the grid back to four balls.
        click(main.findViewById(R.id.iv_refresh));
        assertEquals(4, balls.getChildCount());

        click(main.findViewById(R.id.iv_free_go_choujiang));
        started(main, MiaoshaActivity.class);
        click(main.findViewById(R.id.iv_get_strategy));
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(H5Activity.KEY_URL).endsWith("strategy.html"));

        int active = user.active;
        // Coins to activity: one point for 100 coins, 150 down to 50; the reverse exchange below
        // brings both totals back.
        click(main.findViewById(R.id.iv_score_exchange_active));
        waitFor(() -> user.active == active + 1);
        assertEquals(50, user.score, 0);
        click(main.findViewById(R.id.iv_active_exchange_score));
        waitFor(() -> user.score == 150);
        assertEquals(active, user.active);
    }

    /**
     * Resolves a view id from its resource name, for the numbered task and mark ids.
     */
    private int getId(String name) {
        return main.getResources().getIdentifier(name, "id", main.getPackageName());
    }
}
