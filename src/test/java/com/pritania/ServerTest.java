package com.pritania;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pritania.activity.MainActivity;
import com.pritania.http.HttpConfig;
import com.pritania.login.LoginActivity;
import com.sw.basiclib.cache.user.SpUser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

/** Runs each test against a fresh server stand-in on a free port, from a started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ApiServer server;
    protected Activity main;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        server.start();
        HttpConfig.baseUrl = server.getBaseUrl();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread (its clock too, for layout frames) until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the view a second after the last tap, so that no tap counts as a fast click. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the dialog shown last. */
    protected static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The message of the dialog shown last; empty without one. */
    protected static String message() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Shows MainActivity's tab at the index. */
    protected void tab(int index) {
        click(((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(index));
    }

    /** The activity the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in as a tourist through LoginActivity, as the app does. */
    protected ApiServer.User login() throws InterruptedException {
        LoginActivity.start(main);
        next(main, LoginActivity.class).findViewById(R.id.tv_tourist_login).performClick();
        waitFor(SpUser::checkLogin);
        return server.users.values().iterator().next();
    }

    protected static void started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent != null && intent.getComponent().getClassName().equals(type.getName()));
    }
}
