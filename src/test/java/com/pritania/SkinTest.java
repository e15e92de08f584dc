/*
 * Checks the skin tab of MainActivity, the tab at index 2. It covers the saved skin's name, price
 * and coin progress, the self-scrolling exchange list, and picking a skin and then earning coins
 * through a rewarded ad. Values are placed in the local caches or on the test server. The tab is
 * then shown afresh by switching to tab 0 and back, after which it shows the new values. adsOn
 * turns ads back on after each test, because one test switches them off.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pritania.activity.MainActivity;
import com.pritania.activity.SelectSkinTabActivity;
import com.pritania.advertisement.RewardActivity;
import com.pritania.cache.select_skin.SpSelectSkin;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.widget.AutoPollRecyclerView;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stub.server.ApiServer;

public class SkinTest extends ServerTest {

    @After
    public void adsOn() {
        AdConfig.OPEN_AD = true;
    }

    /**
     * Reads a TextView by id from the current main activity.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void savedSkinShowsWithTheCoinProgress() {
        tab(2);
        // Nothing is saved yet, so the name and the progress text are both empty.
        assertEquals("", text(R.id.tv_goods_name));
        assertEquals("", text(R.id.tv_goods_amount_progress_text));

        SpScore.setScore(100);
        // Progress is coins over the skin's amount as a rounded percentage: 100 of 300 gives 33,
        // both in the text and on the bar. The amount is shown as a float, 300.0.
        SpSelectSkin.setSelectSkinInfo(new Gson().fromJson("{pid:1,name:'龙鳞',amount:300}", Product.class));
        tab(0);
        tab(2);
        assertEquals("龙鳞", text(R.id.tv_goods_name));
        assertEquals("需要金币:300.0", text(R.id.tv_goods_amount));
        assertEquals("100", text(R.id.tv_gold_amount));
        assertEquals("33%", text(R.id.tv_goods_amount_progress_text));
        assertEquals(33, ((ProgressBar) main.findViewById(R.id.tv_goods_amount_progressBar)).getProgress());
        // 299 of 300 is 99.7 percent and shows as 100%, so the value is rounded, not truncated.
        SpScore.setScore(299);
        tab(0);
        tab(2);
        assertEquals("100%", text(R.id.tv_goods_amount_progress_text));
        // 5000 coins against 300 still stops the bar at 100.
        SpScore.setScore(5000);
        tab(0);
        tab(2);
        assertEquals(100, ((ProgressBar) main.findViewById(R.id.tv_goods_amount_progressBar)).getProgress());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void exchangeListScrollsOnlyWhileResumed() {
        // A new MainActivity is built here and its controller kept, because pause has to be called
        // on this instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tab(2);
        AutoPollRecyclerView list = main.findViewById(R.id.rv_exchange_list);
        int start = list.computeVerticalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of clock moves the list down without any touch.
        assertTrue(list.computeVerticalScrollOffset() > start);
        // After pause the offset stays the same for another second, so scrolling runs only while
        // the activity is resumed.
        controller.pause();
        int paused = list.computeVerticalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(paused, list.computeVerticalScrollOffset());
    }

    @Test
    public void pickedSkinShowsAndTheActivityAmountGetsCoins() throws Exception {
        // Three products on the server, where pid n costs 100·n coins.
        for (int pid = 1; pid <= 3; pid++) {
            ApiServer.Product product = new ApiServer.Product();
            product.pid = pid;
            product.name = "皮肤" + pid;
            product.amount = 100 * pid;
            server.products.add(product);
        }
        // The rewarded ad later in this test needs TopOnPlug set up with an id and key.
        TopOnPlug.getInstance().init(main, "1", "key");
        tab(2);
        click(main.findViewById(R.id.ll_change_skin));
        SelectSkinTabActivity picker = next(main, SelectSkinTabActivity.class);
        RecyclerView skins = picker.findViewById(R.id.rv_skins);
        waitFor(() -> skins.getChildCount() == 3);
        // Tapping the second row picks pid 2, saves it and closes the picker. MainActivity shows
        // it at once, without a tab switch.
        skins.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("皮肤2", text(R.id.tv_goods_name));
        assertEquals(2, SpSelectSkin.getSelectSkinInfo().getPid());

        // Before login, the activity amount button leads to LoginActivity. After login, the same
        // button starts RewardActivity.
        click(main.findViewById(R.id.tv_active_amount));
        started(main, LoginActivity.class);
        ApiServer.User user = login();
        click(main.findViewById(R.id.tv_active_amount));
        Robolectric.buildActivity(RewardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Fifteen seconds of clock let the ad finish. The server score must then reach at least
        // 100, and the gold amount must show it as a whole number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> user.score >= 100 && text(R.id.tv_gold_amount).equals(String.valueOf((int) user.score)));
        // Pid 2 costs 200, so the progress is score/200 as a percentage, which equals score/2
        // rounded and capped at 100.
        assertEquals(Math.min(100, Math.round(user.score / 2)) + "%", text(R.id.tv_goods_amount_progress_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_get_gold).getVisibility());
        // With ads off, tv_get_gold is hidden once the tab is shown again.
        AdConfig.OPEN_AD = false;
        tab(0);
        tab(2);
        assertEquals(View.GONE, main.findViewById(R.id.tv_get_gold).getVisibility());
    }
}
