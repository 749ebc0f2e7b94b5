/*
 * Robolectric tests that drive the Me tab and the screens it opens, acting as a user would. The
 * local server stands behind every screen. A screen is reached by tapping its shown text, by its
 * route path, or by adding a routed fragment to a bare host activity. The shared helpers work in a
 * fixed way: they find a view by the text it shows, climb to the view that listens for clicks,
 * idle a second of main-looper time before each tap, and build whatever activity the app asked to
 * start from its own intent. Tests sign in through AppServer where the page needs a user. They
 * check what was kept by asking the server again through a presenter or the API, and they assert
 * on the words shown, on positions and on the intents started.
 */
package com.dravator.basic.me;

import static host.Screens.shownText;
import static host.Screens.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity;
import app.local.ApiFactory;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.activity.BindingCottageActivity;
import com.dravator.basic.me.activity.HistoryActivity;
import com.dravator.basic.me.activity.SettingActivity;
import com.dravator.basic.me.activity.FeedBackActivity;
import com.dravator.basic.me.activity.FontSizeSettingActivity;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.fragment.CollectionListFragment;
import com.dravator.basic.me.fragment.PunchTheClockListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import server.ContentServer;
import com.dravator.basic.me.activity.PromotionActivity;
import com.dravator.basic.me.activity.account.MyAccountActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import app.api.UserApi;
import org.robolectric.shadows.ShadowActivity;

import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import advert.HistoryCache;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import auth.UserSession;
import click.guard.AppContext;
import click.guard.ClickGuard;
import click.guard.DigestUtil;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import com.dravator.rmcb.work.WorkJobsTest;

/** Jobs E1 (the "Me" tab) and the screens that its card and menu open. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends ServerTest {

    /** The seed user's comment on the library's Sunday hours, of more lines than my comments fold to. */
    private static final String LONG_COMMENT = "Sunday hours at last!\nThe reading room should open too.\nAnd the children's corner.\n"
            + "And the cafe on the ground floor.\nSee you there on Sunday.";

    /**
     * Runs before every test. The route tables must be registered first, or the paths used by
     * page, route and ARouter's navigation below would not resolve to any screen or fragment.
     */
    @Before
    public void registerRoutes() throws Exception {
        // Both page and route rely on this registration. route completes a postcard only from the
        // tables registered here.
        RouteTables.register();
        // Reset here so that no tap from an earlier test in the same run can make the guard drop
        // this test's first tap.
        ClickGuard.reset(); // a fresh start of the app has no click before
    }

    /** Clicks the shown text as a finger would: the nearest view that listens takes it. */
    private static void click(View root, String text) throws InterruptedException {
        // The wait gives a screen that loads from the server time to show the text. The assert
        // that follows names the missing text when it never appears.
        View view = AppServer.await(() -> shownText(root, text));
        assertNotNull(text + " is not shown", view);
        // Climbs from the text to the nearest ancestor that has a click listener. For example, a
        // title TextView inside a row whose listener sits on the row ends with the row being
        // clicked. If no ancestor listens, the walk stops at the top view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Main-looper time passes before each tap, so two helper taps in a row are never closer
        // than the click guard accepts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster
        view.performClick();
    }

    /** A finger's tap at the middle of the shown text: the view under it that listens takes it, as on a device. */
    private static void touch(View root, String text) throws InterruptedException {
        // Unlike click, this does not climb to a listener. The tap lands at the word's middle and
        // goes to whatever view lies under that point, so an overlapping view would take it, as on
        // a device.
        View word = AppServer.await(() -> shownText(root, text));
        assertNotNull(text + " is not shown", word);
        // The tap itself is DetailJobsTest's helper, shared with the news tests.
        com.dravator.basic.news.DetailJobsTest.fingerOn(word);
    }

    /** The "Me" tab's page as the main screen makes it for a "personal" foot tab, in a screen of its own. */
    private View openMeTab() {
        // Each call builds a fresh host and page, so a page made after a sign-in reads the
        // signed-in session from its start.
        return page("/me/meFragment");
    }

    /** The page of the route, in a screen of its own. */
    private static View page(String path) {
        // A plain AppCompatActivity serves as the host, so the fragment runs without the main
        // screen around it.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // For a fragment path, ARouter's navigation returns a new fragment instance and starts no
        // activity. That is why the result can be cast and added here.
        Fragment page = (Fragment) ARouter.getInstance().build(path).navigation();
        // commitNow attaches the fragment synchronously. Its view therefore exists when the decor
        // view is returned, and the caller can search it at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host.getWindow().getDecorView();
    }

    @Test
    public void theMeTabShowsAGuestTheLoginCardAndASignedInUserWithPoints() throws Exception {
        // The guest case comes first, while no user is signed in. The test only signs in
        // afterwards.
        View guest = openMeTab();
        assertNotNull(AppServer.await(() -> shownText(guest, app.getString(R.string.me_login_account))));
        // Every entry of the function array must appear among the page's shown texts. Order is not
        // checked.
        assertTrue(texts(guest).containsAll(Arrays.asList(app.getResources().getStringArray(R.array.me_function_array_text))));
        // This is a tap at the word's position, not a click on a listener found by climbing, so
        // the view drawn over the avatar word must be the one that opens the login.
        touch(guest, app.getString(R.string.me_label_avatar));
        assertNotNull("the avatar's word opens no login", Screens.next(app, LoginByPhoneActivity.class));

        AppServer.login(); // the login screen's own path is AccountJobsTest's (E2)
        // A new page is built after the sign-in. The guest page above is not expected to turn into
        // the user's card.
        View user = openMeTab();

        // The points line is the label, one space, then the seed user's points. If the label were
        // "积分", the text awaited would be "积分 120".
        assertNotNull(AppServer.await(() -> shownText(user, app.getString(R.string.me_score2) + " 120")));
        // The card must show both the seed user's name and AppServer.PHONE as separate texts.
        assertTrue(texts(user).containsAll(Arrays.asList("Anna", AppServer.PHONE)));
    }

    /** The screen that a click on the shown text opens, set up as the system starts it. */
    private Activity open(View root, String text) throws Exception {
        // The screen is found from the app's next started intent, not from the clicked view, so
        // anything else started first would be taken instead.
        click(root, text);
        return started();
    }

    /** The screen that the app has just started, set up as the system starts it. */
    private Activity started() throws Exception {
        // getNextStartedActivity removes the intent it returns. Each call yields the next one in
        // order, and null once none is left, which the wait polls past.
        Intent next = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("nothing opened", next);
        // The class comes from the intent's component. It must be an Activity subclass, or
        // asSubclass throws.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The screen is built with the same intent that was started, so its extras reach it as the
        // system would pass them.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The extra of the screen that a click on the shown text asks for. */
    private String openedWith(Activity screen, String text, String extra) throws InterruptedException {
        return openedWith(screen.getWindow().getDecorView(), text, extra);
    }

    /**
     * Only the started intent's extra is read here. The opened screen is never built, so its own
     * loading does not run in these tests.
     */
    private String openedWith(View page, String text, String extra) throws InterruptedException {
        click(page, text);
        Intent next = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(text + " opened nothing", next);
        return next.getStringExtra(extra);
    }

    /**
     * Signs in first. The menu's pages for the user's own data send a guest to the login instead,
     * as the logged-out test near the end shows.
     */
    private Activity openFromMenu(int item) throws Exception {
        AppServer.login();
        return open(openMeTab(), app.getString(item));
    }

    private static TextView shown(Activity screen, String text) throws InterruptedException {
        // Searches the whole decor view, so a text shown twice on the screen returns whichever
        // copy shownText finds first.
        TextView view = AppServer.await(() -> shownText(screen.getWindow().getDecorView(), text));
        // On failure, the message lists every text the screen does show, which makes a changed
        // word easy to spot.
        assertNotNull(text + " is not shown: " + texts(screen.getWindow().getDecorView()), view);
        return view;
    }

    @Test
    public void theHzMePagesAvatarAndRowsShowAndItsEditOpensTheProfile() throws Exception {
        AppServer.login();
        View hz = page("/me/meStyleHZFragment"); // edition HZ's Me tab (MainFragment)
        // shownWithSize is turned into true or null so that the wait keeps polling until the word
        // is both shown and laid out with a size.
        assertNotNull("the avatar has no word", AppServer.await(() -> Screens.shownWithSize(hz, app.getString(R.string.me_label_avatar)) ? true : null));
        assertNotNull("编辑资料 has no size", AppServer.await(() -> Screens.shownWithSize(hz, app.getString(R.string.me_edit_info)) ? true : null));

        // The opened screen is not checked by type. Anything that started counts here.
        assertNotNull("编辑资料 opens no profile", open(hz, app.getString(R.string.me_edit_info)));
    }

    @Test
    public void theHzMePagesServiceChatIsToldTheUsersName() throws Exception {
        AppServer.login();
        View hz = page("/me/meStyleHZFragment");
        // The wait lets the page's user info arrive first, so the chat link is built with a name
        // in it.
        AppServer.settle();

        click(hz, app.getString(R.string.me_servicer));

        Intent chat = Screens.next(app);
        assertNotNull("官方客服 opens nothing", chat);
        // The chat screen gets its address through a parcelable WebBean under the key "web_bean",
        // not as a plain string extra.
        String url = chat.<com.dravator.basic.dao.model.others.WebBean>getParcelableExtra("web_bean").getUrl();
        // The name parameter must be followed by "&". This also fails if it were the last
        // parameter or were not encoded as the plain name.
        assertTrue("the chat is not told the user's name: " + url, url.contains("&nickName=Anna&"));
    }

    @Test
    public void settingsLogsTheUserOut() throws Exception {
        Activity settings = openFromMenu(R.string.me_setting);
        AppServer.settle(); // the Me tab's user info, answered after the logout, would sign the user in again

        // The logout is the screen's own button. The wait below then polls until the session no
        // longer has a user id.
        settings.findViewById(R.id.btn_logout).performClick();

        // The lambda is inverted: it returns null while a user id remains and true once it is
        // gone, because the wait polls until a non-null value.
        assertTrue(AppServer.await(() -> UserSession.getInstance().hasUserId() ? null : true));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aMeScreensBackSaysSoAndGoesBack() throws Exception {
        Activity settings = openFromMenu(R.string.me_setting);
        TextView back = shown(settings, settings.getString(R.string.core_back));
        // A width above zero proves the back word was laid out and drawn, not only put in the
        // tree.
        assertTrue(AppServer.await(() -> back.getWidth() > 0 ? true : null)); // the shared back (layout_back_button)

        // left_btn is the shared back button's id. Clicking it must finish the screen.
        settings.findViewById(R.id.left_btn).performClick();

        assertTrue(settings.isFinishing());
    }

    @Test
    public void myCollectionsShowTheCollectedNewsWhichOpensIt() throws Exception {
        Activity collections = openFromMenu(R.string.collect_news);
        // isShown is false when the view or any ancestor is not visible, so the comments button
        // must be hidden in collect mode.
        assertFalse("the received comments' button shows in collect mode", collections.findViewById(R.id.right_comment).isShown());

        // fragments[0] is the news page. Searching only its view keeps the click off the other
        // page's copy of the same title.
        View news = ((MyCollectActivity) collections).fragments[0].getView(); // the media page beside it shows the title too
        assertEquals("1001", openedWith(news, "Bridge on the river reopens after repairs", "contentId"));
    }

    @Test
    public void myCollectionsReadTopDownUnderTheirTitleAndTheMediaPageListsOnlyMediaContent() throws Exception {
        AppServer.login();
        // The collect is sent straight through the API before the screen opens, so the media page
        // has a video row beside the seed's article.
        MediaAddCollectParams collect = new MediaAddCollectParams(); // the user collected Town Desk's video on its page
        collect.setContentId("1019");
        collect.setUserId(UserSession.getInstance().getUserId());
        ApiFactory.getInstance(app).getSubscribeDataSource().addCollect(collect);
        MyCollectActivity collections = (MyCollectActivity) openFromMenu(R.string.collect_news);
        TextView edit = shown(collections, app.getString(R.string.m_string_editing));
        // top compares screen y positions. A smaller value lies higher, so the title must sit
        // above the tab indicator.
        assertTrue("the title is not above the tabs", top(shown(collections, app.getString(R.string.collect_news))) < top(collections.mIndicatorTitle));
        // isUnder proves that the edit word lies inside the llChildEdit bar. The position check
        // places that bar above the tabs as well.
        assertTrue("编辑 is not in its bar above the tabs", isUnder(collections.llChildEdit, edit) && top(edit) < top(collections.mIndicatorTitle));

        // fragments[1] is the accounts' page. Its list must hold media content only, which the
        // next two checks prove both ways.
        View media = collections.fragments[1].getView(); // the media accounts' page
        assertNotNull(AppServer.await(() -> shownText(media, "Sports: the town team wins the cup")));
        assertNull("the media page lists the news", shownText(media, "Bridge on the river reopens after repairs"));
        click(media, "Sports: the town team wins the cup");
        Intent opened = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        // The id and the type are joined into one string, so a single assert checks both, for
        // example "1020/11". A missing type extra would read 0.
        assertEquals("1020/11", opened.getStringExtra("contentId") + "/" + opened.getIntExtra("contentType", 0)); // its media article
        click(media, "Town Desk video: the gritters at work"); // the collected media video opens its player
        // The cast fails the test if the row opened any screen other than the media video player.
        MediaVideoDetailActivity video = (MediaVideoDetailActivity) started();
        // The player's address is read through the wait, because it is only set once the video
        // detail has loaded.
        assertEquals("https://portal.example/video/gritters.mp4", AppServer.await(() -> video.getVideoPlayer().getPlayUrl()));
    }

    @Test
    public void theLastCollectedRowOfEachPageRemovedWithEditLeavesTheEmptyPage() throws Exception {
        MyCollectActivity collections = (MyCollectActivity) openFromMenu(R.string.collect_news);
        View screen = collections.getWindow().getDecorView();
        // Each pair holds the content id and the title of the single row on page i. Index 0 is the
        // news page and index 1 the accounts' page.
        String[][] only = {{"1001", "Bridge on the river reopens after repairs"}, {"1020", "Sports: the town team wins the cup"}}; // each page's one row
        for (int i = 0; i < only.length; i++) {
            CollectionListFragment<?, ?, ?> page = (CollectionListFragment<?, ?, ?>) collections.fragments[i];
            // The tab titles come from the same string array the screen uses, so tapping index i
            // shows page i before the edit word is tapped.
            click(screen, app.getResources().getStringArray(R.array.collection_item_title)[i]); // 新闻, then 媒体号
            click(screen, app.getString(R.string.m_string_editing));
            // In edit mode the tap deletes the row instead of opening it. Because each page holds
            // just one row, this empties the page.
            click(page.getView(), only[i][1]); // in edit mode a tap removes the row

            assertNotNull("no empty page", AppServer.await(() -> shownText(page.getView(), app.getString(R.string.me_no_content))));
            // the adapter drops a removed row's helper last: still kept, the delete's answer threw before its end
            assertNull("the delete's answer threw", page.adapter.findHolder(0, only[i][0]));
            assertFalse("编辑 stays over the empty page", collections.edit_ll.isShown()); // it showed over the row
            assertTrue("no 返回 once the last row is gone", Screens.shownWithSize(screen, app.getString(R.string.core_back)));
        }
        // A new screen is opened from a new Me page. Both pages were emptied above, so it starts
        // with no rows at all.
        MyCollectActivity again = (MyCollectActivity) open(openMeTab(), app.getString(R.string.collect_news)); // both pages empty now
        // The lambda is inverted. The wait ends once the edit bar is not shown.
        assertNotNull("编辑 over the empty page as it opens", AppServer.await(() -> again.edit_ll.isShown() ? null : true));
    }

    @Test
    public void theRecommendSwitchTurnedOffInSettingsIsKeptForTheMember() throws Exception {
        Activity settings = openFromMenu(R.string.me_setting);

        // The switch reads on while the member has never set it, so this first click turns it off.
        settings.findViewById(R.id.btn_recommend_switch).performClick(); // on while never set: now off

        AppServer.settle();
        // served fetches the server's own answer for the member's getInfo path, keyed by the
        // user's "us" value, and returns it as text.
        String info = WorkJobsTest.served("memberapi/api/member/getInfo?us=" + UserSession.getInstance().getUserInfo().getUs());
        // The check matches the JSON text, with "0" as a quoted string, so a numeric 0 in the
        // answer would fail it.
        assertTrue("the server did not keep the switch: " + info, info.contains("\"recommendSwitch\":\"0\""));
    }

    @Test
    public void receivedCommentsReadTopDownUnderTheirTitleNameTheirArticleAndUnfoldOnlyALongReply() throws Exception {
        AppServer.login();
        // An empty bundle is passed because the route's destination screen reads no extras in this
        // case.
        Activity received = route("/me/ReceivedCommentActivity", new Bundle()); // only my collections' comment mode opens it

        TextView title = shown(received, app.getString(R.string.my_receiver_comment));
        // The parent of the reply text is taken as its row, so the row's own expand_ll is checked
        // rather than any on the screen.
        View oneLine = (View) shown(received, "See you at the library!").getParent(); // Ben's replies to the user's comment
        View row = (View) shown(received, "The cafe would be lovely.\nSo would longer hours on Saturday.\nAnd a bigger children's corner.\nAnd more seats upstairs.").getParent();
        // Equal tops mean the back button and the title share one line in the bar.
        assertTrue("返回 is not beside the title", top(received.findViewById(R.id.left_btn)) == top(title));
        assertTrue("the title is not above the list", top(title) < top(oneLine));
        // The long reply's row must show its unfold bar. The wait covers the text's layout, which
        // decides whether the text is cut.
        assertNotNull("no 展开全文 under the long reply", AppServer.await(() -> row.findViewById(R.id.expand_ll).isShown() ? true : null));
        assertFalse("展开全文 under a one-line reply", oneLine.findViewById(R.id.expand_ll).isShown());
        // Clicking the unfold word climbs to its listener within the row. Afterwards the bar must
        // hide.
        click(row, app.getString(R.string.me_unfold));
        assertFalse("展开全文 stays", row.findViewById(R.id.expand_ll).isShown());

        // The "原文：" row names the commented article. Clicking it must start that article with its
        // id and type.
        click(oneLine, "原文：City library opens on Sundays");
        Intent opened = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("1010/1", opened.getStringExtra("contentId") + "/" + opened.getIntExtra("contentType", 0)); // its article
    }

    @Test
    public void aReplyToTheMembersCommentOnAnAccountsVideoIsInTheAccountsReceivedCommentsAndOpensIt() throws Exception {
        // Signs in as the second seed phone. Its replies go under first comment 5701 on content
        // 1019, which belongs to the default user.
        AppServer.login("13800000002"); // Ben replies to Anna's comment on Town Desk's video
        MAddChildCommentParams reply = new MAddChildCommentParams();
        reply.setContentId("1019");
        reply.setFirstCommentId("5701");
        reply.setReplyId("5701");
        reply.setContent("Our street was done by eight.");
        // The reply is sent straight through the API, not through a screen. The same params object
        // is reused for the second reply, with only its content changed.
        ApiFactory.getInstance(app).getSubscribeApi().addChildComment(reply);
        reply.setContent(LONG_COMMENT); // and a reply longer than the rows fold to
        ApiFactory.getInstance(app).getSubscribeApi().addChildComment(reply);
        // Signs back in as the default user, who owns the comment, so the received comments are
        // theirs.
        AppServer.login();
        View comments = accountComments().getWindow().getDecorView();
        // A finger's tap on the received-comments word. The screen it starts is then built by
        // started().
        touch(comments, app.getString(R.string.my_receiver_comment));
        Activity received = started();

        View oneLine = (View) shown(received, "Our street was done by eight.").getParent();
        TextView cut = shown(received, LONG_COMMENT);
        View row = (View) cut.getParent();
        assertNotNull("no 展开全文 under the long reply", AppServer.await(() -> row.findViewById(R.id.expand_ll).isShown() ? true : null));
        assertFalse("展开全文 under a one-line reply", oneLine.findViewById(R.id.expand_ll).isShown());
        click(row, app.getString(R.string.me_unfold)); // threw ClassCastException
        // Integer.MAX_VALUE is TextView's value for no line limit. It proves the unfold lifted the
        // cut on the long reply.
        assertEquals(Integer.MAX_VALUE, cut.getMaxLines());
        assertFalse("展开全文 stays", row.findViewById(R.id.expand_ll).isShown());
        click(received.getWindow().getDecorView(), "原文：Town Desk video: the gritters at work");
        Intent opened = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("1019/14", opened.getStringExtra("contentId") + "/" + opened.getIntExtra("contentType", 0)); // its video
        // The intent is built by hand here, because the click's intent was already taken from the
        // queue above.
        MediaVideoDetailActivity video = (MediaVideoDetailActivity) Robolectric.buildActivity(MediaVideoDetailActivity.class, opened).setup().get();
        assertEquals("https://portal.example/video/gritters.mp4", AppServer.await(() -> video.getVideoPlayer().getPlayUrl()));
    }

    /** 我的评论 with the accounts' tab (README: by route), on its 媒体号 page. */
    private MyCollectActivity accountComments() throws InterruptedException {
        Bundle extras = new Bundle();
        // IS_COMMENT true switches the collections screen to the user's comments, with the same
        // two pages.
        extras.putBoolean(MyCollectActivity.IS_COMMENT, true);
        MyCollectActivity comments = (MyCollectActivity) route("/me/MyCollectActivity", extras);
        // Index 1 of the tab titles is the accounts' page. The method returns once that tab was
        // clicked.
        click(comments.getWindow().getDecorView(), app.getResources().getStringArray(R.array.collection_item_title)[1]); // 媒体号
        return comments;
    }

    @Test
    public void aRowOfMyCommentsOnAnAccountsVideoOpensTheVideo() throws Exception {
        AppServer.login();
        MyCollectActivity comments = accountComments();

        // fragments[1] is searched so the row comes from the accounts' page, not from the news
        // page.
        click(comments.fragments[1].getView(), "原文：Town Desk video: the gritters at work");

        Intent opened = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the row opened nothing", opened);
        // Both extras must match the account's video: content 1019 with type 14.
        assertEquals("1019/14", opened.getStringExtra("contentId") + "/" + opened.getIntExtra("contentType", 0));
    }

    /** The main screen as the launcher opens it once the privacy popup was accepted. */
    private MainActivity mainScreen() throws InterruptedException {
        // The main screen is built from the intent the splash started, as the launcher's path
        // would reach it.
        startFromTheLauncher();
        return Robolectric.buildActivity(MainActivity.class, Screens.next(app, MainActivity.class)).setup().get();
    }

    /** The splash as the launcher starts it, the privacy popup accepted before. */
    private void startFromTheLauncher() {
        // The privacy flag's key ends with the app's version name, so the splash skips the popup
        // for this version only.
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        // An ACTION_MAIN intent with the splash class mimics the launcher's start.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class)).setup();
    }

    @Test
    public void newsReadAndAShortVideoWatchedAreInTheHistoryUntilCleared() throws Exception {
        View main = mainScreen().getWindow().getDecorView();
        // Screens.tap is used on the main screen's view, and Screens.next takes the started
        // detail's intent without building it.
        Screens.tap(main, "Bridge on the river reopens after repairs"); // the Home channel's news
        assertNotNull("the news did not open", Screens.next(app));
        // "Pai" is the channel's shown name as it stands in the seed data.
        Screens.tap(main, "Pai"); // the News tab's channel
        Screens.tap(main, "Short: snow on the hills");
        assertNotNull("the video did not open", Screens.next(app));
        Screens.tap(main, "Me"); // the foot tab
        // The history entries are kept locally, so opening the history screen after the two taps
        // lists both.
        Activity history = open(main, app.getString(R.string.me_history));

        shown(history, "Short: snow on the hills");
        shown(history, "Bridge on the river reopens after repairs");
        // The clear button empties the list. The next wait polls until the video's title is gone.
        history.findViewById(R.id.tv_clear).performClick();
        AppServer.await(() -> shownText(history.getWindow().getDecorView(), "Short: snow on the hills") == null ? true : null);
        // HistoryCache is the store the list reads. Its being empty proves the clear did more than
        // hide the rows.
        assertTrue(HistoryCache.getInstance().getHistoryList().isEmpty());
    }

    @Test
    public void theMePageInItsSecondStyleOpensTheHistoryAndTheSettings() throws Exception {
        // Finds the first foot tab whose tool type is "personal". get() fails the test if the
        // theme has no such tab.
        FootListBean me = AppThemeInstance.getInstance().getAppTheme().getFootList().stream().filter(foot -> "personal".equals(foot.getToolType())).findFirst().get();
        // The tab's current styles are saved so that the finally block can put them back.
        List<String> style = me.getTplAndTop();
        // The shared app theme is changed in place. Without the restore in finally, later tests in
        // the run would see this style.
        me.setTplAndTop(Arrays.asList("personalCover2")); // the template's Me tab in its second style (MainFragment)
        try {
            AppServer.login(); // 意见反馈 is for a signed-in user with a phone
            View main = mainScreen().getWindow().getDecorView();
            Screens.tap(main, "Me"); // the foot tab
            // The history row's parent is taken as the page that holds all of the second style's
            // rows.
            View page = (View) AppServer.await(() -> main.<View>findViewById(R.id.rl_read_history)).getParent(); // fragment_me2's rows
            // One bitmap is reused for every frame. Drawing into it runs the pager's scroll step
            // by step, as a device's frames would.
            Bitmap frame = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
            int[] at = new int[2];
            assertNotNull("the Me page is not in sight", AppServer.await(() -> { // frames: the pager scrolls to it as it draws
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                main.draw(new Canvas(frame));
                page.getLocationInWindow(at);
                // An x of 0 in the window means the page's left edge has reached the screen's
                // left, so the pager has finished moving to it.
                return at[0] == 0 ? true : null;
            }));
            List<String> five = Arrays.asList(app.getResources().getStringArray(R.array.me_other_function_array_text_item2));
            List<Class<? extends Activity>> opens = Arrays.asList(ModifyInfoActivity.class, FontSizeSettingActivity.class,
                    SettingActivity.class, UrlActivity.class, FeedBackActivity.class); // the item listener's screens
            List<String> shown = texts(page);
            // The rows between the messages word and the collections word must equal the array in
            // order. For example, with 我的消息 at index 3 and the collections word at index 9,
            // subList(4, 9) holds exactly five texts.
            assertEquals("not the five rows under 我的消息", five,
                    shown.subList(shown.indexOf(app.getString(R.string.me_my_msg)) + 1, shown.indexOf(app.getString(R.string.collect_news))));
            for (int i = 0; i < five.size(); i++) {
                assertTrue(five.get(i) + " has no size", Screens.shownWithSize(page, five.get(i)));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster
                touch(page, five.get(i));
                // Row i is paired with screen i of the opens list, so both lists must stay in the
                // same order.
                Intent next = Screens.next(app, opens.get(i));
                assertNotNull(five.get(i) + " opens no " + opens.get(i).getSimpleName(), next);
                // Building the started screen proves that it opens, not only that it was asked
                // for.
                Robolectric.buildActivity(opens.get(i), next).setup(); // and it opens
            }
            assertTrue("浏览历史 has no size", Screens.shownWithSize(page, app.getString(R.string.me_history)));
            assertTrue("设置 has no size", Screens.shownWithSize(page, app.getString(R.string.me_setting)));
            click(page, app.getString(R.string.me_history));
            assertNotNull("浏览历史 opens no history", Screens.next(app, HistoryActivity.class));
            click(page, app.getString(R.string.me_setting));
            assertNotNull("设置 opens no settings", Screens.next(app, SettingActivity.class));
        } finally {
            // Restores the saved styles even when an assert above failed.
            me.setTplAndTop(style);
        }
    }

    @Test
    public void myCommentsShowTheUsersCommentWhichOpensItsArticle() throws Exception {
        Activity comments = openFromMenu(R.string.my_comment);

        shown(comments, "Good to have it back.");
        // The comment row's "原文：" text opens the article, and only its contentId extra is
        // compared.
        assertEquals("1001", openedWith(comments, "原文：Bridge on the river reopens after repairs", "contentId")); // its article
    }

    @Test
    public void myCommentsInCommentModeListTheNewsAndTheAccountsCommentsApartUnderTheirTitle() throws Exception {
        // Four lines, which is more than a row shows folded. The unfold check at the end relies on
        // this.
        String gritterLines = "The gritters were out before six.\nThe main road was clear by seven.\nThe side streets took till noon.\nThe school run was fine.";
        AppServer.login();
        Bundle extras = new Bundle();
        extras.putBoolean(MyCollectActivity.IS_COMMENT, true);
        MyCollectActivity comments = (MyCollectActivity) route("/me/MyCollectActivity", extras); // README: by route

        shown(comments, app.getString(R.string.my_comment));
        // In comment mode the bar reads the comments' title, so the collections word must not
        // appear anywhere on the screen.
        assertNull("the bar reads 收藏", shownText(comments.getWindow().getDecorView(), app.getString(R.string.collect_news)));
        View news = comments.fragments[0].getView(), media = comments.fragments[1].getView();
        assertNotNull(AppServer.await(() -> shownText(news, "Good to have it back.")));
        TextView gritters = AppServer.await(() -> shownText(media, gritterLines));
        assertNotNull("the account's comment is not on its page", gritters);
        assertNotNull(shownText(media, "原文：Town Desk video: the gritters at work"));
        // The four asserts check both pages both ways: each comment is on its own page and absent
        // from the other.
        assertNull("the account's comment is on the news page", shownText(news, gritterLines));
        assertNull("a news comment is on the account's page", shownText(media, "Good to have it back."));
        View row = (View) gritters.getParent(); // a long comment unfolds on its row
        assertNotNull("no 展开全文 under the long comment", AppServer.await(() -> row.findViewById(R.id.expand_ll).isShown() ? true : null));
        // Clicking the unfold word must hide its bar once the comment is shown in full.
        click(row, app.getString(R.string.me_unfold));
        assertFalse("展开全文 stays", row.findViewById(R.id.expand_ll).isShown());
    }

    @Test
    public void myMessagesOpenThePushedNews() throws Exception {
        Activity messages = openFromMenu(R.string.me_my_msg);

        // The message's text is shown first, then clicked. Its started intent must carry the
        // pushed news's id 1001.
        shown(messages, "Bridge reopens");
        assertEquals("1001", openedWith(messages, "Bridge reopens", "contentId"));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity feedback = openFromMenu(R.string.m_string_feedback_and_complaint);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("The bus times are wrong");
        // The content is typed directly into the field. Submit must finish the screen and leave
        // the sent toast as the latest one.
        feedback.findViewById(R.id.btn_submit).performClick();

        assertTrue(AppServer.await(() -> feedback.isFinishing() ? true : null));
        assertEquals(app.getString(R.string.me_feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardOpensTheProfileWhereTheNicknameChanges() throws Exception {
        AppServer.login();
        Activity profile = open(openMeTab(), "Anna");
        shown(profile, app.getString(R.string.me_label_sex)); // each row says what it holds
        // The profile shows the sex as a word. The seed's value 2 reads "女".
        shown(profile, "女"); // the seed user's sex (2)

        profile.findViewById(R.id.rl_nick).performClick();
        // Idling runs the click's posted work, so the rename dialog is showing before it is taken
        // as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("Annie");
        rename.findViewById(R.id.confirm).performClick();

        // Polls for the screen's success toast. Its result is not asserted; the server's kept name
        // is checked next.
        AppServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null); // the screen's "changed"
        assertEquals("Annie", keptUser().getUsername());
    }

    /** The signed-in user as the server keeps them, read as the "Me" page reads them. */
    private UserInfoBean keptUser() throws InterruptedException {
        // Views records the callbacks that the presenter makes on the wrapper's View. await waits
        // for the named callback and returns what was passed to it.
        AppServer.Views views = new AppServer.Views();
        UserInfoParams info = new UserInfoParams();
        info.setUserId(UserSession.getInstance().getUserId());
        // Asks the server for the user by the session's id, through the same presenter the Me page
        // uses, so what is read is what the server kept.
        views.keep(new LoginPresenter(app, views.of(LoginWrapper.View.class))).getUserInfoDetail(info);
        return views.await("handleUserInfo");
    }

    /**
     * A screen opened by its route path as ARouter starts it: the screens that no screen of the app opens (README:
     * E15-E19, E21, E22) and the street picker, which the profile opens only in the street-binding edition.
     */
    private Activity route(String path, Bundle extras) {
        // ARouter resolves the path into a postcard here, before anything is started.
        Postcard card = ARouter.getInstance().build(path);
        // completion fills in the postcard's destination class from the registered tables without
        // starting anything, so the test can build the activity itself and hold the instance.
        LogisticsCenter.completion(card);
        Class<? extends Activity> type = card.getDestination().asSubclass(Activity.class);
        // The extras bundle is copied onto a plain intent for the class. An empty bundle stands
        // for a route opened with no extras.
        return Robolectric.buildActivity(type, new Intent(app, type).putExtras(extras)).setup().get();
    }

    /** The phone change as the user reaches it: the Me card's name opens the profile, whose phone row opens it. */
    private Activity phoneChange() throws Exception {
        AppServer.login();
        Activity profile = open(openMeTab(), "Anna");
        // rl_bind is the profile's phone row. Its click starts the change screen, which started()
        // builds.
        profile.findViewById(R.id.rl_bind).performClick();
        return started();
    }

    @Test
    public void thePhoneOfTheAccountChangesWithACode() throws Exception {
        Activity change = phoneChange();
        // Each field's top must be below the one before it: the title, then the phone, the code
        // and the submit button.
        assertTrue("the form does not read top down", top(change.findViewById(R.id.tv_title)) < top(change.findViewById(R.id.et_user_phone))
                && top(change.findViewById(R.id.et_user_phone)) < top(change.findViewById(R.id.et_user_code))
                && top(change.findViewById(R.id.et_user_code)) < top(change.findViewById(R.id.btn_regist)));
        assertTrue("the close has no word", Screens.shownWithSize(change.getWindow().getDecorView(), app.getString(R.string.layout_close)));

        ((EditText) change.findViewById(R.id.et_user_phone)).setText("13800000009");
        // smsCode presses the send button and waits for both the sent toast and the server's
        // logged code for this phone, then returns the code.
        String code = AccountJobsTest.smsCode("13800000009", change.findViewById(R.id.tv_send_code));
        ((EditText) change.findViewById(R.id.et_user_code)).setText(code);
        change.findViewById(R.id.btn_regist).performClick();

        assertTrue(AppServer.await(() -> change.isFinishing() ? true : null));
        // keptUser reads the phone back from the server, so the check covers what was stored, not
        // only the screen closing.
        assertEquals("13800000009", keptUser().getPhone());
    }

    @Test
    public void anExamSpecialOpensItsExamsWhichOpenAnExam() throws Exception {
        AppServer.login();
        Bundle specials = new Bundle();
        // The list's type extra is set to 4. The special named in the next step must appear in
        // that list.
        specials.putInt("type", 4);
        View list = route("/me/activity/ExaminationListActivity", specials).getWindow().getDecorView();
        assertNotNull("the back has no word", AppServer.await(() -> Screens.shownWithSize(list, app.getString(R.string.core_back)) ? true : null));
        // The special is opened by its title, and its exam row by the exam's title. The exam's
        // intent must carry examId 9402.
        Activity special = open(list, "Town history");

        click(special.getWindow().getDecorView(), "Town history quiz");

        Intent exam = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the exam did not open", exam);
        assertEquals("9402", exam.getStringExtra("examId"));
    }

    @Test
    public void anInviteCodeIsKept() throws Exception {
        AppServer.login();
        Activity invite = route("/me/activity/InviteCodeActivity", new Bundle());

        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("BEN002");
        invite.findViewById(R.id.btn_submit).performClick();

        assertTrue(AppServer.await(() -> invite.isFinishing() ? true : null));
        assertEquals(app.getString(R.string.string_setting_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLiveReservedOnItsPageIsInMyAppointments() throws Exception {
        AppServer.login();
        // the coming live's page as a live list opens it (AppNavigator.openLiveNews)
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3002").navigation();
        // The live page's route was navigated above, so started() builds the screen that ARouter
        // asked the system to start.
        Activity live = started();
        Screens.tap(live.getWindow().getDecorView(), app.getString(R.string.news_live_appointment));
        // After the tap the button must read appointed. Shown text is the only check of the
        // reservation on this page.
        shown(live, app.getString(R.string.news_live_appointed));

        // no screen of the app opens the appointments (E21 in the README)
        FragmentActivity appointments = (FragmentActivity) route("/me/activity/LiveAppointmentActivity", new Bundle());
        // The first fragment of the appointments screen is taken as the coming-lives page. The
        // list's order of fragments matters here.
        View coming = appointments.getSupportFragmentManager().getFragments().get(0).getView(); // the 未开始 page
        assertNotNull(AppServer.await(() -> shownText(coming, "2026-12-31 20:00:00"))); // the live's start
        assertTrue("no cancel button", coming.findViewById(R.id.iv_operate).isShown());
        shown(appointments, app.getString(R.string.live_subscribe_cancel)); // its word
        TextView other = ((com.flyco.tablayout.SlidingTabLayout) appointments.findViewById(R.id.tab_layout)).getTitleView(1);
        // The OR sets the alpha byte to full. A tab colour of 0x80112233 becomes 0xFF112233, which
        // can be compared with the opaque page colour. Equal would mean the tab text is invisible
        // on its page.
        assertNotEquals("the other tab does not read on its page", other.getCurrentTextColor() | 0xFF000000, Screens.pageColour(other));
        // The cancel is clicked, and the wait lets the server's answer arrive before the live is
        // opened again.
        coming.findViewById(R.id.iv_operate).performClick();
        AppServer.settle();
        click(coming, "Live: new year concert");
        // The live page opened after the cancel must offer the reserve word again, not the
        // appointed one.
        shown(started(), app.getString(R.string.news_live_appointment)); // the live, no longer reserved
    }

    /** The user logged in, with the points of the login that the main screen sends. */
    private void loginWithItsPoints() throws InterruptedException {
        AppServer.login();
        // Sends the login event by hand, as the main screen would. The seed's 120 points become
        // 125 with the five points of a daily login.
        AddIntegralParam event = new AddIntegralParam(); // as the main screen sends a login's points
        event.setUserId(UserSession.getInstance().getUserId());
        event.setCode("login");
        AppServer.Views views = new AppServer.Views();
        // The presenter is called with the event, and the wait ends on its handleAddIntegral
        // callback, so the points are kept before the test goes on.
        views.keep(new MainActivityPresenter(app, views.of(MainActivityWrapper.View.class))).addIntegral(event);
        views.await("handleAddIntegral");
    }

    @Test
    public void theDailyTasksShowTheUsersCounts() throws Exception {
        loginWithItsPoints();
        Activity tasks = route("/me/activity/BeansDetailActivity", new Bundle()); // README: by route only

        // Each task's title sits two levels below the row that holds its count and state, so
        // getParent is called twice to reach the row's texts.
        assertTrue(texts((View) shown(tasks, "Daily login").getParent().getParent()).containsAll(Arrays.asList("完成1/1个，奖励5积分", "已完成")));
        // A task never done reads 0 of its 10, with its own reward, and is marked not done.
        assertTrue(texts((View) shown(tasks, "Read an article").getParent().getParent()).containsAll(Arrays.asList("完成0/10个，奖励1积分", "未完成")));
    }

    @Test
    public void theCardsPointsOpenThePointsRecords() throws Exception {
        loginWithItsPoints();

        // The card's points text is the label, a space and 125: the seed's 120 plus the 5 from
        // loginWithItsPoints.
        Activity records = open(openMeTab(), app.getString(R.string.me_score2) + " 125");

        // The texts are read from the records screen's root view, so any row showing "+5" passes.
        assertTrue(texts(shown(records, "Daily login").getRootView()).contains("+5"));
    }

    @Test
    public void anArticleReadFromTheMainScreenIsCreditedOnce() throws Exception {
        AppServer.login();
        View main = mainScreen().getWindow().getDecorView();
        Screens.tap(main, "Bridge on the river reopens after repairs"); // the Home channel's news
        // The detail screen is built so that its loading runs. That loading is what sends the
        // read's points.
        Robolectric.buildActivity(NewsDetailActivity.class, Screens.next(app, NewsDetailActivity.class)).setup();
        AppServer.settle(); // the article loaded, its read's points sent
        Screens.tap(main, "Me"); // the foot tab

        String points = app.getString(R.string.me_score2) + " ";
        // The points total is not fixed in this test, so the card's text is found by the label's
        // prefix and then clicked.
        Activity records = open(main, AppServer.await(() -> texts(main).stream().filter(t -> t.startsWith(points)).findFirst().orElse(null)));
        shown(records, "Read an article");
        // Exactly one record for reading proves the one read was credited once, not again on a
        // later load.
        assertEquals(1, texts(records.getWindow().getDecorView()).stream().filter("Read an article"::equals).count());
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() throws Exception {
        // as a guest reaches it: the Me card opens the login, which switches to the password and its "forgot"
        Activity byCode = open(openMeTab(), app.getString(R.string.me_login_account));
        // Each step opens the next screen from the one before: login by code, then by password,
        // then the forgotten-password screen.
        Activity byPassword = open(byCode.getWindow().getDecorView(), app.getString(R.string.string_login_by_pass));
        Activity find = open(byPassword.getWindow().getDecorView(), app.getString(R.string.me_find_password));
        assertTrue("the close has no word", Screens.shownWithSize(find.getWindow().getDecorView(), app.getString(R.string.layout_close)));

        ((EditText) find.findViewById(R.id.et_phone)).setText(AppServer.PHONE);
        // The code is read from the server's log after the send, as a user would read the text
        // message.
        String code = AccountJobsTest.smsCode(AppServer.PHONE, find.findViewById(R.id.tv_send_code));
        ((EditText) find.findViewById(R.id.et_user_code)).setText(code);
        ((EditText) find.findViewById(R.id.new_pwd)).setText("abc12345");
        ((EditText) find.findViewById(R.id.confirm_new_pwd)).setText("abc12345");
        find.findViewById(R.id.btn_regist).performClick();

        assertTrue(AppServer.await(() -> find.isFinishing() ? true : null));
        AppServer.Views views = new AppServer.Views();
        LoginParams login = new LoginParams();
        login.setPhone(AppServer.PHONE);
        // The new password is sent hashed with md5, as the login screen sends it, so the server's
        // check matches.
        login.setPassword(DigestUtil.md5("abc12345"));
        views.keep(new LoginPresenter(app, views.of(LoginWrapper.View.class))).loginByPhone(login);
        // A login result with a non-null "us" value means the server accepted the new password.
        assertNotNull(views.<LoginResult>await("handleLoginResult").getUs());
    }

    @Test
    public void myAccountShowsTheCoinBalanceWhichOpensTheCoinRecords() throws Exception {
        AppServer.login();
        Activity account = route("/me/activity/account/MyAccountActivity", new Bundle());

        // The balance figure itself is the clickable text, and it opens the coin records.
        Activity records = open(account.getWindow().getDecorView(), "20.00"); // 金币余额
        shown(records, "打赏-Reward");
        // The records must list the reward with its negative amount.
        shown(records, "-20");
    }

    @Test
    public void anOwnerWithdrawsToAlipayAndTheWithdrawalIsInTheRecords() throws Exception {
        // ownersAccount returns only once the account's figures and pay config have loaded.
        MyAccountActivity account = ownersAccount();

        account.findViewById(R.id.tv_arrow_cash_draw).performClick();
        // The withdrawal flow runs over three screens: the type chooser, the detail form and then
        // a success page.
        Activity type = started();
        type.findViewById(R.id.ll_draw_alipay).performClick();
        Activity detail = started();
        ((EditText) detail.findViewById(R.id.et_money)).setText("10");
        detail.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppServer.await(() -> detail.isFinishing() ? true : null));
        // The success page's intent is popped and not built, so the next started() picks up the
        // records screen instead.
        shadowOf(app).getNextStartedActivity(); // the success page

        account.findViewById(R.id.layer_draw_cash).performClick();
        Activity records = started();
        // Clicking the withdrawn amount climbs to its row's listener, which opens the record's
        // detail.
        click(records.getWindow().getDecorView(), "-10.00"); // the record's row opens its detail
        shown(started(), "提现至支付宝");
    }

    @Test
    public void aSecondTapOnSubmitBeforeTheAnswerWithdrawsOnce() throws Exception {
        MyAccountActivity account = ownersAccount();

        account.findViewById(R.id.tv_arrow_cash_draw).performClick();
        started().findViewById(R.id.ll_draw_alipay).performClick();
        Activity detail = started();
        ((EditText) detail.findViewById(R.id.et_money)).setText("10");
        detail.findViewById(R.id.tv_submit).performClick();
        // The second tap comes before the settle below, so the first request's answer has not yet
        // returned.
        detail.findViewById(R.id.tv_submit).performClick(); // the first tap's answer has not come
        AppServer.settle();
        // Pops every started intent until none is left. However many success pages the taps
        // started, the next started() then gets the records screen.
        while (shadowOf(app).getNextStartedActivity() != null) { } // the success page

        account.findViewById(R.id.layer_draw_cash).performClick();
        Activity records = started();
        shown(records, "-10.00");
        // Exactly one "-10.00" row among the records means the two taps withdrew once.
        assertEquals("withdrawn twice", 1, texts(records.getWindow().getDecorView()).stream().filter("-10.00"::equals).count());
    }

    @Test
    public void aWrongPayPasswordOnThePayPasswordChangeShowsTheServersMessage() throws Exception {
        AppServer.login();
        Activity check = route("/me/activity/account/PayModifyPasswordActivity", new Bundle()); // 修改支付密码

        ((EditText) check.findViewById(R.id.pay_modify_et)).setText("654321");

        assertNotNull("the server's answer is not shown", AppServer.await(() ->
                "wrong pay password".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertFalse(check.isFinishing());
    }

    /** The account as an owner of a media account sees it (the route's one extra), its figures loaded. */
    private MyAccountActivity ownersAccount() throws Exception {
        AppServer.login();
        Bundle owner = new Bundle();
        // displayBottom true is the extra that gives the account the owner's view.
        owner.putBoolean("displayBottom", true);
        MyAccountActivity account = (MyAccountActivity) route("/me/activity/account/MyAccountActivity", owner);
        // The cash income is awaited by its shown amount, so the figures have arrived before the
        // caller taps anything.
        shown(account, "¥550.00"); // the cash income
        // The wait also requires payConfig to be set, so the draw screens opened next start with
        // the screen's config loaded.
        assertNotNull(AppServer.await(() -> account.payConfig));
        return account;
    }

    @Test
    public void anOwnerWithdrawsCoinsAndSeesTheirCashAndTheWithdrawalWaitingForReview() throws Exception {
        MyAccountActivity account = ownersAccount();

        // The gold draw arrow opens the same type chooser, this time for coins.
        account.findViewById(R.id.tv_arrow_gold_draw).performClick();
        started().findViewById(R.id.ll_draw_alipay).performClick();
        Activity detail = started();
        ((EditText) detail.findViewById(R.id.et_money)).setText("20");
        detail.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppServer.await(() -> detail.isFinishing() ? true : null));

        shown(started(), "(0.20元)"); // 20 coins at the site's 100 coins to a yuan
        account.findViewById(R.id.layer_draw_gold).performClick();
        // The row for 20 withdrawn coins reads "-20.00". Its parent's texts must also show it as
        // waiting for review.
        TextView row = shown(started(), "-20.00");
        assertTrue(texts((View) row.getParent()).contains("待审核"));
    }

    @Test
    public void anOwnersIncomeListsTheRewardsAndPresentsReceived() throws Exception {
        MyAccountActivity account = ownersAccount();

        // layer_cash_income and layer_gold_income open the two income lists. Each is checked for
        // its seed entry and amount.
        account.findViewById(R.id.layer_cash_income).performClick();
        Activity cash = started();
        shown(cash, "收到 Ben 的 赞赏");
        shown(cash, "+550.00");
        assertTrue("no explanation", Screens.shownWithSize(cash.getWindow().getDecorView(), app.getString(R.string.me_income_description)));
        account.findViewById(R.id.layer_gold_income).performClick();
        Activity coins = started();
        shown(coins, "Town Desk: the winter gritting plan");
        shown(coins, "+20");
        // The coin list's header total must read 20, matching the one gift listed.
        shown(coins, "20金币"); // the header's total
    }

    @Test
    public void theLighthouseListsTheTipOffsWithTheirAuthorAndTime() throws Exception {
        Bundle extras = new Bundle();
        // The "lighthouse" dateType extra selects the tip-off list this test checks.
        extras.putString("dateType", "lighthouse");

        Activity lighthouse = route("/me/activity/LightHouseActivity", extras);
        // Author and time are shown in one text, joined by two spaces.
        shown(lighthouse, "Ben  2026-12-12 21:00:00");
        // The search word must be laid out with a size, not only present in the tree.
        assertTrue("the search has no word", Screens.shownWithSize(lighthouse.getWindow().getDecorView(), app.getString(R.string.me_search)));
    }

    @Test
    public void aCommentOnALighthouseTipOffIsShownWhenItIsOpenedAgain() throws Exception {
        AppServer.login();
        Bundle extras = new Bundle();
        extras.putString("dateType", "lighthouse");
        View list = route("/me/activity/LightHouseActivity", extras).getWindow().getDecorView();
        // The tip-off is opened from its row in the list. Its detail holds the comment box.
        Activity shot = open(list, "Street light out");

        ((EditText) shot.findViewById(R.id.et_comment)).setText("Still dark tonight.");
        shot.findViewById(R.id.btn_send).performClick();
        // Waits until the server has kept the comment before the same row is opened again.
        AppServer.settle();

        // A second detail screen is built from the same list. The comment must come back from the
        // server, because this is a fresh screen.
        shown(open(list, "Street light out"), "Still dark tonight.");
    }

    @Test
    public void myPrizesListTheUsersPrizeUnderTheirTitleBar() throws Exception {
        AppServer.login();
        Activity prizes = route("/me/activity/MyPrizeActivity", new Bundle());

        // The prize is shown as its draw's name and the prize joined by a space.
        TextView prize = shown(prizes, "New year draw Umbrella");
        TextView title = shown(prizes, app.getString(R.string.my_sweepstakes));
        // isUnder walks from the title up to the toolbar, so the title must lie inside the
        // toolbar's tree.
        assertTrue("the title is not on the title bar", isUnder(prizes.findViewById(R.id.toolbar), title));
        assertTrue("the title is not above the list", top(title) < top(prize));
        View back = prizes.findViewById(R.id.left_btn); // over its word
        // A back button with zero height or width would be in the tree but impossible to tap.
        assertTrue("the back has no size", back.getHeight() > 0 && back.getWidth() > 0);
        shown(prizes, app.getString(R.string.me_back));
        back.performClick();
        assertTrue(prizes.isFinishing());
    }

    private static boolean isUnder(View parent, View view) {
        // True when the view is the parent or when any ancestor is. The recursion stops at the
        // root, whose own parent is not a View.
        return view == parent || view.getParent() instanceof View && isUnder(parent, (View) view.getParent());
    }

    /**
     * Returns the view's y on the screen. Views in different parents can be compared, unlike with
     * getTop.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void myPrizesSayThereIsNoPrizeWhereTheUserHasNone() throws Exception {
        // The second seed phone's user holds no prize, so the empty word must show instead of a
        // list.
        AppServer.login("13800000002");

        shown(route("/me/activity/MyPrizeActivity", new Bundle()), app.getString(R.string.me_no_prize));
    }

    @Test
    public void myEntriesListTheUsersEntryWhichOpensItsPage() throws Exception {
        AppServer.login();

        View entries = route("/me/MyEntryActivity", new Bundle()).getWindow().getDecorView();

        // The entry's click starts a page with an o2o address. Its start and its path carrying the
        // user's token are checked.
        click(entries, "Old bridge");
        Intent page = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the entry opened nothing", page);
        assertTrue(page.getStringExtra("KEY_O2O_URL").startsWith("https://market.example/statics/cloud-application-o2o-user-h5/entry/9501?utoken="));
    }

    @Test
    public void aClockInTasksArticleReadAndSharedIsCounted() throws Exception {
        AppServer.login();
        // The main screen is built only for its start-up work. The screen itself is not used
        // afterwards.
        mainScreen(); // the app's start, whose main screen hands the share platforms their keys
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pops every intent the main screen started, so that the task's article is the next one
        // started().
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen asked for (the permission request) is not the task's
        }
        // Both times are passed as strings in the "HH:mm" form the screen reads.
        Bundle extras = new Bundle(); // the hours in which no task is taken: none (a start after the end)
        extras.putString("START_TIME", "23:59");
        extras.putString("END_TIME", "00:00");
        Activity tasks = route("/me/activity/PunchTheClockActivity", extras);

        click(tasks.getWindow().getDecorView(), "Clock in at the library");
        // The article is read by being opened. The task row must then mark reading as done.
        Activity article = started(); // the task's article, read

        shown(tasks, "阅读 ✓  点赞 ✗  评论 ✗  分享 ✗");
        View bar = article.findViewById(R.id.appbar_layout);
        // Waits until the share word in the article's app bar has a size, so the tap lands on a
        // laid-out button.
        assertNotNull(AppServer.await(() -> Screens.shownWithSize(bar, app.getString(R.string.audio_detail_share)) ? true : null));
        touch(bar, app.getString(R.string.audio_detail_share));
        // The share sheet is the latest dialog. The wait covers the time until it is created.
        Dialog sheet = AppServer.await(ShadowDialog::getLatestDialog);
        click(sheet.getWindow().getDecorView(), app.getString(R.string.wechat));
        // Sharing to the first target in the sheet must turn the share mark on the same task row.
        shown(tasks, "阅读 ✓  点赞 ✗  评论 ✗  分享 ✓");
    }

    @Test
    public void aClockInTaskTappedInItsHoursShowsTheTip() throws Exception {
        AppServer.login();
        Bundle extras = new Bundle(); // hours around now: the whole day
        // Hours around now: start 00:00 and end 23:59 cover the whole day, so the tap always falls
        // inside them.
        extras.putString("START_TIME", "00:00");
        extras.putString("END_TIME", "23:59");
        Activity tasks = route("/me/activity/PunchTheClockActivity", extras);

        click(tasks.getWindow().getDecorView(), "Clock in at the library");

        // Idling runs the click's posted work, so the tip dialog has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull("no tip shown", tip);
        assertTrue(texts(tip.getWindow().getDecorView()).contains("当前时间无法打卡"));
    }

    @Test
    public void aClockInListPulledWithoutNetworkStopsRefreshing() throws Exception {
        AppServer.login();
        Bundle extras = new Bundle();
        extras.putString("START_TIME", "08:00");
        extras.putString("END_TIME", "18:00");
        FragmentActivity tasks = (FragmentActivity) route("/me/activity/PunchTheClockActivity", extras);
        shown(tasks, "Clock in at the library");
        // Of the screen's list fragments, only the one in STATE_INCOMPLETE is used, and its
        // refresh layout is the one pulled.
        RefreshLayout pull = tasks.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PunchTheClockListFragment && ((PunchTheClockListFragment) f).getState() == PunchTheClockListFragment.STATE_INCOMPLETE)
                .map(f -> ((PunchTheClockListFragment) f).refreshLayout).findFirst().get();

        // Stops the content server, so the pull's request fails instead of being answered.
        ContentServer.stop(); // the network is gone
        // autoRefresh returns true when the pull actually started. False would mean the layout
        // refused it.
        assertTrue("the list takes no pull", pull.autoRefresh()); // pulled down
        assertNotNull("the pull spins on", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // RefreshState.None means the spinner has stopped, even though the request failed.
            return pull.getState() == RefreshState.None ? pull : null;
        }));
    }

    @Test
    public void theElderPagesPointsMallOpensTheShopSignedIn() throws Exception {
        AppServer.login();
        // the app started by a user who keeps the elder edition: the splash opens its page
        SpUtils.putBoolean(app, "KEY_AGING_VERSION", true);
        startFromTheLauncher();
        BaseRecyclerViewActivity elder = (BaseRecyclerViewActivity) Robolectric.buildActivity(ElderEditionMainActivity.class,
                Screens.next(app, ElderEditionMainActivity.class)).setup().get();
        // The tile's text is not shown, so its position is found in the adapter's data by the
        // mall's word.
        int at = elder.adapter.getData().indexOf(app.getString(R.string.integral_mall)); // a tile shows only its picture

        // findViewHolderForAdapterPosition returns null until the row is laid out, so the wait
        // polls until it exists.
        RecyclerView.ViewHolder tile = AppServer.await(() -> elder.recyclerView.findViewHolderForAdapterPosition(at));
        assertNotNull("the points mall's tile is not shown", tile);
        tile.itemView.performClick();
        UrlActivity mall = (UrlActivity) started();

        // The last URL the web view loaded is read through its shadow. The wait covers the page's
        // start.
        String page = AppServer.await(() -> shadowOf((android.webkit.WebView) mall.getFragment().webView.getView()).getLastLoadedUrl());
        // The mall's address must carry the session's user id, so the shop opens signed in.
        assertEquals("https://mall.example/autologin?uid=" + UserSession.getInstance().getUserId(), page); // the mall's home
    }

    @Test
    public void thePromotionPageShowsTheInviteCodeAndTheInvited() throws Exception {
        AppServer.login();
        Activity promotion = route("/me/PromotionActivity", new Bundle());

        shown(promotion, "ANNA01");
        // invited_sum is formatted with 1 invited and 10, the same arguments the screen must have
        // used.
        shown(promotion, app.getString(R.string.invited_sum, 1, 10));

        click(promotion.getWindow().getDecorView(), app.getString(R.string.me_invite_now));
        // The sheet's view is taken only once a dialog exists. The wait polls past the null before
        // it is created.
        View sheet = AppServer.await(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull("the sheet's close has no word", AppServer.await(() -> Screens.shownWithSize(sheet, app.getString(R.string.layout_close)) ? true : null));
        assertNotNull("the sheet offers no target", AppServer.await(() -> shownText(sheet, app.getString(R.string.wechat))));
        PromotionActivity poster = (PromotionActivity) promotion;
        assertNotNull("the poster holds no code", shownText(poster.contentView, "ANNA01"));
        // A poster bitmap taller than the code's own view shows the poster was drawn with more
        // than the code line.
        assertTrue("the poster is blank", poster.shareBitmap.getHeight() > poster.tvInviteCode.getHeight());
        click(sheet, app.getString(R.string.wechat)); // the supplied poster is shared, and the sheet closes
        // After the share target is clicked, the latest dialog, which is the sheet, must no longer
        // be showing.
        assertFalse("the poster was not shared", ShadowDialog.getLatestDialog().isShowing());
    }

    /** The street picker as the profile screen opens it for the street template (ModifyInfoActivity.fetchRankTemplate). */
    private Activity streetPicker() {
        Bundle extras = new Bundle();
        // An empty KEY_ID means no street is bound yet. The title and template are what the
        // profile passes for streets.
        extras.putString("KEY_ID", "");
        extras.putString("KEY_TITLE", app.getString(R.string.select_street));
        extras.putString("KEY_TEMPLATE", "TCOM018");
        return route("/me/activity/BindingStreetActivity", extras);
    }

    /** Taps a row of the picker's list, then the confirm button of the dialog that asks before binding. */
    private static void pickAndConfirm(Activity picker, String name) throws InterruptedException {
        // The row is found by its text. getPositionForView gives its list position, and
        // performItemClick runs the list's item listener as a tap would.
        ListView list = picker.findViewById(R.id.list_view);
        TextView row = shown(picker, name);
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Idling lets the confirm dialog show before it is taken as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // the dialog's confirm
    }

    private static BindRankModularData boundStreet() {
        // blockingFirst waits on the test thread for the server's first answer, so the bound
        // street is read directly.
        return RetrofitManager.getInstance().create(UserApi.class).getUserBindInfo(new BaseParam().getMapNotNull()).blockingFirst();
    }

    @Test
    public void aStreetIsBound() throws Exception {
        AppServer.login();
        Activity picker = streetPicker();

        pickAndConfirm(picker, "North Street");

        assertTrue(AppServer.await(() -> picker.isFinishing() ? true : null));
        // The picker returns the bound street's id through its result intent, under KEY_ID.
        assertEquals("9311", shadowOf(picker).getResultIntent().getStringExtra("KEY_ID"));
        assertEquals("North Street", boundStreet().getRankModilarName());
    }

    @Test
    public void aStreetWithCottagesBindsTheChosenCottage() throws Exception {
        AppServer.login();
        Activity picker = streetPicker();
        ListView list = picker.findViewById(R.id.list_view);
        TextView street = shown(picker, "River Street");
        // A street with cottages does not bind at once; it starts the cottage list for a result.
        list.performItemClick(street, list.getPositionForView(street), 0);

        // The shadow records activities started for a result. The wait polls until the cottage
        // list's request is there.
        ShadowActivity.IntentForResult request = AppServer.await(() -> shadowOf(picker).getNextStartedActivityForResult());
        assertNotNull("the cottages did not open", request);
        Activity cottages = Robolectric.buildActivity(BindingCottageActivity.class, request.intent).setup().get();
        pickAndConfirm(cottages, "Willow Cottage");
        assertTrue(AppServer.await(() -> cottages.isFinishing() ? true : null));
        // The cottage screen's result is delivered back to the picker by hand. Only then does the
        // picker finish.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cottages).getResultIntent());

        assertTrue(picker.isFinishing());
        // The server must keep the chosen cottage under the bound street.
        assertEquals("Willow Cottage", boundStreet().getCottage().getTitle());
    }

    // rules the jobs rest on

    @Test
    public void theStreetPickerListsOnlyStreetsAndNarrowsToTheSearch() throws Exception {
        AppServer.login();
        Activity picker = streetPicker();
        View root = picker.getWindow().getDecorView();

        shown(picker, "North Street");
        // "Roads Department" is in the picker's data but is not a street, so it must not be
        // listed.
        assertNull(shownText(root, "Roads Department")); // a department, not a street
        ((EditText) picker.findViewById(R.id.et_search)).setText("River");

        // Typing into the search narrows the list. The wait ends when the street that does not
        // match is gone.
        assertNotNull(AppServer.await(() -> shownText(root, "North Street") == null ? true : null));
        shown(picker, "River Street");
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFromTheUsersOwnPages() throws Exception {
        // No sign-in is made here, so the user's comments entry sends the guest on instead.
        click(openMeTab(), app.getString(R.string.my_comment));

        Intent next = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("nothing opened", next);
        // The started intent's component must be the login screen, not the comments.
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeLeavesThePhoneAsItWas() throws Exception {
        Activity change = phoneChange();

        ((EditText) change.findViewById(R.id.et_user_phone)).setText("13800000009");
        String code = AccountJobsTest.smsCode("13800000009", change.findViewById(R.id.tv_send_code));
        ((EditText) change.findViewById(R.id.et_user_code)).setText(code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btn_regist).performClick();

        // shown, whether or not the screen's "code sent" answer comes after it
        assertNotNull(AppServer.await(() -> ShadowToast.showedToast("wrong code") ? true : null));
        // The wrong code must leave the change screen open.
        assertFalse(change.isFinishing());
    }

    @Test
    public void aTipOffIsSentWithARightPhoneAndRefusedWithAWrongOne() throws Exception {
        AppServer.login();
        // Navigating the route starts the list screen, which started() builds.
        ARouter.getInstance().build("/me/burstActivity").navigation(); // as the main screen's title bar opens it
        Activity list = started();
        shown(list, app.getString(R.string.core_back));
        // The back button's top must lie above the list fragment's container.
        assertTrue("返回 is not on top", top(list.findViewById(R.id.left_btn)) < top(list.findViewById(R.id.fragment)));
        Activity form = open(list.getWindow().getDecorView(), app.getString(R.string.me_burst_submit));
        assertTrue("the clear has no word", Screens.shownWithSize(form.getWindow().getDecorView(), app.getString(R.string.me_clear)));
        ((EditText) form.findViewById(R.id.et_title)).setText("Bench broken");
        ((EditText) form.findViewById(R.id.et_content)).setText("The bench by the pond is broken.");

        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        form.findViewById(R.id.right_tv).performClick();
        assertEquals(app.getString(R.string.string_input_right_num), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_phone)).setText(AppServer.PHONE);
        // Idling lets the first click finish, so the send button takes the second one.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the screen's next click once this one is through
        form.findViewById(R.id.right_tv).performClick();
        assertTrue(AppServer.await(() -> form.isFinishing() ? true : null));
    }

    @Test
    public void aTipOffSentFromTheTipOffTabIsThenInItsList() throws Exception {
        AppServer.login();
        // the tab as the main screen holds it: its host passes no result on to it
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The tab's fragment is added to a bare host, so the form's result is not passed on to it
        // automatically.
        Fragment tab = (Fragment) ARouter.getInstance().build("/me/burstFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View list = host.getWindow().getDecorView();
        // Waits for the list's first load, so a later reload is the one that shows the new
        // tip-off.
        AppServer.settle(); // the list as it first loads
        Activity form = open(list, app.getString(R.string.me_burst_submit));
        ((EditText) form.findViewById(R.id.et_title)).setText("Bench broken");
        ((EditText) form.findViewById(R.id.et_content)).setText("The bench by the pond is broken.");
        ((EditText) form.findViewById(R.id.et_phone)).setText(AppServer.PHONE);
        form.findViewById(R.id.right_tv).performClick();
        assertTrue(AppServer.await(() -> form.isFinishing() ? true : null));

        // Delivers the form's result code and intent to the host, as the system would on return,
        // so the tab can reload its list.
        shadowOf(host).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        assertNotNull("the sent tip-off is not in the list: " + texts(list), AppServer.await(() -> shownText(list, "Bench broken")));
    }

    @Test
    public void aPhoneRegisteredOnTheRegisterScreenThenGetsItsNickname() throws Exception {
        Activity register = route("/me/RegisterByPhoneActivity", new Bundle()); // README: no app code opens it
        assertTrue("the close has no word", Screens.shownWithSize(register.getWindow().getDecorView(), app.getString(R.string.layout_close)));
        // The terms' tick is tapped before the form is filled, and idling lets that click finish
        // first.
        Screens.tap(register.getWindow().getDecorView(), app.getString(R.string.me_agree)); // the terms' tick, by its word
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the screen's next click once this one is through
        ((EditText) register.findViewById(R.id.et_user_phone)).setText("13800000008");
        // The code is read from the server's log for this new phone, after the screen reports the
        // code was sent.
        String code = AccountJobsTest.smsCode("13800000008", register.findViewById(R.id.tv_send_code));
        ((EditText) register.findViewById(R.id.et_user_code)).setText(code);
        ((EditText) register.findViewById(R.id.et_user_pwd)).setText("abc12345");
        shadowOf(Looper.getMainLooper()).idle();
        register.findViewById(R.id.btn_regist).performClick();

        assertTrue(AppServer.await(() -> register.isFinishing() ? true : null));
        // Registering finishes the screen and starts the nickname screen. started() builds that
        // screen.
        Activity info = started(); // the nickname and avatar, as registering opens them
        assertTrue("the close has no word", Screens.shownWithSize(info.getWindow().getDecorView(), app.getString(R.string.layout_close)));
        touch(info.getWindow().getDecorView(), app.getString(R.string.me_set_avatar));
        // The avatar word's tap must start something, for example a gallery. Only that an intent
        // was started is checked.
        assertNotNull("the avatar's word opens no gallery", Screens.next(app));
        ((EditText) info.findViewById(R.id.et_nick_name)).setText("Nina");
        // The nickname is typed and finished, then read back from the server through keptUser.
        info.findViewById(R.id.btn_finish).performClick();

        assertTrue(AppServer.await(() -> info.isFinishing() ? true : null));
        assertEquals("Nina", keptUser().getUsername());
    }

    @Test
    public void myCommentsHaveTheirBackOnTopAndUnfoldOnlyALongComment() throws Exception {
        Activity comments = openFromMenu(R.string.my_comment);
        View oneLine = (View) shown(comments, "Good to have it back.").getParent();
        TextView comment = shown(comments, LONG_COMMENT);
        View row = (View) comment.getParent();
        assertTrue("返回 is not on top", top(shown(comments, app.getString(R.string.core_back))) < top(comment));
        assertNotNull("no 展开全文 under the long comment", AppServer.await(() -> row.findViewById(R.id.expand_ll).isShown() ? true : null));
        assertFalse("展开全文 under a one-line comment", oneLine.findViewById(R.id.expand_ll).isShown());
        // The bottom of the title's row must equal the top of the time's row, so no gap lies
        // between them.
        assertEquals("a gap in the row", top(row.findViewById(R.id.originalTitle_tv)) + row.findViewById(R.id.originalTitle_tv).getHeight(), top(row.findViewById(R.id.time_tv)));

        click(row, app.getString(R.string.me_unfold));

        // After the unfold, the comment must have no line limit: Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, comment.getMaxLines());
        assertFalse("展开全文 stays", row.findViewById(R.id.expand_ll).isShown());
        // Null means the unfold click did not also start the article.
        assertNull("展开全文 opened the article", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aLinkFromTheStartShowsItsTitleInTheBrowser() throws Exception {
        View main = mainScreen().getWindow().getDecorView();
        View feed = AppServer.await(() -> shownText(main, "Bridge on the river reopens after repairs"));
        // Walks up from the feed's text to the root. Each RecyclerView met replaces the last, so
        // the outermost list above the text is kept.
        for (View row = feed; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            feed = row instanceof androidx.recyclerview.widget.RecyclerView ? row : feed; // the Home channel's list
        }
        View list = feed;
        // Scrolls the list 200 pixels per try and idles, until the link's title is shown or the
        // wait gives up.
        AppServer.await(() -> { // a finger scrolls the list down to the link
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
            return shownText(main, "Link: the council's page");
        });

        // The link is opened by its shown title, and the browser screen is built from its intent.
        Activity browser = open(main, "Link: the council's page");

        assertNotNull("the browser shows no title", AppServer.await(() ->
                Screens.shownWithSize(browser.getWindow().getDecorView(), "Link: the council's page") ? true : null));
    }

    @Test
    public void thePasswordChangeReadsTopDownWithItsShowToggles() throws Exception {
        AppServer.login();
        Activity profile = open(openMeTab(), "Anna");
        // The password row first asks to send a code. Confirming the dialog starts the change
        // screen.
        profile.findViewById(R.id.rl_modify_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.sure)); // send the code
        Activity change = started();

        assertTrue("the form does not read top down", top(change.findViewById(R.id.et_user_pwd)) < top(change.findViewById(R.id.new_pwd))
                && top(change.findViewById(R.id.new_pwd)) < top(change.findViewById(R.id.confirm_new_pwd))
                && top(change.findViewById(R.id.confirm_new_pwd)) < top(change.findViewById(R.id.btn_regist)));
        // The show toggle must have an image and a laid-out word, and the close must have a
        // laid-out word too.
        assertNotNull("the toggle has no picture", ((android.widget.ImageView) change.findViewById(R.id.iv_pass_control)).getDrawable());
        assertTrue("the toggle has no word", Screens.shownWithSize(change.getWindow().getDecorView(), app.getString(R.string.me_show_password)));
        assertTrue("the close has no word", Screens.shownWithSize(change.getWindow().getDecorView(), app.getString(R.string.layout_close)));
    }

    @Test
    public void theFeedbackListsAddButtonSaysSoAndSendsAGuestToLogin() throws Exception {
        // The screen is reached by route with no sign-in, so its add button meets a guest.
        View list = route("/me/FeedBackListActivity", new Bundle()).getWindow().getDecorView(); // README: by route only

        assertNotNull("the add button has no word", AppServer.await(() -> Screens.shownWithSize(list, app.getString(R.string.me_add_feedback)) ? true : null));
        click(list, app.getString(R.string.me_add_feedback));
        // The guest's tap on the add button must start the login screen, not the new-feedback
        // form.
        assertNotNull("login did not open", Screens.next(app, LoginByPhoneActivity.class));
    }
}
