/*
 * Walks the app from the first MainActivity through the consent dialog, the welfare list, tourist
 * login and the snap-up screen, then through main tabs 1 to 4. shot saves a PNG of each screen. A
 * test server on a free port holds six products, the first of them hot, and later three snap-up
 * items, and the app's base URL points at it. The local waitFor only waits and never asserts, so a
 * screen that never fills still gets its screenshot.
 */
package com.pritania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.activity.MainActivity;
import com.pritania.core.miaosha.MiaoshaActivity;
import com.pritania.http.HttpConfig;
import com.pritania.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

/**
 * The README's start command: starts the server stand-in, then the app from the manifest's
 * launcher, walks its screens and leaves a screenshot of each under target/screenshots. Not part
 * of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {

    @Test
    public void walkTheScreens() throws Exception {
        ApiServer server = new ApiServer(0);
        server.start();
        HttpConfig.baseUrl = server.getBaseUrl();
        for (int pid = 1; pid <= 6; pid++) {
            ApiServer.Product product = new ApiServer.Product();
            product.pid = pid;
            product.name = "皮肤 " + pid;
            product.img = "android.resource://com.gyb.pppd/" + R.mipmap.ic_draw_fragment_patch_1;
            product.price = 10 * pid;
            product.amount = 300 * pid;
            product.hot = pid == 1;
            server.products.add(product);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first start shows a consent dialog. After it is accepted, the test waits for the
        // welfare list to get rows.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        shot(consent.getWindow().getDecorView(), "consent");
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_welfare)).getChildCount() > 0);
        shot(main.getWindow().getDecorView(), "welfare");
        LoginActivity.start(main);
        // LoginActivity.start only records an intent on MainActivity. The login screen is built
        // from that intent by hand.
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shot(login.getWindow().getDecorView(), "login");
        login.findViewById(R.id.tv_tourist_login).performClick();
        // A successful tourist login finishes the login screen.
        waitFor(login::isFinishing);

        for (int id = 1; id <= 3; id++) {
            ApiServer.SnapUpItem item = new ApiServer.SnapUpItem();
            item.id = id;
            item.name = "限时皮肤 " + id;
            item.img = "android.resource://com.gyb.pppd/" + R.mipmap.ic_my_rank_rush_card;
            server.snapUpItems.add(item);
        }
        Activity miaosha = Robolectric.buildActivity(MiaoshaActivity.class).setup().get();
        RecyclerView items = miaosha.findViewById(R.id.rv_snap_up);
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ((RecyclerView) miaosha.findViewById(R.id.rv_last_draw)).getChildCount() > 0);
        // One real second lets background threads progress. The looper clock does not move here,
        // but shot runs the looper before it draws.
        Thread.sleep(1000);
        shot(miaosha.getWindow().getDecorView(), "miaosha");
        // Each remaining tab is shown and saved under its own name.
        tab(main, 1, "games");
        tab(main, 2, "skin");
        tab(main, 3, "mine");
        tab(main, 4, "free");
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs up to 50 rounds of 20 ms real sleep plus 20 ms of looper clock, about one second, and
     * stops early once the condition holds. It never fails.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Shows MainActivity's tab at the index and takes its screenshot. */
    private static void tab(Activity main, int index, String name) throws Exception {
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(index).performClick();
        // A condition that never holds uses the whole second, which lets the new tab settle before
        // the shot.
        waitFor(() -> false);
        shot(main.getWindow().getDecorView(), name);
    }

    /**
     * Runs the pending main-thread tasks, draws the view at its laid-out size into an ARGB_8888
     * bitmap, and writes name.png under target/screenshots, creating the folder if needed. A view
     * with zero width or height makes createBitmap throw.
     */
    static void shot(View view, String name) throws Exception {
        idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
