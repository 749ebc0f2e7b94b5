/*
 * Robolectric tests that drive the subscribe and media screens end to end against the test server
 * that ServerTest provides. Each test opens a screen the way a caller would: through an ARouter
 * path, through AppNavigator, or by a tap on another screen. It then checks shown texts, view
 * positions, toasts or the server's stored data. The shared helpers (show, shows, item, clickItem,
 * find, opened) come from the news tests. The helpers here (accountPage, accountTab, question,
 * replyToANewComment, paiShort, paiForm, pull) chain those into the common paths. Tests call
 * AppServer.login before opening a screen that needs a user, and use AppServer.settle or
 * AppServer.await where a server answer must land before the next step. Each awaited lambda
 * returns true once its condition holds and null otherwise, so a null result from await fails the
 * enclosing assertNotNull.
 */
package com.dravator.basic.subscribe;

import static com.dravator.basic.news.VideoAndLiveJobsTest.clickItem;
import static com.dravator.basic.news.VideoAndLiveJobsTest.find;
import static com.dravator.basic.news.VideoAndLiveJobsTest.item;
import static com.dravator.basic.news.VideoAndLiveJobsTest.opened;
import static com.dravator.basic.news.VideoAndLiveJobsTest.show;
import static com.dravator.basic.news.VideoAndLiveJobsTest.shows;
import static net.dravator.live_train.LiveTrainJobsTest.readsOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.me.AccountJobsTest;
import com.dravator.basic.me.activity.BurstDetailActivity;
import com.dravator.basic.me.activity.LeaveMessageActivity;
import com.dravator.basic.me.activity.BurstListActivity;
import com.dravator.basic.me.activity.BurstSubmitActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.news.VideoAndLiveJobsTest;
import com.dravator.basic.news.live.LiveActivity;
import com.dravator.basic.rft.RadioJobsTest;
import com.dravator.rmcb.work.WorkJobsTest;
import com.dravator.basic.subscribe.activity.InputQuestionActivity;
import com.dravator.basic.subscribe.activity.QuestionDetailActivity;
import com.dravator.basic.subscribe.activity.ReplyQuestionActivity;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MCommentsActivity;
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaChooseActivity;
import com.dravator.basic.subscribe.activity.MediaFollowActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity;
import com.dravator.basic.subscribe.activity.MyPaiListActivity;
import com.dravator.basic.subscribe.activity.PaiPreviewActivity;
import com.dravator.basic.subscribe.activity.PaiPublishActivity;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity;
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;
import com.dravator.basic.subscribe.activity.StyleCardMediaActivity;
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity;
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;


import host.AppServer;
import host.Screens;
import host.ServerTest;
import newslist.MediaNewsListFragment;

/**
 * Jobs D1, D3, D4, D5, D7, D9, D10 and D11 (the media tab, an account's page, more accounts, an account's article,
 * a private letter, the Pai tab, publishing a Pai, a tip-off): the screens opened as their callers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobsTest extends ServerTest {

    /**
     * Runs before every test, because most tests here open screens by ARouter path. Route
     * registration is left to the news tests' routeIn, so both test classes resolve paths the same
     * way.
     */
    @Before
    public void registerRoutes() throws Exception {
        VideoAndLiveJobsTest.routeIn();
    }

    /**
     * The subscribe fragment built with type 0 must show both a hot news row and the recommended
     * account's name. A separate fragment built with the code "sportsclub" must open its rows in
     * the same article detail screen that the tab uses.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the recommended accounts' card (1000 px high) may come before the news
    public void theMediaTabShowsTheHotNewsAndTheRecommendedAccounts() throws Exception {
        Fragment tab = show((Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment").withInt("type", 0).navigation());

        shows(tab.getView(), "Bridge on the river reopens after repairs");
        shows(tab.getView(), "Town Desk");

        Fragment code = show((Fragment) ARouter.getInstance().build("/subscribe/fragment/JiaXiuMediaNewsFragment").withString("code", "sportsclub").navigation());
        clickItem(code.getView(), "Sports: the town team wins the cup"); // a news row of the app's, as the tab's
        opened(MediaNewsDetailActivity.class);
    }

    /** The first start (consent on the splash, the site's configuration loaded): the main screen that it opens. */
    public static Intent start(Application app) throws Exception {
        // The intent is built the way the system launches the app, with ACTION_MAIN and
        // CATEGORY_LAUNCHER aimed at the splash, so the splash takes its first-start path.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        // setup() carries the splash to resumed, which is where its privacy popup must already
        // exist; the tap on the popup's OK button is the consent. If the popup field were still
        // null here, the call would throw before any assertion.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup().get().privacyPopup.findViewById(R.id.btn_ok).performClick();
        // The MainActivity intent that the splash started is handed back unbuilt; callers that
        // need the screen build it from this intent, and
        // thePaiEntranceOffersWhereTheVideoComesFrom ignores it.
        return Screens.next(app, MainActivity.class);
    }

    @Test
    public void theMediaTabsStripNamesItsTwoPages() throws Exception {
        // mainTab returns the main screen's view with its Media tab selected. The strip's two page
        // titles are matched by their literal text, not by string resources.
        View main = AccountJobsTest.mainTab(app, "Media");

        shows(main, "关注");
        shows(main, "推荐");
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // the account's header stands above its tabs
    public void aMediaAccountsPageShowsItsNews() throws Exception {
        // The account is opened by its id, as other screens open it; opened then picks up the
        // activity that was started and builds it.
        AppNavigator.openMediaById("6001");
        MediaDetailActivity page = opened(MediaDetailActivity.class);

        shows(page.getWindow().getDecorView(), "Town Desk");
        shows(page.getWindow().getDecorView(), "Bridge on the river reopens after repairs");
        // The back and share words are looked up through their string resources, so a change of
        // wording in the resources keeps these checks valid.
        assertTrue("no back with its word", Screens.shownWithSize(page.getWindow().getDecorView(), app.getString(R.string.media_back)));
        assertTrue("no share with its word", Screens.shownWithSize(page.getWindow().getDecorView(), app.getString(R.string.media_share)));
        // The title view of the page that is currently selected supplies the text height that the
        // strip must exceed further down.
        TextView tab = (TextView) page.commonNavigator.getPagerTitleView(page.mViewPager.getCurrentItem());
        View line = (View) ((View) page.commonNavigator.getPagerIndicator()).getParent();
        ViewGroup layer = (ViewGroup) line.getParent();
        // A ViewGroup draws its children in index order, so the indicator line needs a lower index
        // than the title container for the titles to be drawn over it.
        assertTrue("the indicator lies over the titles", layer.indexOfChild(line) < layer.indexOfChild(page.commonNavigator.getTitleContainer()));
        // The strip must be taller than the title's top padding plus its laid-out text. For
        // example, 12 px of padding and 40 px of text need a strip of at least 53 px.
        assertTrue("the strip is only as high as its titles", page.mIndicator.getHeight() > tab.getTotalPaddingTop() + tab.getLayout().getHeight());
        int[] name = new int[2];
        int[] strip = new int[2];
        Screens.shownText(page.getWindow().getDecorView(), "Town Desk").getLocationInWindow(name);
        page.mIndicator.getLocationInWindow(strip);
        // getLocationInWindow fills in [x, y], and a smaller y is higher on the screen, so the
        // name's y above the strip's y puts the header above the tabs.
        assertTrue("the account's name lies under its tabs", name[1] < strip[1]);
    }

    @Test
    public void anAccountsServiceTabListsOnlyTheServicesContents() throws Exception {
        // a service's tab as the account's page builds it (addServiceFragment): Town Desk's Q&A service (6402), under
        // which none of the account's contents is filed
        Fragment tab = show(MediaNewsListFragment.newServiceInstance(0, "6001", "6402", 111, "Town Desk"));
        // The service tab's list request must be answered before its texts are read; otherwise the
        // empty-state check could pass on a list that has not loaded yet.
        AppServer.settle();

        // The check is an exact match against each shown text, so a row carrying the account's
        // article title fails it even when other rows are right.
        assertFalse("the service's tab lists the account's other contents: " + Screens.texts(tab.getView()),
                Screens.texts(tab.getView()).contains("Bridge on the river reopens after repairs"));
        // The empty-state word is expected in place of any rows, since the service has no contents
        // filed under it.
        shows(tab.getView(), app.getString(R.string.core_no_data));
    }

    /** The seed's account Town Desk (6001) as a signed-in user opens it, once its news shows. */
    private View accountPage() throws Exception {
        // The login comes before the page opens, so the page is built for a signed-in user; the
        // tests that use this helper follow, collect or comment from it.
        AppServer.login();
        AppNavigator.openMediaById("6001");
        View page = opened(MediaDetailActivity.class).getWindow().getDecorView();
        // Waiting for the seed article's title makes sure the page's news list has loaded before
        // any caller taps a row.
        shows(page, "Town Desk: the winter gritting plan");
        return page;
    }

    @Test
    public void anAccountFollowedOnItsPageIsUnfollowedByTheNextTap() throws Exception {
        // Following needs a signed-in user, so the login precedes opening the page.
        AppServer.login();
        AppNavigator.openMediaById("6001");
        MediaDetailActivity page = opened(MediaDetailActivity.class);
        // The page's follow state is read from the server before the first tap, so the tap acts on
        // the loaded state.
        AppServer.settle();
        page.mediaFocusIcon.performClick();
        // The follow toast is the sign that the first tap followed the account; the test does not
        // inspect the icon itself.
        assertNotNull("the account was not followed", AppServer.await(() -> ShadowToast.showedToast(app.getString(R.string.string_focus)) ? true : null));

        // The same icon is tapped again without reopening the page. The page must now treat the
        // account as followed and send an unfollow, which the cancle_focus toast confirms.
        page.mediaFocusIcon.performClick();

        assertNotNull("the next tap doesn't unfollow", AppServer.await(() -> ShadowToast.showedToast(app.getString(R.string.cancle_focus)) ? true : null));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the account's header above its tabs, and all its news
    public void anAccountsArticleHasATitleBarAndItsCommentsTakeOne() throws Exception {
        View page = accountPage();
        clickItem(page, "Town Desk: the winter gritting plan");
        View article = opened(MediaNewsDetailActivity.class).getWindow().getDecorView();
        // Each of the three words must have a size and sit within 100 px of the window's top. For
        // example, a share word at y = 40 passes, while the same word in a bottom bar at y = 1900
        // fails.
        for (int word : new int[]{R.string.media_back, R.string.subscribe_listen, R.string.media_share}) {
            TextView shown = Screens.shownText(article, app.getString(word));
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertTrue(app.getString(word) + " is not in the title bar", shown.getWidth() > 0 && shown.getHeight() > 0 && at[1] < 100);
        }

        // A tap on the comment word in the article's bottom bar opens the separate comments
        // screen.
        Screens.tap(article, app.getString(R.string.string_comment));
        MCommentsActivity comments = opened(MCommentsActivity.class);
        AppServer.settle(); // its comments are read before one is written (a later answer would replace the list)
        View shown = comments.getWindow().getDecorView();
        assertTrue("no back", Screens.shownWithSize(shown, app.getString(R.string.media_back)));
        assertTrue("no title", Screens.shownWithSize(shown, app.getString(R.string.string_comment)));
        // String.valueOf turns a missing hint into the text "null", so the comparison fails with a
        // message instead of throwing.
        assertEquals(app.getString(R.string.say_something), String.valueOf(comments.commentEdit.getHint()));
        comments.commentEdit.setText("Salt the hill road first, please.");
        Screens.tap(shown, app.getString(R.string.community_send));

        // The comment box being emptied is taken as the sign that the send went through.
        assertNotNull("the comment was not sent", AppServer.await(() -> comments.commentEdit.length() == 0 ? true : null));
        item(shown, "Salt the hill road first, please.").findViewById(R.id.iv_comment_action).performClick(); // its replies
        View replies = opened(MCommentsDetailActivity.class).getWindow().getDecorView();
        assertTrue("the replies' back has no word", Screens.shownWithSize(replies, app.getString(R.string.core_back)));
        // The praise word is checked as the view's hint rather than its text, so the row is
        // expected to carry its count as text and its word as the hint.
        assertTrue("the praise has no word", replies.findViewById(R.id.tv_comment_praise).getHeight() > 0
                && app.getString(R.string.string_praise).contentEquals(((TextView) replies.findViewById(R.id.tv_comment_praise)).getHint()));
        // No shown text may name the refresh layout's class, which is how the list library's
        // placeholder would read on an empty layout.
        assertTrue(Screens.texts(replies).stream().noneMatch(t -> t.contains("SmartRefreshLayout")));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the account's header above its tabs, and all its news
    public void aReplyToANewCommentOnAnAccountsArticleShowsUnderItAndItsThreadTakesAnother() throws Exception {
        View page = accountPage();
        clickItem(page, "Town Desk: the winter gritting plan");
        View article = opened(MediaNewsDetailActivity.class).getWindow().getDecorView();
        // The helper posts a comment and a reply on content 1018 and checks them on the server;
        // the reply's own view comes back for the layout checks.
        View theReply = replyToANewComment(article, "1018", "Grit the school lane too.", "It is on the list.");
        int[] reward = new int[2], list = new int[2], reply = new int[2]; // the comments right under 赞赏, the reply among them within the screen
        article.findViewById(R.id.rl_reward).getLocationInWindow(reward);
        article.findViewById(R.id.refresh_layout).getLocationInWindow(list);
        theReply.getLocationInWindow(reply);
        // The list must start exactly where the reward band ends. For example, a band at y = 800
        // that is 120 px high needs the list to begin at y = 920.
        assertEquals("an empty band lies between 赞赏 and the comments", reward[1] + article.findViewById(R.id.rl_reward).getHeight(), list[1]);
        // The reply's y must fall between the list's top and the screen's bottom, so the reply
        // sits within the list and is on screen without scrolling.
        assertTrue("the reply is not among the comments within the screen", list[1] < reply[1] && reply[1] < article.getHeight());
        // The list must take more than a third of the screen: on a 2000 px screen, integer
        // division requires more than 666 px.
        assertTrue("the comments get only a strip", article.findViewById(R.id.refresh_layout).getHeight() > article.getHeight() / 3);

        theReply.performClick(); // a finger on the reply
        MCommentsDetailActivity thread = opened(MCommentsDetailActivity.class);
        AppServer.settle(); // the thread's replies are read before one is written
        // The bar at the bottom of the thread must show the same 说点什么 prompt as the article's bar.
        assertTrue("the reply bar is not shown", Screens.shownWithSize(thread.findViewById(R.id.rl_comment), app.getString(R.string.say_something)));
        // A width above zero means the comment's reply action was laid out and not collapsed.
        assertTrue("the comment's 回复 is not shown", thread.iv_comment_action.getWidth() > 0);
        // A tap on the thread's comment box opens the CommentDialog; the latest dialog is taken to
        // be that box.
        thread.findViewById(R.id.tv_comment).performClick();
        CommentDialog box = (CommentDialog) ShadowDialog.getLatestDialog();
        box.editText.setText("Thank you.");
        box.replyButton.performClick();
        // The reply is matched with endsWith because the thread shows it after the replier's name.
        assertNotNull("the thread's reply is not shown", AppServer.await(() ->
                Screens.texts(thread.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("Thank you.")) ? true : null));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aReplyToANewCommentOnAnAccountsVideoShowsUnderIt() throws Exception {
        View page = accountPage();
        // The row's parent is the RecyclerView that holds the account's news, which the next line
        // scrolls.
        RecyclerView news = (RecyclerView) item(page, "Town Desk: the winter gritting plan").getParent();
        news.scrollToPosition(news.getAdapter().getItemCount() - 1); // a finger scrolls down to the video's row
        clickItem(page, "Town Desk video: the gritters at work");
        MediaVideoDetailActivity video = opened(MediaVideoDetailActivity.class);
        // The same reply path as for the article, this time on the video content 1019.
        View theReply = replyToANewComment(video.getWindow().getDecorView(), "1019", "Out again tonight?", "Yes, at ten.");

        int[] bar = new int[2], player = new int[2], reply = new int[2]; // the player under the title bar, the reply under it with room
        video.findViewById(R.id.iv_subscribe_logo).getLocationInWindow(bar);
        video.videoPlayer.getLocationInWindow(player);
        theReply.getLocationInWindow(reply);
        // The player's top must equal the bottom of the logo in the title bar, with no gap between
        // the two.
        assertEquals("the player is not right under the title bar", bar[1] + video.findViewById(R.id.iv_subscribe_logo).getHeight(), player[1]);
        // The reply must start below the player's bottom edge and still lie within the screen's
        // height.
        assertTrue("the reply is not below the player within the screen", player[1] + video.videoPlayer.getHeight() < reply[1]
                && reply[1] < video.getWindow().getDecorView().getHeight());
        // On the video screen the comments' list must take more than half of the screen.
        assertTrue("the comments get only a strip", video.findViewById(R.id.refreshLayout).getHeight() > video.getWindow().getDecorView().getHeight() / 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the comments' list below the player with room
    public void aVideosCommentsPulledAgainAfterTheirLastPageLoadTheirNextPage() throws Exception {
        AppServer.login();
        AppNavigator.openNewsById(app, "1019", 14, 0, null); // the video with its one comment: its first page is its last
        MediaVideoDetailActivity video = opened(MediaVideoDetailActivity.class);
        View page = video.getWindow().getDecorView();
        // The video's one comment is loaded before the loop posts more, so later answers add to a
        // list that already exists.
        AppServer.settle();
        for (int i = 1; i <= 10; i++) { // ten comments more: two pages of ten on the server
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster
            Screens.tap(page, app.getString(R.string.say_something));
            // Each comment is typed into the AlertDialog that the prompt opens; its content view
            // is the EditText.
            AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(input).getView()).setText("Comment " + i + ".");
            input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Each post is settled before the next one, so the ten comments reach the server one
            // after another.
            AppServer.settle();
        }
        // The LRecyclerView wrapper adds rows of its own, so counts are taken from the inner
        // adapter, which holds the comment rows.
        RecyclerView.Adapter<?> comments = ((LRecyclerViewAdapter) video.recyclerViewComment.getAdapter()).getInnerAdapter();

        // With 11 comments on the server and pages of ten, a refresh must show the first page's
        // 10.
        pull(video.mRefreshLayout.autoRefresh());
        assertEquals("the refresh does not show the first page", 10, comments.getItemCount());
        // A load-more after the refresh asks for page two, which holds the remaining one comment.
        pull(video.mRefreshLayout.autoLoadMore());

        // The second page is appended, not swapped in: 10 + 1 = 11 rows.
        assertEquals("the next page is not loaded", 11, comments.getItemCount());
    }

    /** A pull on the comments that has started: its spinner's run, the page read, the spinner's close. */
    private static void pull(boolean started) throws InterruptedException {
        // The boolean is what autoRefresh or autoLoadMore returned. If it is false, no pull began
        // and the waits below would have nothing to wait for.
        assertTrue("the pull does not start", started);
        // The steps follow the pull's own order: the page is read between the spinner's run and
        // its close. Settling before the run would find no request to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppServer.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the account's header above its tabs, and all its news
    public void anAccountsArticleOrVideoOpenedAgainForAnotherShowsTheOtherOne() throws Exception {
        View page = accountPage();
        clickItem(page, "Town Desk: the winter gritting plan");
        // The article is built through a controller rather than opened(), so a new intent can be
        // delivered to this running screen later.
        ActivityController<MediaNewsDetailActivity> article = Robolectric.buildActivity(MediaNewsDetailActivity.class, Screens.next(app, MediaNewsDetailActivity.class)).setup();
        // The article's own data is loaded before a second intent arrives, so that intent replaces
        // a screen that has already loaded.
        AppServer.settle();
        // another account's article (one the user collected) opens the running screen again: the system hands it the new intent
        clickItem(show((Fragment) ARouter.getInstance().build("/subscribe/fragment/JiaXiuMediaNewsFragment").withString("code", "sportsclub").navigation()).getView(),
                "Sports: the town team wins the cup");
        // newIntent hands the running screen the intent just started for the other article, as the
        // system does when it reuses the screen.
        article.newIntent(Screens.next(app, MediaNewsDetailActivity.class));
        View shown = article.get().getWindow().getDecorView();
        // The collected word serves as the sign that the other article is shown, since that
        // article is one the user collected.
        assertNotNull("the other article is not shown", AppServer.await(() -> Screens.shownText(shown, app.getString(R.string.collected)) != null ? true : null));

        RecyclerView news = (RecyclerView) item(page, "Town Desk: the winter gritting plan").getParent();
        // The list is scrolled to its last row, where the video sits, before the row is tapped.
        news.scrollToPosition(news.getAdapter().getItemCount() - 1);
        clickItem(page, "Town Desk video: the gritters at work");
        // The video screen also gets a controller of its own, so the same new-intent path can be
        // checked for it.
        ActivityController<MediaVideoDetailActivity> video = Robolectric.buildActivity(MediaVideoDetailActivity.class, Screens.next(app, MediaVideoDetailActivity.class)).setup();
        AppServer.settle();
        AppNavigator.openNewsById(app, "1018", 14, 0, null); // another content on the video's route, by its id
        video.newIntent(Screens.next(app, MediaVideoDetailActivity.class));
        // The article's title on the video screen shows that the new intent replaced its content.
        shows(video.get().getWindow().getDecorView(), "Town Desk: the winter gritting plan");
    }

    @Test
    public void anAccountsArticleOpenedByItsRouteWithOnlyAnIdStaysOpen() throws Exception {
        // Only contentId is passed, with no news bean parcel, to match callers that know nothing
        // but the id.
        ARouter.getInstance().build("/subscribe/contentDetailActivity").withString("contentId", "1018").navigation();
        MediaNewsDetailActivity article = opened(MediaNewsDetailActivity.class);
        article.icAudio.performClick(); // its 听
        // The screen must still be running after the tap, which means the audio button did not
        // close it for lack of the bean.
        assertFalse(article.isFinishing());
    }

    /**
     * A comment written through the page's 说点什么…, then a reply through its 回复: the reply shows under it with no
     * exception's text, and the content server files it under the comment. The reply as shown under its comment.
     */
    private View replyToANewComment(View page, String contentId, String comment, String reply) throws Exception {
        // Posting before the page's comments are loaded could let the later list answer replace
        // the new comment.
        AppServer.settle(); // the page's comments are read before one is written
        // A tap on the page's 说点什么 prompt opens an AlertDialog, and the latest one is taken to be
        // that prompt.
        Screens.tap(page, app.getString(R.string.say_something));
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText(comment);
        // The positive button sends the comment; the row lookup on the next line then depends on
        // the comment being listed.
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        item(page, comment).findViewById(R.id.iv_comment_action).performClick(); // its 回复
        CommentDialog box = (CommentDialog) ShadowDialog.getLatestDialog();
        box.editText.setText(reply);
        // The reply is sent from the CommentDialog that the comment's reply action opened.
        box.replyButton.performClick();

        // A reply shows as the replier's name, a full-width colon and the words, so matching the
        // colon plus the reply picks reply rows rather than a comment with the same words.
        assertNotNull("the reply is not shown as a reply", AppServer.await(() ->
                Screens.texts(page).stream().anyMatch(t -> t.endsWith("：" + reply)) ? true : null));
        // The row is looked up again after the await, so the check runs against the list as it now
        // stands.
        View row = item(page, comment);
        assertTrue("the reply is not under its comment", Screens.texts(row).stream().anyMatch(t -> t.endsWith(reply)));
        assertFalse("an exception's text was shown", String.valueOf(ShadowToast.getTextOfLatestToast()).contains("null"));
        // The loop keeps the last top-level comment whose content equals the posted words. If none
        // matches, filed stays null and the lookup below throws, which fails the test there.
        JsonObject filed = null;
        // The server's stored comments for the content are fetched through WorkJobsTest.served,
        // parsed as JSON, and their top-level list walked.
        for (JsonElement c : JsonParser.parseString(WorkJobsTest.served("mpapi/api/mp/comment/queryComments?id=" + contentId)).getAsJsonObject().getAsJsonArray("list")) {
            filed = comment.equals(c.getAsJsonObject().get("content").getAsString()) ? c.getAsJsonObject() : filed;
        }
        // The reply must be the first entry of its comment's own list, which is how the server
        // files it as a reply to that comment.
        assertEquals("the server did not file the reply under its comment", reply,
                filed.getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        // get() finds a text here because the assertion above already found one ending in the
        // reply; its view is handed back.
        return find(row, Screens.texts(row).stream().filter(t -> t.endsWith(reply)).findFirst().get());
    }


    @Test
    @Config(qualifiers = "h1500dp") // the comment and its replies in view
    public void aCommentsThreeRepliesShowAboveItsTotal() throws Exception {
        CommentActionBean article = new CommentActionBean();
        article.setId("1018");
        article.setIsComment(1);
        // The cast selects putExtra's Parcelable overload for the bean, which carries the
        // article's id and the comment flag.
        MCommentsActivity comments = Robolectric.buildActivity(MCommentsActivity.class,
                new Intent(app, MCommentsActivity.class).putExtra("commentActionBean", (android.os.Parcelable) article)).setup().get();
        AppServer.settle(); // its comments are read
        MNewsCommentResponse comment = new MNewsCommentResponse();
        comment.setId("c1");
        comment.setUserName("Anna");
        comment.setContent("Grit the school lane too.");
        // The child count says 5 while the list carries 3 replies, as a server page does when it
        // sends part of a thread.
        comment.setChildNum(5);
        comment.setList(new java.util.ArrayList<>());
        for (String words : new String[]{"One.", "Two.", "Three."}) {
            MNewsCommentResponse reply = new MNewsCommentResponse();
            reply.setId("r" + words);
            reply.setUserName("Ben");
            // Level 2 marks each entry as a reply under the comment rather than a comment of its
            // own.
            reply.setLevel(2);
            reply.setContent(words);
            comment.getList().add(reply);
        }
        MNewsCommentListResponse page = new MNewsCommentListResponse();
        page.setList(new java.util.ArrayList<>(List.of(comment)));

        comments.handleMComments(page); // a server's page whose comment carries three of its five replies

        View shown = comments.getWindow().getDecorView();
        // The total row must read the formatted total of 5 replies.
        shows(shown, app.getString(R.string.string_child_total, 5));
        // The third reply must still show beside the total, so the total row takes no reply's
        // place.
        assertTrue("a reply was overwritten by the total: " + Screens.texts(shown),
                Screens.texts(shown).stream().anyMatch(t -> t.endsWith("Three.")));
    }

    @Test
    public void anAccountsLiveInTheMediaNewsSaysItIsOnAir() throws Exception {
        // The hot list is shown first and its server page awaited, so the handler call below comes
        // after the first answer.
        SubscribeNewsFragment hot = show(SubscribeNewsFragment.getNewInstance(0, "", false));
        shows(hot.getView(), "Bridge on the river reopens after repairs"); // its first page has come
        MediaBean live = new MediaBean();
        live.setId("7001");
        live.setMediaId("6001");
        live.setMediaName("Town Desk");
        live.setTitle("Live: Town Desk at the winter market");
        // With a cast state of 0 and content type 17, the row's tv_atlas label must read the
        // live_living word, as the final assertion checks.
        live.setCastState(0);
        NewsItemBean item = new NewsItemBean();
        item.setId("7001");
        item.setContentType(17);
        item.setMediaBean(live);
        NewsContentResult page = new NewsContentResult();
        page.setList(new java.util.ArrayList<>(List.of(item)));
        // A page count of 1 makes this handled page the last one.
        page.setPages(1);

        hot.handleHotListResult(page); // a server's page with the account's live on air

        View row = item(hot.getView(), "Live: Town Desk at the winter market");
        assertEquals(app.getString(R.string.live_living), ((TextView) row.findViewById(R.id.tv_atlas)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the recommended accounts' card above the news
    public void theRecommendedAccountsStripTakesAnAnswerOfAnotherSize() throws Exception {
        Bundle args = new Bundle();
        args.putInt("type", 0);
        // recommendType 1 is passed with type 0, as the route's callers pass it, so the card with
        // the recommended accounts appears above the news.
        args.putInt("recommendType", 1);
        SubscribeNewsFragment hot = show((SubscribeNewsFragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment").with(args).navigation());
        shows(hot.getView(), "News of the town hall"); // the card with the seed's recommended account (its name is on the news too)
        List<SubscribeBean> accounts = new java.util.ArrayList<>();
        for (String name : new String[]{"Town Desk", "Sports Club", "Farm Watch"}) {
            SubscribeBean account = new SubscribeBean();
            account.setId(name);
            account.setName(name);
            accounts.add(account);
        }
        SubscribeRecommendListResult answer = new SubscribeRecommendListResult();
        answer.setList(accounts);
        hot.handleRecommendListResult(answer); // a server's answer with three accounts
        shows(hot.getView(), "Farm Watch");

        // The second answer keeps just the first account, so the strip must shrink from three
        // entries to one.
        answer.setList(accounts.subList(0, 1));
        hot.handleRecommendListResult(answer); // the next answer, with one
        // A second of the main looper lets the strip's update run before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(Screens.texts(hot.getView()).contains("Town Desk"));
        // The earlier answer's last account must be gone, so the strip is rebuilt from each answer
        // instead of merged with the previous one.
        assertFalse("the strip keeps an account of the earlier answer", Screens.texts(hot.getView()).contains("Farm Watch"));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void moreAccountsListsTheAccountsOfTheGroupTapped() throws Exception {
        // The 推荐关注 link on the Media tab opens the screen with more accounts.
        Screens.tap(AccountJobsTest.mainTab(app, "Media"), app.getString(R.string.recommend_follow));
        SubscribeMoreActivity more = opened(SubscribeMoreActivity.class);
        shows(more.getWindow().getDecorView(), "Town Desk");
        assertTrue("the back has no word", Screens.shownWithSize(more.getWindow().getDecorView(), app.getString(R.string.media_back)));

        ((ListView) more.findViewById(R.id.lv_group)).performItemClick(null, 1, 1); // Life, after Government

        // The second group's account shows once its group is picked.
        shows(more.getWindow().getDecorView(), "Sports Club");
    }

    @Test
    public void anAccountFollowedFromItsGroupIsListedUntilUnfollowedOnItsPage() throws Exception {
        AppServer.login("13800000002"); // Ben
        // The group fragment, built with the code "life", lists its accounts with a follow button
        // on each.
        Fragment group = show((Fragment) ARouter.getInstance().build("/subscribe/JiaXiuMediaFragment").withString("code", "life").navigation());
        Screens.tap(group.getView(), app.getString(R.string.focusing));
        // The button's label changing to the followed word is the sign that the follow went
        // through.
        shows(group.getView(), app.getString(R.string.core_followed));
        Fragment news = show((Fragment) ARouter.getInstance().build("/subscribe/fragment/SpecialListFragment").withString("code", "life").withInt("type", 1).navigation());
        // The news list of the same group, built with type 1, must then show the followed
        // account's short video.
        shows(news.getView(), "Short: snow on the hills"); // the followed account's news

        ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation();
        MediaFollowActivity followed = opened(MediaFollowActivity.class);
        clickItem(followed.getWindow().getDecorView(), "Sports Club");
        Intent open = Screens.next(app, MediaDetailActivity.class);
        // The intent carries the tapped row's position, which is 0 for the single followed
        // account, so a returned result can be matched to its row.
        assertEquals(0, open.getIntExtra("media_position", -1));
        // The page is built from that intent rather than through opened(), so its result code can
        // be read and passed back.
        MediaDetailActivity page = Robolectric.buildActivity(MediaDetailActivity.class, open).setup().get();
        Screens.tap(page.getWindow().getDecorView(), app.getString(R.string.string_followed));
        assertNotNull(AppServer.await(() -> ShadowToast.showedToast(app.getString(R.string.cancle_focus)) ? true : null));
        Screens.tap(page.getWindow().getDecorView(), app.getString(R.string.media_back));
        // receiveResult delivers the page's result to the followed list with the original intent,
        // as the system does when the page closes.
        shadowOf(followed).receiveResult(open, shadowOf(page).getResultCode(), null);

        assertEquals(1, shadowOf(page).getResultCode()); // CANCEL_SUBSCRIBE_SUC
        // Inverted await: it returns true once the account is no longer among the list's texts.
        assertNotNull("the unfollowed account is still listed", AppServer.await(() ->
                Screens.texts(followed.getWindow().getDecorView()).contains("Sports Club") ? null : true));
        Screens.tap(followed.getWindow().getDecorView(), app.getString(R.string.media_back));
        // The back word on the followed list must close that screen.
        assertTrue("返回 doesn't close the followed accounts", followed.isFinishing());
    }

    @Test
    public void aStyleCardsAccountsListUnderItsBackAndSearchField() throws Exception {
        ARouter.getInstance().build("/subscribe/StyleCardMediaActivity").withString("styleCardId", "2001").navigation(); // only RouteConstants names it
        StyleCardMediaActivity accounts = opened(StyleCardMediaActivity.class);
        View screen = accounts.getWindow().getDecorView();
        shows(screen, "Sports Club");
        TextView back = Screens.shownText(screen, app.getString(R.string.core_back));
        // The back word's bottom must not reach below the content frame's top.
        assertTrue("返回 is not above the accounts", back.getBottom() <= accounts.flContent.getTop());
        assertEquals(app.getString(R.string.string_search_keyword), String.valueOf(accounts.etSearch.getHint()));
        // The clear button must follow the search text: hidden when empty, shown once a word is
        // typed, and hidden again after it is tapped.
        assertFalse("清除 shows before anything is typed", accounts.delete_key.isShown());
        accounts.etSearch.setText("Sports");
        assertTrue("清除 doesn't show once a word is typed", accounts.delete_key.isShown());
        accounts.delete_key.performClick();
        assertFalse("清除 shows once the word is cleared", accounts.delete_key.isShown());
        Screens.tap(screen, app.getString(R.string.core_back));
        // The back word must close the screen.
        assertTrue("返回 doesn't close the screen", accounts.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void theMediaTabsSearchFindsAnAccountByName() throws Exception {
        // The search tool is tapped from the Media tab's 推荐 page, which starts the search screen.
        RadioJobsTest.tapTool(AccountJobsTest.mainTab(app, "Media"), "推荐", "search");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a finger types the key
        // The search screen is built from the intent that was just started.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, Screens.next(app, SearchActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the screen's keyboard

        search.etSearchkey.setText("Sports");
        // The editor action stands in for the keyboard's search key, which submits the typed word.
        search.etSearchkey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results are switched to the accounts' tab, named 媒体号, where account matches are
        // listed.
        Screens.tap(search.getWindow().getDecorView(), "媒体号");

        shows(search.getWindow().getDecorView(), "Sports Club");
    }

    /** Town Desk's page (6001) on the tab of that name, once its list shows the text. */
    private ActivityController<MediaDetailActivity> accountTab(String tab, String text) throws InterruptedException {
        // No login is done here, so the caller's signed-in user is the one whose view of the page
        // is built.
        AppNavigator.openMediaById("6001");
        // A controller is returned so callers can pause and resume the page, as the letters test
        // does.
        ActivityController<MediaDetailActivity> page = Robolectric.buildActivity(MediaDetailActivity.class, Screens.next(app, MediaDetailActivity.class)).setup();
        Screens.tap(page.get().getWindow().getDecorView(), tab);
        // The row lookup stands as the check that the tab's list shows the text; the view it finds
        // is dropped.
        item(page.get().getWindow().getDecorView(), text);
        return page;
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the account's header above its tabs, and all its news
    public void anAccountsArticleOpensInTheMediaDetailAndIsCollectedThere() throws Exception {
        View page = accountPage();

        clickItem(page, "Town Desk: the winter gritting plan");
        // The collect word in the article's bottom bar is tapped, and the success toast confirms
        // it.
        Screens.tap(opened(MediaNewsDetailActivity.class).getWindow().getDecorView(), app.getString(R.string.collect));
        assertNotNull(AppServer.await(() -> ShadowToast.showedToast(app.getString(R.string.coll_success)) ? true : null));

        clickItem(page, "Town Desk: the winter gritting plan"); // opened again: the bottom bar shows it collected
        View again = opened(MediaNewsDetailActivity.class).getWindow().getDecorView();
        // The label must both read collected and be selected, since the selected state marks it as
        // collected.
        assertNotNull("not shown collected", AppServer.await(() -> Screens.shownText(again, app.getString(R.string.collected)) != null
                && Screens.shownText(again, app.getString(R.string.collected)).isSelected() ? true : null));
        Screens.tap(again, app.getString(R.string.collected));
        // Tapping the collected label again must cancel the collection.
        assertNotNull(AppServer.await(() -> ShadowToast.showedToast(app.getString(R.string.coll_cancel)) ? true : null));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void aQuestionAskedOfAnAccountIsReadOnItsQAndA() throws Exception {
        AppServer.login("13800000002"); // Ben: the account's owner (Anna) has no ask button on its page
        AppNavigator.openMediaById("6001");
        // The ask button shows for a user other than the account's owner, which is why this login
        // comes first.
        Screens.tap(opened(MediaDetailActivity.class).getWindow().getDecorView(), app.getString(R.string.string_make_question));
        InputQuestionActivity ask = opened(InputQuestionActivity.class);
        // Each of the three words on the question form must be shown with a size.
        for (int word : new int[]{R.string.media_back, R.string.shell_short_public, R.string.subscribe_record}) {
            assertTrue(app.getString(word) + " is not shown", Screens.shownWithSize(ask.getWindow().getDecorView(), app.getString(word)));
        }
        // Equal tops and a larger left place the right word on the same bar as the title and to
        // its right.
        assertTrue("提问 is not on the title bar's right", ask.rightTv.getTop() == ask.titleTv.getTop() && ask.rightTv.getLeft() > ask.titleTv.getLeft());

        ask.qaContent.setText("Is the library open on Sunday?");
        ask.findViewById(R.id.tv_confirm).performClick();

        // The form closing is taken as the sign that the question was sent.
        assertNotNull("the question was not sent", AppServer.await(() -> ask.isFinishing() ? true : null));

        AppServer.login(); // Anna, the account's owner, answers it
        View detail = question(accountTab("Q&A", "Is the library open on Sunday?").get().getWindow().getDecorView(), "Is the library open on Sunday?");
        // The owner's reply word on the question's detail opens the answer form.
        Screens.tap(detail, app.getString(R.string.string_reply));
        ReplyQuestionActivity reply = opened(ReplyQuestionActivity.class);
        assertTrue("the answer's form has no back", Screens.shownWithSize(reply.getWindow().getDecorView(), app.getString(R.string.media_back)));
        assertEquals(app.getString(R.string.subscribe_reply_hint), String.valueOf(reply.contentEdit.getHint()));
        Screens.tap(reply.getWindow().getDecorView(), app.getString(R.string.community_send)); // the box still empty
        // An empty send must be refused with the content_null toast and leave the form open.
        assertEquals(app.getString(R.string.string_content_null), ShadowToast.getTextOfLatestToast());
        reply.contentEdit.setText("Yes, from ten to four.");
        Screens.tap(reply.getWindow().getDecorView(), app.getString(R.string.community_send));
        // The form closing is the sign that the answer was sent.
        assertNotNull("the answer was not sent", AppServer.await(() -> reply.isFinishing() ? true : null));

        AppServer.login("13800000002");
        View questions = accountTab("Q&A", "Is the library open on Sunday?").get().getWindow().getDecorView();
        // The list row's praise count is kept from the list while the detail opens over it, so its
        // update can be watched.
        TextView praises = item(questions, "Is the library open on Sunday?").findViewById(R.id.tv_praise_count);
        assertEquals("0", praises.getText().toString());
        View answered = question(questions, "Is the library open on Sunday?");
        shows(answered, "Yes, from ten to four.");
        answered.findViewById(R.id.iv_praise).performClick();
        // A praise in the detail must raise the row's count in the list from 0 to 1 while the
        // detail is still open.
        assertNotNull("the row's praises do not follow the detail's", AppServer.await(() -> "1".contentEquals(praises.getText()) ? true : null));
        assertTrue("the praise shows no word", Screens.shownWithSize(answered, app.getString(R.string.praise)));
        // The fee status line is expected not to be shown, so no empty line takes taps.
        assertTrue("an empty line takes taps", !answered.findViewById(R.id.tv_fee_status).isShown());
        // the refresh layout holds the detail: no warning of the list library's that it is empty
        assertTrue(Screens.texts(answered).stream().noneMatch(t -> t.contains("SmartRefreshLayout")));
        shows(answered, app.getString(R.string.core_back));
        // The detail's back button must have a height, not just a word.
        assertTrue("the back has no height", answered.findViewById(R.id.left_btn).getHeight() > 0);
    }

    /** The detail of the question on the page's Q&A, opened by a tap on it. */
    private static View question(View page, String text) throws InterruptedException {
        // The list row is tapped by its text, and the detail screen that opens is built and handed
        // back.
        clickItem(page, text);
        return opened(QuestionDetailActivity.class).getWindow().getDecorView();
    }

    /** The Pai tab's short video, opened by a tap on it in the tab's list. */
    private static MediaShortVideoListActivity paiShort() throws InterruptedException {
        Bundle pai = new Bundle();
        // The bundle is passed under the "bundle" key with type 210, as the Pai channel receives
        // it.
        pai.putInt("type", 210);
        Fragment tab = show((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", pai).navigation());

        // The channel's list must load before the row is tapped.
        shows(tab.getView(), "Short: snow on the hills");

        clickItem(tab.getView(), "Short: snow on the hills");
        return opened(MediaShortVideoListActivity.class);
    }

    @Test
    public void thePaiTabShowsTheShortVideos() throws Exception {
        MediaShortVideoListActivity player = paiShort();
        // Both words are looked for within the player's top bar, flTop, not anywhere on the
        // screen.
        assertTrue("the player's back shows no word", Screens.shownWithSize(player.flTop, app.getString(R.string.media_back)));
        assertTrue("the player's more shows no word", Screens.shownWithSize(player.flTop, app.getString(R.string.media_more)));

        // the account's comment sheet: a comment and three replies to it; opened again, two replies and the marker
        // row under them; a finger on it brings the third
        AppServer.login();
        View sheet = null;
        // An empty entry opens the sheet (closing it first when it is open). "So white." becomes
        // the comment, and the three later words become replies to it.
        for (String words : new String[]{"", "So white.", "One.", "Two.", "Three.", ""}) {
            if (words.isEmpty()) { // the sheet opened from the player's comment count (closed first when open)
                if (sheet != null) {
                    sheet.findViewById(R.id.iv_close_pop).performClick();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster
                player.findViewById(R.id.tv_comment_num).performClick();
                AppServer.settle();
                sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                continue;
            }
            (words.equals("So white.") ? sheet.findViewById(R.id.tv_comment) : Screens.shownText(sheet, "So white.")).performClick();
            CommentDialog box = (CommentDialog) ShadowDialog.getLatestDialog();
            box.editText.setText(words);
            box.replyButton.performClick();
            // Each post is settled before the next one, so the replies reach the server in order.
            AppServer.settle();
        }
        // The lambda below needs a variable that is not reassigned, and sheet is reassigned in the
        // loop.
        View shown = sheet;
        TextView more = Screens.shownText(sheet, app.getString(R.string.string_expand_more));
        assertNotNull("the marker row is not shown: " + Screens.texts(sheet), more);
        int[] second = new int[2], marker = new int[2];
        // Screen positions are compared, since the marker and the reply may belong to different
        // parents.
        find(sheet, Screens.texts(sheet).stream().filter(t -> t.contains("Two.")).findFirst().get()).getLocationOnScreen(second);
        more.getLocationOnScreen(marker);
        assertTrue("the marker row is not under the two replies", marker[1] > second[1]);
        // Of the three replies, the first one posted stays hidden until the marker is touched.
        assertFalse("the third reply shows before the marker's touch", Screens.texts(sheet).stream().anyMatch(t -> t.contains("One.")));
        // fingerOn sends a touch to the marker row rather than a click.
        com.dravator.basic.news.DetailJobsTest.fingerOn(more);
        assertNotNull("the marker's touch did not bring the third reply", AppServer.await(() ->
                Screens.texts(shown).stream().anyMatch(t -> t.contains("One.")) ? true : null));
    }

    @Test
    public void aCommentSheetLeftWithBackStillMovesThePlayersCount() throws Exception {
        MediaShortVideoListActivity player = paiShort();
        AppServer.login();
        TextView count = player.findViewById(R.id.tv_comment_num);
        // The count's text before the sheet opens is kept so that a change can be detected
        // afterwards.
        String before = count.getText().toString();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster
        count.performClick(); // the comment sheet, a comment posted on it, then left with the back key
        AppServer.settle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_comment).performClick();
        CommentDialog box = (CommentDialog) ShadowDialog.getLatestDialog();
        box.editText.setText("So white.");
        box.replyButton.performClick();
        AppServer.settle();
        // The sheet is left with the back key instead of its close button; the count must move on
        // this path too.
        sheet.onBackPressed();
        AppServer.settle();

        // Any change of text counts as moved; the test does not check the new number.
        assertNotEquals("the count did not move when the sheet was left with back", before, count.getText().toString());
    }

    @Test
    public void anAccountsXcLiveListShowsItsLive() throws Exception {
        // The live list is built for the account's media id, 6001.
        Fragment list = show((Fragment) ARouter.getInstance().build("/subscribe/XCLiveFragment").withString("mediaId", "6001").navigation());

        // The on-air word must show in the list for the account's live.
        shows(list.getView(), app.getString(R.string.subscribe_xc_living));
        clickItem(list.getView(), "Live: Town Desk at the winter market");

        assertEquals("1021", Screens.next(app, LiveActivity.class).getStringExtra("contentId")); // the live, as its rows open it
    }

    @Test
    public void anAccountsArticleTakesAPraise() throws Exception {
        // The article bean, with its id and content type 11, is handed over as a parcel, as the
        // list rows do.
        NewsItemBean article = new NewsItemBean();
        article.setId("1001");
        article.setContentType(11);
        ARouter.getInstance().build("/subscribe/contentDetailActivity").withParcelable("newsItemBean", article).navigation();

        View page = opened(MediaNewsDetailActivity.class).getWindow().getDecorView();
        shows(page, "3");
        // The view reading "3" is the praise count; tapping it is the praise.
        find(page, "3").performClick();

        // One praise raises the count by one, from 3 to 4.
        shows(page, "4");
    }

    @Test
    public void aTipOffSentIsListedAndOpensItsDetail() throws Exception {
        // Sending a tip-off needs a user; the guest test below checks the path without one.
        AppServer.login();
        ARouter.getInstance().build("/me/burstActivity").navigation();
        View list = opened(BurstListActivity.class).getWindow().getDecorView();
        // The submit word comes from the me module's resources, since the tip-off screens belong
        // to that module.
        find(list, app.getString(com.dravator.basic.me.R.string.me_burst_submit)).performClick();
        BurstSubmitActivity form = opened(BurstSubmitActivity.class);

        form.etTitle.setText("Bench broken");
        form.etContent.setText("The bench by the pond is broken.");
        form.tvSend.performClick();
        // The form closing is the sign that the tip-off was sent.
        assertNotNull("the tip-off was not sent", AppServer.await(() -> form.isFinishing() ? true : null));

        // The list is opened again, so it reads the tip-offs from the server, including the new
        // one.
        ARouter.getInstance().build("/me/burstActivity").navigation();
        list = opened(BurstListActivity.class).getWindow().getDecorView();
        shows(list, "Bench broken");
        clickItem(list, "Bench broken");
        // The detail must show the content that was typed, not just the title.
        shows(opened(BurstDetailActivity.class).getWindow().getDecorView(), "The bench by the pond is broken.");
    }

    @Test
    public void aGuestWhoWouldSendATipOffIsSentToLogIn() throws Exception {
        ARouter.getInstance().build("/me/burstActivity").navigation();
        View list = opened(BurstListActivity.class).getWindow().getDecorView();

        find(list, app.getString(com.dravator.basic.me.R.string.me_burst_submit)).performClick();

        // Without a login, the submit tap must start the phone login screen instead of the form.
        opened(LoginByPhoneActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void aLetterToAnAccountIsReadBackUnderItsLetters() throws Exception {
        AppServer.login("13800000002"); // Ben writes; the account's owner, Anna, reads it
        AppNavigator.openMediaById("6001");
        // The letter button on the account's page opens the letter form for the signed-in user.
        Screens.tap(opened(MediaDetailActivity.class).getWindow().getDecorView(), app.getString(R.string.subscribe_letter));
        SendAndReplyMsgActivity letter = opened(SendAndReplyMsgActivity.class);
        assertTrue("the letter's form has no back", Screens.shownWithSize(letter.getWindow().getDecorView(), app.getString(R.string.media_back)));
        assertEquals(app.getString(R.string.subscribe_letter_hint), String.valueOf(letter.contentEdit.getHint()));
        Screens.tap(letter.getWindow().getDecorView(), app.getString(R.string.community_send)); // the box still empty
        // An empty send must be refused with the content_null toast.
        assertEquals(app.getString(R.string.string_content_null), ShadowToast.getTextOfLatestToast());

        String sent = "Can the bench by the pond be mended?";
        letter.contentEdit.setText(sent);
        Screens.tap(letter.getWindow().getDecorView(), app.getString(R.string.community_send));
        assertNotNull("the letter was not sent", AppServer.await(() -> letter.isFinishing() ? true : null));
        ARouter.getInstance().build("/me/LeaveMessageActivity").navigation(); // 我的留言, by its route (no app code opens it)
        View bens = opened(LeaveMessageActivity.class).getWindow().getDecorView();
        shows(bens, sent);
        // The writer's own letters list must not mix in the account's Q&A question.
        assertFalse("Ben's question is listed among his letters", Screens.texts(bens).contains("When does the bridge open at night?"));

        AppServer.login();
        ActivityController<MediaDetailActivity> page = accountTab("Letters", sent);
        View letters = page.get().getWindow().getDecorView();
        // Before any reply, the letter's row must show the unanswered state.
        assertEquals(app.getString(R.string.string_unanswered), state(letters, sent));
        // Among the letters' rows the account's Q&A question must not appear; the row's parent is
        // the letters' list.
        assertFalse("the account's question is listed among its letters",
                Screens.texts((View) item(letters, sent).getParent()).contains("When does the bridge open at night?"));
        clickItem(letters, sent);

        PrivateLettersDetailActivity detail = opened(PrivateLettersDetailActivity.class);
        assertNotNull("the letter is not shown", AppServer.await(() ->
                detail.contentView.getText().toString().contains(sent) ? true : null));
        View shown = detail.getWindow().getDecorView();
        assertTrue("no title", Screens.shownWithSize(shown, app.getString(R.string.subscribe_letter)));
        assertTrue("no back", Screens.shownWithSize(shown, app.getString(R.string.media_back)));
        detail.replyEdit.setText("We will mend it this week.");
        Screens.tap(shown, app.getString(R.string.community_send));
        assertNotNull("the reply is not shown under the letter", AppServer.await(() ->
                detail.contentView.getText().toString().contains("We will mend it this week.") ? true : null));
        page.pause().resume(); // back on the letters
        // After the resume, the row's state must change from unanswered to has_replay.
        assertNotNull("the answered letter reads unanswered", AppServer.await(() -> app.getString(R.string.has_replay).equals(state(letters, sent)) ? true : null));
        TextView answered = ((View) find(letters, sent).getParent()).findViewById(R.id.qa_status);
        // readsOn is given the state label and the fill colour of its rounded background, so the
        // label can be checked against that colour.
        assertTrue("已回复 doesn't read on its row", readsOn(answered, ((GradientDrawable) answered.getBackground()).getColor().getDefaultColor()));

        AppServer.login("13800000002"); // Ben opens his letter from his own and reads the answer
        ARouter.getInstance().build("/me/LeaveMessageActivity").navigation();
        Screens.tap(opened(LeaveMessageActivity.class).getWindow().getDecorView(), sent);
        PrivateLettersDetailActivity read = opened(PrivateLettersDetailActivity.class);
        assertNotNull("Ben does not read the answer", AppServer.await(() ->
                read.contentView.getText().toString().contains("We will mend it this week.") ? true : null));
        // The letter's writer must not be offered the owner's reply box.
        assertFalse("Ben is offered the account's reply box", read.replyEdit.isShown());
    }

    /** The state that the letters' row of the text shows. */
    private static String state(View letters, String text) {
        // The status label is a sibling of the text within the same row, so the lookup goes
        // through the text's parent.
        return ((TextView) ((View) find(letters, text).getParent()).findViewById(R.id.qa_status)).getText().toString();
    }

    /** The Pai form of a picked video, opened as the picker opens it, signed in. */
    public static ShortVideoCommitActivity paiForm(Application app) throws Exception {
        // AppServer.PHONE is the default user that other tests sign in with.
        return paiForm(app, AppServer.PHONE);
    }

    /** The Pai form of a picked video, signed in with the phone. */
    static ShortVideoCommitActivity paiForm(Application app, String phone) throws Exception {
        // The form needs a signed-in user, so the login comes before the route.
        AppServer.login(phone);
        File video = new File(app.getCacheDir(), "snow.mp4");
        // The file is written before its path is passed on, so the picked path points to an
        // existing file in the cache directory.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Bundle picked = new Bundle();
        picked.putString("FILE_PATH", video.getPath());
        // FILE_TYPE and FILE_SOURCE are passed as the picker passes them, alongside the file's
        // path.
        picked.putInt("FILE_TYPE", 2);
        picked.putInt("FILE_SOURCE", 1);
        // navigation(app) starts the form with the Application as its context.
        ARouter.getInstance().build("/subscribe/shortVideoActivity").withBundle("bundle", picked).navigation(app);
        return opened(ShortVideoCommitActivity.class);
    }

    @Test
    public void thePaiEntranceOffersWhereTheVideoComesFrom() throws Exception {
        AppServer.login();
        // Camera and video-reading permissions are granted first, so the entrance offers its
        // choice instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO);
        start(app); // the Pai channel's page (the Home strip's Pai) as the started app shows it
        Bundle pai = new Bundle();
        pai.putInt("type", 210);
        Fragment tab = show((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", pai).navigation());
        shows(tab.getView(), "Short: snow on the hills");

        // The entrance must be shown on the channel page and must carry its word.
        View entrance = tab.getView().findViewById(R.id.iv_pai_entrance);
        assertTrue("no Pai entrance", entrance.isShown());
        assertTrue("the entrance has no word", Screens.shownWithSize(tab.getView(), app.getString(R.string.string_pai)));

        entrance.performClick();

        // The await returns null until a dialog exists, and then returns the gallery word's view,
        // which may itself be null until that word shows.
        assertNotNull("no choice of the video's source", AppServer.await(() -> ShadowDialog.getLatestDialog() == null ? null
                : Screens.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.subscribe_video_from_gallery))));
    }

    @Test
    public void aPickedVideoIsPublishedAsAPai() throws Exception {
        // paiForm signs in the default user and opens the form for the picked file.
        ShortVideoCommitActivity form = paiForm(app);

        form.edFileName.setText("Snow on the roofs");
        form.tvSubmit.performClick();
        // The form closing is the sign that the Pai was published.
        assertNotNull("the Pai was not published", AppServer.await(() -> form.isFinishing() ? true : null));

        ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation();
        View mine = opened(MyPaiListActivity.class).getWindow().getDecorView();
        // The user's own Pai list must show the title that was typed.
        shows(mine, "Snow on the roofs");
        assertTrue("the back has no word", Screens.shownWithSize(mine, app.getString(R.string.media_back)));
        assertTrue("the search has no word", Screens.shownWithSize(mine, app.getString(R.string.service_search)));
    }

    @Test
    public void aReportersPaiFormChoosesTheAccountItIsPublishedUnder() throws Exception {
        ShortVideoCommitActivity form = paiForm(app, "13800000003"); // Cleo, a reporter of Town Desk, owns no account

        // The channel row opens the account chooser, started for a result.
        form.findViewById(R.id.ll_channel_layout).performClick();
        MediaChooseActivity choice = opened(MediaChooseActivity.class);
        Screens.tap(choice.getWindow().getDecorView(), "Town Desk");
        // The chooser's result code and intent are handed to the form with the intent it started,
        // as the system does when the chooser closes.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());

        // The chosen account's name must show on the form's channel row.
        assertEquals("Town Desk", form.tvSelectChannel.getText().toString());
    }

    @Test
    public void aPaiSubmittedFromItsStatusShowsItsFormAndItsPreview() throws Exception {
        AppServer.login();
        MediaBean pai = new MediaBean();
        pai.setId("1009");
        pai.setTitle("Short: snow on the hills");
        pai.setPlayUrl("https://portal.example/video/snow.mp4");
        NewsItemBean item = new NewsItemBean();
        item.setMediaBean(pai); // as a Pai's status popup submits it (the seed's accounts review no Pai, so none offers it)
        // The route takes the item as a parcel under the screen's tag key.
        ARouter.getInstance().build("/subscribe/PaiPublishActivity").withParcelable("PaiPublishActivity_tag", item).navigation();
        PaiPublishActivity form = opened(PaiPublishActivity.class);
        assertTrue("the back has no word", Screens.shownWithSize(form.getWindow().getDecorView(), app.getString(R.string.core_back)));
        // The cover must have a height and carry the preview word.
        assertTrue("the cover has no size or word", form.ivPusCover.getHeight() > 0 && Screens.shownWithSize(form.getWindow().getDecorView(), app.getString(R.string.subscribe_preview)));

        form.ivPusCover.performClick();

        // The state icon's parent is the preview's control bar, which must carry the play/pause
        // word.
        View bar = (View) opened(PaiPreviewActivity.class).findViewById(R.id.iv_p_state).getParent();
        assertTrue("play/pause has no word", Screens.shownWithSize(bar, app.getString(R.string.subscribe_play_pause)));
    }

    @Test
    @Config(qualifiers = "h2000dp") // the three Pai one under another
    public void thePaiChannelListsTwoNewPaiAndTheSeedsOne() throws Exception {
        // Each publish waits for its form to close before the next form opens, so the two Pai
        // reach the server one after another.
        for (String title : new String[]{"Frost on the river", "Ice on the mill pond"}) {
            ShortVideoCommitActivity form = paiForm(app);
            form.edFileName.setText(title);
            form.tvSubmit.performClick();
            assertNotNull("the Pai was not published", AppServer.await(() -> form.isFinishing() ? true : null));
        }

        View main = AccountJobsTest.mainTab(app, "News");
        // The News tab's strip holds the Pai channel, which is opened by its name.
        Screens.tap(main, "Pai");

        // shows returns the texts on screen, which must include both new titles as well as the
        // seed's one.
        List<String> shown = shows(main, "Short: snow on the hills");
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Frost on the river", "Ice on the mill pond")));

        clickItem(main, "Frost on the river"); // its player shows its title
        // The player opened from the row must show that Pai's title.
        shows(opened(MediaShortVideoListActivity.class).getWindow().getDecorView(), "Frost on the river");
    }
}
