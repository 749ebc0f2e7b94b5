package com.dravator.basic.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.zxing.ScanStyleAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import click.guard.AppContext;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/** Job I10: the home's scan tool opens the scanner, and a scanned web address opens in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest extends ServerTest {

    /** The first screen of the given class that the app asks for, with the app's clock running. */
    private Intent screen(Class<?> type) throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    @Test
    public void aScannedWebAddressOpensInTheInAppBrowser() throws Exception {
        RouteTables.register();
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, screen(MainActivity.class)).setup().get();

        ScanUtils.Companion.scanHandleByApp(main);
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanStyleAActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://portal.example/notice/42.html"));

        Intent browser = screen(UrlActivity.class);
        assertNotNull("the scanned address was not opened", browser);
        assertEquals("https://portal.example/notice/42.html", browser.<WebBean>getParcelableExtra("web_bean").getUrl());
    }
}
