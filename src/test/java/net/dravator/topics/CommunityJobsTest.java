/*
 * Drives the community, board and media-account screens under Robolectric against the test content
 * server, opening each screen the way its caller would. Screens open in one of two ways: a channel
 * fragment is added to a bare host activity, or a route is followed through AppNavigator and the
 * activity is built from the intent that Screens.next returns. Most checks pass a lambda to
 * AppServer.await that returns null until the wanted state shows, then assert the result is not
 * null, so lists loaded over the network have time to arrive. The host field is shared:
 * openChannel sets it, and tapOnTheBoard and several tests read it afterwards, so it is only
 * meaningful after openChannel ran in the same test.
 */
package net.dravator.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.community.activity.CommunityChangeBbsActivity;
import com.dravator.basic.community.activity.CommunityPublicActivity;
import com.dravator.basic.community.activity.NeighborDetailedActivity;
import com.dravator.basic.community.activity.StreetSelectionActivity;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.me.AccountJobsTest;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.news.VideoAndLiveJobsTest;
import com.dravator.basic.subscribe.activity.MCommentsActivity;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.dravator.topics.activity.CreateDynamicsActivity;
import net.dravator.topics.activity.PostCommentActivity;
import net.dravator.topics.activity.PostDetailActivity;
import net.dravator.topics.activity.ReleaseActivity;
import net.dravator.topics.activity.ScPostDetailActivity;
import net.dravator.topics.activity.TopicSecondActivity;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import server.ContentServer;

/**
 * Jobs D2 (follow a media account on its page), D12 (the interaction board), D13 (a post opened from the board), D14
 * (publish a post) and D15 (the street community), through the screens as their callers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest extends ServerTest {

    /**
     * Runs before each test; the tests that open screens by route path through AppNavigator rely
     * on this registration having run.
     */
    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /**
     * The bare activity holding the channel fragment; null until openChannel runs, and replaced on
     * each call.
     */
    private AppCompatActivity host;

    /** The channel page of the given source type, as a news tab's pager makes it, once it shows the text. */
    private List<String> openChannel(String sourceType, String text) throws InterruptedException {
        // Only the name and source type are set. The name is fixed and the source type varies
        // between callers, for example "bbs" for the interaction board.
        ChannelBean channel = new ChannelBean();
        channel.setName("Town");
        channel.setSourceType(sourceType);
        Fragment page = ChannelFragmentFactory.createChannelFragment(app, channel);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously into the content frame, so its views exist
        // before the polling below starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The lambda returns null until the decor view's texts include the wanted one and then
        // returns the whole snapshot, which callers assert is not null and may read further.
        return AppServer.await(() -> {
            List<String> seen = Screens.texts(host.getWindow().getDecorView());
            return seen.contains(text) ? seen : null;
        });
    }

    /** The screen that a tap on the text shown on the board opens (once the board shows what is looked for). */
    private <A extends Activity> A tapOnTheBoard(String shown, String text, Class<A> screen) throws InterruptedException {
        // Waiting for the board first means the tap below is aimed at a loaded list and not at an
        // empty one.
        assertNotNull(openChannel("bbs", shown));
        Screens.tap(host.getWindow().getDecorView(), text);
        // Robolectric does not launch started activities by itself, so the intent the tap started
        // is taken with Screens.next and built into the screen, as the system would.
        return Robolectric.buildActivity(screen, Screens.next(app, screen)).setup().get();
    }

    @Test
    public void theBoardShowsItsFirstPlateWithTopicsAndPosts() throws Exception {
        assertNotNull("the board shows no post", openChannel("bbs", "The market opens on Friday"));
        // Seeing a post does not mean the topic row has arrived, so this is a second wait for the
        // topic text.
        List<String> texts = AppServer.await(() -> { // the topics come with an answer of their own
            List<String> seen = Screens.texts(host.getWindow().getDecorView());
            return seen.contains("#Winter market#") ? seen : null;
        });

        assertNotNull("the board shows no topic", texts);
        assertTrue(texts.contains("Nearby"));
        assertTrue(texts.contains("#Winter market#"));
        assertTrue("the topics' more link shows no word", texts.contains(app.getString(R.string.string_more)));
        // lj_video is the video strip of a post row; isShown is also false when any ancestor is
        // hidden, so a text post must not reveal it.
        assertFalse("the text post carries a video strip", host.findViewById(R.id.lj_video).isShown());
    }

    @Test
    public void aTopicOfTheBoardOpensItsPosts() throws Exception {
        TopicSecondActivity topic = tapOnTheBoard("#Winter market#", "#Winter market#", TopicSecondActivity.class);

        assertNotNull("the topic's posts are not shown", AppServer.await(() ->
                Screens.shownText(topic.getWindow().getDecorView(), "The market opens on Friday")));
    }

    @Test
    public void thePlatePickersConfirmShowsThePickedPlateOnTheBoard() throws Exception {
        // Tapping the plate name "Nearby" on the board opens the plate picker.
        CommunityChangeBbsActivity picker = tapOnTheBoard("The market opens on Friday", "Nearby", CommunityChangeBbsActivity.class);
        View plates = picker.getWindow().getDecorView();
        assertNotNull("the picker's back shows no word", AppServer.await(() -> Screens.shownText(plates, app.getString(R.string.core_back))));
        Screens.tap(plates, "Ask the town");

        Screens.tap(plates, app.getString(R.string.confirm));
        // The picker's result is not delivered back automatically, so its result code and intent
        // are handed to the host as the system would after the picker finishes.
        shadowOf(host).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        View board = host.getWindow().getDecorView();
        // Both halves must hold at once: the picked plate's name is shown and the first plate's
        // post is gone, so the list was replaced rather than added to.
        assertNotNull("the board does not show the picked plate alone: " + Screens.texts(board), AppServer.await(() ->
                Screens.shownText(board, "Ask the town") != null && Screens.shownText(board, "The market opens on Friday") == null ? board : null));
        // The test expects the picked plate to have no posts, so the board must fall back to its
        // empty-plate message.
        assertNotNull("the empty plate says nothing", AppServer.await(() -> Screens.shownText(board, app.getString(R.string.subscribe_no_post))));
    }

    @Test
    public void publishingOnTheBoardWithoutALoginOpensTheLogin() throws Exception {
        assertNotNull(openChannel("bbs", "The market opens on Friday"));
        assertTrue("publish shows no word", Screens.shownWithSize(host.getWindow().getDecorView(), app.getString(R.string.subscribe_publish)));

        // No login was made in this test, so the publish button must lead to phone login instead
        // of the publish form.
        host.findViewById(R.id.iv_publish).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "h2000dp") // the new post and the seed's one under it
    public void theSeedsBoardPulledDownShowsAPublishedPostAndAPostsNewCommentCount() throws Exception {
        // Logged in, so the comment and the publish below go through instead of leading to login.
        AppServer.login();
        // The board is reached through the app's main News tab and its Board channel, not through
        // openChannel's bare host.
        View news = AccountJobsTest.mainTab(app, "News");
        Screens.tap(news, "Board");
        View post = AppServer.await(() -> shown(news, "The market opens on Friday"));
        assertNotNull("the board shows no post: " + Screens.texts(news), post);
        // Climbs from the post row until an ancestor holds the publish button; that ancestor is
        // the board page, so later finds and taps stay inside it.
        View board = post;
        while (board.findViewById(R.id.iv_publish) == null) {
            board = (View) board.getParent();
        }
        Screens.tap(board, "The market opens on Friday");
        View detail = Robolectric.buildActivity(PostDetailActivity.class, Screens.next(app, PostDetailActivity.class)).setup().get().getWindow().getDecorView();
        Screens.tap(detail, app.getString(R.string.say_something));
        // The comment input is an AlertDialog whose custom view is the EditText, reached through
        // its shadow.
        AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("Is it free to park?");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppServer.settle(); // the comment is through
        board.findViewById(R.id.iv_publish).performClick();
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, Screens.next(app, ReleaseActivity.class)).setup().get();
        // The publish form's hint is the same string checked on the street community's form
        // further down.
        assertEquals(app.getString(R.string.community_comment_hint), String.valueOf(((EditText) release.findViewById(R.id.et_content)).getHint()));
        ((EditText) release.findViewById(R.id.et_content)).setText("Lost cat near the mill");
        // The submit button's id comes from the SDK's R class.
        release.findViewById(com.dravator.xinhuasdk.R.id.title_right_btn).performClick();
        // The form finishing is the only sign taken that the post was accepted.
        assertNotNull("the screen stayed open", AppServer.await(() -> release.isFinishing() ? release : null));

        ((SmartRefreshLayout) board.findViewById(R.id.refreshLayout)).autoRefresh(); // pulled down
        View pulled = board;
        assertNotNull("the pull does not show the new post", AppServer.await(() -> {
            // Each poll advances the main looper clock by 50 ms so the refresh animation and the
            // reload it starts can move forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Screens.shownText(pulled, "Lost cat near the mill");
        }));
        Screens.tap(board, "The market opens on Friday");
        View again = Robolectric.buildActivity(PostDetailActivity.class, Screens.next(app, PostDetailActivity.class)).setup().get().getWindow().getDecorView();
        // One comment was added here and the count must read 2, so the post already had one; the
        // string formats that number.
        assertNotNull("the post does not show its new count", AppServer.await(() -> Screens.shownText(again, app.getString(R.string.sc_string_comment_count, 2))));
    }

    @Test
    public void theCommunityChannelOnTheStripShowsItsPlatesAndTheirPosts() throws Exception {
        // No login: this test only reads the community channel.
        View news = AccountJobsTest.mainTab(app, "News");
        Screens.tap(news, "Community");

        // on the screen, not on the board beside it on the strip
        assertNotNull("the community shows no plate and post: " + Screens.texts(news), AppServer.await(() ->
                onScreen(news, "Ask the town") && onScreen(news, "The market opens on Friday") ? news : null));

        // A community post opens the neighbour detail screen, not the board's PostDetailActivity.
        shown(news, "The market opens on Friday").performClick();
        View post = Robolectric.buildActivity(NeighborDetailedActivity.class, Screens.next(app, NeighborDetailedActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue("the post's back shows no word", Screens.shownWithSize(post, app.getString(R.string.media_back)));
        assertTrue("the post's share shows no word", Screens.shownWithSize(post, app.getString(R.string.media_share)));
    }

    /** Whether the text shows on the pages that the pagers around it are turned to, as a user sees it. */
    private static boolean onScreen(View root, String text) {
        return shown(root, text) != null;
    }

    /** The view that shows the text on the pages that the pagers around it are turned to; null when none does. */
    private static View shown(View root, String text) {
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, so a longer
        // text that includes it is found too.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> {
            // Walks from the match up to the root, checking every ancestor whose parent is a
            // ViewPager.
            for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
                // A ViewPager lays pages side by side with page n at left n × width; with width
                // 360 and current item 1, only the page at left 360 passes, and one at 0 or 720 is
                // off to the side.
                if (page.getParent() instanceof ViewPager && page.getLeft() != ((ViewPager) page.getParent()).getCurrentItem() * page.getWidth()) {
                    return false;
                }
            }
            // isShown still excludes views hidden through visibility on any ancestor.
            return v.isShown();
        }).findFirst().orElse(null);
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // the account's header stands above its tabs
    public void aMediaAccountsPageFollowsItAndReopenedUnfollowsIt() throws Exception {
        AppServer.login();
        // The button's label is the follow state read from the screen: string_add_follow while
        // unfollowed, string_followed after.
        String add = app.getString(R.string.string_add_follow);
        String followed = app.getString(R.string.string_followed);
        // followButton waits for the add label, so the account starts unfollowed.
        TextView follow = followButton(add);
        assertNotNull("the account's page shows no news", AppServer.await(() ->
                onScreen(follow.getRootView(), "Sports: the town team wins the cup") ? follow : null));
        // The back label is searched only inside mToolbar, so a back text elsewhere on the page
        // cannot satisfy the check.
        assertTrue("an empty bar over the list", Screens.shownWithSize(follow.getRootView().findViewById(R.id.mToolbar), app.getString(R.string.media_back)));
        follow.performClick();
        assertNotNull("the page does not show the follow", AppServer.await(() -> followed.contentEquals(follow.getText()) ? follow : null));
        // The follow must also be stored locally: the follow DAO is queried for the account's id.
        assertNotNull(AppDataBase.getInstance(app).mediaFollowDao().findByMediaId("6002"));
        View media = AccountJobsTest.mainTab(app, "Media");
        View strip = AppServer.await(() -> Screens.shownText(media, "推荐"));
        // Climbs from the first strip label until an ancestor also shows the focus label, so the
        // tap lands on the Media tab's own strip entry.
        while (Screens.shownText(strip, app.getString(R.string.string_focus)) == null) {
            strip = (View) strip.getParent(); // the Media tab's strip, beside its 推荐
        }
        Screens.tap(strip, app.getString(R.string.string_focus));
        assertNotNull("the follow page does not list the account's news", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the list is laid out on the screen's next frame
            return onScreen(media, "Sports: the town team wins the cup") ? media : null;
        }));
        View header = shown(media, "Sports Club"); // the row's account header names its account and opens it
        assertNotNull("the followed row names no account: " + Screens.texts(media), header);
        // The account name is a plain text view; the click handler sits on an ancestor, so the
        // loop climbs to the first one with a listener.
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        // The intent the header started must carry the followed account's id as its mediaId extra.
        assertEquals("6002", Screens.next(app, MediaDetailActivity.class).getStringExtra("mediaId"));

        // A fresh page for the same account must read the stored follow back and show the followed
        // label.
        TextView again = followButton(followed);
        again.performClick();

        assertNotNull("the page does not show the unfollow", AppServer.await(() -> add.contentEquals(again.getText()) ? again : null));
        // Unfollowing removes the stored row, so the lookup now finds nothing.
        assertNull(AppDataBase.getInstance(app).mediaFollowDao().findByMediaId("6002"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // the account's header stands above its tabs
    public void anAccountsArticlesCommentCountOpensOneCommentsScreen() throws Exception {
        AppServer.login();
        // The account page comes from followButton, which waits for the unfollowed label;
        // clickItem then opens the article from its list.
        VideoAndLiveJobsTest.clickItem(followButton(app.getString(R.string.string_add_follow)).getRootView(), "Sports: the town team wins the cup");
        View article = VideoAndLiveJobsTest.opened(MediaNewsDetailActivity.class).getWindow().getDecorView();

        Screens.tap(article, app.getString(R.string.string_comment));

        assertNotNull("no comments screen", Screens.next(app, MCommentsActivity.class));
        // After the first comments intent is taken, the looper runs any posted work, so a second
        // start from the same tap would now be queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("one touch opened a second screen", shadowOf(app).getNextStartedActivity());
    }

    /** The follow button of Sports Club's page (not Anna's own account, 6001) opened as the media tab opens it, once it shows the text. */
    private TextView followButton(String text) throws InterruptedException {
        // Opens the account by id as the media tab does; the intent this starts is then built into
        // the page.
        AppNavigator.openMediaById("6002");
        MediaDetailActivity page = Robolectric.buildActivity(MediaDetailActivity.class,
                Screens.next(app, MediaDetailActivity.class)).setup().get();
        TextView follow = page.findViewById(R.id.media_focus_icon);
        // The label is filled in after setup, so the wait is for it to match; on failure the
        // message shows the label actually seen.
        assertNotNull("no follow button showing " + text + " (it shows " + follow.getText() + ")", AppServer.await(() -> text.contentEquals(follow.getText()) ? follow : null));
        return follow;
    }

    @Test
    public void twoCommentsOnAPostShowWhenThePostIsOpenedAgainAndAreCounted() throws Exception {
        AppServer.login();
        // Logged in, so each comment is sent instead of leading to login.
        PostDetailActivity post = tapOnTheBoard("The market opens on Friday", "The market opens on Friday", PostDetailActivity.class);
        for (String comment : new String[]{"Is it free to park?", "Are dogs allowed?"}) {
            Screens.tap(post.getWindow().getDecorView(), app.getString(R.string.say_something));
            AlertDialog input = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(input).getView()).setText(comment);
            input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppServer.settle(); // the page shows nothing once its comment is sent: the user waits until it is through
        }

        // A new activity from the same intent stands for reopening the post, so the comments must
        // be loaded again rather than kept from the first screen.
        View again = Robolectric.buildActivity(PostDetailActivity.class, post.getIntent()).setup().get().getWindow().getDecorView();
        assertNotNull("the comment is not kept", AppServer.await(() -> Screens.shownText(again, "Is it free to park?")));
        // sc_tv_reply_first is a reply line of a comment row; the new comments have no replies, so
        // it stays hidden.
        assertFalse("a comment without replies shows reply lines", again.findViewById(R.id.sc_tv_reply_first).isShown());
        assertNotNull(Screens.shownText(again, "Are dogs allowed?"));
        Screens.tap(again, app.getString(R.string.sc_string_post_comment_check_all));
        View all = Robolectric.buildActivity(PostCommentActivity.class, Screens.next(app, PostCommentActivity.class)).setup().get().getWindow().getDecorView();
        // Two comments were added and the count must read 3, so the post already had one; the
        // all-comments screen formats that total.
        assertNotNull("the comments are not counted", AppServer.await(() -> Screens.shownText(all, app.getString(R.string.sc_string_comment_count, 3))));
    }

    @Test
    public void aCommentPraisedAmongItsRepliesShowsItsNewCountThereAndOnItsRow() throws Exception {
        AppServer.login();
        PostDetailActivity post = tapOnTheBoard("The market opens on Friday", "The market opens on Friday", PostDetailActivity.class);
        // Three replies to the comment "Is there parking nearby?", each typed into the
        // CommentDialog that tapping that comment opens.
        for (String reply : new String[]{"By the church", "And by the mill", "Both are free"}) {
            Screens.tap(post.getWindow().getDecorView(), "Is there parking nearby?");
            CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
            input.editText.setText(reply);
            input.replyButton.performClick();
            AppServer.settle(); // the reply is through
        }
        View again = Robolectric.buildActivity(PostDetailActivity.class, post.getIntent()).setup().get().getWindow().getDecorView();
        // The reopened post shows the reply total formatted with 3, and tapping it opens the
        // replies dialog.
        Screens.tap(again, app.getString(R.string.string_child_total, 3));
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById returns the first sc_tv_praise in the replies dialog's view tree.
        TextView praise = ShadowDialog.getLatestDialog().findViewById(R.id.sc_tv_praise);

        praise.performClick();

        assertNotNull("the replies do not show the new count", AppServer.await(() -> "1".contentEquals(praise.getText()) ? praise : null));
        // The post's own row must show the same count once the dialog's count is in.
        assertEquals("1", ((TextView) again.findViewById(R.id.sc_tv_praise)).getText().toString());
    }

    @Test
    public void aCommentPraisedOnItsPostShowsItsNewCount() throws Exception {
        AppServer.login();
        View post = tapOnTheBoard("The market opens on Friday", "The market opens on Friday", PostDetailActivity.class).getWindow().getDecorView();
        // Waits until the comment row is shown, then takes the first sc_tv_praise found in the
        // page.
        TextView praise = AppServer.await(() -> Screens.shownText(post, "Is there parking nearby?") == null ? null : (TextView) post.findViewById(R.id.sc_tv_praise));

        praise.performClick();

        assertNotNull("the row does not show the new count", AppServer.await(() -> "1".contentEquals(praise.getText()) ? praise : null));
    }

    @Test
    public void theStreetCommunitysPublishFormSaysWhatToWriteAndWantsText() throws Exception {
        AppNavigator.navigateTo("/community/activity/CommunityPublicActivity", new Bundle()); // its route: no app code opens it
        CommunityPublicActivity form = Robolectric.buildActivity(CommunityPublicActivity.class, Screens.next(app, CommunityPublicActivity.class)).setup().get();
        // contentEdit is read straight from the form; its hint must equal the board's publish form
        // hint.
        assertEquals(app.getString(R.string.community_comment_hint), String.valueOf(form.contentEdit.getHint()));
        assertTrue("the form has no back", Screens.shownWithSize(form.getWindow().getDecorView(), app.getString(R.string.media_back)));

        Screens.tap(form.getWindow().getDecorView(), app.getString(R.string.short_public_tv)); // the box still empty

        // An empty submit is refused with a toast carrying string_content_null.
        assertEquals(app.getString(R.string.string_content_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStreetPickerHasItsTitleBarAndAStreetTappedIsPicked() throws Exception {
        AppNavigator.navigateTo("/community/activity/StreetSelectionActivity", new Bundle()); // its route: no app code opens it
        StreetSelectionActivity picker = Robolectric.buildActivity(StreetSelectionActivity.class, Screens.next(app, StreetSelectionActivity.class)).setup().get();
        View rows = picker.getWindow().getDecorView();
        assertTrue("the picker has no back", Screens.shownWithSize(rows, app.getString(R.string.core_back)));
        assertNotNull("the picker has no title", Screens.shownText(rows, app.getString(R.string.select_street)));

        View street = AppServer.await(() -> Screens.shownText(rows, "North Street"));
        // The row's text view is a direct child of the ListView, so its parent is the list.
        ListView list = (ListView) street.getParent();
        // A ListView tap is delivered through performItemClick with the row's adapter position.
        list.performItemClick(street, list.getPositionForView(street), 0);

        // The picked street's id comes back in the result intent under streetId: "9301" for North
        // Street.
        assertEquals("9301", shadowOf(picker).getResultIntent().getStringExtra("streetId"));
    }

    @Test
    public void aPostOnTheBoardOpensWithItsText() throws Exception {
        PostDetailActivity post = tapOnTheBoard("The market opens on Friday", "The market opens on Friday", PostDetailActivity.class);

        assertNotNull("the post is not shown", AppServer.await(() ->
                Screens.shownText(post.getWindow().getDecorView(), "The market opens on Friday")));
        // The share label is searched only inside the title bar's right button.
        assertNotNull("the title bar's share shows no word", Screens.shownText(post.findViewById(R.id.title_right_btn), "分享"));
    }

    @Test
    public void theBoardOpenedOfflineOffersARetryThatShowsItsPostsOnceOnline() throws Exception {
        ContentServer.stop(); // no network as the board first opens
        String retry = app.getString(R.string.core_load_error);
        // Offline, openChannel waits for the load-error text instead of a post.
        assertNotNull("the board offers no retry", openChannel("bbs", retry));

        // The server restarts on the port Retrofit's base URL already names, so the app's requests
        // reach it without any reconfiguration.
        ContentServer.start(RetrofitManager.getInstance().getRetrofit().baseUrl().port()); // online again
        // The load-error text is itself the retry: tapping it loads the board again.
        Screens.tap(host.getWindow().getDecorView(), retry);

        assertNotNull("the retry does not show the board's posts", AppServer.await(() ->
                Screens.shownText(host.getWindow().getDecorView(), "The market opens on Friday")));
    }

    @Test
    public void theAuthorsOwnPostOpenedByItsIdOffersNoFollowOfHerself() throws Exception {
        AppServer.login(); // Anna, the post's author
        Bundle post = new Bundle();
        // Only the post id is passed; the screen loads the post from it.
        post.putString(ScPostDetailActivity.KEY_POST_ID, "7801");
        AppNavigator.navigateTo("/topics/ScPostDetailActivity", post); // as her received comments open it
        ScPostDetailActivity detail = Robolectric.buildActivity(ScPostDetailActivity.class, Screens.next(app, ScPostDetailActivity.class)).setup().get();

        assertNotNull(AppServer.await(() -> Screens.shownText(detail.getWindow().getDecorView(), "The market opens on Friday at nine, by the bridge.")));
        // The logged-in user wrote this post, so the follow control must be hidden.
        assertFalse("her own post offers to follow her", detail.findViewById(R.id.sc_tv_follow).isShown());
    }

    @Test
    public void thePublishFormsExitQuestionOpenAsTheScreenTurnsGoesAndIsAskedAgain() throws Exception {
        AppServer.login();
        Bundle plate = new Bundle();
        // The plate code is passed under PLATE_CODE, as the board's publish passes it.
        plate.putString("PLATE_CODE", "shenbian");
        AppNavigator.navigateTo("/topics/CreateDynamicsActivity", plate); // as the board's publish opens it
        // The controller is kept, not only the activity, so recreate can be driven below.
        ActivityController<CreateDynamicsActivity> form = Robolectric.buildActivity(CreateDynamicsActivity.class, Screens.next(app, CreateDynamicsActivity.class)).setup();
        String exit = app.getString(R.string.sc_string_exit);
        Screens.tap(form.get().getWindow().getDecorView(), app.getString(R.string.core_back));
        shadowOf(Looper.getMainLooper()).idle();
        // The question is read from the latest dialog's own window, not from the form's.
        assertNotNull("the exit question is not shown", Screens.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exit));

        form.recreate(); // the screen turned with the question open
        shadowOf(Looper.getMainLooper()).idle();

        // After recreation none of the fragments may be a CommonDialogFragment; the message names
        // the failure case, a question left without its buttons.
        for (Fragment fragment : form.get().getSupportFragmentManager().getFragments()) {
            assertFalse("the question stays without its buttons", fragment instanceof CommonDialogFragment);
        }
        // Back on the recreated form must ask the question again, and tapping its exit text must
        // finish the form.
        Screens.tap(form.get().getWindow().getDecorView(), app.getString(R.string.core_back));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exit);
        assertTrue("the exit does not close the form", form.get().isFinishing());
    }

    @Test
    public void aListDividerOfAHalfTransparentColourIsDrawnInThatColour() throws Exception {
        int halfGrey = 0x7F888888; // alpha 0x7f, as a resource id's package byte reads
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Two rows of fixed text are enough to get one divider between them.
        RecyclerView rows = new RecyclerView(screen);
        rows.setLayoutManager(new LinearLayoutManager(screen));
        rows.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setText("Nearby");
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // A divider 2 in size in the half-transparent colour.
        rows.addItemDecoration(new DividerDecorationBuilder.DividerBuilder(screen).size(2).color(halfGrey).build());
        screen.setContentView(rows);
        // Idling lays the list out, so its width and height are nonzero when the bitmap below is
        // created.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> drawn = new ArrayList<>();

        // The canvas records the paint colour of each drawRect(Rect, Paint) call instead of
        // drawing it, exposing the colour the decoration used.
        rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(Rect r, Paint paint) {
                drawn.add(paint.getColor());
            }
        });

        // Exactly one rect in exactly halfGrey: one divider under the first row, with the 0x7F
        // alpha kept and not replaced, for example by 0xFF888888.
        assertEquals("the divider under the first row", Collections.singletonList(halfGrey), drawn);
    }

    @Test
    public void aDialogBuiltNotCancelableStaysOpenOnTheBackKey() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The click handler is empty, since only cancelability is checked.
        CommonDialogFragment question = new CommonDialogFragment.Builder().setLayout(R.layout.sc_dialog_layout_exit)
                .setCancelable(false).build(view -> { });
        question.show(screen.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // A full back press is a down event followed by an up event, sent to the dialog itself.
        question.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        question.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog must still exist and show; a cancelable one would be dismissed by the back
        // key.
        assertTrue("the back key closes the dialog", question.getDialog() != null && question.getDialog().isShowing());
    }
}
