package net.dravator.live_train;

import static host.Screens.shownText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.train.CheckLiveCodeResponse;

import net.dravator.live_train.base.Result2;
import net.dravator.live_train.ui.activity.LaunchLiveActivity;
import net.dravator.live_train.ui.activity.LiveTrainCenterActivity;
import net.dravator.live_train.ui.activity.LiveTrainMineSignInRecordActivity;
import net.dravator.live_train.viewmodel.LiveListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/** Jobs H1 to H3: the training lives and joining one by its live code, the own training centre, a host's launch. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrainJobsTest extends ServerTest {

    /** The next screen that the app asks for, with the app's clock running. */
    private Intent nextScreen() throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(app).getNextStartedActivity();
        });
    }

    /** The shown view of the screen whose text is the given one, once it shows (null if it never does). */
    private static TextView shows(Activity screen, String text) throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownText(screen.getWindow().getDecorView(), text);
        });
    }

    @Test
    public void listsTheTrainingLives() throws Exception {
        Result2<NewsLiveListResult> lives = AppServer.await(new LiveListViewModel().getLiveAllList(1, null),
                r -> r instanceof Result2.Success || r instanceof Result2.Error);

        assertEquals("Training: writing for the web",
                ((Result2.Success<NewsLiveListResult>) lives).getData().list.get(0).getTitle());
    }

    @Test
    public void refusesAWrongLiveCode() throws Exception {
        Result2<CheckLiveCodeResponse> check = AppServer.await(new LiveListViewModel().checkLiveCode("0000", "9971"),
                r -> r instanceof Result2.Success || r instanceof Result2.Error);

        assertEquals("wrong live code", ((Result2.Error) check).getMessage());
    }

    @Test
    public void theCentresOwnPageLeadsToTheSignInRecords() throws Exception {
        RouteTables.register();
        AppServer.login();
        AppNavigator.openPath("/live_train/activity/LiveTrainCenterActivity");
        Activity centre = Robolectric.buildActivity(LiveTrainCenterActivity.class, nextScreen()).setup().get();

        shownText(centre.getWindow().getDecorView(), "我的").performClick();
        assertNotNull("the user's own page is not shown", shows(centre, "Anna"));

        centre.findViewById(R.id.ll_sign_in).performClick();
        Intent records = nextScreen();
        assertEquals(LiveTrainMineSignInRecordActivity.class.getName(), records.getComponent().getClassName());
    }

    @Test
    public void theLaunchScreenOffersAComingLiveToItsHost() throws Exception {
        NewsLiveBean live = new NewsLiveBean();
        live.setId("9971");
        live.setState(1);
        live.setTitle("Training: writing for the web");
        live.setBegintime("2026-12-15 10:00");

        Activity launch = Robolectric.buildActivity(LaunchLiveActivity.class,
                new Intent(app, LaunchLiveActivity.class).putExtra("liveBean", live)).setup().get();

        assertEquals(View.VISIBLE, launch.findViewById(R.id.tv_launcher_live).getVisibility());
        assertNotNull("the start time is not shown", shows(launch, "开始时间：2026-12-15 10:00"));
    }
}
