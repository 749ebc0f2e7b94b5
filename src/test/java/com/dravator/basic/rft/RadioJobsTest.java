package com.dravator.basic.rft;

import static com.dravator.basic.news.VideoAndLiveJobsTest.clickItem;
import static com.dravator.basic.news.VideoAndLiveJobsTest.item;
import static com.dravator.basic.news.VideoAndLiveJobsTest.opened;
import static com.dravator.basic.news.VideoAndLiveJobsTest.show;
import static com.dravator.basic.news.VideoAndLiveJobsTest.shows;
import static net.dravator.live_train.LiveTrainJobsTest.readsOn;
import static net.dravator.live_train.LiveTrainJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.netty.NettyService;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.NewsActivity;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.news.DetailJobsTest;
import com.dravator.basic.news.detail.VideoListDarkActivity;
import com.dravator.basic.me.AccountJobsTest;
import com.dravator.basic.news.VideoAndLiveJobsTest;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity;
import com.dravator.basic.rft.activity.RftVodMoreActivity;
import com.dravator.basic.rft.activity.RftWithOutLiveActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.basic.rft.fragment.RftProgramCommentFragment;
import com.dravator.basic.rft.widget.AudioMsgPlayer;
import com.dravator.basic.rft.widget.RadioDetailPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import host.AppServer;
import host.Screens;
import host.ServerTest;
import server.ContentServer;
import socket.SocketConnection;

/**
 * Jobs C7 (the Radio foot's TV and radio pages, from the app's start), C8 (a channel's live page, guide, chat and a user's
 * comment), C9 (a programme on demand, its comments, a category's programmes) and C10 (programme search from the foot's
 * search tool): the screens opened as their callers open them; then a rule that they rest on (a channel without a stream).
 */
@RunWith(RobolectricTestRunner.class)
public class RadioJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        VideoAndLiveJobsTest.routeIn();
    }

    /** The system's part: it plays the on-demand broadcasts that the server names (Robolectric's player knows no address of itself). */
    @Before
    public void playTheBroadcasts() {
        for (String broadcast : new String[]{"morning1214.mp3", "morning1213.mp3", "news1214.m3u8"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://portal.example/vod/" + broadcast), new ShadowMediaPlayer.MediaInfo(7_200_000, 0));
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // the channel strip, its carousel and guide stand above the featured programmes
    public void theRadioFootListsTvAndRadioAndARadioProgrammeOpensOnDemand() throws Exception {
        View main = AccountJobsTest.mainTab(app, "Radio");
        shows(main, "Town TV");
        // the strip's channels show their names, the card's share its word; the strip's words read on its bar
        View strip = main.findViewById(R.id.channel_recyclerview);
        assertTrue("the strip shows no channel's name", Screens.shownWithSize(strip, "Town TV"));
        View card = ((View) strip.getParent().getParent()).findViewById(R.id.carousel);
        assertTrue("the card's share has no word", Screens.shownWithSize(card, app.getString(R.string.media_share)));
        TextView radio = Screens.shownText(main, "广播");
        assertTrue("广播 doesn't read on its bar", readsOn(radio, Screens.pageColour(radio)));

        Screens.tap(main, "广播");
        shows(main, "Town Radio");
        clickItem(main, "Morning show");

        RtfRadioVodDetailActivity vod = opened(RtfRadioVodDetailActivity.class);
        View page = vod.getWindow().getDecorView();
        shows(page, "Morning show");
        // the programme has no cover to blur: its title, tabs and play list read on the page's own colour
        View blur = vod.findViewById(R.id.iv_blur_bg);
        assertTrue("the page has no colour of its own", blur.getBackground() instanceof ColorDrawable);
        int under = ((ColorDrawable) blur.getBackground()).getColor();
        for (String word : new String[]{"Morning show", "节目", "互动", "播放列表"}) {
            assertTrue(word + " doesn't read on its page", readsOn(Screens.shownText(page, word), under));
        }
        // its bar's and its player's controls say what they do (its surface: what a finger drawn across it does)
        for (int word : new int[]{R.string.media_back, R.string.media_share, R.string.media_rewind,
                R.string.media_previous, R.string.media_play, R.string.media_next, R.string.media_forward, R.string.detail_swipe_to_seek}) {
            assertTrue(vod.getString(word) + " is not shown", Screens.shownWithSize(page, vod.getString(word)));
        }
        assertNull("a 全屏 that does nothing is offered", Screens.shownText(page, vod.getString(R.string.media_fullscreen)));
        assertFalse("the player shows a back that does nothing", vod.findViewById(R.id.player).findViewById(R.id.back).isShown());
        touch(vod, Screens.shownText(page, "互动"));
        assertEquals(1, ((ViewPager2) vod.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    @Config(qualifiers = "h1000dp") // the channel strip, its carousel and guide stand above the featured programmes
    public void theOnDemandPlayListMarksThePlayingProgrammeAndAnotherRowPlaysAndClosesIt() throws Exception {
        View main = AccountJobsTest.mainTab(app, "Radio");
        Screens.tap(main, "广播");
        clickItem(main, "Morning show");
        RtfRadioVodDetailActivity vod = opened(RtfRadioVodDetailActivity.class);
        View page = vod.getWindow().getDecorView();
        assertNotNull("the programme doesn't play", AppServer.await(() -> GSYVideoManager.instance().isPlaying() ? true : null));

        touch(vod, Screens.shownText(page, "播放列表"));
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View playing = item(box, "Morning show");
        View other = item(box, "Morning show, 13 December");
        assertEquals("the playing one is not marked", R.drawable.ic_play, stateOf(playing));
        assertEquals(R.drawable.ic_pause, stateOf(other));
        assertTrue("the box's close has no word", Screens.shownWithSize(box, vod.getString(R.string.layout_close)));

        other.performClick();
        shows(page, "Morning show, 13 December");
        assertFalse("the box stays open", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("the player lost its programme", "7201", ((RadioDetailPlayer) vod.findViewById(R.id.player)).getPlayId());
    }

    /** The picture that a play list's row shows for its state. */
    private static int stateOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_play_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "h1000dp") // the channel strip, its carousel and guide stand above the featured programmes
    public void theTvProgrammesListMarksThePlayingRowAndTheMarkMovesToATouchedRow() throws Exception {
        View main = AccountJobsTest.mainTab(app, "Radio");
        Screens.tap(main, "电视");
        clickItem(main, "Evening news");
        RftVodDetailActivity vod = opened(RftVodDetailActivity.class);
        // the device pauses the main screen as the programme's page comes over it: the Radio tab's TV channel, which plays
        // on its own only while its tab is resumed, leaves the shared player to the programme
        for (Activity under : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (under instanceof MainActivity) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(under);
            }
        }
        View list = AppServer.await(() -> vod.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RftProgramVodListFragment).map(Fragment::getView).findFirst().orElse(null));
        item(list, "Evening news"); // no row touched: the player's 播放 plays the first episode
        ImageView small = vod.videoPlayer.getmIvShowSmall(); // on the player's top row: hidden before play
        assertFalse("the small-window icon shows before play", small.isShown());
        Screens.tap(vod.videoPlayer, vod.getString(R.string.media_play));
        Screens.tap(vod.videoPlayer, "Play"); // off Wi-Fi the player asks before it plays over mobile data
        assertEquals("播放 plays no address", "https://portal.example/vod/news1214.m3u8", vod.videoPlayer.getPlayUrl());
        assertNotNull("the playing row shows no mark", AppServer.await(() -> marked(list, "Evening news") ? true : null));
        assertFalse(marked(list, "Evening news, 13 December"));
        for (int square : new int[]{R.id.report_thumb, R.id.report_play_state}) { // the audio row's, which a video row never binds
            assertNull("a video row shows a grey square", item(list, "Evening news").findViewById(square));
        }
        // it plays on the app's clock and the system draws its first picture in the cover's place; a touch on the picture
        // shows its start, whose word says 暂停, and a touch on that pauses it
        assertNotNull("the programme doesn't play", AppServer.await(() -> vod.videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING ? true : null));
        AppServer.settle(); // the page's own answers (the chat, its activities) have come, as a user sees them before a touch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DetailJobsTest.firstFrame(vod.videoPlayer);
        touch(vod, vod.videoPlayer);
        assertTrue("the small-window icon shown while playing has no picture (state " + vod.videoPlayer.getCurrentState()
                + ", icon " + small.getVisibility() + ")", small.isShown() && small.getDrawable() != null);
        TextView startWord = Screens.shownText(vod.videoPlayer, vod.getString(R.string.news_audio_pause));
        assertNotNull("the playing start doesn't say 暂停: " + Screens.texts(vod.videoPlayer), startWord);
        touch(vod, startWord);
        assertEquals("暂停 doesn't pause", GSYVideoView.CURRENT_STATE_PAUSE, vod.videoPlayer.getCurrentState());
        assertEquals("the paused start doesn't say 播放", vod.getString(R.string.media_play), startWord.getText().toString());

        item(list, "Evening news, 13 December").performClick();
        assertEquals("the touched row doesn't play", "7202", vod.getPlayTag());
        assertNotNull("the mark didn't move to the touched row", AppServer.await(() ->
                marked(list, "Evening news, 13 December") && !marked(list, "Evening news") ? true : null));
    }

    /** Whether the list's row that shows the title shows its playing mark, with a size. */
    private static boolean marked(View list, String title) {
        View row = VideoAndLiveJobsTest.find(list, title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View mark = row.findViewById(R.id.select_iv);
        return mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0;
    }

    @Test
    public void theElderHomesCloudRadioShowsItsProgrammeWhole() throws Exception {
        AppNavigator.navigateTo("/main/ElderEditionMainActivity", new Bundle()); // no code sets the elder edition: its route
        android.app.Activity elder = opened(ElderEditionMainActivity.class);
        Screens.tap(elder.getWindow().getDecorView(), elder.getString(R.string.cloud_radio));
        TextView name = opened(NewsActivity.class).findViewById(R.id.tv_current_program_name);
        assertNotNull(AppServer.await(() -> "Town Radio".contentEquals(name.getText()) ? name : null));
        shadowOf(Looper.getMainLooper()).idle();
        // the box, as laid out, holds the name on one line
        assertTrue("the name is cut: " + name.getWidth() + "x" + name.getHeight(),
                name.getPaint().measureText("Town Radio") <= name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight()
                        && name.getLineHeight() <= name.getHeight() - name.getTotalPaddingTop() - name.getTotalPaddingBottom());
    }

    /** The TV page's back and share say what they do, in one row; its activities' entry takes no room while empty. */
    private static void barNamesItself(android.app.Activity screen) {
        View page = screen.getWindow().getDecorView();
        int[] back = new int[2];
        int[] share = new int[2];
        assertTrue(Screens.shownWithSize(page, "返回") && Screens.shownWithSize(page, "分享"));
        Screens.shownText(page, "返回").getLocationInWindow(back);
        Screens.shownText(page, "分享").getLocationInWindow(share);
        assertEquals("back and share are not in one row", back[1], share[1]);
        TextView activities = screen.findViewById(R.id.tv_activity);
        assertTrue("an empty strip takes taps", !activities.isShown() || activities.getText().length() > 0);
    }

    @Test
    @Config(qualifiers = "h1000dp") // the page's carousel stands above its featured programmes
    public void theRadioFootsOnDemandPageListsTheProgrammesAndOneOpens() throws Exception {
        View main = AccountJobsTest.mainTab(app, "Radio");
        Screens.tap(main, "点播");
        clickItem(main, "Morning show");

        RftVodDetailActivity vod = opened(RftVodDetailActivity.class);

        assertEquals("7102", vod.getIntent().getStringExtra("programId"));
        shows(vod.getWindow().getDecorView(), "Morning show");
        barNamesItself(vod);
        // the player's title reads on the placeholder that stands for the programme's cover
        ImageView cover = vod.findViewById(R.id.thumbImage);
        GradientDrawable placeholder = (GradientDrawable) AppServer.await(() ->
                cover.getDrawable() instanceof GradientDrawable ? cover.getDrawable() : null);
        assertTrue("the player's title doesn't read on its placeholder",
                readsOn(vod.findViewById(R.id.title), placeholder.getColor().getDefaultColor()));
    }

    /** Taps the tool of the title bar that shows the strip's title (each foot's page has a title bar of its own). */
    public static void tapTool(View main, String stripTitle, String tool) {
        View bar = Screens.shownText(main, stripTitle);
        while (!(bar instanceof CustomTitleBar)) {
            bar = (View) bar.getParent();
        }
        bar.findViewWithTag(tool).performClick();
    }

    @Test
    public void aTvChannelOpensWithItsProgrammeGuide() throws Exception {
        RTFLiveBean channel = new RTFLiveBean();
        channel.setId("7001");
        channel.setChannelName("Town TV");
        channel.setUrl("https://portal.example/live/tv.m3u8");
        RFTFragment.skipChannelDetail(channel, 1);

        RftLiveDetailActivity screen = opened(RftLiveDetailActivity.class);

        shows(screen.getWindow().getDecorView(), "Late film");
        barNamesItself(screen);
    }

    /** Town TV's live page as the Radio tab opens it. */
    private static RftLiveDetailActivity openTownTv() throws Exception {
        Fragment tab = show((Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 1).navigation());
        shows(tab.getView(), "Town TV");
        Screens.tap(tab.getView(), "节目单");
        return opened(RftLiveDetailActivity.class);
    }

    @Test
    public void aSignedInUsersCommentInATvChannelsChatIsKeptAndShowsWhenItOpensAgain() throws Exception {
        AppServer.login();
        RftLiveDetailActivity screen = openTownTv();
        Screens.tap(screen.getWindow().getDecorView(), "聊天室");
        // the chat's picture and voice say what they do
        assertNotNull(AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return Screens.shownWithSize(screen.getWindow().getDecorView(), screen.getString(R.string.qh_picture))
                    && Screens.shownWithSize(screen.getWindow().getDecorView(), screen.getString(R.string.service_voice)) ? true : null;
        }));

        screen.findViewById(R.id.tv_comment).performClick();
        CommentDialog comment = (CommentDialog) ShadowDialog.getLatestDialog();
        comment.editText.setText("Good evening from Mill Lane");
        comment.replyButton.performClick();
        assertEquals("评论成功，等待审核", AppServer.await(ShadowToast::getTextOfLatestToast));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the click guard
        RftLiveDetailActivity again = openTownTv();
        Screens.tap(again.getWindow().getDecorView(), "聊天室");
        shows(again.getWindow().getDecorView(), "Good evening from Mill Lane");
        assertEquals(false, showsVoicePlayer(VideoAndLiveJobsTest.item(again.getWindow().getDecorView(), "Good evening from Mill Lane")));
    }

    /** Whether the view or one under it is a voice message's player that shows. */
    private static boolean showsVoicePlayer(View view) {
        boolean shows = view instanceof AudioMsgPlayer && view.isShown();
        for (int i = 0; !shows && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shows = showsVoicePlayer(((ViewGroup) view).getChildAt(i));
        }
        return shows;
    }

    /** Town TV's live page, in its chat room. */
    private static RftLiveDetailActivity townTvInItsChat() throws Exception {
        RftLiveDetailActivity screen = openTownTv();
        // the system's part: it runs the chat service that the screen starts with the address it decrypted
        Intent started = AppServer.await(() -> {
            for (Intent next; (next = shadowOf(screen).getNextStartedService()) != null; ) {
                if (next.getComponent().getClassName().equals(NettyService.class.getName())) {
                    return next;
                }
            }
            return null;
        });
        Robolectric.buildService(NettyService.class, started).create().get().onStartCommand(started, 0, 1);
        Screens.tap(screen.getWindow().getDecorView(), "聊天室");
        assertNotNull("the screen didn't join its chat room", AppServer.await(() -> ContentServer.chatMembers("rft7001") == 1 ? true : null));
        return screen;
    }

    @Test
    public void aTvChannelsChatShowsWhatAnotherMemberSays() throws Exception {
        RftLiveDetailActivity screen = townTvInItsChat();

        try (Socket member = new Socket(screen.socketHost, screen.socketPort)) {
            member.getOutputStream().write(("{\"roomId\":\"rft7001\",\"token\":\"t\"}\n{\"msgType\":110,\"detail\":{\"extend\":"
                    + "{\"id\":\"1\",\"userId\":\"502\",\"userName\":\"Ben\",\"txt\":\"Hello from the studio\"}}}\n").getBytes(StandardCharsets.UTF_8));
            shows(screen.getWindow().getDecorView(), "Hello from the studio");
            assertEquals(false, showsVoicePlayer(VideoAndLiveJobsTest.item(screen.getWindow().getDecorView(), "Hello from the studio")));
        }
    }

    @Test
    public void aTvChannelsChatJoinsItsRoomAgainWhenTheNetworkComesBack() throws Exception {
        townTvInItsChat();

        // the system's part: the lost network takes the connection with it, and its return is broadcast
        SocketConnection.getInstance().disconnect();
        assertNotNull(AppServer.await(() -> ContentServer.chatMembers("rft7001") == 0 ? true : null));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertNotNull("the screen didn't join its chat room again", AppServer.await(() -> ContentServer.chatMembers("rft7001") == 1 ? true : null));
    }

    @Test
    public void theChatServiceRestartedByTheSystemWithoutItsIntentStops() {
        // the system's part: it kills the app's process and restarts the sticky service, with no intent
        NettyService service = Robolectric.buildService(NettyService.class).create().get();
        service.onStartCommand(null, 0, 1);

        assertTrue("the service runs on with nothing to connect", shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aChannelWithoutAStreamOpensItsProgrammes() throws Exception {
        RTFLiveBean channel = new RTFLiveBean();
        channel.setId("7002");
        channel.setChannelName("Town Radio");
        RFTFragment.skipChannelDetail(channel, 2);

        shows(opened(RftWithOutLiveActivity.class).getWindow().getDecorView(), "Morning show");
    }

    @Test
    @Config(qualifiers = "h1000dp") // the channel strip, its carousel and guide stand above the featured programmes
    public void aProgrammeOfTheRadioTabOpensOnDemand() throws Exception {
        Fragment tab = show((Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 1).navigation());
        shows(tab.getView(), "Evening news");

        clickItem(tab.getView(), "Evening news");
        RftVodDetailActivity vod = opened(RftVodDetailActivity.class);

        assertEquals("7101", vod.getIntent().getStringExtra("programId"));
        shows(vod.getWindow().getDecorView(), "Evening news");
    }

    @Test
    public void aProgrammesCommentListShowsItsOwnComments() throws Exception {
        Fragment comments = show(RftProgramCommentFragment.newInstance("7102")); // as the programme's detail shows them

        List<String> shown = shows(comments.getView(), "Lovely music this morning");
        assertEquals(false, shown.contains("Please repeat the bridge story"));
    }

    @Test
    @Config(qualifiers = "h1000dp") // the comments stand under the player and the episodes' strip
    public void aProgrammesDetailOpenedWithItsEpisodeShowsThatEpisodesComments() throws Exception {
        VodProgramBean episode = new VodProgramBean();
        episode.setId("7102");
        episode.setTitle("Morning show");
        episode.setPlayUrl("https://portal.example/vod/morning1214.mp3");
        Bundle extras = new Bundle();
        extras.putString("programId", "7102");
        extras.putParcelable("RTFFrom", episode);
        AppNavigator.navigateTo("/rft/RftVodDetailHaveCommentActivity", extras);
        View page = opened(RftVodDetailHaveCommentActivity.class).getWindow().getDecorView();

        List<String> shown = shows(page, "Lovely music this morning");
        assertEquals(false, shown.contains("Please repeat the bridge story"));
    }

    @Test
    public void aCategorysMoreListShowsItsProgrammes() throws Exception {
        Bundle more = new Bundle();
        more.putInt("RTFType", 1);
        more.putString("title", "News");
        more.putString("categoryId", "801");
        AppNavigator.navigateTo("/rft/RftVodMoreActivity", more);

        RftVodMoreActivity list = opened(RftVodMoreActivity.class);

        List<ProgramBean> shown = AppServer.await(() -> list.adapter.getItemCount() == 0 ? null : list.adapter.getDataList());
        assertEquals(List.of("Evening news"), shown.stream().map(ProgramBean::getProgramName).collect(Collectors.toList()));
    }

    @Test
    public void theRadioFootsSearchToolFindsTheRadioProgrammesByName() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a finger's tap leaves the search field without focus
        View main = AccountJobsTest.mainTab(app, "Radio");
        Screens.tap(main, "广播");
        tapTool(main, "广播", "search");
        SearchActivity search = opened(SearchActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the screen's keyboard

        search.etSearchkey.setText("Morning");
        search.etSearchkey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        List<String> shown = shows(search.getWindow().getDecorView(), "Morning show");
        assertEquals(false, shown.contains("Evening news"));
    }

    @Test
    public void theDarkVideoListsWordsReadOnItsPage() throws Exception {
        AppNavigator.navigateTo("/news/VideoListDark", new Bundle()); // no menu, tab or link of the app opens it: its route alone
        VideoListDarkActivity list = opened(VideoListDarkActivity.class);
        View page = list.getWindow().getDecorView();
        shows(page, "Video Desk");
        assertFalse("the small window shows where the page asks for none", Screens.shownWithSize(page, app.getString(R.string.player_small_window)));

        for (String word : Arrays.asList("Video Desk", "12-11 10:00")) {
            TextView shown = AppServer.await(() -> Screens.shownText(page, word));
            assertNotNull(word + " is not shown: " + Screens.texts(page), shown);
            assertTrue(word + " doesn't read on its page", readsOn(shown, Screens.pageColour(shown)));
        }
    }
}
