/*
 * Checks the welfare list on MainActivity: how a row shows a product, paging, where a tap leads,
 * the collect toggle, and exchange through SkinExchangeInfoActivity. Products and users live on
 * the test server set up by ServerTest. products adds a fixed catalogue, open starts a new
 * MainActivity and waits for rows, and view, text and image read the bound row at an adapter
 * position. The local score and active caches and the static AdConfig.OPEN_AD steer each outcome,
 * so tests set them before each step, and adsOn turns ads back on afterwards.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritania.activity.MainActivity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.entity.Product;
import com.pritania.login.LoginActivity;
import com.pritania.util.DeviceUtils;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.ChannelHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;

public class WelfareTest extends ServerTest {
    /**
     * The welfare list of the MainActivity started last by open.
     */
    private RecyclerView list;

    @After
    public void adsOn() {
        AdConfig.OPEN_AD = true;
    }

    /** Products 1 to 12: 1 hot, 2 new and without a price, 3 with a detail page, the rest old. */
    private void products() {
        // Pid 2 has price 0, amount 50 and a creation time of now, and pid 3 is the only product
        // with imgs. Every other product costs 99 with amount 500.
        for (int pid = 1; pid <= 12; pid++) {
            ApiServer.Product product = new ApiServer.Product();
            product.pid = pid;
            product.name = "皮肤" + pid;
            product.price = pid == 2 ? 0 : 99;
            product.amount = pid == 2 ? 50 : 500;
            product.hot = pid == 1;
            product.imgs = pid == 3 ? "detail" : "";
            product.createTime = pid == 2 ? System.currentTimeMillis() : 0;
            server.products.add(product);
        }
    }

    /**
     * Replaces ServerTest's main activity, so the list loads after the products and login set up
     * before the call. It waits until at least count rows exist, which can be fewer than the
     * server holds.
     */
    private void open(int count) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.rv_welfare);
        waitFor(() -> list.getAdapter().getItemCount() >= count);
    }

    /**
     * Throws when the position has no bound view holder, so it is only used on rows that are laid
     * out.
     */
    private <T extends View> T view(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return this.<TextView>view(position, id).getText().toString();
    }

    /**
     * The resource id the drawable was created from, read through its shadow, so icons can be told
     * apart without comparing pixels.
     */
    private int image(int position, int id) {
        return shadowOf(this.<ImageView>view(position, id).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTheProductAndTheEndLoadsTheNextPage() throws Exception {
        products();
        login();
        SpScore.setScore(100);
        // Only a first page of 10 rows arrives for the 12 products.
        open(10);
        assertEquals("皮肤1", text(0, R.id.tv_name));
        // The original price has an RMB prefix and a strike-through. With 100 coins, amount 500
        // gives 获取金币, while pid 2 at amount 50 gives 立即兑换.
        assertEquals("RMB 99", text(0, R.id.tv_original_price));
        assertTrue((this.<TextView>view(0, R.id.tv_original_price).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("500", text(0, R.id.tv_current_price));
        assertEquals("获取金币", text(0, R.id.tv_exchange));
        assertEquals(R.mipmap.ic_float_hot, image(0, R.id.iv_hot_new));
        assertEquals(R.mipmap.ic_welfare_un_select0, image(0, R.id.iv_collect));
        // A price of 0 hides the original price but keeps its space, because INVISIBLE is used
        // rather than GONE.
        assertEquals(View.INVISIBLE, view(1, R.id.tv_original_price).getVisibility());
        assertEquals("立即兑换", text(1, R.id.tv_exchange));
        assertEquals(R.mipmap.ic_float_new, image(1, R.id.iv_hot_new));
        ((BaseQuickAdapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(1), 0);
        assertEquals(View.VISIBLE, view(1, R.id.tv_original_price).getVisibility());
        // Pid 3 is neither hot nor new, so its badge is gone. The active count is hidden while ads
        // are on.
        assertEquals(View.GONE, view(2, R.id.iv_hot_new).getVisibility());
        assertEquals(View.GONE, view(0, R.id.tv_active).getVisibility());

        // Scrolling near the end loads the next page, which brings the data to all 12 products.
        list.scrollToPosition(10);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 12);

        // Ads are switched off, the CHANNEL meta-data is set to pdd and ChannelHelper is
        // initialised again. A fresh MainActivity then shows 800 for amount 500, an immediate
        // exchange label, no collect icon, and an active value of 10.
        AdConfig.OPEN_AD = false;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.gyb.pppd")
                .applicationInfo.metaData.putString("CHANNEL", "pdd");
        ChannelHelper.init(RuntimeEnvironment.getApplication());
        open(10);
        assertEquals("800", text(0, R.id.tv_current_price));
        assertEquals("立即兑换", text(0, R.id.tv_exchange));
        assertEquals(View.GONE, view(0, R.id.iv_collect).getVisibility());
        assertEquals("10", text(0, R.id.tv_active));
        assertEquals(View.VISIBLE, view(0, R.id.tv_active).getVisibility());
    }

    @Test
    public void itemClickRoutesByLoginDetailCoinsAndActivity() throws Exception {
        products();
        open(10);
        // Without login, tapping a row opens LoginActivity.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        started(main, LoginActivity.class);

        // A user keyed by the tourist device id, with product 1 already collected, goes on the
        // server before login. Row 0 then shows as collected.
        ApiServer.User user = new ApiServer.User();
        user.key = "Tourist" + DeviceUtils.getDeviceId(main);
        user.collects.add(1);
        server.users.put(user.token, user);
        login();
        waitFor(() -> image(0, R.id.iv_collect) == R.mipmap.ic_welfare_select0);
        // Pid 3 has a detail page. The tap passes the product, item position 2 and pager position
        // 0 to ProductDetailActivity.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(3, ((Product) detail.getSerializableExtra(ProductDetailActivity.KEY_PRODUCT)).getPid());
        assertEquals(2, detail.getIntExtra(ProductDetailActivity.KEY_ITEM_POSITION, -1));
        assertEquals(0, detail.getIntExtra(ProductDetailActivity.KEY_PAGER_POSITION, -1));

        // 100 coins against 500 gives a dialog naming the missing 400 and the product.
        SpScore.setScore(100);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("金币不足，还差400金币即可兑换皮肤1", message());
        // With ads off, the same shortfall gives a different message.
        AdConfig.OPEN_AD = false;
        SpScore.setScore(600);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("游戏币不够哦，无法兑换哦", message());
        AdConfig.OPEN_AD = true;

        // With enough coins but 3 of the 10 active needed, the dialog names the missing 7. With 10
        // active, confirming leads to SkinExchangeInfoActivity for pid 1.
        SpActive.setActive(3);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("活跃度不足哟～\n该稀有福利还需要7活跃度", message());
        SpActive.setActive(10);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        confirm();
        Intent exchange = shadowOf(main).getNextStartedActivity();
        assertEquals(SkinExchangeInfoActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(1, ((Product) exchange.getSerializableExtra(ProductDetailActivity.KEY_PRODUCT)).getPid());
    }

    @Test
    public void collectTogglesOnTheServerAndRebindsOnlyItsIcon() throws Exception {
        products();
        ApiServer.User user = login();
        open(10);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The header moves every product down one adapter position, so product 1 is now at
        // position 1 and the collect click must still reach the right product.
        adapter.addHeaderView(new View(main));
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The hand-set name survives the click, which shows that only the icon is rebound and not
        // the whole row.
        this.<TextView>view(1, R.id.tv_name).setText("x");
        click(view(1, R.id.iv_collect));
        waitFor(() -> image(1, R.id.iv_collect) == R.mipmap.ic_welfare_select0);
        assertTrue(user.collects.contains(1));
        assertEquals("x", text(1, R.id.tv_name));
        // A second click removes the collect both on the server and in the adapter's data.
        click(view(1, R.id.iv_collect));
        waitFor(() -> image(1, R.id.iv_collect) == R.mipmap.ic_welfare_un_select0);
        assertTrue(user.collects.isEmpty());
        assertFalse(((Product) adapter.getData().get(0)).isCollect());

        // The exchange button at position 3, the product with imgs, opens the detail page.
        click(view(3, R.id.tv_exchange));
        started(main, ProductDetailActivity.class);
    }

    @Test
    public void exchangeNeedsItsFieldThenTakesTheCoinsOnlyWhenTheServerAgrees() throws Exception {
        // Pid 1 costs 1250 and pid 2 costs 4000, so 5000 coins can pay for only one of them in
        // turn.
        for (int pid = 1; pid <= 2; pid++) {
            ApiServer.Product product = new ApiServer.Product();
            product.pid = pid;
            product.name = "皮肤" + pid;
            product.amount = pid == 1 ? 1250 : 4000;
            server.products.add(product);
        }
        ApiServer.User user = login();
        user.score = 5000;
        SpScore.setScore(5000);
        SpActive.setActive(10);
        open(2);
        // Both exchange pages are opened before either submits, so each passes the local coin
        // check against 5000.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        confirm();
        SkinExchangeInfoActivity first = next(main, SkinExchangeInfoActivity.class);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        confirm();
        SkinExchangeInfoActivity second = next(main, SkinExchangeInfoActivity.class);

        // Submitting with an empty account only shows a toast.
        click(first.findViewById(R.id.tv_submit));
        assertEquals("请填写游戏账号", ShadowToast.getTextOfLatestToast());
        ((EditText) first.findViewById(R.id.et_account)).setText("player1");
        click(first.findViewById(R.id.tv_submit));
        // This immediate second tap comes without the one-second gap, and the test still expects a
        // single exchange. That leaves 5000 − 1250 = 3750 on the server and in the local cache.
        first.findViewById(R.id.tv_submit).performClick();
        waitFor(first::isFinishing);
        assertEquals(3750, user.score, 0);
        assertEquals(3750, SpScore.getScore(), 0);
        assertEquals("player1", user.exchanges.get(0).get("account"));

        ((EditText) second.findViewById(R.id.et_account)).setText("player1");
        // The server refuses 4000 against 3750. A toast appears, the page stays open, and no coins
        // or exchange are recorded.
        click(second.findViewById(R.id.tv_submit));
        waitFor(() -> "金币不足，无法兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals(3750, user.score, 0);
        assertEquals(1, user.exchanges.size());
    }
}
