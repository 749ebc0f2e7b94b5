/*
 * Robolectric tests that drive the news detail screens and the screens a news item leads to,
 * against the test server that ServerTest and AppServer stand up. Most tests follow one path:
 * fetch an item from a channel's first page through NewsFragmentPresenter, open it through
 * AppNavigator as the feed does, check the started intent's class, and build that activity from
 * the intent. They then poll the view tree with AppServer.await until the expected text, page or
 * player state appears. Tests that post, praise, collect or follow call AppServer.login before
 * opening the screen. Results between screens are handed back by hand with receiveResult.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.basic.core.js.NewsWebJsInterface;
import com.dravator.basic.core.js.tools.LocalMediaResource;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.WebCacheUtils;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.BaseVideoPlayer;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.web.X5AdvancedWebView;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.activity.HotSearchActivity;
import com.dravator.basic.main.activity.ReadNewsActivity;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.main.activity.SelectedNewsPaperActivity;
import com.dravator.basic.main.activity.SmartRobotActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.main.shortvideo.ShortVideoSingleDetailActivity;
import com.dravator.basic.me.AccountJobsTest;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.news.detail.AudioDetailActivity;
import com.dravator.basic.news.detail.NewsCommentDetailActivity;
import com.dravator.basic.news.detail.NewsCommentsActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.PhotoDetailActivity;
import com.dravator.basic.news.detail.TopicDetailActivity;
import com.dravator.basic.news.detail.TopicDetailBActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;
import com.dravator.basic.news.detail.VideoSingleActivity;
import com.dravator.basic.news.detail.VoteDetailActivity;
import com.dravator.basic.news.fragment.PhotoDetailFragment;
import com.dravator.basic.rft.RadioJobsTest;
import com.dravator.rmcb.work.activity.AudioPlayActivity;
import com.dravator.rmcb.work.widget.AudioPlayerView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.yhao.floatwindow.FloatWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.common.ApiUrls;
import audioplayer.AudioPlayerManager;
import auth.UserSession;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import net.dravator.live_train.LiveTrainJobsTest;
import router.RouterHelper;

/**
 * Jobs B5-B10, B13-B15, B18, B19 and the other screens that a news item opens (share, search, topics, gallery, vote,
 * e-paper, the smart robot, client pages), each opened as its caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest extends ServerTest {

    /**
     * Runs before every test, so each test starts with the route tables registered whatever order
     * the tests run in.
     */
    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /** The item of channel 10's list (as the feed holds it) with that id. */
    private NewsItemBean feedItem(String id) throws InterruptedException {
        // Channel "10" is the default; the video and short-video tests pass channel "14" to the
        // two-argument form instead.
        return feedItem("10", id);
    }

    /** The item of the channel's list (as the feed holds it) with that id. */
    private NewsItemBean feedItem(String channel, String id) throws InterruptedException {
        // The Views helper builds the view the presenter reports to, and views.await blocks until
        // the callback named "handleNewsListResult" arrives, returning the list it carried.
        AppServer.Views views = new AppServer.Views();
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channel);
        params.setPageNum(1);
        // Only page 1 with 20 items is fetched, so an id that is not among the channel's first 20
        // items yields null here.
        params.setPageSize(20);
        views.keep(new NewsFragmentPresenter(app, views.of(NewsFragmentWrapper.View.class))).requestNewsListResult(params);
        NewsContentResult list = views.await("handleNewsListResult");
        // Comparing with id.equals keeps an item whose own id is null from throwing. When no item
        // matches, null is returned rather than an exception.
        return list.getList().stream().filter(i -> id.equals(i.getId())).findFirst().orElse(null);
    }

    /** The screen that a tap on the item opens. */
    private <T extends android.app.Activity> T open(NewsItemBean item, Class<T> screen) {
        // Shorthand for tests that need only the activity and not its controller for newIntent or
        // lifecycle steps.
        return opened(item, screen).get();
    }

    /** The screen that a tap on the item opens, with its life's controller. */
    private <T extends android.app.Activity> ActivityController<T> opened(NewsItemBean item, Class<T> screen) {
        // The navigator starts the screen on the application context, so the shadow application
        // records the intent and getNextStartedActivity takes it off that queue.
        AppNavigator.openNewsItem(app, item);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the item opened nothing", intent);
        // This catches an item whose type is routed to the wrong screen before any of the screen's
        // own assertions run.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and makes the window visible, so views
        // are laid out and shown when the test polls them.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * A depth-first, pre-order search: the root is tested before its children, and the first match
     * in child order wins. A null root fails isInstance and the ViewGroup check, so it returns
     * null without throwing, which lets callers pass findViewById results directly.
     */
    private static <V extends View> V find(View root, Class<V> type, Predicate<V> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        // For a view that is not a ViewGroup the loop condition is false at once, so leaves are
        // only tested against the predicate above.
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
        // contentEquals compares any CharSequence, so spanned or styled text matches by its
        // characters. isShown requires the view and every ancestor to be visible, so hidden rows
        // that still hold the text are ignored.
        return AppServer.await(() -> find(root, TextView.class, t -> t.isShown() && text.contentEquals(t.getText())));
    }

    /** The article's web page once the detail has loaded it, its loading finished as the web engine ends it. */
    private static WebView finishedPage(View root) throws InterruptedException {
        // A page counts as loaded once loadUrl has been called on it, which the shadow records as
        // its last loaded URL.
        WebView page = AppServer.await(() -> find(root, WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null));
        assertNotNull("the article's page was never loaded", page);
        // The shadow WebView does not run a page, so the client's onPageFinished is called by hand
        // with the loaded URL. Tests that expect the comments under the article call this first,
        // because those comments only appear after it.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return page;
    }

    @Test
    public void aFeedItemOpensItsArticleWithItsCounts() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();

        // The detail loads the article as a web page, and the assertion below pins the address
        // built from the item's id.
        WebView page = AppServer.await(() -> find(root, WebView.class,
                w -> shadowOf(w).getLastLoadedUrl() != null));
        assertNotNull("the article's page was never loaded", page);
        assertEquals("https://portal.example/content/1001.html", shadowOf(page).getLastLoadedUrl());
        // The praise count sits in the bottom bar; the seeded article starts at 3 praises.
        assertNotNull("the praise count is not shown", shown(root.findViewById(R.id.bb_bottom), "3"));
        for (int word : new int[]{R.string.core_back, R.string.news_listen}) { // the title bar's back and listen (share shows once the detail has come)
            // shownWithSize requires the word to be shown and to take up space, so a label that is
            // laid out to zero width fails here.
            assertTrue(app.getString(word) + " is not shown", Screens.shownWithSize(root.findViewById(R.id.appbar_layout), app.getString(word)));
        }
        // The ternary maps false to null, because await keeps polling while its supplier returns
        // null.
        assertNotNull(AppServer.await(() -> Screens.shownWithSize(root.findViewById(R.id.appbar_layout), app.getString(R.string.audio_detail_share)) ? true : null));
    }

    @Test
    public void praiseFromTheBottomBarIsCountedAndKept() throws Exception {
        // Praise is kept per user on the server, so the test signs in before opening the article.
        AppServer.login();
        View bar = open(feedItem("1001"), NewsDetailActivity.class).findViewById(R.id.bb_bottom);

        // The colour is read before the tap so the test can show that the praised look differs
        // from the unpraised one.
        int unpraised = shown(bar, "3").getCurrentTextColor();
        shown(bar, "3").performClick();
        // A tap moves the count from 3 to 4 and selects the view.
        TextView praised = shown(bar, "4");
        assertNotNull("the praise was not counted", praised);
        assertTrue(praised.isSelected());
        assertNotEquals("praised looks as unpraised", unpraised, praised.getCurrentTextColor());

        // Reopening fetches the article again; the bar must now show 4, which proves the server
        // kept the praise. A second tap there brings it back to 3 and unselected.
        View again = open(feedItem("1001"), NewsDetailActivity.class).findViewById(R.id.bb_bottom);
        shown(again, "4").performClick();
        assertFalse(shown(again, "3").isSelected());
    }

    @Test
    public void collectFromTheBottomBarIsKeptForTheUser() throws Exception {
        AppServer.login();
        NewsDetailActivity detail = open(feedItem("1002"), NewsDetailActivity.class);
        TextView collect = shown(detail.findViewById(R.id.bb_bottom), app.getString(R.string.collect));
        // The tap waits for the article detail, because collecting acts on the loaded detail and
        // not on the feed item alone.
        AppServer.await(() -> detail.getArticleDetail());

        collect.performClick();
        // The supplier returns the view once it is selected, and null until then, so await polls
        // until the server's answer arrives.
        assertNotNull("the collect never came", AppServer.await(() -> collect.isSelected() ? collect : null));
        // A collected article switches its label from the collect word to the collected word.
        assertEquals(app.getString(R.string.collected), collect.getText().toString());

        View again = open(feedItem("1002"), NewsDetailActivity.class).findViewById(R.id.bb_bottom);
        // On the reopened article the kept collect shows as the selected text view in the bar,
        // whatever its label reads.
        TextView kept = AppServer.await(() -> find(again, TextView.class, TextView::isSelected));
        assertNotNull("the server did not keep the collect", kept);
        kept.performClick();
        // The inverted ternary waits until a tap clears the selection, that is, until the collect
        // is removed again.
        assertNotNull(AppServer.await(() -> kept.isSelected() ? null : kept));
    }

    @Test
    public void aGuestsCollectSendsTheUserToLogin() throws Exception {
        // No login here: the same collect tap must route a guest to the phone login screen instead
        // of the server.
        NewsDetailActivity detail = open(feedItem("1002"), NewsDetailActivity.class);
        AppServer.await(() -> detail.getArticleDetail());

        shown(detail.findViewById(R.id.bb_bottom), app.getString(R.string.collect)).performClick();
        // Screens.next finds the next started intent for the named screen.
        assertNotNull("login was not opened", Screens.next(app, LoginByPhoneActivity.class));
    }

    @Test
    public void commentsShowUnderTheArticleAndANewOneIsPostedAndKept() throws Exception {
        AppServer.login();
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        AppServer.await(() -> detail.getArticleDetail());
        // The comments under the article only load after the page has finished.
        finishedPage(root);
        // This text is the seeded comment on article 1001.
        assertNotNull("the comment is not shown", shown(root, "Good to have it back."));

        // Each pass opens the say-something dialog, fills its only EditText and confirms with the
        // positive button. The new comment must then be shown on the article.
        for (String words : new String[]{"Well done.", "Which depot are they from?"}) {
            shown(root, app.getString(R.string.say_something)).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, e -> true)).setText(words);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertNotNull("the new comment is not shown", shown(root, words));
        }
        // The seeded comment plus the two new ones give a comment count of 3 on the bar.
        assertNotNull("the count did not move", shown(root.findViewById(R.id.bb_bottom), "3"));
        // the second comment, shown in the row that held the first, is laid out whole in the list's width
        AppServer.settle();
        TextView second = shown(root, "Which depot are they from?");
        assertTrue("the new comment is cut to an earlier comment's width: " + second.getWidth(),
                second.getWidth() >= second.getPaint().measureText("Which depot are they from?"));
        // a row's 回复 opens the reply box; the reply shows under its comment, the new one too
        TextView mine = shown(root, "Well done.");
        ((View) mine.getParent()).findViewById(R.id.iv_comment_action).performClick();
        reply("Thanks, Anna.");
        TextView replied = AppServer.await(() -> find(root, TextView.class,
                t -> t.isShown() && t.getText().toString().contains("Thanks, Anna.")));
        // The latest toast is added to the message so a server refusal shows in the failure.
        assertNotNull("the reply is not shown: " + ShadowToast.getTextOfLatestToast(), replied);
        // Screen y positions of the commented text, its reply and the seeded comment must satisfy
        // comment < reply < next comment. For example, y values of 400, 460 and 520 pass, while a
        // reply at 540 would fall below the next comment.
        int[] at = new int[2], replyAt = new int[2], nextAt = new int[2];
        mine.getLocationOnScreen(at);
        replied.getLocationOnScreen(replyAt);
        shown(root, "Good to have it back.").getLocationOnScreen(nextAt);
        assertTrue("the reply does not lie under its comment", replyAt[1] > at[1] && replyAt[1] < nextAt[1]);

        // A fresh open of the same article proves the comment was stored on the server, not only
        // added to the first screen's list.
        NewsDetailActivity again = open(feedItem("1001"), NewsDetailActivity.class);
        AppServer.await(() -> again.getArticleDetail());
        finishedPage(again.getWindow().getDecorView());
        assertNotNull("the server did not keep the comment", shown(again.getWindow().getDecorView(), "Well done."));
    }

    @Test
    public void theCommentCountOpensTheFullListWhereACommentIsLikedAndRepliedTo() throws Exception {
        // Opens article 1001 signed in and returns the decor view of the sheet that lists all
        // comments.
        View sheet = fullCommentList();

        TextView comment = shown(sheet, "Good to have it back.");
        // An unliked comment shows the praise word as a hint rather than as text.
        assertEquals("the praise shows no word", app.getString(R.string.string_praise), String.valueOf(((TextView) sheet.findViewById(R.id.tv_comment_praise)).getHint()));
        sheet.findViewById(R.id.tv_comment_praise).performClick();
        // A like on the one seeded comment shows the count 1.
        assertNotNull("the like is not counted", shown(sheet, "1"));
        // A tap on the comment opens its reply box, which reply fills and sends.
        comment.performClick();
        reply("Agreed.");
        TextView shownReply = AppServer.await(() -> find(sheet, TextView.class, t -> t.isShown() && t.getText().toString().contains("Agreed.")));
        assertNotNull("the reply is not shown", shownReply);
        int[] at = new int[2], replyAt = new int[2];
        comment.getLocationOnScreen(at);
        shownReply.getLocationOnScreen(replyAt);
        // The reply must appear below the comment it answers, by screen y position.
        assertTrue("the reply lies above its comment", replyAt[1] > at[1]);
    }

    @Test
    public void theFullCommentListLiesOnItsOwnPageAndClosesByItsClose() throws Exception {
        View sheet = fullCommentList();
        TextView comment = shown(sheet, "Good to have it back.");
        // The unsigned shift by 24 bits keeps only the alpha byte of the colour behind the
        // comment. 0xFF means fully opaque, so the sheet paints its own background rather than
        // showing the article through it.
        assertEquals("the sheet has no page of its own", 0xFF, Screens.pageColour(comment) >>> 24);
        assertTrue(Screens.shownWithSize(sheet, app.getString(R.string.layout_close)));

        sheet.findViewById(R.id.iv_close_pop).performClick();
        // One second of main-looper time lets the close run to its end before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("the sheet did not close", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the sheet's list has room for both comments
    public void aCommentWrittenInTheFullListShowsAtItsTopAndOnTheArticleOnceClosed() throws Exception {
        AppServer.login();
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        finishedPage(root);
        // The page must be finished first so the article's own comment list exists to receive the
        // new comment later.
        View sheet = fullCommentList(detail);
        // The sheet's owner activity is kept, because its result has to be passed back to the
        // article below.
        android.app.Activity comments = ShadowDialog.getLatestDialog().getOwnerActivity();
        shown(sheet, "Good to have it back.");

        // tv_comment is the sheet's write-a-comment entry; it opens the reply box that reply
        // fills.
        sheet.findViewById(R.id.tv_comment).performClick();
        reply("Is the footpath open as well?");

        assertNotNull("the new comment is not shown", shown(sheet, "Is the footpath open as well?"));
        // The seeded comment must stay in the list beside the new one.
        assertNotNull(shown(sheet, "Good to have it back."));

        sheet.findViewById(R.id.iv_close_pop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // receiveResult delivers the comment screen's result code and data to the detail as
        // onActivityResult would. Nothing else hands it over between these separately built
        // activities.
        shadowOf(detail).receiveResult(comments.getIntent(), shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        // One seeded comment plus the new one gives a count of 2 on the article's bar.
        assertNotNull("the article's count did not move", shown(root.findViewById(R.id.bb_bottom), "2"));
        assertNotNull("the article's list lacks the new comment", shown(root, "Is the footpath open as well?"));
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the thread shows its replies
    public void aCommentsRepliesOpenFromTheirWordsAndTakeRepliesToItAndToAReply() throws Exception {
        AppServer.login();
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        AppServer.await(() -> detail.getArticleDetail());
        finishedPage(root);
        // Three replies are added, one at a time, to the seeded comment from the article's own
        // list. Each is awaited before the next one is sent.
        for (String words : new String[]{"One.", "Two.", "Three."}) {
            ((View) shown(root, "Good to have it back.").getParent()).findViewById(R.id.iv_comment_action).performClick();
            reply(words);
            assertNotNull(AppServer.await(() -> find(root, TextView.class, t -> t.isShown() && t.getText().toString().contains(words))));
        }
        // the bar's count opens the full sheet: two replies, the marker row under them, a finger on it brings the third
        View sheet = fullCommentList(detail);
        // The marker row carries the expand-more word, and only a touch on it brings further
        // replies.
        TextView more = shown(sheet, app.getString(R.string.string_expand_more));
        assertNotNull("the marker row is not shown", more);
        int[] second = new int[2], marker = new int[2];
        find(sheet, TextView.class, t -> t.isShown() && t.getText().toString().contains("Two.")).getLocationOnScreen(second);
        more.getLocationOnScreen(marker);
        // The marker must lie below the shown replies, by y position.
        assertTrue("the marker row is not under the two replies", marker[1] > second[1]);
        // Before the touch, the first-sent reply "One." must be absent from the shown views.
        assertNull("the third reply shows before the marker's touch", find(sheet, TextView.class, t -> t.isShown() && t.getText().toString().contains("One.")));
        // fingerOn dispatches a real down and up at the marker's middle rather than calling
        // performClick, so the touch goes through the sheet's own touch handling.
        fingerOn(more);
        assertNotNull("the marker's touch did not bring the third reply", AppServer.await(() -> find(sheet, TextView.class, t -> t.isShown() && t.getText().toString().contains("One."))));

        // The total row's text is formatted with the reply count, 3 here, and a tap on those words
        // opens the comment's thread screen.
        shown(root, app.getString(R.string.string_child_total, 3)).performClick(); // a finger on the words
        NewsCommentDetailActivity thread = started(NewsCommentDetailActivity.class);
        assertNotNull("the thread lacks its replies", shownOn(thread, "Three."));
        assertTrue("the reply bar is not shown", Screens.shownWithSize(thread.findViewById(R.id.rl_comment), app.getString(R.string.say_something)));
        // A width above zero means the comment's reply action is laid out, not merely present.
        assertTrue("the comment's 回复 is not shown", thread.findViewById(R.id.iv_comment_action).getWidth() > 0);
        ((View) shownOn(thread, "Three.").getParent()).findViewById(R.id.iv_comment_action).performClick();
        reply("Me too.");
        // A reply to a reply shows with the replied-to user's name, a full-width colon and the
        // words, so the test matches on the end of the text.
        assertNotNull("the reply to a reply is not shown", AppServer.await(() -> find(thread.getWindow().getDecorView(), TextView.class,
                t -> t.isShown() && t.getText().toString().endsWith("Anna：Me too."))));
        // tv_comment on the thread screen replies to the comment itself rather than to one of its
        // replies.
        thread.findViewById(R.id.tv_comment).performClick();
        reply("Glad too.");
        assertNotNull("the reply to the comment is not shown", shownOn(thread, "Glad too."));

        // The thread's back button ends it, and its result is then fed to the detail by hand as
        // before.
        thread.findViewById(R.id.left_btn).performClick();
        shadowOf(detail).receiveResult(thread.getIntent(), shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
        // Both the reply to the comment and the reply to a reply must reach the article's own
        // list.
        for (String words : new String[]{"Glad too.", "Me too."}) {
            assertNotNull(words + " is not on the article", AppServer.await(() -> find(root, TextView.class, t -> t.isShown() && t.getText().toString().endsWith(words))));
        }
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the sheet's list has room for the comment and its replies
    public void aLongReplyOpenedInTheFullListStaysOpenWhenAnotherReplyComes() throws Exception {
        AppServer.login();
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        finishedPage(detail.getWindow().getDecorView());
        View sheet = fullCommentList(detail);
        shown(sheet, "Good to have it back.").performClick(); // its reply box
        // Four lines are sent so the reply exceeds the three lines a folded reply may show.
        reply("The bridge is open.\nThe footpath too.\nThe lights are new.\nThe benches are back.");
        TextView theReply = AppServer.await(() -> find(sheet, TextView.class, t -> t.isShown() && t.getText().toString().contains("The bridge is open.")));
        assertEquals("the long reply is not folded", 3, theReply.getMaxLines());
        theReply.performClick(); // a finger opens it
        // Opening lifts maxLines above 3.
        assertTrue("the reply did not open", theReply.getMaxLines() > 3);

        // A second reply to the same comment makes the list take a new item. The opened reply must
        // keep its raised maxLines after that update.
        shown(sheet, "Good to have it back.").performClick();
        reply("Short one.");

        assertNotNull("the reply was not sent", AppServer.await(() -> find(sheet, TextView.class, t -> t.isShown() && t.getText().toString().contains("Short one."))));
        assertNotNull("the opened reply folded again when the list took another", AppServer.await(() ->
                find(sheet, TextView.class, t -> t.isShown() && t.getText().toString().contains("The bridge is open.") && t.getMaxLines() > 3)));
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the article's comments under its page
    public void aCommentsThreeRepliesShowAboveItsTotalOnTheArticle() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        AppServer.await(() -> detail.getArticleDetail());
        finishedPage(root);
        // Waiting for the seeded comment ensures the server's comment page has been handled, so
        // the page built below is handled after it rather than racing it.
        shown(root, "Good to have it back."); // its comments have come
        CommentBean comment = new CommentBean();
        comment.setId("c1");
        comment.setUsername("Anna");
        comment.setTxt("Is the footpath open as well?");
        // childNum 5 with three replies listed means the total row must count 5 while only three
        // replies are shown.
        comment.setChildNum(5);
        comment.setList(new ArrayList<>());
        for (String words : new String[]{"One.", "Two.", "Three."}) {
            CommentBean reply = new CommentBean();
            reply.setId("r" + words);
            reply.setUsername("Ben");
            reply.setFirstCommentId("c1");
            // Each reply names c1 as both its first comment and the comment it answers, so it
            // belongs under c1.
            reply.setReplyId("c1");
            reply.setTxt(words);
            comment.getList().add(reply);
        }
        CommentListResult page = new CommentListResult();
        page.setList(new ArrayList<>(List.of(comment)));

        // Calling the detail's handler directly feeds it the page as if the server had sent it.
        detail.handleNormalComments(page); // a server's page whose comment carries three of its five replies

        assertNotNull("the total row is not shown", shown(root, app.getString(R.string.string_child_total, 5)));
        // The third reply's row must stay beside the total row of 5, showing that the total row
        // does not take the third reply's place.
        assertNotNull("a reply was overwritten by the total", AppServer.await(() -> find(root, TextView.class, t -> t.isShown() && t.getText().toString().endsWith("Three."))));
    }

    /**
     * A finger's tap on the middle of the view, in its own window (a sheet's too), once a finger has scrolled its list
     * to show it whole: whatever takes touches there takes it.
     */
    public static void fingerOn(View view) {
        // With immediate set to true the request scrolls any scrolling parent at once, so the
        // whole view is on screen before it is touched.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        // Window coordinates are used because the event is dispatched to this window's root view,
        // which may be a dialog's window rather than the activity's.
        view.getLocationInWindow(at);
        // Down and up share one time, so the pair reads as a tap and not as a long press.
        long down = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            // The event goes to the root view, so whatever view lies at that point receives it,
            // which can be a view other than the one passed in.
            view.getRootView().dispatchTouchEvent(event);
            // Each obtained event is recycled once it has been dispatched.
            event.recycle();
        }
        // Idling the main looper runs anything the tap posted before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes the words into the reply box that shows and sends them. */
    private static void reply(String words) {
        // The latest dialog is taken to be the reply box, so reply must be called right after
        // whatever opened it.
        android.app.Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_comment)).setText(words);
        box.findViewById(R.id.tv_reply).performClick();
    }

    /** The signed-in user's full comment list of article 1001, opened from its bottom bar's comment count. */
    private View fullCommentList() throws InterruptedException {
        // Signed in, so the likes and replies made on the sheet are accepted.
        AppServer.login();
        return fullCommentList(open(feedItem("1001"), NewsDetailActivity.class));
    }

    /** The article's full comment list, opened from its bottom bar's comment count. */
    private View fullCommentList(NewsDetailActivity detail) throws InterruptedException {
        // The comment count is only tappable usefully once the detail has arrived.
        AppServer.await(() -> detail.getArticleDetail());
        // The seeded article has one comment, so its bar's comment count reads 1.
        shown(detail.findViewById(R.id.bb_bottom), "1").performClick();
        // The comments screen is built from its intent so that it shows the sheet; the sheet is
        // then the latest dialog.
        started(NewsCommentsActivity.class);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void anAudioItemOpensItsPlayerPage() throws Exception {
        // Item 1005 is an audio item, so the navigator sends it to the audio detail screen.
        AudioDetailActivity audio = open(feedItem("1005"), AudioDetailActivity.class);

        assertNotNull("the audio's title is not shown", shown(audio.getWindow().getDecorView(), "Audio: the week in ten minutes"));
    }

    @Test
    public void aShortVideosShareSaysSoOnItsIconAndAFingerThereOpensTheShareSheet() throws Exception {
        ShortVideoSingleDetailActivity video = open(feedItem("14", "1009"), ShortVideoSingleDetailActivity.class);
        // The existing comment says why the praise count is awaited; no assertion is needed on its
        // result.
        shown(video.getWindow().getDecorView(), "9"); // the short's praise count: the short has come
        // off Wi-Fi the player's card lies over the page until a finger on its Play
        LiveTrainJobsTest.touch(video, AppServer.await(() -> Screens.shownText(video.getWindow().getDecorView(), "Play")));

        // wordOn finds the share label whose middle lies on the share control, so the touch lands
        // where a finger on that word would.
        LiveTrainJobsTest.touch(video, wordOn(video.findViewById(R.id.share), app.getString(R.string.audio_detail_share)));
        // A dialog that is shown after the touch stands for the share sheet.
        assertTrue("the share sheet did not open", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCommentWrittenOnAShortCountsOnItOnceItsSheetIsClosedByBack() throws Exception {
        AppServer.login();
        ShortVideoSingleDetailActivity video = open(feedItem("14", "1009"), ShortVideoSingleDetailActivity.class);
        View root = video.getWindow().getDecorView();
        shown(root, "9"); // the short's praise count: the short has come
        // The comment count opens the short's comment sheet, taken as the latest dialog after
        // settle.
        video.findViewById(R.id.tv_comment_num).performClick();
        AppServer.settle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_comment).performClick();
        reply("Lovely light on the snow.");
        AppServer.settle();

        // Closing by back, not by a close button, is the path under test; one second of idle time
        // lets the close finish.
        sheet.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The short starts with no comments here, so one new comment moves its count to 1.
        assertEquals("the short's comment count did not move", "1", ((TextView) video.findViewById(R.id.tv_comment_num)).getText().toString());
    }

    @Test
    public void anAudioAttachmentsPlayIconShowsItsWord() throws Exception {
        // as the manuscript page opens its audio attachment
        RouterHelper.getInstance().build("/work/AudioPlayActivity").withString("audioUrl", "https://portal.example/audio/week.mp3")
                .withString("audioName", "Week").withString("coverImg", "").navigation();
        // AudioPlayActivity is built from the intent the router produced, and its audioPlayer view
        // is taken from it.
        AudioPlayerView player = started(AudioPlayActivity.class).findViewById(R.id.audioPlayer);

        // The play icon must carry the play word over it.
        assertNotNull("the play icon shows no word", wordOn(player.ivStart, app.getString(R.string.media_play)));
        player.ivStart.performClick();
        // Any state other than CURRENT_STATE_NORMAL after the tap shows that the player was
        // started.
        assertNotEquals("a tap on the play icon started nothing", GSYVideoView.CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    /** The shown word whose middle lies on the control (where a finger on the word lands), once it is there. */
    public static TextView wordOn(View control, String word) throws InterruptedException {
        // The whole root view is searched because the word may be drawn by a view that is not a
        // child of the control, such as a label laid over it.
        return AppServer.await(() -> find(control.getRootView(), TextView.class, t -> {
            int[] at = new int[2];
            int[] on = new int[2];
            t.getLocationInWindow(at);
            control.getLocationInWindow(on);
            // The text's middle point, in window coordinates, must fall inside the control's
            // rectangle. For example, a control at (100, 50) sized 80 by 40 covers x 100 to 180
            // and y 50 to 90, so a label centred at (140, 70) matches.
            return t.isShown() && word.contentEquals(t.getText()) && new Rect(on[0], on[1], on[0] + control.getWidth(), on[1] + control.getHeight())
                    .contains(at[0] + t.getWidth() / 2, at[1] + t.getHeight() / 2);
        }));
    }

    @Test
    public void aLinkItemOpensItsPageInTheAppsBrowser() throws Exception {
        // Item 1008 is a link item, so it opens the in-app browser screen.
        UrlActivity browser = open(feedItem("1008"), UrlActivity.class);

        WebView page = AppServer.await(() -> find(browser.getWindow().getDecorView(), WebView.class,
                w -> shadowOf(w).getLastLoadedUrl() != null));
        assertNotNull("the link's page was never loaded", page);
        // The browser must load the link's own address.
        assertEquals("https://council.example/", shadowOf(page).getLastLoadedUrl());
    }

    /** A file with a line in it, its folders made. */
    private static File written(File file) throws IOException {
        // Parent folders are created first, because Files.write does not create them.
        file.getParentFile().mkdirs();
        // The content is a single byte; only the file's place matters to these tests.
        Files.write(file.toPath(), "x".getBytes());
        return file;
    }

    @Test
    public void theLocalMediaAddressServesAPickedPictureButNotTheAppsOwnFiles() throws Exception {
        // Interception is asked of the browser's WebViewClient for the app's local media address
        // of each file. A non-null response means the file is served, and null means it is not.
        WebView page = page(open(feedItem("1008"), UrlActivity.class));
        // The picture is placed under external storage, where a picked picture would be.
        File picture = written(new File(Environment.getExternalStorageDirectory(), "DCIM/fair.jpg"));
        // The other file sits in the app's private files folder.
        File own = written(new File(app.getFilesDir(), "notes.txt"));

        assertNotNull("the picked picture is not served", shadowOf(page).getWebViewClient()
                .shouldInterceptRequest(page, LocalMediaResource.Companion.buildMediaUrl(app, picture.getPath())));
        assertNull("the app's own file is served", shadowOf(page).getWebViewClient()
                .shouldInterceptRequest(page, LocalMediaResource.Companion.buildMediaUrl(app, own.getPath())));
    }

    @Test
    public void aPageUploadsAPickedPictureButNotTheAppsOwnFiles() throws Exception {
        AppServer.login();
        WebView page = page(open(feedItem("1008"), UrlActivity.class));
        // what the page's WebViewJavascriptBridge.callHandler("uploadFile", ...) sends, with the page's upload address
        X5AdvancedWebView.NativeBridge bridge = (X5AdvancedWebView.NativeBridge) shadowOf(page).getJavascriptInterface(X5AdvancedWebView.NATIVE_NAME);
        // The upload address is built as the page's request would build it, with the signed-in
        // user's us value.
        String address = ApiUrls.getApiBaseUrl() + "memberapi/api/member/uploadFile?us=" + UserSession.getInstance().getUserInfo().getUs();
        File picture = written(new File(Environment.getExternalStorageDirectory(), "DCIM/fair.jpg"));
        File own = written(new File(app.getFilesDir(), "notes.txt"));
        for (File file : new File[]{picture, own}) {
            // The message names the handler, carries the address and the file path as JSON data,
            // and passes callback id cb_1. Settling after each send lets the upload and any
            // callback finish before the next one.
            bridge.send("uploadFile", new JSONObject().put("url", address).put("data", new JSONObject().put("file", file.getPath())).toString(), "cb_1");
            AppServer.settle();
        }

        // Only the last evaluated script is checked. The own file is sent second, so the last
        // script still naming the picture and never naming notes.txt shows that the own file
        // produced no upload callback.
        assertFalse("the app's own file was uploaded", shadowOf(page).getLastEvaluatedJavascript().contains("notes.txt"));
        assertTrue("the picked picture was not uploaded", shadowOf(page).getLastEvaluatedJavascript().contains("fair.jpg"));
    }

    @Test
    public void aPagesStyleOfANewerVersionIsNotServedFromAnOlderCachedCopy() throws Exception {
        // A cached copy of the style sheet is written to the web style cache folder with version 9
        // in its name.
        written(new File(WebCacheUtils.getWebStyleCacheDir(), "css/site.css@vcache=9"));
        WebView page = page(open(feedItem("1008"), UrlActivity.class));

        // A request for version 10 of the same sheet must not be intercepted, so the cached
        // version 9 copy is not used for it.
        assertNull("the version 9 copy was served for version 10", shadowOf(page).getWebViewClient()
                .shouldInterceptRequest(page, "https://council.example/css/site.css?vcache=10"));
    }

    @Test
    public void aVideoItemOpensItsDetailWithTitleAndCounts() throws Exception {
        // Item 1004 of channel 14 is a video, which opens the video detail screen.
        View root = open(feedItem("14", "1004"), VideoDetailActivity.class).getWindow().getDecorView();

        TextView title = shown(root, "Video: how the bridge was repaired");
        assertNotNull("the video's title is not shown", title);
        assertNotNull("the praise count is not shown", shown(root, "5"));
        assertTrue(Screens.shownWithSize(root, app.getString(R.string.core_back)));
        int[] player = new int[2];
        int[] under = new int[2];
        int[] bar = new int[2];
        root.findViewById(R.id.videoPlayer).getLocationOnScreen(player);
        title.getLocationOnScreen(under);
        root.findViewById(R.id.mBottomBar).getLocationOnScreen(bar);
        // The title's top must be at or below the player's bottom edge, its top plus its height.
        // The bar must lie lower still.
        assertTrue("the title is not under the player", under[1] >= player[1] + root.findViewById(R.id.videoPlayer).getHeight());
        assertTrue("the bar is not at the foot", bar[1] > under[1]);
    }

    @Test
    public void anotherVideoOpenedOnTheRunningVideoPageShowsThatVideo() throws Exception {
        // The controller is kept so the running activity can be handed a new intent below.
        ActivityController<VideoDetailActivity> page = opened(feedItem("14", "1004"), VideoDetailActivity.class);
        View root = page.get().getWindow().getDecorView();
        assertNotNull(shown(root, "Video: how the bridge was repaired"));
        // another video of the channel opens the running page again: the system hands it the new intent
        AppNavigator.openNewsItem(app, feedItem("14", "1022"));
        page.newIntent(Screens.next(app, VideoDetailActivity.class));

        // The same root view must now show the other video's title.
        assertNotNull("the other video is not shown", shown(root, "VR: the bridge from above"));
    }

    @Test
    public void aVideoOpenedByItsIdShowsThatVideo() throws Exception {
        // A bare activity started only to launch from, with null in the second argument and the
        // video's id in the third.
        VideoDetailActivity.startAction(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null, "1004");
        View root = started(VideoDetailActivity.class).getWindow().getDecorView();

        assertNotNull("the video opened by its id is not shown", shown(root, "Video: how the bridge was repaired"));
    }

    @Test
    public void aMediaFollowedOnAVideosPageIsUnfollowedByTheNextTap() throws Exception {
        AppServer.login();
        VideoDetailActivity detail = open(feedItem("14", "1004"), VideoDetailActivity.class);
        // The method reference returns null until the detail arrives, so await waits for it.
        assertNotNull("the video's detail has not come", AppServer.await(detail::getArticleDetail));
        ArticleDetailResult.MediaInfoBean media = new ArticleDetailResult.MediaInfoBean();
        media.setMediaId("6001"); // a media account's video, the account not yet followed (the seed's videos name none)
        // The media info is set on the loaded detail so that the follow button acts on media 6001.
        detail.getArticleDetail().setMediaInfoApiVo(media);
        FollowButton follow = detail.findViewById(R.id.follow_btn);
        String followed = app.getString(R.string.core_followed);

        // The first tap follows and changes the button to the followed word. settle lets the
        // server's answer land before the second tap, which must bring the text back.
        follow.performClick();
        assertNotNull("the follow did not take", AppServer.await(() -> followed.contentEquals(follow.getText()) ? true : null));
        AppServer.settle();
        follow.performClick();
        assertNotNull("the second tap did not unfollow", AppServer.await(() -> followed.contentEquals(follow.getText()) ? null : true));
    }

    @Test
    public void aVideosPageWhoseDetailFailedTakesAFollowMadeElsewhere() throws Exception {
        // Id 9999 is unknown to the server, so the detail request fails.
        RouterHelper.getInstance().build("/news/videoDetail").withString("contentId", "9999").navigation();
        VideoDetailActivity detail = started(VideoDetailActivity.class);
        AppServer.settle(); // the server knows no such video: no detail

        // The follow event is delivered straight to the page's handler with media id 6001 and 1 as
        // its second argument.
        detail.MediaFollowHandle(new MediaFollowEvent("6001", 1)); // a media account followed on another screen

        // The detail stays null, and the page must neither close nor fail on the event.
        assertNull(detail.getArticleDetail());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aPlayingVideosSmallWindowAsksForTheOverlayThenHandsTheVideoToAFloatingWindowAndThePageCloses() throws Exception {
        ActivityController<VideoDetailActivity> page = opened(feedItem("14", "1004"), VideoDetailActivity.class);
        VideoDetailActivity detail = page.get();
        XYVideoPlayer player = detail.findViewById(R.id.videoPlayer);
        // getPlayUrl returns null until the detail has set the player up, so awaiting it also
        // waits for the detail.
        String url = AppServer.await(player::getPlayUrl); // the detail has come
        // The shadow media player is told this source lasts 60,000 ms and takes 1,000 ms to
        // prepare, so playback can start under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        String small = app.getString(R.string.player_small_window);
        // The small-window word must not show before play starts.
        assertFalse("小窗 shows before play", Screens.shownWithSize(player, small));
        fingerOn(player.findViewById(R.id.iv_play_thumb));
        Screens.tap(player, "Play"); // off Wi-Fi the player asks first
        // Five seconds of main-looper time cover the one-second prepare and the start of play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the video does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // firstFrame stands in for the frame Robolectric does not draw, so the cover over the
        // picture goes.
        firstFrame(player);
        fingerOn(player.findViewById(R.id.surface_container)); // a finger on the picture shows its controls
        assertTrue("小窗 does not show while the video plays", Screens.shownWithSize(player, small));

        // Without the overlay grant, the small-window tap asks for the system's overlay screen and
        // leaves the page open.
        fingerOn(Screens.shownText(player, small)); // no overlay permission yet: the system's screen for it is asked for
        Intent asked = shadowOf(app).getNextStartedActivity();
        // The action is compared to null when nothing started, so the failure shows what was
        // missing.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked == null ? null : asked.getAction());
        assertFalse(detail.isFinishing());

        ShadowSettings.setCanDrawOverlays(true); // the user grants it there
        // The playing position is read before the hand-over so the floating window's start can be
        // compared with it.
        long at = player.getGSYVideoManager().getCurrentPosition();
        fingerOn(Screens.shownText(player, small));
        assertTrue("the page did not close", detail.isFinishing());
        // The page is taken through pause, stop and destroy, so the floating window must outlive
        // the activity that made it.
        page.pause().stop().destroy();
        FloatPlayerView floating = floatingWindowPlays(url, at);
        // Opening another article must not take down the floating window.
        open(feedItem("1001"), NewsDetailActivity.class); // the user reads on
        assertTrue("the floating window went as another page opened", FloatWindow.get().isShowing() && floating.isAttachedToWindow());
        // The floating window is torn down at the end so no later test finds it still showing.
        FloatWindow.destroy(); // the app's process ends with the test
    }

    /** The floating window shows and plays the video from where its player stood (at). */
    static FloatPlayerView floatingWindowPlays(String url, long at) {
        // The floating window's view is expected to be a FloatPlayerView holding the video's
        // player.
        FloatPlayerView floating = (FloatPlayerView) FloatWindow.get().getView();
        assertTrue("the floating window is not shown", FloatWindow.get().isShowing() && floating.isAttachedToWindow());
        // One second of idle time lets the floating player start before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(url, floating.videoPlayer.getPlayUrl());
        assertEquals("the floating window does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, floating.videoPlayer.getCurrentState());
        long on = floating.videoPlayer.getGSYVideoManager().getCurrentPosition();
        // The floating position must lie from the hand-over position up to 3,000 ms after it. For
        // example, with at = 12,000 the test accepts 12,000 up to 14,999, which covers the one
        // second idled plus some margin.
        assertTrue("the floating window plays from " + on + ", not from " + at, on >= at && on < at + 3_000);
        return floating;
    }

    /** The player's first frame is drawn (Robolectric draws none): its cover goes. */
    public static void firstFrame(View player) {
        // The first TextureView under the player is the one its picture is drawn on.
        TextureView frames = find(player, TextureView.class, t -> true);
        // Calling the listener's update stands for a drawn frame, which is what lets the player
        // drop its cover.
        frames.getSurfaceTextureListener().onSurfaceTextureUpdated(frames.getSurfaceTexture());
    }

    /** The player plays on: its position moves on as time passes. */
    public static void playsOn(BaseVideoPlayer player) {
        // Two seconds of idle time must move the position strictly past its start while the state
        // stays playing.
        long at = player.getGSYVideoManager().getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("the video does not play on", XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue("the video stands at " + at, player.getGSYVideoManager().getCurrentPosition() > at);
    }

    @Test
    public void aVideoThatAnArticlesPagePlaysGoesOnInTheFloatingWindowOnceItsPageCloses() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        String url = "https://portal.example/video/bridge.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        ((NewsWebJsInterface) shadowOf(finishedPage(detail.getWindow().getDecorView())).getJavascriptInterface("jsInterface"))
                .nativePlayVideo("{\"url\":\"" + url + "\"}"); // the page's video, with no place of its own in the page
        // The screen is built from the intent the JS call started, and it starts playing as it
        // opens.
        ActivityController<VideoSingleActivity> page = Robolectric.buildActivity(VideoSingleActivity.class, Screens.next(app, VideoSingleActivity.class)).setup();
        XYVideoPlayer player = page.get().findViewById(R.id.video_player); // it plays as it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the video does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        firstFrame(player);
        fingerOn(player.findViewById(R.id.surface_container));

        // The overlay is granted before the tap, so the first tap on the small-window word goes
        // straight to the floating window.
        ShadowSettings.setCanDrawOverlays(true);
        fingerOn(Screens.shownText(player, app.getString(R.string.player_small_window)));
        assertTrue("the page did not close", page.get().isFinishing());
        page.pause().stop().destroy();
        FloatPlayerView floating = (FloatPlayerView) FloatWindow.get().getView();
        assertEquals(url, floating.videoPlayer.getPlayUrl());
        // Another article is opened, then playsOn checks that the floating player still moves
        // forward.
        open(feedItem("1002"), NewsDetailActivity.class); // the user reads on
        playsOn(floating.videoPlayer);
        FloatWindow.destroy(); // the app's process ends with the test
    }

    @Test
    public void anotherVideoOfTheArticlesPagePlaysOnTheRunningVideoPage() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        NewsWebJsInterface js = (NewsWebJsInterface) shadowOf(finishedPage(detail.getWindow().getDecorView())).getJavascriptInterface("jsInterface");
        String first = "https://portal.example/video/bridge.mp4";
        String other = "https://portal.example/video/bridge-vr.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(other), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        // The first call opens the video screen. The second call is delivered to that running
        // screen as a new intent.
        js.nativePlayVideo("{\"url\":\"" + first + "\"}");
        ActivityController<VideoSingleActivity> page = Robolectric.buildActivity(VideoSingleActivity.class, Screens.next(app, VideoSingleActivity.class)).setup();
        // the page's other video opens the running video page again: the system hands it the new intent
        js.nativePlayVideo("{\"url\":\"" + other + "\"}");
        page.newIntent(Screens.next(app, VideoSingleActivity.class));

        // The running player must switch to the second address instead of replaying the first.
        assertEquals("the first video plays again", other, ((XYVideoPlayer) page.get().findViewById(R.id.video_player)).getPlayUrl());
    }

    @Test
    public void theReadAloudButtonReadsTheArticleInAPlayerBesideItsBar() throws Exception {
        ActivityController<NewsDetailActivity> bridge = opened(feedItem("1001"), NewsDetailActivity.class);
        // The read-aloud text is the title, two spaces, then the body, and it must match the
        // player's first list item exactly.
        readsAloud(bridge.get(), "Bridge on the river reopens after repairs  The old bridge reopened on Monday morning after two months of repairs.");
        // The first article is closed by its back button and destroyed before the second is read,
        // so the second reading starts after the first page is gone.
        bridge.get().findViewById(R.id.left_btn).performClick();
        bridge.pause().stop().destroy();

        readsAloud(open(feedItem("1002"), NewsDetailActivity.class), "Market square gets new trees  Forty lime trees were planted on the market square.");
    }

    @Test
    public void readAloudSpeaksAgainOnceItsPlayerWasClosed() throws Exception {
        readsAloud(open(feedItem("1001"), NewsDetailActivity.class), "Bridge on the river reopens after repairs  The old bridge reopened on Monday morning after two months of repairs.");
        // The player is closed by its close button, and a second article's read-aloud must then
        // speak again.
        AudioPlayerManager.getInstance().currentPlayer().getCloseImageBtn().performClick();

        readsAloud(open(feedItem("1002"), NewsDetailActivity.class), "Market square gets new trees  Forty lime trees were planted on the market square.");
        // The last TextToSpeech instance is polled until its last spoken text begins with the
        // second article's title.
        assertNotNull("the second 朗读 speaks nothing", AppServer.await(() -> {
            TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
            return speech != null && String.valueOf(shadowOf(speech).getLastSpokenText()).startsWith("Market square") ? speech : null;
        }));
    }

    /** The article's read-aloud button reads the text in a player that shows on the article, clear of the bar's 收藏. */
    private void readsAloud(NewsDetailActivity detail, String text) throws InterruptedException {
        AppServer.await(() -> detail.getArticleDetail());
        // ic_audio is the read-aloud button in the title bar.
        detail.findViewById(R.id.ic_audio).performClick();
        ListAudioPlayer player = AppServer.await(() -> {
            // Each poll idles 100 ms, because the player is shown that long after the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen shows its float window after 100 ms
            ListAudioPlayer shown = AudioPlayerManager.getInstance().currentPlayer();
            // The player counts only when its list's first text matches, it is shown, it sits in
            // this article's window and it has been laid out with a height.
            return shown != null && !shown.getPlayList().isEmpty() && text.equals(shown.getPlayList().get(0).getTxt()) && shown.isShown()
                    && shown.getRootView() == detail.getWindow().getDecorView() && shown.getHeight() > 0 ? shown : null;
        });
        assertNotNull("the article is not read in a player shown on it", player);
        Rect collect = new Rect();
        Rect playerRect = new Rect();
        shown(detail.findViewById(R.id.bb_bottom), app.getString(R.string.collect)).getGlobalVisibleRect(collect);
        player.getGlobalVisibleRect(playerRect);
        // The global visible rectangles of the player and of the bar's collect word must not
        // overlap.
        assertFalse("the player covers the bar's " + app.getString(R.string.collect), Rect.intersects(collect, playerRect));
    }

    @Test
    public void aCommentWithoutLoginSendsTheUserToLogin() throws Exception {
        // No login: posting a comment must route the guest to phone login.
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        AppServer.await(() -> detail.getArticleDetail());

        shown(root, app.getString(R.string.say_something)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, e -> true)).setText("Hello.");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The start is read from the detail activity's own shadow, because the detail starts login
        // from itself and not from the application.
        Intent next = AppServer.await(() -> shadowOf(detail).getNextStartedActivity());
        assertNotNull("nothing was opened", next);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnknownArticleShowsTheErrorPage() throws Exception {
        // The article is opened by id through the navigator, with id 9999, which the server does
        // not know.
        AppNavigator.openNewsById(app, "9999", 1, 0, "Gone");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The error page is recognised by its no-network word.
        assertNotNull("the error page is not shown", shown(detail.getWindow().getDecorView(), app.getString(R.string.core_no_network)));
        // right_btn, the share entry, must stay hidden on the error page.
        assertFalse(detail.findViewById(R.id.right_btn).isShown());
    }

    /** The screen that the app asks for next (its clock running), built from the intent that the app gives. */
    private <T extends android.app.Activity> T started(Class<T> screen) throws InterruptedException {
        // Screens.next returns the started intent for that screen, and the assertion names the
        // missing screen when none was started.
        Intent intent = Screens.next(app, screen);
        assertNotNull(screen.getSimpleName() + " was not opened", intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text once the screen shows it, its clock running (lists lay out on the next frames). */
    private static TextView shownOn(android.app.Activity screen, String text) throws InterruptedException {
        return AppServer.await(() -> {
            // Each poll idles 100 ms so lists get frames to lay out before the text is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.shownText(screen.getWindow().getDecorView(), text);
        });
    }

    /** The screen's web page once it has been asked to load one. */
    private static WebView page(android.app.Activity screen) throws InterruptedException {
        // Unlike finishedPage, this does not call onPageFinished; it only waits for a load
        // request.
        return AppServer.await(() -> find(screen.getWindow().getDecorView(), WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null));
    }

    @Test
    public void aSearchFromTheTitleBarListsTheMatchingNews() throws Exception {
        // Touch mode is set as a finger would set it, so focus and keyboard behave as on a touched
        // screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        View news = AccountJobsTest.mainTab(app, "News");
        AppServer.await(() -> Screens.shownText(news, "Home"));
        // The search tool of the Home bar is tapped through the radio tests' helper.
        RadioJobsTest.tapTool(news, "Home", "search");
        SearchActivity search = started(SearchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the screen's keyboard
        // The key is typed and then the keyboard's search action is sent, as the search key would
        // send it.
        search.etSearchkey.setText("bridge");
        search.etSearchkey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertNotNull("the match is not listed", shownOn(search, "Bridge on the river reopens after repairs"));
        // shownText returns null when the text is not shown, so the non-matching article must be
        // absent.
        assertEquals(null, Screens.shownText(search.getWindow().getDecorView(), "Market square gets new trees"));
    }

    @Test
    public void aHotWordIsSearchedWhenTapped() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The hot search screen is routed with news as its tool type, channel 0 and the home-news
        // flag.
        RouterHelper.getInstance().build("/main/HotSearchActivity").withString("toolType", "news").withString("channelId", "0")
                .withBoolean("is_home_news", true).navigation();
        HotSearchActivity hot = started(HotSearchActivity.class);
        // The hot word list must have arrived before a word can be tapped.
        shownOn(hot, "bridge");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the screen's keyboard

        // Tapping the hot word runs a search for it, which must list the matching article.
        Screens.tap(hot.getWindow().getDecorView(), "bridge");
        assertNotNull("the hot word's search shows no match", shownOn(hot, "Bridge on the river reopens after repairs"));
    }

    @Test
    public void theHotSearchClosesOnItsButtonOnceTheTypedWordIsCleared() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        RouterHelper.getInstance().build("/main/HotSearchActivity").withString("toolType", "news").withString("channelId", "0")
                .withBoolean("is_home_news", true).navigation();
        HotSearchActivity hot = started(HotSearchActivity.class);
        shownOn(hot, "bridge");
        AppServer.settle();
        // Typing and then clearing the field brings the search button back to the state it has
        // with no typed word. A tap must then close the screen.
        hot.etSearchkey.setText("bri");
        hot.etSearchkey.setText("");

        hot.tvSearch.performClick();
        assertTrue("the hot search stays open", hot.isFinishing());
    }

    @Test
    public void aTopicItemOpensTheTopicWithItsStories() throws Exception {
        // Item 1006 is a topic, and the topic's stories must include the bridge article.
        TopicDetailActivity topic = open(feedItem("1006"), TopicDetailActivity.class);

        assertNotNull("the topic's story is not listed", shownOn(topic, "Bridge on the river reopens after repairs"));
    }

    @Test
    public void aTopicThatTheServerAnswersWithoutItsDetailStaysBlank() throws Exception {
        // TopicDetailBActivity is routed with unknown id 9999.
        RouterHelper.getInstance().build("/news/TopicDetailBActivity").withString("contentId", "9999").navigation();
        TopicDetailBActivity topic = started(TopicDetailBActivity.class);
        AppServer.settle();

        // An empty response object stands for an answer without the topic's detail. The page must
        // stay open with an empty title.
        topic.handleTopicDetailJson(new TopicDetailJsonResponse()); // a server's answer without the topic's detail

        assertFalse(topic.isFinishing());
        assertEquals("", topic.tvTitle.getText().toString());
    }

    @Test
    public void aTopicSearchListsTheMatchingTopicWhichOpensOnATap() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        FootListBean topics = new FootListBean();
        // The tool type "topic" makes the search look for topics, and the key "budget" is searched
        // as the screen opens.
        topics.setToolType("topic");
        AppNavigator.openSearchWithKey(topics, 0, false, "budget");
        SearchActivity search = started(SearchActivity.class);

        Screens.tap(search.getWindow().getDecorView(), "Topic: the town budget");
        // Tapping the matching topic must start the topic detail screen.
        assertNotNull(started(TopicDetailActivity.class));
    }

    @Test
    public void aPictureTappedInTheArticleOpensTheGalleryAtThatPicture() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        WebView article = finishedPage(detail.getWindow().getDecorView());
        ((NewsWebJsInterface) shadowOf(article).getJavascriptInterface("jsInterface")).nativePreviewImage(
                "{\"index\":1,\"imgList\":[{\"url\":\"https://portal.example/img/a.jpg\"},{\"url\":\"https://portal.example/img/b.jpg\"}]}");
        PhotoDetailActivity gallery = started(PhotoDetailActivity.class);

        // The gallery counts from one, so index 1 of two pictures shows as 2/2.
        assertNotNull("the picture's place is not shown", shownOn(gallery, "2/2"));
    }

    @Test
    public void aPhotoItemOpensItsAtlasWithItsPictures() throws Exception {
        // Item 1003 is a photo atlas of two pictures, which opens on the first, shown as 1/2.
        PhotoDetailActivity atlas = open(feedItem("1003"), PhotoDetailActivity.class);

        assertNotNull("the atlas's pictures are not counted", shownOn(atlas, "1/2"));
        // The first PhotoDetailFragment must hold the first picture's address.
        assertEquals("https://portal.example/img/fair1.jpg", atlas.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhotoDetailFragment).map(f -> ((PhotoDetailFragment) f).mImageUrl).findFirst().orElse(null));
    }

    @Test
    public void aVoteOrASignUpEntryOpenedFromAnArticlePageLoadsItsPage() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        NewsWebJsInterface article = (NewsWebJsInterface) shadowOf(finishedPage(detail.getWindow().getDecorView()))
                .getJavascriptInterface("jsInterface");

        // A vote entry opens VoteDetailActivity and loads the vote's page for id 9601.
        article.nativeOpenActivityPage("{\"type\":\"vote\",\"id\":\"9601\"}");
        VoteDetailActivity vote = started(VoteDetailActivity.class);
        assertEquals("https://portal.example/vote/9601.html", shadowOf(page(vote)).getLastLoadedUrl());
        assertTrue("the back shows no word", Screens.shownWithSize(vote.getWindow().getDecorView(), app.getString(R.string.core_back)));
        // A sign-up entry opens the same screen type, which loads a different address built from
        // the entry's id.
        article.nativeOpenActivityPage("{\"type\":\"signUp\",\"id\":\"9501\"}");
        assertEquals("https://market.example/statics/cloud-application-o2o-user-h5/entry/9501", shadowOf(page(started(VoteDetailActivity.class))).getLastLoadedUrl());
    }

    @Test
    public void anUnknownVoteShowsTheErrorPage() throws Exception {
        // The vote screen is routed with an unknown content id and content type 8.
        RouterHelper.getInstance().build("/news/voteDetail").withString("contentId", "404").withInt("contentType", 8).navigation();
        VoteDetailActivity vote = started(VoteDetailActivity.class);

        assertNotNull("the error page is not shown", shownOn(vote, app.getString(R.string.core_no_network)));
    }

    @Test
    public void theEpaperShowsTheLatestIssueAndAPastOneOnceChosen() throws Exception {
        AppNavigator.openEpaperDefault();
        // The e-paper screen is built from the intent that openEpaperDefault started, and its
        // controller is kept for pause and resume.
        ActivityController<ReadNewsActivity> paper = Robolectric.buildActivity(ReadNewsActivity.class, Screens.next(app, ReadNewsActivity.class)).setup();
        assertNotNull("the latest issue is not shown", shownOn(paper.get(), "Town Daily, 14 December 2026"));

        // The tap opens the past issues chooser. The paper is paused as it would be while the
        // chooser is in front.
        Screens.tap(paper.get().getWindow().getDecorView(), "往期");
        paper.pause();
        SelectedNewsPaperActivity past = started(SelectedNewsPaperActivity.class);
        Screens.tap(past.getWindow().getDecorView(), "Town Daily, 13 December 2026");
        // Choosing an issue closes the chooser. The resumed paper must then show the chosen issue.
        assertTrue(past.isFinishing());
        paper.resume();
        assertNotNull("the chosen issue is not shown", shownOn(paper.get(), "Town Daily, 13 December 2026"));
    }

    @Test
    public void theSmartRobotSendsTheTypedQuestionToItsPage() throws Exception {
        RouterHelper.getInstance().build("/main/SmartRobotActivity").navigation();
        SmartRobotActivity robot = started(SmartRobotActivity.class);
        // The robot's answers are a web page, so the typed question has to reach it by script.
        WebView page = page(robot);
        EditText input = find(robot.getWindow().getDecorView(), EditText.class, e -> true);
        input.setText("When is the library open?");
        // Sending from the keyboard's send action posts the question.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // The last script passed to the page must carry the question as its content field.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"content\":\"When is the library open?\""));
        // The field is emptied once the question is sent.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void anArticlesLinkIsCopiedFromItsShareSheet() throws Exception {
        NewsDetailActivity detail = open(feedItem("1001"), NewsDetailActivity.class);
        // The share button only opens the sheet once the detail has arrived.
        AppServer.await(() -> detail.getArticleDetail());

        detail.findViewById(R.id.right_btn).performClick();
        // The copy-link entry of the share sheet is tapped by its word.
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip must begin with the article's address; it may carry more after it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://portal.example/content/1001.html"));
        // A toast with the copied word confirms the copy.
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }
}
