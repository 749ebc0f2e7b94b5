package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.news.detail.AudioDetailActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/** Jobs B5-B8 and the other screens that a news item opens, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /** Presenters answer through a weak reference: the test holds the one that it waits on. */
    private Object presenter;

    /** The item of channel 10's list (as the feed holds it) with that id. */
    private NewsItemBean feedItem(String id) throws InterruptedException {
        return feedItem("10", id);
    }

    /** The item of the channel's list (as the feed holds it) with that id. */
    private NewsItemBean feedItem(String channel, String id) throws InterruptedException {
        AppServer.Views views = new AppServer.Views();
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channel);
        params.setPageNum(1);
        params.setPageSize(20);
        NewsFragmentPresenter feed = new NewsFragmentPresenter(app, views.of(NewsFragmentWrapper.View.class));
        presenter = feed;
        feed.requestNewsListResult(params);
        NewsContentResult list = views.await("handleNewsListResult");
        return list.getList().stream().filter(i -> id.equals(i.getId())).findFirst().orElse(null);
    }

    /** The screen that a tap on the item opens. */
    private <T extends android.app.Activity> T open(NewsItemBean item, Class<T> screen) {
        AppNavigator.openNewsItem(app, item);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the item opened nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <V extends View> V find(View root, Class<V> type, Predicate<V> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V v = find(((ViewGroup) root).getChildAt(i), type, test);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown text view of the screen that reads text, once it is there. */
    private static TextView shown(View root, String text) throws InterruptedException {
        return AppServer.await(() -> find(root, TextView.class, t -> t.isShown() && text.contentEquals(t.getText())));
    }

    /** The article's web page once the detail has loaded it, its loading finished as the web engine ends it. */
    private static WebView finishedPage(View root) throws InterruptedException {
        WebView page = AppServer.await(() -> find(root, WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null));
        assertNotNull("the article's page was never loaded", page);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return page;
    }

    @Test
    public void aFeedItemOpensItsArticleWithItsCounts() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();

        WebView page = AppServer.await(() -> find(root, WebView.class,
                w -> shadowOf(w).getLastLoadedUrl() != null));
        assertNotNull("the article's page was never loaded", page);
        assertEquals("https://portal.example/content/1001.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull("the praise count is not shown", shown(root.findViewById(R.id.bb_bottom), "3"));
    }

    @Test
    public void praiseFromTheBottomBarIsCountedAndKept() throws Exception {
        AppServer.login();
        View bar = open(feedItem("1001"), NewsDetailActivity.class).findViewById(R.id.bb_bottom);

        shown(bar, "3").performClick();
        TextView praised = shown(bar, "4");
        assertNotNull("the praise was not counted", praised);
        assertTrue(praised.isSelected());

        View again = open(feedItem("1001"), NewsDetailActivity.class).findViewById(R.id.bb_bottom);
        shown(again, "4").performClick();
        assertFalse(shown(again, "3").isSelected());
    }

    @Test
    public void collectFromTheBottomBarIsKeptForTheUser() throws Exception {
        AppServer.login();
        NewsDetailActivity detail = open(feedItem("1002"), NewsDetailActivity.class);
        TextView collect = shown(detail.findViewById(R.id.bb_bottom), app.getString(R.string.collect));
        AppServer.await(() -> detail.getArticleDetail());

        collect.performClick();
        assertNotNull("the collect never came", AppServer.await(() -> collect.isSelected() ? collect : null));

        View again = open(feedItem("1002"), NewsDetailActivity.class).findViewById(R.id.bb_bottom);
        TextView kept = AppServer.await(() -> find(again, TextView.class, TextView::isSelected));
        assertNotNull("the server did not keep the collect", kept);
        kept.performClick();
        assertNotNull(AppServer.await(() -> kept.isSelected() ? null : kept));
    }

    @Test
    public void commentsShowUnderTheArticleAndANewOneIsPostedAndKept() throws Exception {
        AppServer.login();
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        AppServer.await(() -> detail.getArticleDetail());
        finishedPage(root);
        assertNotNull("the comment is not shown", shown(root, "Good to have it back."));

        shown(root, app.getString(R.string.say_something)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, e -> true)).setText("Well done.");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull("the new comment is not shown", shown(root, "Well done."));
        assertNotNull("the count did not move", shown(root.findViewById(R.id.bb_bottom), "2"));

        NewsDetailActivity again = open(feedItem("1001"), NewsDetailActivity.class);
        AppServer.await(() -> again.getArticleDetail());
        finishedPage(again.getWindow().getDecorView());
        assertNotNull("the server did not keep the comment", shown(again.getWindow().getDecorView(), "Well done."));
    }

    @Test
    public void anAudioItemOpensItsPlayerPage() throws Exception {
        AudioDetailActivity audio = open(feedItem("1005"), AudioDetailActivity.class);

        assertNotNull("the audio's title is not shown", shown(audio.getWindow().getDecorView(), "Audio: the week in ten minutes"));
    }

    @Test
    public void aLinkItemOpensItsPageInTheAppsBrowser() throws Exception {
        UrlActivity browser = open(feedItem("1008"), UrlActivity.class);

        WebView page = AppServer.await(() -> find(browser.getWindow().getDecorView(), WebView.class,
                w -> shadowOf(w).getLastLoadedUrl() != null));
        assertNotNull("the link's page was never loaded", page);
        assertEquals("https://council.example/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aVideoItemOpensItsDetailWithTitleAndCounts() throws Exception {
        View root = open(feedItem("14", "1004"), VideoDetailActivity.class).getWindow().getDecorView();

        assertNotNull("the video's title is not shown", shown(root, "Video: how the bridge was repaired"));
        assertNotNull("the praise count is not shown", shown(root, "5"));
    }

    @Test
    public void aCommentWithoutLoginSendsTheUserToLogin() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        AppServer.await(() -> detail.getArticleDetail());

        shown(root, app.getString(R.string.say_something)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, e -> true)).setText("Hello.");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent next = AppServer.await(() -> shadowOf(detail).getNextStartedActivity());
        assertNotNull("nothing was opened", next);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnknownArticleShowsTheErrorPage() throws Exception {
        AppNavigator.openNewsById(app, "9999", 1, 0, "Gone");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        assertNotNull("the error page is not shown", shown(detail.getWindow().getDecorView(), app.getString(R.string.core_no_network)));
        assertFalse(detail.findViewById(R.id.right_btn).isShown());
    }
}
