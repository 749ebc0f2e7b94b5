package com.dravator.basic.core.utils;

import static host.Screens.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.zxing.ScanStyleAActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import auth.UserSession;
import click.guard.AppContext;
import web.O2OWebFragment;
import click.guard.SpUtils;
import java.util.ArrayList;
import java.util.List;

import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;

/**
 * Job I10: the scan tool of the News tab's title bar opens the scanner, and a scanned web address opens in the in-app
 * browser; job I2: a link to a client page opens it in the client screen, with a signed-in user's O2O token.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest extends ServerTest {

    /** From the app's start, the News title bar's scan tool, and the scanner's answer with the code. */
    private void scan(String code) throws Exception {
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
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    @Test
    public void aScannedWebAddressOpensInTheInAppBrowser() throws Exception {
        scan("https://portal.example/notice/42.html");

        Intent browser = next(app, UrlActivity.class);
        assertNotNull("the scanned address was not opened", browser);
        assertEquals("https://portal.example/notice/42.html", browser.<WebBean>getParcelableExtra("web_bean").getUrl());
        // the browser's back, close and share say what they do, each the size of a button; the close closes
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, browser).setup().get();
        for (int word : new int[]{R.string.core_back, R.string.layout_close, R.string.audio_detail_share}) {
            assertTrue(page.getString(word) + " is not shown", shows(page, page.getString(word)));
        }
        // in one bar across the top, over the page
        int[] web = new int[2];
        page.findViewById(R.id.webView).getLocationInWindow(web);
        for (int word : new int[]{R.string.layout_close, R.string.audio_detail_share}) {
            assertEquals(page.getString(word) + " is not in the back's row", top(page, R.string.core_back), top(page, word));
        }
        assertTrue("the bar is not over the page", top(page, R.string.core_back) < web[1]);
        // the page's title, as the loaded page gives it (the system's part), shows in the bar's row
        UrlFragment fragment = browser(page);
        fragment.chromeClient.onReceivedTitle(fragment.webView, "Notice 42");
        Rect bar = new Rect();
        Rect title = new Rect();
        page.findViewById(R.id.app_bar_layout).getGlobalVisibleRect(bar);
        Screens.shownText(page.getWindow().getDecorView(), "Notice 42").getGlobalVisibleRect(title);
        assertTrue("the page's title is not in the bar", bar.contains(title));
        page.findViewById(R.id.right_btn).performClick();
        assertTrue(page.isFinishing());
    }

    /** The browser's page that the screen shows (null if none). */
    private static UrlFragment browser(UrlActivity page) {
        return (UrlFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(UrlFragment.class::isInstance).findFirst().orElse(null);
    }

    /** Where the screen shows the word, from the top of its window. */
    private static int top(Activity screen, int word) {
        int[] at = new int[2];
        Screens.shownText(screen.getWindow().getDecorView(), screen.getString(word)).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void aSignedInUsersBrowserPageGetsTheUsersName() throws Exception {
        AppServer.login();
        scan("https://portal.example/notice/42.html");

        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, next(app, UrlActivity.class)).setup().get();
        UrlFragment web = browser(page);
        assertNotNull("the browser shows no page", web);
        // the page's own request for the user (its script's getUserInfo through xhAppJSBridge)
        List<JSONObject> replies = new ArrayList<>();
        web.jsCallback.onAction("getUserInfo", new JSONObject(), result -> {
            replies.add(result);
            return "";
        });
        assertEquals("Anna", replies.get(0).optString("nickname"));
    }

    /** Whether the screen shows the word with a button's size. */
    private static boolean shows(Activity screen, String word) throws InterruptedException {
        return AppServer.await(() -> {
            TextView shown = Screens.shownText(screen.getWindow().getDecorView(), word);
            return shown != null && shown.getWidth() >= 48 * screen.getResources().getDisplayMetrics().density ? shown : null;
        }) != null;
    }

    @Test
    public void aScannedClientPageAndItsOwnSignInCarryTheUsersToken() throws Exception {
        AppServer.login();
        scan("https://market.example/statics/cloud-application-o2o-user-h5/shop?item=77");

        O2OClientActivity client = Robolectric.buildActivity(O2OClientActivity.class, next(app, O2OClientActivity.class)).setup().get();
        O2OWebFragment page = (O2OWebFragment) client.getSupportFragmentManager().getFragments().get(0);
        WebView web = (WebView) page.webView.getView();
        String utoken = UserSession.getInstance().getUserInfo().getUtoken();
        assertNotNull(utoken);
        assertEquals(utoken, Uri.parse(AppServer.await(() -> shadowOf(web).getLastLoadedUrl())).getQueryParameter("utoken"));

        // the page's own sign-in request (window.o2oClient.login) reloads its return page
        page.o2OJsInterface.login("{\"redirectUrl\":\"https://market.example/statics/cloud-application-o2o-user-h5/cart\"}");
        Uri back = Uri.parse(AppServer.await(() -> shadowOf(web).getLastLoadedUrl().contains("/cart") ? shadowOf(web).getLastLoadedUrl() : null));
        assertEquals(utoken, back.getQueryParameter("utoken"));
    }

    @Test
    public void aClientLinkOpensTheClientPageWithTheUsersToken() throws Exception {
        RouteTables.register();
        AppServer.login();
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        String page = "https://market.example/statics/cloud-application-o2o-user-h5/shop";
        // the system's part: a tapped link of the app's scheme reaches the launcher screen
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("newsapp://h5?redirect_url=" + Uri.encode(page)))).setup();
        Robolectric.buildActivity(MainActivity.class, next(app, MainActivity.class)).setup();

        O2OClientActivity client = Robolectric.buildActivity(O2OClientActivity.class, next(app, O2OClientActivity.class)).setup().get();
        WebView web = (WebView) ((O2OWebFragment) client.getSupportFragmentManager().getFragments().get(0)).webView.getView();
        Uri opened = Uri.parse(AppServer.await(() -> shadowOf(web).getLastLoadedUrl()));
        assertEquals(page, opened.buildUpon().clearQuery().toString());
        assertEquals(UserSession.getInstance().getUserInfo().getUtoken(), opened.getQueryParameter("utoken"));
        assertNotNull(opened.getQueryParameter("utoken"));
        // the page's back says so and leaves it
        String back = client.getString(R.string.core_back);
        assertTrue(shows(client, back));
        TextView word = Screens.shownText(client.getWindow().getDecorView(), back);
        ViewGroup bar = (ViewGroup) word.getParent();
        bar.getChildAt(bar.indexOfChild(word) - 1).performClick(); // the back's picture, under its word
        assertTrue(client.isFinishing());
    }
}
