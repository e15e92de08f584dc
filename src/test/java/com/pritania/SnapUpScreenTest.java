/*
 * Checks MiaoshaActivity's snap-up screen against the test server, together with the rows its
 * result lists draw. Each row shows one reward as an SVGADrawable made of a dynamic image under
 * first, a dynamic text under text, and a movie name. row fetches that drawable, and assertRow
 * compares the image's centre pixel with the colour COLORS holds for the reward name, then
 * compares the text and the movie. NATIVE graphics mode lets the bitmaps hold drawn pixels that
 * can be read. The last test binds rows of LastDrawLotteryResultAdapter directly and loads the
 * image from a deliberately slow local HTTP server.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGADrawable;
import com.pritania.adapter.LastDrawLotteryResultAdapter;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.entity.RewardItemBean;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import stub.server.ApiServer;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapUpScreenTest extends ServerTest {
    /**
     * Expected centre colour of each reward icon, keyed by reward name. A name that is not in this
     * map gives null, and unboxing it into an int throws.
     */
    private static final Map<String, Integer> COLORS = Map.ofEntries(Map.entry("金币", 0xFFFFC107), Map.entry("活跃度", 0xFFE53935),
            Map.entry("冲刺卡", 0xFF1E88E5), Map.entry("拼图碎片1", 0xFF2E7D32), Map.entry("拼图碎片2", 0xFF388E3C),
            Map.entry("拼图碎片3", 0xFF43A047), Map.entry("拼图碎片4", 0xFF4CAF50), Map.entry("拼图碎片5", 0xFF66BB6A),
            Map.entry("拼图碎片6", 0xFF81C784), Map.entry("拼图碎片7", 0xFF00897B), Map.entry("拼图碎片8", 0xFF26A69A),
            Map.entry("拼图碎片9", 0xFF4DB6AC));

    /**
     * Returns null when the position has no bound view holder, for example before layout. The
     * waitFor conditions rely on this to wait until a row appears.
     */
    private static SVGADrawable row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : (SVGADrawable) ((ImageView) holder.itemView.findViewById(R.id.svga_img)).getDrawable();
    }

    /**
     * Colours are compared per channel with a tolerance of 4, so small shifts in the drawn colour
     * still pass.
     */
    private static void assertRow(RecyclerView list, int position, String icon, String text, String asset) {
        SVGADrawable drawable = row(list, position);
        Bitmap image = drawable.getDynamicItem().dynamicImage.get("first");
        int expected = COLORS.get(icon);
        int pixel = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // Shifts 0, 8 and 16 take blue, green and red and leave alpha out. For example, 0xFFFFC107
        // against 0xFFFDC30A differs by 3, 2 and 2, which passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(icon, Math.abs((expected >> shift & 0xFF) - (pixel >> shift & 0xFF)) <= 4);
        }
        assertEquals(text, drawable.getDynamicItem().dynamicText.get("text"));
        assertEquals(asset, drawable.getVideoItem().name);
    }

    @Test
    public void itemsListInSortOrderAndADrawShowsTheServersRewards() throws Exception {
        ApiServer.User user = login();
        // Start times 3, 2 and 1 go to ids 1, 2 and 3. The expected order, id 3 first and id 1
        // last, therefore ascends by start time.
        for (int id = 1; id <= 3; id++) {
            ApiServer.SnapUpItem item = new ApiServer.SnapUpItem();
            item.id = id;
            item.name = "皮肤" + id;
            item.startTime = 4 - id;
            // The image URI points into the app's own resources, so loading it needs no network.
            item.img = "android.resource://com.gyb.pppd/" + R.mipmap.ic_draw_fragment_patch_9;
            server.snapUpItems.add(item);
        }
        MiaoshaActivity screen = Robolectric.buildActivity(MiaoshaActivity.class).setup().get();
        RecyclerView items = screen.findViewById(R.id.rv_snap_up);
        RecyclerView results = screen.findViewById(R.id.rv_draw_result);
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        List<?> data = ((BaseQuickAdapter<?, ?>) items.getAdapter()).getData();
        assertEquals(3, ((SnapUpDetailsBean.Item) data.get(0)).getId());
        assertEquals(1, ((SnapUpDetailsBean.Item) data.get(2)).getId());

        // Tapping the first item makes a draw, which the server records on the user. The first two
        // drawn rewards must appear in the results list, where the two quoted names show their
        // count and every other reward shows 1.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> row(results, 1) != null);
        List<Map<String, Object>> drawn = user.draws.get(0).rewards;
        for (int i = 0; i < 2; i++) {
            String name = (String) drawn.get(i).get("name");
            assertRow(results, i, name, name.equals("金币") || name.equals("活跃度") ? String.valueOf(drawn.get(i).get("count")) : "1", "gold_get.svga");
        }
        RecyclerView lastDraw = screen.findViewById(R.id.rv_last_draw);
        // Both positions are awaited because rows are bound one by one. After the draw, the first
        // row repeats the first drawn reward and the second row is a skin row with the 拼图碎片9 icon
        // and skin_get.svga.
        waitFor(() -> row(lastDraw, 1) != null && row(lastDraw, 0) != null);
        assertRow(lastDraw, 0, (String) drawn.get(0).get("name"), String.valueOf(drawn.get(0).get("count")), "gold_get.svga");
        assertRow(lastDraw, 1, "拼图碎片9", "1", "skin_get.svga");
        // The local score and active caches end up equal to the server's user.
        assertEquals(user.score, SpScore.getScore(), 0);
        assertEquals(user.active, SpActive.getActive());

        // Thirteen entries: the twelve names in COLORS, then one skin name. setNewInstance
        // replaces the list's data.
        List<RewardItemBean> all = new Gson().fromJson("[{name:'金币',count:50},{name:'活跃度',count:3},{name:'冲刺卡',count:7},"
                + "{name:'拼图碎片1'},{name:'拼图碎片2'},{name:'拼图碎片3'},{name:'拼图碎片4'},{name:'拼图碎片5'},{name:'拼图碎片6'},"
                + "{name:'拼图碎片7'},{name:'拼图碎片8'},{name:'拼图碎片9'},{name:'皮肤1'}]", new TypeToken<List<RewardItemBean>>() {
        }.getType());
        ((BaseQuickAdapter<RewardItemBean, ?>) results.getAdapter()).setNewInstance(all);
        waitFor(() -> row(results, 11) != null);
        // Shows 50 and 3 for the first two rewards and 1 for every other reward, even though 冲刺卡
        // was given 7. All rows use gold_get.svga.
        for (int i = 0; i < 12; i++) {
            String name = all.get(i).getName();
            assertRow(results, i, name, i == 0 ? "50" : i == 1 ? "3" : "1", "gold_get.svga");
        }
        // The entry named 皮肤1 yields no SVGA row, either because it has no holder or because it
        // has no drawable.
        assertNull(row(results, 12));
    }

    @Test
    public void lastDrawAndRecordsShow() throws Exception {
        ApiServer.User user = login();
        ApiServer.Draw old = new ApiServer.Draw();
        // An old draw three days back, one with default fields, and a last draw with eight items
        // of types 1 to 8. The test expects the two draws without a set date to count for today.
        old.date = LocalDate.now().minusDays(3).toString();
        user.draws.add(old);
        user.draws.add(new ApiServer.Draw());
        ApiServer.Draw last = new ApiServer.Draw();
        for (int type = 1; type <= 8; type++) {
            last.items.add(Map.of("type", type, "productImg", "android.resource://com.gyb.pppd/" + R.mipmap.ic_draw_fragment_patch_9));
        }
        user.draws.add(last);
        MiaoshaActivity screen = Robolectric.buildActivity(MiaoshaActivity.class).setup().get();
        RecyclerView lastDraw = screen.findViewById(R.id.rv_last_draw);
        waitFor(() -> row(lastDraw, 7) != null && row(lastDraw, 0) != null);
        // Types 1 to 7 map to fixed icons and counts, and type 8 maps to the skin row. The items
        // carry only a type and an image, so the counts cannot come from the server.
        String[] icons = {"金币", "活跃度", "金币", "活跃度", "活跃度", "金币", "冲刺卡"};
        String[] counts = {"66", "2", "128", "5", "20", "488", "1"};
        for (int i = 0; i < 7; i++) {
            assertRow(lastDraw, i, icons[i], counts[i], "gold_get.svga");
        }
        assertRow(lastDraw, 7, "拼图碎片9", "1", "skin_get.svga");

        // Two draws today give this text. The draw three days back counts only in the seven-day
        // strip.
        assertEquals("今日已抽2次", ((TextView) screen.findViewById(R.id.tv_today_record)).getText().toString());
        StringBuilder week = new StringBuilder();
        // Builds the expected strip from the oldest day to today. Each date is cut from yyyy-MM-dd
        // to MM-dd and marked ✓ when it has a draw (today and three days ago) or ✗ otherwise, and
        // the marks are joined by spaces.
        for (int i = 6; i >= 0; i--) {
            week.append(LocalDate.now().minusDays(i).toString().substring(5)).append(i == 0 || i == 3 ? "✓ " : "✗ ");
        }
        assertEquals(week.toString().trim(), ((TextView) screen.findViewById(R.id.tv_seven_days)).getText().toString());
    }

    @Test
    public void aReboundLastDrawRowKeepsItsNewRewardWhenTheOldImageComesLate() throws Exception {
        // release holds the image response back until the test allows it, and served signals that
        // the image was sent.
        CountDownLatch release = new CountDownLatch(1), served = new CountDownLatch(1);
        // Port 0 picks a free port. The handler blocks on release, so the first row's image can
        // only arrive after the row has been bound again.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The path is relative to the working directory, so the test must run from the module
            // root.
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-xxhdpi/ic_draw_fragment_patch_9.png"));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
            served.countDown();
        });
        images.start();
        LastDrawLotteryResultAdapter adapter = new LastDrawLotteryResultAdapter();
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(adapter);
        adapter.setList(new Gson().fromJson("[{type:8,productImg:'http://127.0.0.1:" + images.getAddress().getPort() + "/skin.png'},{type:1}]",
                new TypeToken<List<LastDrawRecordBean.Item>>() {
                }.getType()));
        // One holder is bound to the skin item with the slow image and then at once to the type-1
        // item, the way a reused row would be.
        BaseViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        ImageView view = holder.getView(R.id.svga_img);
        // The test waits for the second binding's drawable, then lets the stale image through and
        // gives it about a second of clock and real time to land.
        waitFor(() -> view.getDrawable() != null);
        release.countDown();
        served.await();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        images.stop(0);
        // The row must still show the type-1 reward, gold_get.svga with 66, and not the late skin
        // image.
        assertEquals("gold_get.svga", ((SVGADrawable) view.getDrawable()).getVideoItem().name);
        assertEquals("66", ((SVGADrawable) view.getDrawable()).getDynamicItem().dynamicText.get("text"));
    }
}
