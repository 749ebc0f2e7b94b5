/*
 * Drives the app's start under Robolectric, from a launcher intent through the splash and its
 * privacy popup, the optional guide, the basic and elder modes, the main screen's News tab with
 * its channel strip and title bar tools, and pushes that reach their news through the main screen.
 * Most tests begin with launch or consentAndStart and then build each following screen from the
 * intent that nextScreen or Screens.next takes off the application's queue. The theme singleton
 * from AppThemeInstance is shared by all tests in the process, so any test that changes it puts it
 * back afterwards. newsTab, landedOn and the public pickChannel wait for the News tab's channels
 * and for the strip's selected page.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.main.activity.BasicFunctionsActivity;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.NewsActivity;
import com.dravator.basic.main.activity.SelectChannelActivity;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.guide.GuideActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.news.activity.ChannelEditActivity;
import com.dravator.basic.news.VideoAndLiveJobsTest;
import com.dravator.basic.news.detail.VideoDetailActivity;
import com.dravator.basic.rft.RadioJobsTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import advert.FeatureUtil;
import app.local.LocalDataManager;
import click.guard.AppContext;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import net.dravator.live_train.LiveTrainJobsTest;
import server.ContentServer;

/**
 * Jobs A1 to A5 and A8: the launcher's start with the site's configuration, the first-run guide, the basic mode,
 * the main screen with the template's tabs, and a push that opens its news through the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /**
     * The theme comes from a singleton, so a guide flag set to 1 by one test would still be set in
     * the next. Setting it back to 0 after each test keeps the other tests on the path without the
     * guide.
     */
    @After
    public void resetTheme() {
        AppThemeInstance.getInstance().getAppTheme().setIsOpenGuide(0);
    }

    /**
     * Builds the intent the home screen sends: ACTION_MAIN with CATEGORY_LAUNCHER, aimed at
     * SplashActivity. The push tests add a "data" extra to this same intent.
     */
    private Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
    }

    /**
     * Each call builds a new SplashActivity and runs it through setup. A test that calls it twice
     * therefore sees a second start of the app, with whatever the first start stored.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
    }

    /**
     * Walks the view tree depth first and adds the text of each TextView that isShown, so views
     * that are hidden, or inside a hidden parent, add nothing. A TextView with no text adds an
     * empty string, and texts are added in tree order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        // The instanceof check sits in the loop condition, so for a view that is not a ViewGroup
        // the loop never runs and the recursion ends there.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The next screen that the app asks for, with the app's clock running. */
    private Intent nextScreen() throws InterruptedException {
        // Each poll moves the main looper's clock on by 100 ms, so delayed work such as the
        // splash's countdown gets to run. getNextStartedActivity removes the intent it returns, so
        // the next call sees the screen started after it, and it gives null while nothing has been
        // started.
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(app).getNextStartedActivity();
        });
    }

    /** The first start as a user makes it: the privacy popup's consent, then the screen the splash leads to. */
    private Intent consentAndStart() throws InterruptedException {
        // A tap on btn_ok is the consent. The splash then leads to its next screen, which the
        // following poll picks up.
        launch().privacyPopup.findViewById(R.id.btn_ok).performClick();
        return nextScreen();
    }

    @Test
    public void consentLoadsTheSiteThenTheSplashAdLeadsToTheMainScreen() throws Exception {
        Intent next = consentAndStart();

        assertNotNull("the splash opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored site name has to be the served "Local News", so the site must be loaded and
        // saved by the time the main screen is asked for.
        assertEquals("Local News", new LocalDataManager(app).getSiteInfo().getName());
    }

    /** The splash's picture of the loaded advert, once it is shown. */
    private ImageView shownAdvert(SplashActivity splash) throws InterruptedException {
        // The picture counts as shown only when the view is visible and holds a BitmapDrawable, so
        // an ImageView that is empty or holds another kind of drawable does not pass.
        ImageView picture = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ImageView view = splash.findViewById(R.id.iv_img);
            return view != null && view.isShown() && view.getDrawable() instanceof BitmapDrawable ? view : null;
        });
        assertNotNull("the advert's picture is not shown", picture);
        return picture;
    }

    @Test
    public void theSplashShowsTheLoadedAdvertWhoseSkipLeadsOnAndWhosePictureOpensItsLinkAndCountsTheClick() throws Exception {
        // The advert shows on a later start, so the first start has to store its data, and its
        // calls are settled before the second launch.
        consentAndStart(); // the first start loads the advert data
        AppServer.settle();
        SplashActivity skipped = launch();
        shownAdvert(skipped);
        TextView skip = skipped.findViewById(R.id.tv_skip);
        // The corner must read a space, 跳过, a space, one digit, a space, "s" and a space, for
        // example " 跳过 3 s ".
        assertTrue("the corner reads " + skip.getText(), skip.getText().toString().matches(" 跳过 \\d s "));
        LiveTrainJobsTest.touch(skipped, skip); // idles the looper with the countdown's clock standing
        // The touch does not move the countdown's clock, so an intent found here was started by
        // the skip and not by the countdown running out.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("跳过 led nowhere before the countdown ended", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A third start, whose advert picture is touched instead of skipped: it opens UrlActivity
        // with the advert's link in web_bean.
        SplashActivity splash = launch();
        LiveTrainJobsTest.touch(splash, shownAdvert(splash));
        Intent link = nextScreen();
        assertEquals(UrlActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://portal.example/fair.html", link.<WebBean>getParcelableExtra("web_bean").getUrl());
        AppServer.settle();
        // The count is exactly 1 because only the touch on the picture counts as a click; the
        // earlier skip does not.
        assertEquals("the server's count of the advert's clicks", 1, ContentServer.row("adverts", "4001").get("clickCount").getAsInt());
    }

    @Test
    public void decliningThePrivacyPopupClosesTheSplash() throws Exception {
        SplashActivity splash = launch();
        splash.privacyPopup.findViewById(R.id.tv_cancel).performClick();
        // One second of clock time lets any delayed step run, so a null next screen means that
        // declining opened nothing at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTemplateWithTheGuideShowsItOnceBeforeTheMainScreen() throws Exception {
        // Turns the guide on in the shared theme; the @After method turns it off again.
        AppThemeInstance.getInstance().getAppTheme().setIsOpenGuide(1);

        Intent guide = consentAndStart();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Building the guide screen is what leads on to the main screen, which the next poll
        // checks.
        Robolectric.buildActivity(GuideActivity.class, guide).setup();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());

        // A second start in the same test goes straight to the main screen, which shows that the
        // guide appears only once.
        launch();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theBasicModeOpensTheNewsOnlyScreenWithTheFirstChannelsNews() throws Exception {
        consentAndStart(); // an earlier start stored the site, whose default channel a new process no longer holds
        AppThemeInstance.getInstance().setTopNewsInfo(null);
        // Turns on the basic mode before the next launch, so the splash picks
        // BasicFunctionsActivity instead of the main screen.
        FeatureUtil.setFirstBasicFunction(app, true);

        launch();

        Intent next = nextScreen();
        assertNotNull("the splash opened nothing", next);
        assertEquals(BasicFunctionsActivity.class.getName(), next.getComponent().getClassName());
        View page = Robolectric.buildActivity(BasicFunctionsActivity.class, next).setup().get().getWindow().getDecorView();
        // The message lists every text shown on the page, so a failure shows what appeared in
        // place of the headline.
        assertNotNull(Screens.texts(page).toString(),
                AppServer.await(() -> Screens.shownText(page, "Bridge on the river reopens after repairs")));
        // The empty view must stay hidden once the news has loaded; if it showed, it would cover
        // the list.
        assertFalse("the empty page covers the news", page.findViewById(R.id.empty_view).isShown());
        // the way out: its word in the bar at the bottom, and a finger on it asks to leave
        String exit = app.getString(R.string.news_exit_basic);
        assertTrue("the way out shows no word", Screens.shownWithSize(page, exit));
        Screens.tap(page, exit);
        shadowOf(Looper.getMainLooper()).idle();
        // The test checks only that some dialog is showing after the tap on the way out, not what
        // the dialog says.
        assertTrue("the way out opened no dialog", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theMainScreenShowsTheTemplatesTabs() throws Exception {
        // The intent returned by consentAndStart is used directly to build the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, consentAndStart()).setup().get();

        List<String> texts = AppServer.await(() -> {
            List<String> seen = new ArrayList<>();
            collectTexts(main.getWindow().getDecorView(), seen);
            // The list is kept only once "Video" is seen; the other tab names are checked after
            // that, all at once.
            return seen.contains("Video") ? seen : null;
        });
        assertNotNull("the template's tabs are not shown", texts);
        assertTrue(texts.containsAll(Arrays.asList("News", "Media", "Radio", "Ask", "Me")));
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void theNewsTabsFirstChannelListsItsNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, consentAndStart()).setup().get();

        List<String> texts = AppServer.await(() -> {
            List<String> seen = new ArrayList<>();
            collectTexts(main.getWindow().getDecorView(), seen);
            return seen.contains("Photos: the winter fair") ? seen : null;
        });
        assertNotNull("the Home channel's news are not shown", texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Local", "Market square gets new trees",
                "Town Desk", "Photo Desk")));
    }

    @Test
    public void theTitleBarsChannelListPicksAChannelOffTheStripAndTheStripShowsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, consentAndStart()).setup().get();
        MainFragment news = newsTab(main);
        // Before the pick, the channel tool in the title bar names the first channel, Home.
        assertNotNull("the channel tool does not name the channel", AppServer.await(() -> Screens.shownText(news.customTitleBar.getPullChannelTV(), "Home")));
        assertTrue("the title bar's scan shows no word", Screens.shownWithSize(news.customTitleBar, app.getString(R.string.client_scan)));

        RadioJobsTest.tapTool(main.getWindow().getDecorView(), "Home", AppTheme.ToolType.channel.name());
        SelectChannelActivity select = Robolectric.buildActivity(SelectChannelActivity.class, nextScreen()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the close bar shows no word", Screens.shownWithSize(select.getWindow().getDecorView(), app.getString(R.string.layout_close)));
        // The channel list offers exactly as many channels as the News tab received.
        assertEquals(news.mChanneListResult.getList().size(), select.adapter.getData().size());
        Screens.tap(select.recChannel, "Town Affairs");
        assertTrue(select.isFinishing());

        View page = landedOn(news, "Town Affairs");
        assertNotNull(Screens.shownText(news.customTitleBar.getPullChannelTV(), "Town Affairs"));
        assertNotNull("the picked channel's news are not shown", AppServer.await(() -> Screens.shownText(page, "Council meets on Tuesday")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the tool's click guard
        RadioJobsTest.tapTool(main.getWindow().getDecorView(), "Town Affairs", AppTheme.ToolType.channel.name());
        // Here the next screen is taken with Screens.next for SelectChannelActivity, without
        // moving the clock as nextScreen does.
        select = Robolectric.buildActivity(SelectChannelActivity.class, Screens.next(app, SelectChannelActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(select.recChannel, "Nearby");
        landedOn(news, "Nearby");
        // After the second pick, the tool's text must be exactly the new channel's name, not just
        // contain it.
        assertEquals("the channel tool does not name the strip's channel", "Nearby", news.customTitleBar.getPullChannelTV().getText().toString());
    }

    @Test
    public void afterTheSearchBoxsHotWordsTheBarsNextConfigsMiddleToolOpensItsOwnScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, consentAndStart()).setup().get();
        MainFragment news = newsTab(main);
        CustomTitleBar bar = news.customTitleBar;
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        // The first foot entry's top navigation is the bar that setData reads for tab 0; its own
        // list is kept so it can be restored.
        TopNavFont top = theme.getFootList().get(0).getTopNav();
        List<NavListBean> own = top.getNavList();
        // the tab's bar as an edition with hot words sets it: the search box alone in the middle, its words loaded
        NavListBean search = new NavListBean();
        search.setToolType(AppTheme.ToolType.search.name());
        search.setLayout(1);
        // A fresh ArrayList holding only the search box replaces the bar's tools for the hot-word
        // step.
        top.setNavList(new ArrayList<>(Arrays.asList(search)));
        try {
            bar.setData(theme, 0, news::onTitleBarClick);
            bar.loadHotWords();
            assertNotNull("the hot words are not shown", AppServer.await(() -> Screens.shownText(bar, "bridge")));
        } finally {
            top.setNavList(own);
        }
        bar.setData(theme, 0, news::onTitleBarClick); // the tab's own config: the channel tool in the middle
        assertNotNull(AppServer.await(() -> Screens.shownText(bar.getPullChannelTV(), "Home")));

        RadioJobsTest.tapTool(main.getWindow().getDecorView(), "Home", AppTheme.ToolType.channel.name());
        // If the middle slot still acted as the search box, the tap would open another screen and
        // this class check would fail.
        assertEquals("the channel tool opened the search", SelectChannelActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aToolInTheSlotOfAnEarlierConfigsPlainLogoTakesItsTap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, consentAndStart()).setup().get();
        MainFragment news = newsTab(main);
        CustomTitleBar bar = news.customTitleBar;
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        TopNavFont top = theme.getFootList().get(0).getTopNav();
        List<NavListBean> own = top.getNavList();
        // a config whose first slot holds a logo that takes no taps (isClick 0)
        NavListBean logo = new NavListBean();
        logo.setToolType(AppTheme.ToolType.logo.name());
        logo.setIcon("scan.png");
        // With isClick 0 the logo takes no taps; the test then checks that the scan tool placed
        // later in the same slot still gets its tap.
        logo.setIsClick(0);
        top.setNavList(new ArrayList<>(Arrays.asList(logo)));
        List<String> tapped = new ArrayList<>();
        try {
            // Instead of the tab's handler, the listener records the name of each tool it receives
            // in tapped.
            bar.setData(theme, 0, tapped::add);
        } finally {
            top.setNavList(own);
        }
        bar.setData(theme, 0, tapped::add); // the tab's own config: the scan tool in that slot

        // The bar tags each tool's view with its ToolType name, which is how the scan tool is
        // found here.
        View scan = bar.findViewWithTag(AppTheme.ToolType.scan.name());
        assertTrue("the scan tool is not shown", scan.isShown());
        LiveTrainJobsTest.touch(main, scan);
        // Comparing against a one-item list also proves that the touch reached the listener
        // exactly once.
        assertEquals("the scan tool's tap did not reach the bar's listener", Arrays.asList(AppTheme.ToolType.scan.name()), tapped);
    }

    @Test
    public void theChannelEditorsPickOfAChannelOffTheStripShowsItOnTheStrip() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, consentAndStart()).setup().get();
        // The add button has to be shown with its word before it is pressed in pickChannel.
        assertNotNull("the add button shows no word", AppServer.await(() ->
                Screens.shownWithSize(main.getWindow().getDecorView(), app.getString(R.string.news_add_channel)) ? main : null));

        View page = pickChannel(app, main, "Town Affairs");

        assertNotNull("the picked channel's news are not shown", AppServer.await(() -> Screens.shownText(page, "Council meets on Tuesday")));
    }

    /**
     * Job A5 as a user does it on the main screen: the strip's add button opens the channel editor (a device hands it
     * copies of the channels), a tap on the channel's name picks it; the strip then shows that channel's page.
     */
    public static View pickChannel(Application app, MainActivity main, String name) throws InterruptedException {
        MainFragment news = newsTab(main);
        main.findViewById(R.id.iv_add_channel).performClick();
        Intent edit = Screens.next(app, ChannelEditActivity.class);
        // Writing the intent to a Parcel and reading it back gives the editor copies of the
        // channels, as a real device would, rather than the same objects the main screen holds.
        Parcel parcel = Parcel.obtain();
        edit.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ChannelEditActivity editor = Robolectric.buildActivity(ChannelEditActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        Screens.tap(editor.getWindow().getDecorView(), name);
        assertTrue(editor.isFinishing());
        // The editor's result code is passed on with no data, so the main screen must work out the
        // picked channel without reading anything from the result intent.
        shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        return landedOn(news, name);
    }

    /** The News tab once its channels have come. */
    private static MainFragment newsTab(MainActivity main) throws InterruptedException {
        // A fragment counts only once mChanneListResult is set, so the value stays null until the
        // channels have come.
        return AppServer.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment && ((MainFragment) f).mChanneListResult != null)
                .map(f -> (MainFragment) f).findFirst().orElse(null));
    }

    /** The page of the picked channel, once the strip has selected it and shows its name. */
    private static View landedOn(MainFragment news, String name) throws InterruptedException {
        // Idling first lets the result's handling run before the strip's selected item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the strip did not select the picked channel", name,
                news.mChannelBeans.get(news.viewPager.getCurrentItem()).getName());
        assertNotNull("the strip does not show the picked channel", AppServer.await(() -> Screens.shownText(news.magicIndicator, name)));
        // Waits until the strip's current fragment has a view, and returns that view to the
        // caller.
        return AppServer.await(() -> news.getCurrentFragment() == null ? null : news.getCurrentFragment().getView());
    }

    @Test
    public void theElderEditionOpensItsGridAndItsNewsTile() throws Exception {
        // With this flag set, the start leads to the elder edition's grid instead of the main
        // screen.
        SpUtils.putBoolean(app, "KEY_AGING_VERSION", true);
        Intent elder = consentAndStart();
        assertEquals(ElderEditionMainActivity.class.getName(), elder.getComponent().getClassName());
        ElderEditionMainActivity grid = Robolectric.buildActivity(ElderEditionMainActivity.class, elder).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the search bar shows no word", Screens.shownWithSize(grid.getWindow().getDecorView(), app.getString(R.string.service_search)));
        RecyclerView tiles = grid.findViewById(R.id.recyclerView);
        String[] names = app.getResources().getStringArray(R.array.older_column_name_list);
        // The grid must have exactly one tile for each name in older_column_name_list, no more and
        // no fewer.
        assertEquals(names.length, tiles.getChildCount());
        for (String name : names) {
            assertNotNull(name + " is not shown", Screens.shownText(tiles, name));
        }
        // A tap on the first tile opens NewsActivity for that column's channel.
        Screens.tap(tiles, names[0]);
        Intent channel = nextScreen();
        assertEquals(NewsActivity.class.getName(), channel.getComponent().getClassName());
        NewsActivity page = Robolectric.buildActivity(NewsActivity.class, channel).setup().get();
        assertNotNull("the channel's page is not shown", AppServer.await(() -> {
            List<String> seen = new ArrayList<>();
            collectTexts(page.getWindow().getDecorView(), seen);
            return seen.contains("Council meets on Tuesday") ? seen : null;
        }));
        assertTrue(page.getLeftBtn().isShown());
        assertTrue("the back shows no word", Screens.shownWithSize(page.getWindow().getDecorView(), app.getString(R.string.core_back)));
        // The title bar's right button must stay hidden, so no empty box appears beside the back
        // button.
        assertFalse("a blank box shows at the title bar's right", page.getRightBtn().isShown());
    }

    @Test
    public void aPushOpensItsNewsThroughTheMainScreen() throws Exception {
        // Storing consent under the key for this version lets the splash skip the privacy popup
        // and go straight on.
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        // The push payload's custom part holds the news id 1001 and contentType 1. The splash
        // opens the main screen first, and the news opens only after that, as the second intent.
        Robolectric.buildActivity(SplashActivity.class, launcher().putExtra("data",
                "{\"title\":\"Bridge\",\"content\":\"reopened\",\"custom\":{\"id\":\"1001\",\"contentType\":1}}")).setup();

        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();

        Intent detail = nextScreen();
        assertNotNull("the push opened no news", detail);
        assertEquals("1001", detail.getStringExtra("contentId"));
    }

    @Test
    public void aPushForAVideoOpensItsPlayerAndTitle() throws Exception {
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        // This payload has contentType 4 and id 1004, and its detail is expected to be a
        // VideoDetailActivity that shows a player.
        Robolectric.buildActivity(SplashActivity.class, launcher().putExtra("data",
                "{\"title\":\"Bridge video\",\"content\":\"watch\",\"custom\":{\"id\":\"1004\",\"contentType\":4}}")).setup();
        Robolectric.buildActivity(MainActivity.class, nextScreen()).setup();

        View video = VideoAndLiveJobsTest.opened(VideoDetailActivity.class).getWindow().getDecorView();
        VideoAndLiveJobsTest.shows(video, "Video: how the bridge was repaired");
        View player = video.findViewById(R.id.videoPlayer);
        // The player must be shown and also laid out with a height above zero.
        assertTrue("the player is not shown", player.isShown() && player.getHeight() > 0);
    }
}
