package com.dravator.basic.news;

import static host.Screens.pageColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.main.activity.AlreadyPraiseVideoActivity;
import com.dravator.basic.main.activity.LiveReportActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.StartJobsTest;
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity;
import com.dravator.basic.main.shortvideo.ShortVideoSingleDetailActivity;
import com.dravator.basic.me.AccountJobsTest;
import com.dravator.basic.me.activity.LiveAppointmentActivity;
import com.dravator.basic.me.activity.LiveNewAppointmentActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.subscribe.SubscribeJobsTest;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.news.activity.LiveNewPreviewActivity;
import com.dravator.basic.news.activity.LiveOnListActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;
import com.dravator.basic.news.live.AdDetailActivity;
import com.dravator.basic.news.live.LiveActivity;
import com.dravator.basic.news.live.ad_fragment.AdPicFragment;
import com.dravator.basic.news.vr.activity.VRVideoActivity;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.news.adapter.ReporterLiveAdapter;
import audioplayer.AudioPlayerManager;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import net.dravator.live_train.LiveTrainJobsTest;

/**
 * Jobs C1 (the short-video channel), C2 (praise and collect a short video), C3 (my liked videos), C4 (reserve a live), C5 (watch
 * a live), C6 (a live sponsor's ad), C11 (a VR video) and E21 (my appointments' tabs): the screens opened as their callers open them, or through their presenters;
 * then the rules that they rest on (a guest sent to log in, an unknown live). The radio/TV jobs are in RadioJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAndLiveJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        routeIn();
    }

    /** The route tables, as in a new process. */
    public static void routeIn() throws Exception {
        RouteTables.register();
    }

    /** The fragment shown in a plain activity, as a tab or channel page shows it. */
    public static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The screen that the app asks for next (the router starts it once its interceptors are through), built from the intent that started it. */
    public static <A extends Activity> A opened(Class<A> screen) throws InterruptedException {
        Intent intent = AppServer.await(() ->
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the main screen asks for the notification permission a moment after it opens: the system's dialog is not the screen
        if (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = AppServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        assertNotNull(screen.getSimpleName() + " was not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts that the view and its children show. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The texts once one of them is the one looked for. */
    public static List<String> shows(View view, String text) throws InterruptedException {
        List<String> seen = AppServer.await(() -> texts(view).contains(text) ? texts(view) : null);
        assertNotNull(text + " is not shown: " + texts(view), seen);
        return seen;
    }

    /** Clicks the list item that shows the text, once it is there, as a finger on it does. */
    public static void clickItem(View root, String text) throws InterruptedException {
        item(root, text).performClick();
    }

    /** The list item that shows the text, once it is there. */
    public static View item(View root, String text) throws InterruptedException {
        View view = AppServer.await(() -> find(root, text));
        assertNotNull(text + " is not shown", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static List<String> titles(List<NewsItemBean> items) {
        return items.stream().map(NewsItemBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void theFullscreenVideoChannelPlaysTheChannelsVideos() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setId("14");
        channel.setName("Video");
        channel.setAlias("smallvideo_fullscreen");

        ShortVideoFullscreenFragment page = show((ShortVideoFullscreenFragment) ChannelFragmentFactory.createChannelFragment(app, channel));

        List<String> shown = AppServer.await(() -> page.adapter.getData().isEmpty() ? null : titles(page.adapter.getData()));
        assertEquals("Video: how the bridge was repaired", shown.get(0));
    }

    @Test
    public void theLiveChannelsOnAirCountListsTheLivesOnAir() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setId("15");
        channel.setName("Live");
        channel.setSourceType("live"); // the live channel of the editions other than J (the seed's own is a "newlive" one)
        View page = show(ChannelFragmentFactory.createChannelFragment(app, channel)).getView();
        shows(page, "Live: the council meeting");

        page.findViewById(R.id.tv_on_live_count).performClick(); // the on-air section's count

        shows(opened(LiveOnListActivity.class).getWindow().getDecorView(), "Live: the council meeting");
    }

    @Test
    public void praiseOfAShortVideoMovesItsCount() throws Exception {
        AppServer.Views views = new AppServer.Views();
        NewsShortVideoFragmentPresenter presenter = views.keep(new NewsShortVideoFragmentPresenter(app,
                views.of(NewsShortVideoFragmentWrapper.View.class)));
        NewsAddPraiseParams praise = new NewsAddPraiseParams();
        praise.setId("1004");
        praise.setType(4);
        NewsDetailParams detail = new NewsDetailParams();
        detail.setId("1004");

        presenter.addPraise(praise);
        views.await("handleAddPraise");
        presenter.requestNewsDetailResult(detail);

        assertEquals(6, views.<NewsDetailResult>await("handleNewsDetailResult").getArticleDetailResult().getPraiseCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the channel's two videos in view
    public void aShortVideoIsCollectedFromItsShareSheet() throws Exception {
        AppServer.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SubscribeJobsTest.start(app)).setup().get();
        Screens.tap(videoChannel(main), "Short: snow on the hills");
        ShortVideoSingleDetailActivity video = opened(ShortVideoSingleDetailActivity.class);
        shows(video.getWindow().getDecorView(), "9"); // the praise count of the detail, once loaded
        shows(video.getWindow().getDecorView(), "Short: snow on the hills"); // its title, from the detail
        assertTrue(Screens.shownWithSize(video.getWindow().getDecorView(), app.getString(R.string.core_back)));
        assertFalse("an account box shows with no account named", video.findViewById(R.id.fl_media).isShown());

        video.findViewById(R.id.share).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.main_collection));
        assertNotNull(AppServer.await(() -> ShadowToast.showedToast(app.getString(R.string.coll_success)) ? true : null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a user's pause: the menu takes no tap as quick as a double tap
        Screens.tap(main.getWindow().getDecorView(), "Me");
        Screens.tap(main.getWindow().getDecorView(), app.getString(R.string.collect_news));
        shows(opened(MyCollectActivity.class).getWindow().getDecorView(), "Short: snow on the hills");
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the channel's two videos in view
    public void aShortOpenedFromTheVideoChannelsRowPlaysItsAddressOnItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SubscribeJobsTest.start(app)).setup().get();
        Screens.tap(videoChannel(main), "Short: snow on the hills");
        ShortVideoSingleDetailActivity video = opened(ShortVideoSingleDetailActivity.class);
        XYVerticalPlayer player = video.videoPlayer;
        assertEquals("the player has not the short's address", "https://portal.example/video/snow.mp4", AppServer.await(player::getPlayUrl));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        assertTrue("the start shows no word", Screens.shownWithSize(player, "Play")); // off Wi-Fi the player asks first
        Screens.tap(player, "Play");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DetailJobsTest.firstFrame(player);
        DetailJobsTest.playsOn(player);
    }

    /** The News tab's Video channel, tapped on its strip. */
    public static View videoChannel(MainActivity main) throws InterruptedException {
        MainFragment news = AppServer.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment && ((MainFragment) f).mChanneListResult != null).map(f -> (MainFragment) f).findFirst().orElse(null));
        Screens.tap(news.magicIndicator, "Video");
        return AppServer.await(() -> news.getCurrentFragment() == null ? null : news.getCurrentFragment().getView());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the channel's videos and its VR card in view
    public void aVrVideoCardOpensTheVrPlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SubscribeJobsTest.start(app)).setup().get();
        View card = item(videoChannel(main), "VR: the bridge from above");

        ((XYVideoPlayer) card.findViewById(R.id.video_view)).getStartButton().performClick();
        VRVideoActivity vr = opened(VRVideoActivity.class);

        assertNotNull("the video's title is not shown", AppServer.await(() -> Screens.shownText(vr.getWindow().getDecorView(), "VR: the bridge from above")));
        Screens.tap(vr.getWindow().getDecorView(), app.getString(R.string.core_back));
        assertTrue(vr.isFinishing());
    }

    @Test
    public void myLikedVideosListTheVideoIPraised() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        NewsAddPraiseParams praise = new NewsAddPraiseParams();
        praise.setId("1004");
        views.keep(new NewsShortVideoFragmentPresenter(app, views.of(NewsShortVideoFragmentWrapper.View.class))).addPraise(praise);
        views.await("handleAddPraise");

        ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity").withInt("shortVideoType", 1).navigation();
        AlreadyPraiseVideoActivity liked = opened(AlreadyPraiseVideoActivity.class);

        shows(liked.getWindow().getDecorView(), "Video: how the bridge was repaired");
        assertNull("the list is not in its refresh layout", Screens.shownText(liked.getWindow().getDecorView(), app.getString(R.string.srl_content_empty)));

        clickItem(liked.getWindow().getDecorView(), "Video: how the bridge was repaired");
        View player = opened(ShortVideoDetailActivity.class).getWindow().getDecorView();
        shows(player, "Video: how the bridge was repaired");
        View top = player.findViewById(R.id.fl_top); // the list's bar over the black player: back, title, share
        assertTrue(Screens.shownWithSize(top, app.getString(R.string.core_back)) && Screens.shownWithSize(top, app.getString(R.string.audio_detail_share)));
        assertTrue("the title does not read on its page", Color.luminance(((TextView) top.findViewById(R.id.tv_title)).getCurrentTextColor()) > 0.5f);
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the tabs' pages have room under the live's head
    public void aLiveFromTheListShowsItsTitleAndTakesAPraise() throws Exception {
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3001").navigation();
        LiveActivity live = opened(LiveActivity.class);

        assertEquals("Live: the council meeting", AppServer.await(() -> live.liveBean == null ? null : String.valueOf(live.tvTitle.getText())));
        // the meeting on air plays its stream at a finger on its play
        assertEquals("https://portal.example/live/council.m3u8", live.videoPlayer.getPlayUrl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live.videoPlayer.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        LiveTrainJobsTest.touch(live, live.videoPlayer.playThumb);
        Screens.tap(live.videoPlayer, "Play"); // off Wi-Fi, the player asks first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the live does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, live.videoPlayer.getCurrentState());
        for (int word : new int[]{R.string.audio_detail_share, R.string.praise}) { // the share and the heart
            assertTrue(app.getString(word) + " is not shown", Screens.shownWithSize(live.getWindow().getDecorView(), app.getString(word)));
        }
        live.iv_heart.performClick();
        assertEquals(Boolean.TRUE, AppServer.await(() -> live.praised ? true : null));
        Screens.tap(live.getWindow().getDecorView(), app.getString(R.string.news_live_reports)); // the image-text reports
        assertNotNull("the report is not shown", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return live.reports.getView() == null ? null : find(live.reports.getView(), "The meeting opened at nine.");
        }));
    }

    @Test
    public void aGuestWhoCommentsOnALiveIsSentToLogIn() throws Exception {
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3001").navigation();
        LiveActivity live = opened(LiveActivity.class);
        AppServer.await(() -> live.liveBean);

        live.tv_comment.performClick();

        opened(LoginByPhoneActivity.class);
    }

    @Test
    public void anUnknownLiveShowsTheErrorPage() throws Exception {
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3999").navigation();
        LiveActivity live = opened(LiveActivity.class);

        assertEquals(Integer.valueOf(1), AppServer.await(() -> live.emptyLayout.getErrorType() == 1 ? 1 : null));
        assertEquals(null, live.liveBean);
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the live's head, its sponsor's ad and the tabs leave the chat room
    public void aCommentPostedInALivesChatShowsThere() throws Exception {
        AppServer.login();
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3001").navigation();
        LiveActivity live = opened(LiveActivity.class);
        AppServer.await(() -> live.liveBean);
        View screen = live.getWindow().getDecorView();
        Screens.tap(screen, "互动");
        AppServer.settle(); // the chat's list has come, as a user sees it before writing (its presenter takes one answer a logic)

        live.tv_comment.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("Will the budget pass?");
        dialog.findViewById(R.id.tv_reply).performClick();

        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        assertNotNull("the comment is not shown in the chat", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(new Canvas(frame)); // frames: the pager scrolls to the chat as it draws, the list lays out
            return Screens.shownText(screen, "Will the budget pass?");
        }));
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void anotherUsersCommentInALivesChatIsNotShownAsMine() throws Exception {
        AppServer.login("13800000002"); // Ben writes in the chat
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3001").navigation();
        LiveActivity live = opened(LiveActivity.class);
        AppServer.await(() -> live.liveBean);
        Screens.tap(live.getWindow().getDecorView(), "互动");
        AppServer.settle();
        live.tv_comment.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("Will the budget pass?");
        dialog.findViewById(R.id.tv_reply).performClick();
        AppServer.settle();
        live.finish();

        AppServer.login(); // Anna reads it
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3001").navigation();
        LiveActivity read = opened(LiveActivity.class);
        AppServer.await(() -> read.liveBean);
        View screen = read.getWindow().getDecorView();
        Screens.tap(screen, "互动");
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        TextView comment = AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(new Canvas(frame));
            return Screens.shownText(screen, "Will the budget pass?");
        });
        assertNotNull("Ben's comment is not shown in the chat", comment);
        assertEquals("Ben's comment stands on Anna's own side", R.id.tv_content_left, comment.getId());
    }

    @Test
    public void aLiveSponsorsAdShowsOnTheLiveAndOpensItsPicture() throws Exception {
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3001").navigation();
        LiveActivity live = opened(LiveActivity.class);
        View ad = AppServer.await(() -> live.carouselView2.isShown() && live.carouselView2.getTouchables().size() > 0
                ? live.carouselView2.getTouchables().get(0) : null);
        assertNotNull("the sponsor's ad is not shown", ad);

        ad.performClick();
        AdDetailActivity screen = opened(AdDetailActivity.class);

        assertEquals(AdPicFragment.class, AppServer.await(() -> screen.getSupportFragmentManager().getFragments().isEmpty()
                ? null : screen.getSupportFragmentManager().getFragments().get(0).getClass()));
        ImageView picture = (ImageView) screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertNotNull("the ad's picture never came", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return picture.getDrawable();
        }));
        View page = screen.findViewById(android.R.id.content);
        assertEquals("the picture does not fill the page", page.getHeight(), picture.getHeight());
    }

    @Test
    public void theLiveChannelsPreviewsReserveTheComingLive() throws Exception {
        AppServer.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SubscribeJobsTest.start(app)).setup().get();
        View channel = StartJobsTest.pickChannel(app, main, "Live");
        shows(channel, app.getString(R.string.live_count, 1));
        for (int word : new int[]{R.string.live_preview_title, R.string.live_on_air_title, R.string.live_living}) { // each section's word
            assertTrue(app.getString(word) + " is not shown", Screens.shownWithSize(channel, app.getString(word)));
        }
        Screens.tap(channel, app.getString(R.string.live_count, 1)); // the preview section's count of coming lives
        TextView count = Screens.shownText(channel, app.getString(R.string.live_count, 1));
        assertNotEquals("the count does not read on its page", count.getCurrentTextColor(), pageColour(count));
        LiveNewPreviewActivity previewPage = opened(LiveNewPreviewActivity.class);
        View previews = previewPage.getWindow().getDecorView();
        View concert = item(previews, "Live: new year concert");
        assertTrue(Screens.shownWithSize(previews, app.getString(R.string.live_preview_title)));
        assertTrue(Screens.shownWithSize(concert, app.getString(R.string.live_state_preview)));
        assertTrue("not a light page", Color.luminance(pageColour(concert)) > 0.5f);
        assertTrue("no start time", texts(concert.findViewById(R.id.tv_time)).get(0).contains("20:00"));
        assertEquals(R.drawable.ic_live_preview, shadowOf(((ImageView) concert.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId());

        reserve(previews, "预约", "预约成功", "已预约");
        reserve(previews, "已预约", "已取消预约", "预约");

        // the appointments, by route (no app code opens them: README), no longer list the concert
        ARouter.getInstance().build("/me/activity/LiveNewAppointmentActivity").navigation();
        shows(opened(LiveNewAppointmentActivity.class).getSupportFragmentManager().getFragments().get(0).getView(), "暂无内容~");
        previews.findViewById(R.id.left_btn).performClick(); // the back, under its word
        assertTrue(previewPage.isFinishing());
    }

    /** A tap on the concert's reserve button that shows the word: the toast tells what was done, and the button shows its next word. */
    private static void reserve(View previews, String word, String done, String next) throws InterruptedException {
        View button = item(previews, "Live: new year concert").findViewById(R.id.iv_operate);
        assertEquals(word, texts((View) button.getParent()).get(0));
        button.performClick();
        // the toast (utilcode's ToastUtils) goes to the activity that its static list holds on top, which an earlier
        // test class can leave there; the button's next word and the appointments below tell what was done
        shows((View) item(previews, "Live: new year concert").findViewById(R.id.iv_operate).getParent(), next);
    }

    @Test
    public void eachTabOfMyAppointmentsListsItsOwnBookedLives() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        LiveNewAppointmentPresenter booking = views.keep(new LiveNewAppointmentPresenter(app, views.of(LiveNewAppointWrapper.View.class), null));
        for (String live : new String[]{"3001", "3002"}) { // the meeting on air, the concert to come
            booking.doAdvance(live, 0, 1);
            views.await("handleDoAdvance");
        }

        // both pages by route (no app code opens them: README E21), each with its 未开始 and 已开始 tabs
        for (Class<? extends FragmentActivity> screen : List.of(LiveAppointmentActivity.class, LiveNewAppointmentActivity.class)) {
            ARouter.getInstance().build("/me/activity/" + screen.getSimpleName()).navigation();
            List<Fragment> tabs = opened(screen).getSupportFragmentManager().getFragments();
            assertFalse(shows(tabs.get(0).getView(), "Live: new year concert").contains("Live: the council meeting"));
            assertFalse(shows(tabs.get(1).getView(), "Live: the council meeting").contains("Live: new year concert"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the channel's two videos in view
    public void aReportWithOnlyAWrittenReasonCanBeSent() throws Exception {
        AppServer.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SubscribeJobsTest.start(app)).setup().get();
        Screens.tap(videoChannel(main), "Short: snow on the hills");
        ShortVideoSingleDetailActivity video = opened(ShortVideoSingleDetailActivity.class);
        shows(video.getWindow().getDecorView(), "Short: snow on the hills"); // its title, from the detail
        video.findViewById(R.id.share).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.share_report));
        LiveReportActivity report = opened(LiveReportActivity.class);

        ((EditText) report.findViewById(R.id.et_reason)).setText("The sound and the picture are out of step");

        assertTrue("a written reason leaves the send button off", report.findViewById(R.id.right_tv).isEnabled());
    }

    @Test
    public void theVideoTabsRowShowsItsTitleOnAPlayerOfAVideosShape() throws Exception {
        View tab = AccountJobsTest.mainTab(app, "Video");

        TextView title = AppServer.await(() -> Screens.shownText(tab, "Video: how the bridge was repaired"));
        assertNotNull("the video's title is not shown", title);
        View player = title;
        while (!(player instanceof XYVideoPlayer)) {
            player = (View) player.getParent();
        }
        assertTrue("the player is not of a video's shape", player.getWidth() > player.getHeight() && player.getHeight() * 2 > player.getWidth());
        // its top row: the share shows a picture; the small window, which does nothing before play (nor on this card,
        // which asks for none), is not shown
        String small = app.getString(R.string.player_small_window);
        assertFalse("the small window shows before play", Screens.shownWithSize(player, small));
        ImageView share = player.findViewById(R.id.share_bth);
        assertTrue("the share shows no picture", share.isShown() && share.getDrawable() != null);
        // a finger on its play (and, off Wi-Fi, on the card's Play) starts the video; Robolectric's player knows no address of itself
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((XYVideoPlayer) player).getPlayUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        player.findViewById(R.id.iv_play_thumb).performClick();
        Screens.tap(player, "Play");
        assertFalse("the small window's word stands where it is hidden", Screens.shownWithSize(player, small));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the video does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, ((XYVideoPlayer) player).getCurrentState());
        // a finger on the picture (its cover lies over it) shows its controls, and one on its 全屏 takes the video to the full screen
        player.findViewById(R.id.thumb).performClick();
        assertTrue(Screens.shownWithSize(player, app.getString(R.string.media_fullscreen)));
        player.findViewById(R.id.fullscreen).performClick();
        XYVideoPlayer full = (XYVideoPlayer) ((XYVideoPlayer) player).getCurrentPlayer();
        assertTrue("fullscreen is not reached", full.isIfCurrentIsFullscreen());
        // where its back, a picture with its word, takes it out again at a finger's touch
        shadowOf(Looper.getMainLooper()).idle();
        ImageView back = full.getBackButton();
        float dp = back.getResources().getDisplayMetrics().density;
        assertTrue("the full screen's back shows no picture", back.isShown() && back.getDrawable() != null);
        assertTrue("the full screen's back is not finger-sized", back.getWidth() >= 48 * dp && back.getHeight() >= 48 * dp);
        assertTrue("the full screen's back shows no word", Screens.shownWithSize(full, app.getString(R.string.core_back)));
        LiveTrainJobsTest.touch(CommonUtil.scanForActivity(full.getContext()), back);
        assertFalse("the back does not leave the full screen", ((XYVideoPlayer) player).getCurrentPlayer().isIfCurrentIsFullscreen());
    }

    @Test
    public void aVideoOpenedFromTheVideoTabsRowPlaysItsAddress() throws Exception {
        View tab = AccountJobsTest.mainTab(app, "Video");
        // a tap on the row beside its player (its source) opens the video's page
        Screens.tap(item(tab, "Video: how the bridge was repaired"), "Video Desk");
        VideoDetailActivity detail = opened(VideoDetailActivity.class);
        XYVideoPlayer player = detail.findViewById(R.id.videoPlayer);
        assertNotNull("the detail never came", AppServer.await(detail::getArticleDetail));
        assertEquals("the player has not the video's address", "https://portal.example/video/bridge.mp4", player.getPlayUrl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 1_000));
        DetailJobsTest.fingerOn(player.findViewById(R.id.iv_play_thumb));
        Screens.tap(player, "Play"); // off Wi-Fi the player asks first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("the video does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void aPaiShortsStartShowsItsWordAndItsFollowAnswers() throws Exception {
        AppServer.login();
        Bundle pai = new Bundle();
        pai.putInt("type", 210);
        Fragment tab = show((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", pai).navigation());
        clickItem(tab.getView(), "Short: snow on the hills");
        View player = opened(MediaShortVideoListActivity.class).getWindow().getDecorView();
        shows(player, "Short: snow on the hills");
        assertTrue("the start shows no word", Screens.shownWithSize(player, app.getString(R.string.media_play)));
        assertFalse("the player's back lies under the page's", player.findViewById(R.id.back).isShown());

        View follow = player.findViewById(R.id.iv_follow_add);
        assertTrue(follow.isShown());
        float dp = follow.getResources().getDisplayMetrics().density;
        assertTrue("the follow is not finger-sized", follow.getWidth() >= 48 * dp && follow.getHeight() >= 48 * dp);
        assertTrue("the follow shows no word", Screens.shownWithSize(player, app.getString(R.string.focusing)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a user's pause: a tap as quick as a double tap is dropped
        follow.performClick();
        assertNotNull("the follow does not answer", AppServer.await(() -> { // it shows the follow, then goes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return follow.isShown() ? null : follow;
        }));
        // reopened from the Pai tab, the short shows its account as followed
        Fragment again = show((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", pai).navigation());
        clickItem(again.getView(), "Short: snow on the hills");
        View reopened = opened(MediaShortVideoListActivity.class).getWindow().getDecorView();
        shows(reopened, "Short: snow on the hills");
        assertFalse("the followed account is offered + again", reopened.findViewById(R.id.iv_follow_add).isShown());
    }

    /** A reporter's live item as the reporter-live list binds it, with the given title. */
    private static TextView reporterLiveTitle(String title) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        ReporterLiveAdapter adapter = new ReporterLiveAdapter(host);
        list.setAdapter(adapter);
        MediaBean live = new MediaBean();
        live.setId("9101");
        live.setMediaName("Live Desk");
        live.setCastState(1);
        live.setTitle(title);
        NewsItemBean item = new NewsItemBean();
        item.setId("9101");
        item.setContentType(17);
        item.setMediaBean(live);
        adapter.addLast(item);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0).findViewById(R.id.tv_title);
    }

    @Test
    public void aReporterLivesTitleKeepsItsWordsAndShowsItsRedMarkInTheListsBlue() {
        assertEquals("Shared stories from the red bridge", reporterLiveTitle("Shared stories from the red bridge").getText().toString());

        TextView marked = reporterLiveTitle("<font color='red'>Live</font> from the fair");
        assertEquals("Live from the fair", marked.getText().toString());
        ForegroundColorSpan[] colours = ((Spanned) marked.getText()).getSpans(0, 4, ForegroundColorSpan.class);
        assertEquals(1, colours.length);
        assertEquals(0xFF4385F4, colours[0].getForegroundColor());
    }

}
