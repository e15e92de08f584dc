/*
 * Runs under Robolectric without the stub server and checks application start: which app
 * configuration the package selects, SDK start-up held back until the consent dialog is accepted,
 * score and activity text written into registered views, the music service following the app
 * between foreground and background, and the list of open activities.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.pritania.activity.MainActivity;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.music.SpMusic;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.service.BgmService;
import com.sw.advertisement.topon.TopOnPlug;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.risk.api.RiskApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startUpPicksThePackagesAppAndEveryAppHasItsConfig() {
        assertTrue(app instanceof MyApplication);
        assertEquals(APP.PiPiPaiDui, ConfigManager.app);
        assertEquals(APP.PiPiPaiDui, AdConfigManager.app);
        assertEquals("1", AdConfigManager.getInstance().getTopOnAppId());
        // getInstance picks a config class named after the current APP value plus AdConfig; since
        // app is static, it is set back to PiPiPaiDui afterwards for later tests.
        for (APP each : APP.values()) {
            AdConfigManager.app = each;
            assertEquals(each.name() + "AdConfig", AdConfigManager.getInstance().getClass().getSimpleName());
        }
        AdConfigManager.app = APP.PiPiPaiDui;
    }

    @Test
    public void consentStartsTheSdksWithTheConfigIds() {
        // Cleared first so the assert below shows that initSDK before consent leaves the risk SDK
        // unset.
        RiskApi.appId = null;
        TopOnPlug.getInstance().init(app, null, null);
        MyApplication.initSDK();
        assertNull(RiskApi.appId);

        // setup runs MainActivity through create, start and resume, which shows the consent dialog
        // read below.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the stored flag and SDK ids are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SpFirst.isKnow());
        assertEquals("YOUR_RISK_APP_ID", RiskApi.appId);
        assertEquals("1", TopOnPlug.getInstance().getAppId());
    }

    @Test
    public void updateWritesScoreAndActivityIntoTheRegisteredViews() {
        TextView score = new TextView(app);
        TextView active = new TextView(app);
        TextView cat = new TextView(app);
        MyApplication.setMineScoreTv(score);
        MyApplication.setTvActiveMine(active);
        MyApplication.setTvActiveCat(cat);
        // Shown below as 12.5, with no trailing zero.
        SpScore.setScore(12.50);
        SpActive.setActive(7);

        MyApplication.updateScore();
        MyApplication.updateActive();
        assertEquals("12.5", score.getText().toString());
        assertEquals("7", active.getText().toString());
        // The cat label prefixes the value with 活跃度 while ads are on and with 能量 when OPEN_AD is
        // false.
        assertEquals("活跃度:7", cat.getText().toString());

        AdConfig.OPEN_AD = false;
        MyApplication.updateActive();
        // OPEN_AD is static, so it is restored before asserting to keep a failure from leaving ads
        // off for other tests.
        AdConfig.OPEN_AD = true;
        assertEquals("能量:7", cat.getText().toString());
    }

    @Test
    public void musicFollowsTheAppToTheFrontAndBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up MainActivity starts BgmService with the play action.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BgmService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.jack..action.ACTION_MUSIC_PLAY", started.getAction());
        controller.pause().stop();
        assertEquals(BgmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // With music switched off, another trip to the foreground and back neither starts nor
        // stops the service.
        SpMusic.setMusic(false);
        controller.start().stop();
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void activityListFollowsTheActivitiesAndExitFinishesThem() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // Each created activity is added to the list, and the last one created counts as current.
        assertEquals(2, MyApplication.getActivityList().size());
        assertEquals(second.get(), MyApplication.getCurrentActivity());

        // Destroying the second removes it, so the current activity falls back to the first.
        second.pause().stop().destroy();
        assertEquals(first, MyApplication.getCurrentActivity());

        // exitApp finishes the activities still in the list.
        MyApplication.exitApp();
        assertTrue(first.isFinishing());
    }
}
