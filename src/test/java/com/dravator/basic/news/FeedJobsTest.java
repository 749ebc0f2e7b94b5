/*
 * Drives the app's news screens under Robolectric against the seeded content server, reaching each
 * one as a user would. Most tests build the splash and main activities, or open a route, then find
 * views by their shown text and tap them. Each tap is checked through the intent it queued, read
 * with Screens.next, and through the activity that intent builds. Waiting is polling through
 * AppServer.await, whose lambdas return null for "not yet"; many of them also advance the paused
 * main looper so delayed posts run. Route tables are registered before each test, and height
 * qualifiers make the screens tall enough that lower rows get laid out.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.main.activity.LabelNewsActivity;
import com.dravator.basic.main.activity.LeaderDetailActivity;
import com.dravator.basic.main.activity.LeaderListActivity;
import com.dravator.basic.main.activity.LocalSearchActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.ReadNewsActivity;
import com.dravator.basic.main.activity.SelectLocationActivity;
import com.dravator.basic.main.activity.StyleCardMoreActivity;
import com.dravator.basic.main.activity.SubstationDetailActivity;
import com.dravator.basic.main.fragment.LeaderIntroFragment;
import com.dravator.basic.main.StartJobsTest;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.news.activity.CqljPolicyActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.NewsFlashActivity;
import com.dravator.basic.news.detail.PhotoDetailActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;
import com.dravator.client.bridge.ClientJsInterface;
import com.yhao.floatwindow.FloatWindow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.shadows.util.DataSource;

import click.guard.AppContext;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import o2o.O2ONavigator;
import router.RouterHelper;
import server.ContentServer;
import web.O2OWebFragment;

/**
 * Jobs B1 to B4, B12, B16, B17, B21, B22 and B23 to B25: the channel pages that the main screen's news tab builds through
 * ChannelFragmentFactory, on its strip or picked in its channel editor, each showing the seed's news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FeedJobsTest extends ServerTest {

    /**
     * Runs before every test, so routes are registered before any tap, navigator call or
     * RouterHelper build in the tests navigates by path.
     */
    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /**
     * Walks the tree depth first, parent before children, and appends the text of every shown
     * TextView, Buttons included since they extend TextView; duplicates are kept and hidden
     * subtrees add nothing because isShown checks every ancestor.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        // The instanceof test is part of the loop condition, so a leaf view skips the loop without
        // a separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Waits until the screen shows all of the given texts; fails with what it shows else. */
    private static void assertShown(View root, String... wanted) throws InterruptedException {
        // Kept outside the lambda so the failure message can still print the last poll's texts
        // when await gives up and returns null.
        List<String> seen = new ArrayList<>();
        List<String> all = AppServer.await(() -> {
            // Cleared on every poll, else texts from earlier polls would pile up and containsAll
            // could pass on text that has since gone.
            seen.clear();
            collectTexts(root, seen);
            // containsAll ignores order and count: wanted "City", "County" matches seen [County,
            // Local, City]; returning null asks await to poll again.
            return seen.containsAll(Arrays.asList(wanted)) ? seen : null;
        });
        assertNotNull(seen.toString(), all);
    }

    /** Waits, the app's clock running, until the screen shows all of the given texts (for a while only, or after a while). */
    private static void assertShownInTime(View root, String... wanted) throws InterruptedException {
        // Unlike assertShown, each poll moves the fake clock on by 50 ms, so delayed posts run
        // between checks and text that is shown only for a short while is caught before it is
        // removed.
        View shown = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Arrays.stream(wanted).allMatch(text -> Screens.shownText(root, text) != null) ? root : null;
        });
        assertNotNull(Arrays.toString(wanted) + " not shown: " + Screens.texts(root), shown);
    }

    private MainActivity mainScreen() throws InterruptedException {
        return mainScreen(app);
    }

    /**
     * Static and taking the application, so the public policyEntry can build a main screen without
     * a test instance.
     */
    private static MainActivity mainScreen(Application app) throws InterruptedException {
        // The key is the prefix joined with the current version name, and it is written before the
        // splash is built so the splash reads it during setup.
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        // The splash gets a launcher intent as the system would send it; setup runs it through
        // create, start, resume and visible.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class)).setup();
        // The main screen is built from the intent the splash itself queued, so this also checks
        // that the splash leads on to it.
        return Robolectric.buildActivity(MainActivity.class, Screens.next(app, MainActivity.class)).setup().get();
    }

    /** The screen that an entry of the Policy channel's header (GAffairsNewsFragment) opens when tapped. */
    public static <A extends Activity> A policyEntry(Application app, int entry, Class<A> screen) throws InterruptedException {
        // Picks the Policy channel on a fresh main screen, waits for the entry's label, taps it
        // and builds the screen from the queued intent; each call builds its own main screen, so
        // it can be called twice in one test.
        View policy = StartJobsTest.pickChannel(app, mainScreen(app), "Policy");
        assertNotNull(AppServer.await(() -> Screens.shownText(policy, app.getString(entry))));
        click(policy, app.getString(entry));
        Intent opened = Screens.next(app, screen);
        // A missing intent fails here with the screen's name instead of inside buildActivity.
        assertNotNull(screen.getSimpleName() + " was not opened", opened);
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** The channel's page as a user reaches it: picked in the main screen's channel editor (job A5). */
    private View channelPage(String name) throws InterruptedException {
        return StartJobsTest.pickChannel(app, mainScreen(), name);
    }

    /**
     * Taps a view by its text the way a finger would: the first match in tree order is taken and
     * the tap goes to its nearest ancestor that has a click listener.
     */
    private static void click(View root, String text) {
        List<View> found = new ArrayList<>();
        // The double cast lets the List-typed local be passed where findViewsWithText wants an
        // ArrayList; the object is an ArrayList, so it holds at runtime.
        root.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        View v = found.get(0);
        // Text usually sits in a TextView inside a clickable row, so the climb goes up until a
        // listener is found; with none, it stops at the topmost View and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void b1AHomeItemOpensItsArticle() throws Exception {
        MainActivity main = mainScreen();
        View root = main.getWindow().getDecorView();
        assertShown(root, "Bridge on the river reopens after repairs", "Market square gets new trees");

        click(root, "Market square gets new trees");

        // Screens.next gives the intent the tap queued for that activity class, or null when
        // nothing opened it.
        Intent detail = Screens.next(app, NewsDetailActivity.class);
        assertNotNull("the item opened nothing", detail);
        // The id must be that of the tapped item, not of the first row, so a click landing on the
        // wrong row fails here.
        assertEquals("1002", detail.getStringExtra("contentId"));
    }

    @Test
    public void b1TheHomeLeaderCardNamesTheLeaderAndOpensHerPage() throws Exception {
        View root = mainScreen().getWindow().getDecorView();
        assertShown(root, "Mary Mayor", "Mayor");
        click(root, "Mary Mayor");

        assertNotNull("the leader card opened not her page", Screens.next(app, LeaderDetailActivity.class));
    }

    @Test
    public void b3TheLocalTabShowsItsSubChannelsAndTheFirstOnesNews() throws Exception {
        MainActivity main = mainScreen();
        View root = main.getWindow().getDecorView();
        assertShown(root, "Local");
        // The tab strip's label is tapped, then the sub-channel names and the first sub-channel's
        // news must all show together.
        click(root, "Local");

        assertShown(root, "City", "County", "City library opens on Sundays");
    }

    @Test
    public void b2TheRecommendChannelListsTheRecommendedNewsAndSaysHowMany() throws Exception {
        View page = channelPage("For You");
        assertShown(page, "Bridge on the river reopens after repairs");

        // The page's refresh layout; it is pulled only after the first load's rows are shown.
        RecommendSmartRefreshLayout refresh = page.findViewById(com.dravator.basic.news.R.id.refreshLayout);
        // pulled down once the layout takes a pull (not while it is still busy with the first load)
        assertNotNull(AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // autoRefresh reports whether the pull was taken, so each refused attempt waits 50 ms
            // of fake time before the next.
            return refresh.autoRefresh() ? refresh : null;
        }));
        // The message is formatted with the app's name and 2, the count it must report;
        // assertShownInTime is used because the message is polled for while the clock moves on.
        assertShownInTime(page, app.getString(com.dravator.basic.news.R.string.news_refresh_complete, app.getString(R.string.app_name), 2));
    }

    @Test
    public void b2ARowMarkedNotInterestedLeavesTheRecommendList() throws Exception {
        View page = channelPage("For You");
        assertShown(page, "Video: how the bridge was repaired");
        // The whole list item is needed, since its close icon and "not interested" word sit beside
        // the title, not inside it.
        View row = rowOf(page, "Video: how the bridge was repaired");
        assertTrue("the row's cross shows no word", Screens.shownWithSize(row, app.getString(com.dravator.basic.news.R.string.news_not_interested)));
        // The close icon opens a popup of reasons; Robolectric's shadow application records it, so
        // the latest popup window is the one just shown.
        row.findViewById(com.dravator.basic.news.R.id.iv_news_close).performClick();
        View reasons = shadowOf(app).getLatestPopupWindow().getContentView();
        // Any reason should dismiss the row; the first of the resource array is chosen.
        Screens.tap(reasons, app.getResources().getStringArray(com.dravator.basic.news.R.array.news_dislike_reasons)[0]);

        // Polls, advancing the clock, until the disliked title is gone from the page, since
        // removal can follow the popup's dismissal by some frames.
        assertNotNull("the disliked row stays", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Screens.shownText(page, "Video: how the bridge was repaired") == null ? page : null;
        }));
        // Another row must still be there, so an emptied list does not pass for a removed row.
        assertShown(page, "Bridge on the river reopens after repairs");
    }

    @Test
    public void b2TheRecommendListsVideoCardPlaysInTheListAndHandsItToTheFloatingWindow() throws Exception {
        String url = "https://portal.example/video/bridge.mp4";
        // Registers a 60-second media with a 1-second preparation delay for this address, so the
        // shadow media player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        View page = channelPage("For You");
        assertShown(page, "Video: how the bridge was repaired");
        View row = rowOf(page, "Video: how the bridge was repaired");
        XYVideoPlayer player = row.findViewById(com.dravator.basic.news.R.id.video_view);
        ImageView cover = player.getmCoverImage(); // the video's own picture, not the placeholder
        // The cover counts only once it is shown, holds a bitmap and has been laid out with a
        // nonzero size.
        assertNotNull("the card shows no cover", AppServer.await(() -> cover.isShown() && cover.getDrawable() instanceof BitmapDrawable
                && cover.getWidth() > 0 && cover.getHeight() > 0 ? cover : null));
        assertEquals("the card's player has not the video's address", url, player.getPlayUrl());

        // A touch on the play thumb, followed by the player's confirmation tap.
        DetailJobsTest.fingerOn(player.findViewById(com.dravator.basic.news.R.id.iv_play_thumb));
        Screens.tap(player, "Play"); // off Wi-Fi the player asks first
        // Five seconds of fake time cover the one-second preparation delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the card does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        DetailJobsTest.firstFrame(player);
        DetailJobsTest.fingerOn(player.findViewById(com.dravator.basic.news.R.id.surface_container)); // a finger on the picture shows its controls
        String small = app.getString(com.dravator.basic.news.R.string.player_small_window);
        assertTrue("小窗 does not show while the card plays", Screens.shownWithSize(player, small));

        ShadowSettings.setCanDrawOverlays(true); // the user has let the app show over others
        // The position is read before the hand-off, so floatingWindowPlays can check that the
        // floating window goes on from the same point.
        long at = player.getGSYVideoManager().getCurrentPosition();
        DetailJobsTest.fingerOn(Screens.shownText(player, small));
        DetailJobsTest.floatingWindowPlays(url, at);
        FloatWindow.destroy(); // the app's process ends with the test
    }

    @Test
    public void b4TheNearbyChannelShowsItsFirstAreasNewsThenTheChosenAreas() throws Exception {
        View page = channelPage("Nearby");
        assertShown(page, "Harbour road closed");

        // The area picker opens from the page's select-area word, and the chosen area's news must
        // replace the first area's.
        Screens.tap(page, app.getString(com.dravator.basic.news.R.string.news_select_area));
        SelectLocationActivity areas = Robolectric.buildActivity(SelectLocationActivity.class,
                Screens.next(app, SelectLocationActivity.class)).setup().get();
        // Tapping an area in the picker's list should send the choice back to the channel page.
        Screens.tap(areas.recChannel, "Hillside");

        assertShown(page, "Hillside school gets a new roof");
        // The first area's item must be gone, so a list that only grew would fail.
        assertNull(Screens.shownText(page, "Harbour road closed"));
    }

    @Test
    public void b21TheTwentyFourHoursChannelListsTheLatestNews() throws Exception {
        assertShown(channelPage("24 Hours"), "Market square gets new trees");
    }

    @Test
    @Config(qualifiers = "h2000dp") // the channel's topic card stands above its news
    public void b23ThePolicyChannelListsItsNews() throws Exception {
        View page = channelPage("Policy");
        assertShown(page, "New rules for street markets", "Apply for a parking permit"); // its service strip
        assertShown(rowOf(page, "Policy in focus"), "New rules for street markets"); // the style card's item
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void b23ThePolicyChannelsHeaderOpensTheLeadersAndThePolicies() throws Exception {
        // Each entry is reached from its own main screen built by policyEntry.
        View leaders = policyEntry(app, R.string.lj_leader, LeaderListActivity.class).getWindow().getDecorView();
        assertShownInTime(leaders, "Mary Mayor");
        // After the rows arrive, the shared loading text must no longer be on screen.
        assertNull(Screens.shownText(leaders, app.getString(R.string.core_loading))); // no loading state left above the rows
        View policies = policyEntry(app, R.string.lj_policy, CqljPolicyActivity.class).getWindow().getDecorView();
        assertShownInTime(policies, "traffic", "Parking rules 2027");
        assertNull(Screens.shownText(policies, app.getString(R.string.core_loading)));
    }

    @Test
    public void b24TheStationsChannelListsItsStations() throws Exception {
        View page = channelPage("Stations");
        assertShown(page, "North Station", "South Station");
        // The station name must contrast enough with the colour behind it.
        assertReadable(Screens.shownText(page, "North Station"));
        assertTrue("the search shows no word", Screens.shownWithSize(page, app.getString(R.string.service_search)));
        // The page is shown inside the main screen, so it must not show a back word of its own.
        assertNull("a back's word with no back", Screens.shownText(page, app.getString(R.string.media_back)));

        // the search finds a station's channel (the stations' sub-channels, loaded with the stations)
        AppServer.settle();
        page.findViewById(R.id.iv_search).performClick(); // under its word
        LocalSearchActivity search = Robolectric.buildActivity(LocalSearchActivity.class, Screens.next(app, LocalSearchActivity.class)).setup().get();
        // The query goes into the search field and the search word is clicked, as a user would run
        // it.
        search.viewBinding.etSearch.setText("North");
        search.viewBinding.tvSearch.performClick();
        assertShown(search.viewBinding.recyclerView, "North Harbour");
        // its result opens the station's channel, which lists its news
        Screens.tap(search.viewBinding.recyclerView, "North Harbour");
        // The station page comes from the intent the search result queued.
        SubstationDetailActivity station = Robolectric.buildActivity(SubstationDetailActivity.class, Screens.next(app, SubstationDetailActivity.class)).setup().get();
        assertShown(station.getWindow().getDecorView(), "North Harbour opens its ferry pier");
        // its page names it, and its 返回 leaves it
        View bar = station.findViewById(R.id.title_bar);
        assertTrue("the station's page doesn't name it", Screens.shownWithSize(bar, "North Harbour"));
        // Tapping the bar's back word must finish the station's activity.
        Screens.tap(bar, app.getString(R.string.core_back));
        assertTrue("返回 doesn't leave the station", station.isFinishing());
    }

    @Test
    public void b24TheStationsChannelOpenedOfflineShowsTheErrorPageWhoseTapShowsItsStationsOnceOnline() throws Exception {
        MainActivity main = mainScreen();
        // The main screen's own loads finish while the server is still up, so only the channel's
        // load meets the stopped server.
        AppServer.settle();
        ContentServer.stop(); // no network as the channel opens
        View page = StartJobsTest.pickChannel(app, main, "Stations");
        String error = app.getString(R.string.core_no_network);
        assertNotNull("the error page is not shown", AppServer.await(() -> Screens.shownText(page, error)));

        // Restarted on the port of Retrofit's base URL, so the client's address is valid again
        // without rebuilding it.
        ContentServer.start(RetrofitManager.getInstance().getRetrofit().baseUrl().port()); // online again
        // Tapping the error page must reload the stations, not only hide the error.
        Screens.tap(page, error);
        assertShown(page, "North Station", "South Station");
    }

    /** The word reads on its page: a contrast of 4.5 at least. */
    private static void assertReadable(TextView word) {
        // The ratio is (L1 + 0.05) / (L2 + 0.05) of the lighter and darker relative luminances:
        // black on white gives 21, equal colours give 1; ColorUtils rejects a background that is
        // not opaque.
        double contrast = ColorUtils.calculateContrast(word.getCurrentTextColor(), Screens.pageColour(word));
        assertTrue(word.getText() + " reads at a contrast of " + contrast, contrast >= 4.5);
    }

    @Test
    @Config(qualifiers = "h1500dp")
    public void b10HomesAtlasOpensItsPicturesAndItsCloseLeavesThem() throws Exception {
        View root = mainScreen().getWindow().getDecorView();
        assertShown(root, "Photos: the winter fair");
        click(root, "Photos: the winter fair");
        PhotoDetailActivity atlas = Robolectric.buildActivity(PhotoDetailActivity.class, Screens.next(app, PhotoDetailActivity.class)).setup().get();
        View viewer = atlas.getWindow().getDecorView();
        // The counter reads "1/2" while the first of the two pictures shows.
        assertShown(viewer, "1/2");

        String close = app.getString(R.string.layout_close);
        assertTrue("the viewer shows no close", Screens.shownWithSize(viewer, close));
        // Tapping the close word must finish the viewer's activity.
        Screens.tap(viewer, close);
        assertTrue(atlas.isFinishing());
    }

    @Test
    public void b25ThePartyChannelShowsItsPage() throws Exception {
        assertShown(channelPage("Party"), "Bridge on the river reopens after repairs");
    }

    @Test
    public void b12TheVideoTabListsTheNewsVideos() throws Exception {
        MainActivity main = mainScreen();
        // The main screen's bottom strip, where the Video tab is found.
        View tabs = main.findViewById(com.dravator.basic.main.R.id.magic_indicator_main);
        assertShown(tabs, "Video");
        click(tabs, "Video");

        // each listed video's player carries its title (shown with the player's controls)
        List<XYVideoPlayer> players = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        assertNotNull(titles.toString(), AppServer.await(() -> {
            players.clear();
            titles.clear();
            players(main.getWindow().getDecorView(), players);
            // Titles are read in the same order the players were found, so an index in titles is
            // also that player's index.
            players.forEach(p -> titles.add(String.valueOf(p.getTitleTextView().getText())));
            return titles.containsAll(Arrays.asList("Video: how the bridge was repaired", "VR: the bridge from above")) ? titles : null;
        }));

        // a tap beside the second row's player opens that video, titled
        View row = (View) players.get(titles.indexOf("VR: the bridge from above")).getParent();
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                Screens.next(app, VideoDetailActivity.class)).setup().get();
        // contentEquals compares the title view's CharSequence with the expected text whatever its
        // class.
        assertNotNull(AppServer.await(() -> "VR: the bridge from above".contentEquals(video.tvTitle.getText()) ? video : null));
    }

    /**
     * Collects every shown XYVideoPlayer depth first; it goes on into each player found, so nested
     * players would be collected too.
     */
    private static void players(View view, List<XYVideoPlayer> players) {
        if (view instanceof XYVideoPlayer && view.isShown()) {
            players.add((XYVideoPlayer) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            players(((ViewGroup) view).getChildAt(i), players);
        }
    }

    @Test
    public void b16AClientPagesLabelOpensTheNewsWithThatLabelOnly() throws Exception {
        // Opens the page through the app's own navigator, which queues the client activity's
        // intent.
        O2ONavigator.openUrl(app, "https://venues.example/task.html"); // a client page, as the app opens one
        O2OClientActivity client = Robolectric.buildActivity(O2OClientActivity.class, Screens.next(app, O2OClientActivity.class)).setup().get();
        // Waits for the web fragment to be attached and its webView set, since the JavaScript
        // interface lives on that view.
        O2OWebFragment page = AppServer.await(() -> client.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof O2OWebFragment && ((O2OWebFragment) f).webView != null).map(f -> (O2OWebFragment) f).findFirst().orElse(null));
        // the page's script, at the end of a task, leads to the news of a label
        ((ClientJsInterface) shadowOf((android.webkit.WebView) page.webView.getView()).getJavascriptInterface(ClientJsInterface.NAME))
                .skipFinishTask("{\"parameters\":{\"finishType\":2,\"finishLabel\":\"traffic\"}}");

        Intent label = Screens.next(app, LabelNewsActivity.class);
        View root = Robolectric.buildActivity(LabelNewsActivity.class, label).setup().get().getWindow().getDecorView();
        // no blank box beside the title: the right button shows only where the code sets it
        assertFalse(root.findViewById(com.dravator.basic.main.R.id.right_btn).isShown());

        assertShown(root, "Bridge on the river reopens after repairs");
        // An item without that label must be filtered out, so an unfiltered list fails.
        assertNull(Screens.shownText(root, "Market square gets new trees"));
    }

    @Test
    public void b17HomesStyleCardOpensItsMoreList() throws Exception {
        View root = mainScreen().getWindow().getDecorView();
        // the card stands below Home's news: the list is swiped to its end
        View news = AppServer.await(() -> Screens.shownText(root, "Market square gets new trees"));
        // Climbs from that row's text to the RecyclerView holding it.
        while (!(news instanceof RecyclerView)) {
            news = (View) news.getParent();
        }
        RecyclerView home = (RecyclerView) news;
        // The last adapter position is where the style card sits; scrolling there makes the list
        // bind it.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        assertShown(root, "Most read");
        click(root, "Most read");

        Intent more = Screens.next(app, StyleCardMoreActivity.class);
        assertNotNull("the card's header opened nothing", more);
        StyleCardMoreActivity list = Robolectric.buildActivity(StyleCardMoreActivity.class, more).setup().get();
        assertShown(list.getWindow().getDecorView(), "Most read", "Bridge on the river reopens after repairs");
        // the title bar stands above the list, its back button in reach
        View body = list.findViewById(com.dravator.basic.main.R.id.fl_body_search);
        // Both views must have been laid out with height, and the back button must end above the
        // list's body.
        assertTrue(list.leftBtn.getHeight() > 0 && list.titleTv.getHeight() > 0 && list.leftBtn.getBottom() <= body.getTop());
        assertTrue("the back shows no word", Screens.shownWithSize(list.getWindow().getDecorView(), app.getString(R.string.core_back)));
        list.leftBtn.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void b22TheLeadersChannelListsTheLeadersAndOpensOne() throws Exception {
        View root = channelPage("Leaders");
        assertShown(root, "Mary Mayor");
        click(root, "Mary Mayor");

        Intent detail = Screens.next(app, LeaderDetailActivity.class);
        assertNotNull("the leader opened nothing", detail);
        LeaderDetailActivity leader = Robolectric.buildActivity(LeaderDetailActivity.class, detail).setup().get();
        assertShown(leader.getWindow().getDecorView(), "Mary Mayor", "Mayor since 2024.");
        assertTrue("the back shows no word", Screens.shownWithSize(leader.getWindow().getDecorView(), app.getString(R.string.core_back)));
        // the title bar's name: not over her portrait, and read on its bar once the header is scrolled up
        assertEquals(0f, leader.tvTitle.getAlpha(), 0f);
        // Collapses without animation, and the idle that follows lets the offset change reach the
        // title.
        leader.appbar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, leader.tvTitle.getAlpha(), 0f);
        // The cast needs the title background to be a plain colour drawable; its colour is what
        // the title is read against.
        double contrast = ColorUtils.calculateContrast(leader.tvTitle.getCurrentTextColor(), ((ColorDrawable) leader.ivTitleBg.getBackground()).getColor());
        assertTrue("the title reads at a contrast of " + contrast, contrast >= 4.5);

        // her page's strip: 简历 shows her resume, 报道 her reports
        Screens.tap(leader.indicator, "简历");
        // Waits until the pager is on page 0 and the resume fragment is attached, the fragment
        // being taken from the fragment manager.
        LeaderIntroFragment intro = AppServer.await(() -> leader.viewPager.getCurrentItem() == 0 ? leader.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof LeaderIntroFragment).map(f -> (LeaderIntroFragment) f).findFirst().orElse(null) : null);
        assertNotNull("简历 shows no resume", intro);
        assertReadable(Screens.shownText(leader.indicator, "简历"));
        // The resume is loaded as data into the web view, and the shadow keeps the last such load
        // for this check.
        assertTrue(shadowOf((android.webkit.WebView) intro.webView.getView()).getLastLoadDataWithBaseURL().data.contains("chaired the harbour board"));
        Screens.tap(leader.indicator, "报道");
        // 报道 is the strip's second page, at pager index 1.
        assertEquals(1, leader.viewPager.getCurrentItem());
        assertShown(leader.viewPager, "Bridge on the river reopens after repairs");
    }

    @Test
    public void b19TheEpaperListsItsPeriodsPagesAndOpensAPagesArticle() throws Exception {
        // Queues the e-paper screen's intent, which is then built as its activity.
        AppNavigator.openEpaperDefault();
        ReadNewsActivity paper = Robolectric.buildActivity(ReadNewsActivity.class, Screens.next(app, ReadNewsActivity.class)).setup().get();
        View root = paper.getWindow().getDecorView();
        assertShownInTime(root, "Front page: Bridge reopens");
        // The page picture must have been laid out with a nonzero height.
        assertTrue("the page picture has no height", paper.findViewById(R.id.iv_paper_page).getHeight() > 0);
        assertTrue(Screens.shownWithSize(root, app.getString(R.string.core_back)));

        Screens.tap(root, "Front page: Bridge reopens");
        // The article opens in a dialog, so the latest shadow dialog's window is polled for after
        // each idle.
        View article = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        });
        assertNotNull("the page's article did not open", article);
        assertShown(article, "Bridge reopens", "The old bridge reopened.");
    }

    @Test
    public void b1TheBannerHeaderShowsNoEmptyAdvertPlayer() throws Exception {
        View root = mainScreen().getWindow().getDecorView();
        assertShown(root, "Market square gets new trees");
        shadowOf(Looper.getMainLooper()).idle();
        // With no advert to show, no AdvertVideoPlayer may be visible anywhere in the tree.
        assertNull("an empty advert player shows", shownAdvertPlayer(root));
        // "01" is the carousel's page number, shown over the banner and checked for contrast.
        assertReadable(Screens.shownText(root, "01")); // the carousel's number
        // its first page shows the first carousel news: its title over its picture
        View carousel = root.findViewById(R.id.carousel);
        assertNotNull("the banner's page shows no title or picture", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // its pages are laid out as frames are drawn
            TextView title = Screens.shownText(carousel, "Bridge on the river reopens after repairs");
            // The picture is searched among the title's siblings, through the title's parent, so
            // it must belong to the same page as the title.
            ImageView picture = title == null ? null : ((View) title.getParent()).findViewById(R.id.iv_carousel);
            return picture != null && picture.getDrawable() instanceof BitmapDrawable ? picture : null;
        }));
    }

    /**
     * Returns the first shown AdvertVideoPlayer in depth-first order, or null; a hidden player's
     * children are still searched.
     */
    private static View shownAdvertPlayer(View view) {
        if (view instanceof AdvertVideoPlayer && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownAdvertPlayer(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row (a child of its list) that shows the text. */
    private static View rowOf(View page, String text) throws InterruptedException {
        // Waits for the text and returns the view showing it, as the start of the climb.
        View row = AppServer.await(() -> Screens.shownText(page, text));
        assertNotNull(text + " is not shown", row);
        // Stops at the list's direct child, which is the row; the text must sit inside a
        // RecyclerView, else the climb leaves the view tree and the cast fails.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void b21ANoticeCardOpensTheFlashNotices() throws Exception {
        View page = channelPage("Town Affairs");
        // The notice card opens the flash notices through its picture, not its title.
        rowOf(page, "Notice: road works on Mill Lane").findViewById(R.id.iv_news_pic).performClick();
        NewsFlashActivity notices = Robolectric.buildActivity(NewsFlashActivity.class, Screens.next(app, NewsFlashActivity.class)).setup().get();
        View root = notices.getWindow().getDecorView();
        assertShownInTime(root, "Notice: road works on Mill Lane", "Notice: water off on Friday morning");
        assertTrue("the back shows no word", Screens.shownWithSize(root, app.getString(R.string.core_back)));
        // The close button must finish the notices' activity.
        notices.ibCloseNormal.performClick();
        assertTrue(notices.isFinishing());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void b21AFlashNoticeOpenedKeepsItsDaysDateInTheList() throws Exception {
        View page = channelPage("Town Affairs");
        rowOf(page, "Notice: road works on Mill Lane").findViewById(R.id.iv_news_pic).performClick();
        NewsFlashActivity notices = Robolectric.buildActivity(NewsFlashActivity.class, Screens.next(app, NewsFlashActivity.class)).setup().get();
        View root = notices.getWindow().getDecorView();
        assertShownInTime(root, "Notice: road works on Mill Lane", "Notice: water off on Friday morning");
        // Opening a notice queues some intent; any one will do, only its presence is checked.
        Screens.tap(root, "Notice: water off on Friday morning");
        assertNotNull(Screens.next(app));
        // A second of fake time lets the list rebind as the notices come back into view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row is found anew, since the one found before the tap may have been rebound.
        View row = rowOf(root, "Notice: water off on Friday morning");
        assertTrue("the notice of another day lost its date", row.findViewById(R.id.tv_date).isShown());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void b21TheFlashNoticesOpenedAgainForAnotherCardListThatCardsNews() throws Exception {
        View page = channelPage("Town Affairs");
        rowOf(page, "Notice: road works on Mill Lane").findViewById(R.id.iv_news_pic).performClick();
        // The controller is kept so a new intent can be handed to the same running activity.
        ActivityController<NewsFlashActivity> notices = Robolectric.buildActivity(NewsFlashActivity.class, Screens.next(app, NewsFlashActivity.class)).setup();
        View root = notices.get().getWindow().getDecorView();
        assertShownInTime(root, "Notice: road works on Mill Lane");
        // a card of the City channel opens the running screen again: the system hands it the new intent
        StyleCardBean city = new StyleCardBean();
        city.setChannelId("12");
        // A card for channel 12 is routed to the notices again, which queues a new intent for it.
        RouterHelper.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", city).navigation();
        // Delivers that intent to the running activity, as the system does for a screen already on
        // top.
        notices.newIntent(Screens.next(app, NewsFlashActivity.class));
        // The same decor view must now show channel 12's news and no longer the first card's
        // notice.
        assertShownInTime(root, "City library opens on Sundays");
        assertNull(Screens.shownText(root, "Notice: road works on Mill Lane"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void b21TheFlashNoticesOfACardWithNoNewsLayOutTheirEmptyList() throws Exception {
        StyleCardBean empty = new StyleCardBean();
        empty.setChannelId("99"); // a channel with no news
        RouterHelper.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", empty).navigation();
        // Built without visible, so the window is not laid out yet when the first, empty page
        // arrives.
        ActivityController<NewsFlashActivity> notices = Robolectric.buildActivity(NewsFlashActivity.class,
                Screens.next(app, NewsFlashActivity.class)).create().start().resume();
        // the empty first page comes before the list's first layout
        assertNotNull(AppServer.await(() -> notices.get().firstPageLoaded ? true : null));

        // Making the activity visible lays the list out; a second of fake time lets the pending
        // layout work run.
        notices.visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The empty channel leaves the adapter with no items.
        assertEquals(0, notices.get().newsAdapter.getItemCount());
        // An empty first page must not finish the activity.
        assertFalse(notices.get().isFinishing());
    }
}
