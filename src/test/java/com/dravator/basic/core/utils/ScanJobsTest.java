package com.dravator.basic.core.utils;

import static host.Screens.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

import click.guard.AppContext;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/** Job I10: the scan tool of the News tab's title bar opens the scanner, and a scanned web address opens in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest extends ServerTest {

    @Test
    public void aScannedWebAddressOpensInTheInAppBrowser() throws Exception {
        RouteTables.register();
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(app, MainActivity.class)).setup().get();

        // the scan tool that the template puts in the News tab's title bar (MainFragment's tool 24)
        View tool = AppServer.await(() -> {
            View shown = main.getWindow().getDecorView().findViewWithTag("scan");
            return shown != null && shown.isShown() ? shown : null;
        });
        assertNotNull("the title bar shows no scan tool", tool);
        tool.performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanStyleAActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://portal.example/notice/42.html"));

        Intent browser = next(app, UrlActivity.class);
        assertNotNull("the scanned address was not opened", browser);
        assertEquals("https://portal.example/notice/42.html", browser.<WebBean>getParcelableExtra("web_bean").getUrl());
    }
}
