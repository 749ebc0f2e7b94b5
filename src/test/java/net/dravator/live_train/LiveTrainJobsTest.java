package net.dravator.live_train;

import static host.Screens.next;
import static host.Screens.shownText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.train.CheckLiveCodeResponse;

import net.dravator.live_train.base.Result2;
import net.dravator.live_train.ui.activity.LiveTrainCenterActivity;
import net.dravator.live_train.ui.activity.LiveTrainMineSignInRecordActivity;
import net.dravator.live_train.viewmodel.LiveListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/** Jobs H1 and H2: the training lives and joining one by its live code, the own training centre. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrainJobsTest extends ServerTest {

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
        Activity centre = Robolectric.buildActivity(LiveTrainCenterActivity.class, next(app)).setup().get();

        shownText(centre.getWindow().getDecorView(), "我的").performClick();
        assertNotNull("the user's own page is not shown", shows(centre, "Anna"));

        centre.findViewById(R.id.ll_sign_in).performClick();
        Intent records = next(app);
        assertEquals(LiveTrainMineSignInRecordActivity.class.getName(), records.getComponent().getClassName());
    }
}
