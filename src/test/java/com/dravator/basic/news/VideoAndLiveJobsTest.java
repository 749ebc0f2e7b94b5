package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.netty.NettyService;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.main.activity.AlreadyPraiseVideoActivity;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.news.live.AdDetailActivity;
import com.dravator.basic.news.live.LiveActivity;
import com.dravator.basic.news.live.ad_fragment.AdPicFragment;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailActivity;
import com.dravator.basic.rft.activity.RftVodMoreActivity;
import com.dravator.basic.rft.activity.RftWithOutLiveActivity;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import audioplayer.AudioPlayerManager;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import server.ContentServer;

/**
 * Jobs C1 (the short-video channel), C2 (praise a short video), C3 (my liked videos), C4 (reserve a live), C5 (watch
 * a live), C6 (a live sponsor's ad), C7 (the radio/TV tab), C8 (a channel's live page, guide and chat), C9 (a
 * programme on demand, a category's programmes) and C10 (programme search): the screens opened as their callers open them, or
 * through their presenters; then the rules that they rest on (a guest sent to log in, an unknown live, a channel
 * without a stream).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAndLiveJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        routeIn();
    }

    /** The route tables, and no player of an earlier test playing, as in a new process. */
    public static void routeIn() throws Exception {
        RouteTables.register();
        AudioPlayerManager.instance().setListener(null);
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

    /** Clicks the list item that shows the text, as a finger on it does. */
    public static void clickItem(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " is not shown", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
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
    public void praiseOfAShortVideoMovesItsCount() throws Exception {
        AppServer.Views views = new AppServer.Views();
        NewsShortVideoFragmentPresenter presenter = new NewsShortVideoFragmentPresenter(app,
                views.of(NewsShortVideoFragmentWrapper.View.class));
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
    public void myLikedVideosListTheVideoIPraised() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        NewsAddPraiseParams praise = new NewsAddPraiseParams();
        praise.setId("1004");
        new NewsShortVideoFragmentPresenter(app, views.of(NewsShortVideoFragmentWrapper.View.class)).addPraise(praise);
        views.await("handleAddPraise");

        ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity").withInt("shortVideoType", 1).navigation();
        AlreadyPraiseVideoActivity liked = opened(AlreadyPraiseVideoActivity.class);

        shows(liked.getWindow().getDecorView(), "Video: how the bridge was repaired");
    }

    @Test
    public void aLiveFromTheListShowsItsTitleAndTakesAPraise() throws Exception {
        ARouter.getInstance().build("/news/liveDetail").withString("contentId", "3001").navigation();
        LiveActivity live = opened(LiveActivity.class);

        assertEquals("Live: the council meeting", AppServer.await(() -> live.liveBean == null ? null : String.valueOf(live.tvTitle.getText())));
        live.iv_heart.performClick();
        assertEquals(Boolean.TRUE, AppServer.await(() -> live.praised ? true : null));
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
    public void aLiveSponsorsAdOpensItsPicture() throws Exception {
        AppServer.Views views = new AppServer.Views();
        LiveAdListParams params = new LiveAdListParams();
        params.setJsonUrl("json/live/ad/3001.json");
        new LiveActivityPresenter(app, views.of(LiveActivityWrapper.View.class)).requestAdDetail(params);
        ADDetailResponse ad = views.await("handleAdDetail");

        ARouter.getInstance().build("/news/AdDetailActivity").withParcelable("ADDetailResponse", ad).navigation();
        AdDetailActivity screen = opened(AdDetailActivity.class);

        assertEquals(AdPicFragment.class, AppServer.await(() -> screen.getSupportFragmentManager().getFragments().isEmpty()
                ? null : screen.getSupportFragmentManager().getFragments().get(0).getClass()));
    }

    @Test
    public void theRadioTabListsTheChannels() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 1).navigation();

        shows(show(tab).getView(), "Town TV");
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
    }

    @Test
    public void aTvChannelsChatShowsWhatAnotherMemberSays() throws Exception {
        Fragment tab = show((Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 1).navigation());
        shows(tab.getView(), "Town TV");
        Screens.tap(tab.getView(), "节目单");
        RftLiveDetailActivity screen = opened(RftLiveDetailActivity.class);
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

        try (Socket member = new Socket(screen.socketHost, screen.socketPort)) {
            member.getOutputStream().write(("{\"roomId\":\"rft7001\",\"token\":\"t\"}\n{\"msgType\":110,\"detail\":{\"extend\":"
                    + "{\"id\":\"1\",\"userId\":\"502\",\"userName\":\"Ben\",\"txt\":\"Hello from the studio\"}}}\n").getBytes(StandardCharsets.UTF_8));
            shows(screen.getWindow().getDecorView(), "Hello from the studio");
        }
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
    public void aProgrammeOfTheRadioTabOpensOnDemand() throws Exception {
        Fragment tab = show((Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 1).navigation());
        shows(tab.getView(), "Evening news");

        clickItem(tab.getView(), "Evening news");
        RftVodDetailActivity vod = opened(RftVodDetailActivity.class);

        assertEquals("7101", vod.getIntent().getStringExtra("programId"));
        shows(vod.getWindow().getDecorView(), "Evening news");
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
    public void theSearchsRadioTabFindsTheProgrammesByName() throws Exception {
        Fragment results = show((Fragment) ARouter.getInstance().build("/rft/rftSerachFragment")
                .withString("searchKey", "Morning").withInt("type", 2).navigation());

        List<String> shown = shows(results.getView(), "Morning show");
        assertEquals(false, shown.contains("Evening news"));
    }

    @Test
    public void reservesALiveFromTheLiveList() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        LiveAppointmentPresenter presenter = new LiveAppointmentPresenter(app,
                views.of(LiveAppointWrapper.View.class), new RxFragment() { });

        presenter.requestLiveList(1, 10, 0, 2);
        NewsContentResult lives = views.await("handleLiveResult");
        assertEquals("Live: new year concert", lives.getList().get(0).getTitle());

        presenter.doAdvance(lives.getList().get(0).getId(), 3);
        assertEquals(Integer.valueOf(3), views.await("handleDoAdvance"));
    }
}
