package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dravator.basic.main.activity.BasicFunctionsActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import advert.FeatureUtil;
import app.local.LocalDataManager;
import host.AppServer;
import host.RouteTables;

/** Jobs A1, A3 and A4: the launcher's start with the site's configuration, the basic mode, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private Application app;

    @Before
    public void start() throws Exception {
        app = AppServer.start();
        RouteTables.register();
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class)).setup().get();
    }

    /** The next screen that the app asks for, with the app's clock running. */
    private Intent nextScreen() throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(app).getNextStartedActivity();
        });
    }

    @Test
    public void consentLoadsTheSiteThenTheSplashAdLeadsToTheMainScreen() throws Exception {
        SplashActivity splash = launch();
        splash.privacyPopup.findViewById(R.id.btn_ok).performClick();

        Intent next = nextScreen();
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Local News", new LocalDataManager(app).getSiteInfo().getName());
    }

    @Test
    public void theBasicModeOpensTheNewsOnlyScreen() throws Exception {
        FeatureUtil.setFirstBasicFunction(app, true);

        launch();

        Intent next = nextScreen();
        assertNotNull("the splash opened nothing", next);
        assertEquals(BasicFunctionsActivity.class.getName(), next.getComponent().getClassName());
    }
}
