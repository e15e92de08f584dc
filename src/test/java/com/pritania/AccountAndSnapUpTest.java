/*
 * Checks login, the coin and activity totals and the snap-up model calls against the stub API
 * server from the base class. Each test starts an asynchronous call, waits until a callback or
 * stored value changes, then compares local caches such as SpUser, SpToken and SpScore with the
 * server's records. fetch and fetchOrError turn a callback-style model call into a returned value,
 * with the string "error" marking onError.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pritania.cache.token.SpToken;
import com.pritania.core.miaosha.bean.MiaoShaRecordBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.login.LoginActivity;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.model.SnapUpModel;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import stub.server.ApiServer;

public class AccountAndSnapUpTest extends ServerTest {
    /**
     * Filled by onLogin while the test is registered with EventBusHelper, so the login test can
     * count the LoginStatusEvent posts.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginStatusEvent event) {
        events.add(event);
    }

    @Test
    public void loginStoresTheUserPostsTheEventAndRunsTheCallback() throws Exception {
        // A one-element array, since the lambda cannot assign a captured local; the login callback
        // flips it.
        boolean[] ran = {false};
        EventBusHelper.register(this);
        LoginActivity.start(main, () -> ran[0] = true);
        next(main, LoginActivity.class).findViewById(R.id.tv_tourist_login).performClick();
        waitFor(() -> ran[0]);
        // Unregistering before the asserts keeps later posts out of the list.
        EventBusHelper.unregister(this);
        assertTrue(SpUser.checkLogin());
        assertEquals(1, events.size());
        // The only server user is the tourist just created, so its token must be the one saved
        // locally.
        assertEquals(server.users.values().iterator().next().token, SpToken.getToken());
        assertEquals(LoginPlatform.Tourist, SpUser.getUserInfo().getLoginPlatform());

        // SpUser.clear before each run makes the next button log in afresh.
        for (int id : new int[]{R.id.tv_wechat_login, R.id.tv_qq_login}) {
            SpUser.clear();
            LoginActivity.start(main);
            next(main, LoginActivity.class).findViewById(id).performClick();
            waitFor(SpUser::checkLogin);
        }
        assertEquals(LoginPlatform.QQ, SpUser.getUserInfo().getLoginPlatform());
        // The tourist, WeChat and QQ logins each produced a separate server user, hence three.
        assertEquals(3, server.users.size());
    }

    @Test
    public void coinsAndActivityFollowTheServersTotals() throws Exception {
        ApiServer.User user = login();
        TextView score = new TextView(main);
        TextView active = new TextView(main);
        MyApplication.setMineScoreTv(score);
        MyApplication.setTvActiveMine(active);
        boolean[] done = {false, false};
        ScoreModel.getInstance().addScore(main, ScoreModel.ID_ADD_SCORE_4, "150", ScoreModel.TYPE_SCORE_1, bean -> done[0] = true);
        ActiveModel.getInstance().addActiveCheckLogin(main, ActiveModel.TYPE_ACTIVE_MINE_VIDEO, 3, true, bean -> done[1] = true);
        waitFor(() -> done[0] && done[1]);
        assertEquals(150, user.score, 0);
        assertEquals(150, SpScore.getScore(), 0);
        assertEquals("150", score.getText().toString());
        assertEquals(3, user.active);
        assertEquals("3", active.getText().toString());

        SpUser.clear();
        // With the user logged out, this call opens LoginActivity instead of reaching the server,
        // so the server and the cached activity both stay at 3; the 200 ms sleep gives any request
        // time to land before that is checked.
        ActiveModel.getInstance().addActiveCheckLogin(main, ActiveModel.TYPE_ACTIVE_MINE_VIDEO, 3, true, bean -> done[1] = false);
        started(main, LoginActivity.class);
        Thread.sleep(200);
        assertEquals(3, user.active);
        assertEquals(3, SpActive.getActive());
    }

    @Test
    public void snapUpCallsDeliverTheServersData() throws Exception {
        ApiServer.User user = login();
        for (int id = 1; id <= 3; id++) {
            ApiServer.SnapUpItem item = new ApiServer.SnapUpItem();
            item.id = id;
            item.name = "皮肤" + id;
            // Start times are 3000, 2000 and 1000 for ids 1, 2 and 3, so in ascending start order
            // id 3 comes first and id 1 last, as checked below.
            item.startTime = 1000 * (4 - id);
            server.snapUpItems.add(item);
        }
        SnapUpDetailsBean details = fetch(callBack -> SnapUpModel.getInstance().getSnapUpData(main, callBack));
        assertEquals(3, details.getData().get(0).getId());
        assertEquals(1, details.getData().get(2).getId());

        // Draws on the first listed item, id 3; the server records the draw in user.draws, which
        // the asserts read back.
        TakeDrawBean draw = fetch(callBack -> SnapUpModel.getInstance().addDrawTimes(main, details.getData().get(0), callBack));
        ApiServer.Draw drawn = user.draws.get(0);
        assertEquals(drawn.rewards.get(0).get("name"), draw.getData().get(0).getName());
        assertEquals(drawn.rewards.get(1).get("name"), draw.getData().get(1).getName());
        LastDrawRecordBean last = fetch(callBack -> SnapUpModel.getInstance().getLastDrawRecord(callBack));
        assertEquals(drawn.items.get(0).get("type"), last.getList().get(0).getType());

        // A draw dated two days ago with no rewards, for the date lookup and the seven-day map.
        ApiServer.Draw old = new ApiServer.Draw();
        old.date = LocalDate.now().minusDays(2).toString();
        user.draws.add(old);
        MiaoShaRecordBean record = fetch(callBack -> SnapUpModel.getInstance().getDrawRecord(main, old.date, callBack));
        assertEquals(1, record.getDrawTimes());
        assertEquals(0, record.getRewards().size());
        LinkedHashMap<String, Boolean> week = fetch(callBack -> SnapUpModel.getInstance().getLastSevenDayRecord(main, callBack));
        // Keys run oldest first and end with today at index 6; true marks days with a draw, so
        // index 4 is the old draw and index 6 is today's draw from above.
        assertEquals("[false, false, false, false, true, false, true]", week.values().toString());
        assertEquals(LocalDate.now().toString(), new ArrayList<>(week.keySet()).get(6));

        ApiServer.Product product = new ApiServer.Product();
        product.pid = 9;
        product.amount = 100000;
        server.products.add(product);
        // Product 9 has amount 100000; while the user's score is below it the check ends in
        // onError, and once the score matches it returns true.
        assertEquals("error", fetchOrError((CommonCallBack<Boolean> callBack) -> SnapUpModel.getInstance().canTowerByPid(9, callBack)));
        user.score = 100000;
        assertEquals(true, fetch((CommonCallBack<Boolean> callBack) -> SnapUpModel.getInstance().canTowerByPid(9, callBack)));
        server.snapUpItems.clear();
        // With no snap-up items left on the server, drawing on the earlier item ends in onError.
        assertEquals("error", fetchOrError((CommonCallBack<TakeDrawBean> callBack) -> SnapUpModel.getInstance().addDrawTimes(main, details.getData().get(0), callBack)));
        // A stopped server makes the request itself fail, which also reaches onError.
        server.stop();
        assertEquals("error", fetchOrError((CommonCallBack<LastDrawRecordBean> callBack) -> SnapUpModel.getInstance().getLastDrawRecord(callBack)));
    }

    /**
     * Adapts a model method so it can be handed the callback built by fetchOrError.
     */
    private interface Call<T> {
        void run(CommonCallBack<T> callBack);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fetch(Call<T> call) throws InterruptedException {
        return (T) fetchOrError(call);
    }

    private static <T> Object fetchOrError(Call<T> call) throws InterruptedException {
        // Null means no answer yet, so a call must deliver a non-null result for the wait to end;
        // onError stores "error" instead.
        Object[] got = {null};
        call.run(new CommonCallBack<T>() {
            @Override
            public void onCallBack(T t) {
                got[0] = t;
            }

            @Override
            public void onError() {
                got[0] = "error";
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }
}
