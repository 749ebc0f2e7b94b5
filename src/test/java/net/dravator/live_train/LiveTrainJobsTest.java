package net.dravator.live_train;

import static host.Screens.next;
import static host.Screens.shownText;
import static host.Screens.tap;
import static host.Screens.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravator.basic.allivepush.AliLivePushActivity;

import com.dravator.basic.core.utils.AppNavigator;

import net.dravator.live_train.ui.activity.LaunchLiveActivity;
import net.dravator.live_train.ui.activity.LiveTrainCenterActivity;
import net.dravator.live_train.ui.activity.LiveTrainDetailActivity;
import net.dravator.live_train.ui.activity.LiveTrainMineQuestionActivity;
import net.dravator.live_train.ui.activity.LiveTrainMineSignInRecordActivity;
import net.dravator.live_train.ui.activity.LiveTrainMineWatchRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/**
 * Jobs H1 to H3 from the training centre's list: booking a coming live; a live on air with its Q&A, questions,
 * comments and the sign-in that opening it makes; the user's own page and records; the host's live code and launch.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTrainJobsTest extends ServerTest {

    /** The shown view of the screen whose text is the given one, once it shows (null if it never does). */
    private static TextView shows(Activity screen, String text) throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownText(screen.getWindow().getDecorView(), text);
        });
    }

    /** The training centre as a signed-in user opens it (no menu, tab or link of the app opens it: its route alone). */
    private Activity openCentre() throws Exception {
        RouteTables.register();
        AppServer.login();
        AppNavigator.openPath("/live_train/activity/LiveTrainCenterActivity");
        return Robolectric.buildActivity(LiveTrainCenterActivity.class, next(app)).setup().get();
    }

    /** Taps the host's own live in the centre's list and gives the code that it asks for. */
    private static void enterLiveCode(Activity centre, String code) throws InterruptedException {
        tap(centre.getWindow().getDecorView(), "Training: the evening briefing");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(R.id.custom)).getChildAt(0)).setText(code);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The live that the user taps in the centre's list, as its detail screen opens. */
    private Activity openLive(Activity centre, String title) throws InterruptedException {
        tap(centre.getWindow().getDecorView(), title);
        return Robolectric.buildActivity(LiveTrainDetailActivity.class, next(app, LiveTrainDetailActivity.class)).setup().get();
    }

    /** The dialog that shows the given view, once it shows. */
    private static Dialog dialogWith(int id) throws InterruptedException {
        return AppServer.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(id) != null ? shown : null;
        });
    }

    private static String toast(String text) throws InterruptedException {
        return AppServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
    }

    @Test
    public void booksAndCancelsAnUpcomingLiveFromTheCentresList() throws Exception {
        Activity centre = openCentre();
        assertNotNull("the live's time is not shown", shows(centre, "直播时间：2026-12-18 10:00:00"));
        Activity live = openLive(centre, "Training: writing for the web");
        assertNotNull("the live's notice is not shown", shows(live, "A talk for reporters."));

        tap(live.getWindow().getDecorView(), "预约");
        assertNotNull("the booking is not shown", shows(live, "已预约"));

        tap(live.getWindow().getDecorView(), "已预约");
        assertEquals("已取消预约", toast("已取消预约"));
        assertNotNull(shows(live, "预约"));
    }

    @Test
    public void aLiveOnAirTakesTheUsersQuestionAndComment() throws Exception {
        Activity centre = openCentre();
        Activity live = openLive(centre, "Training: checking facts on air");
        assertNotNull("the Q&A tab is not shown", shows(live, live.getString(R.string.training_q_a)));

        for (String question : new String[]{"Which sources count?", "How long may a clip run?"}) {
            ShadowToast.reset();
            live.findViewById(R.id.iv_put_questions).performClick();
            Dialog ask = dialogWith(R.id.et_question);
            ((EditText) ask.findViewById(R.id.et_question)).setText(question);
            ask.findViewById(R.id.tv_submit).performClick();
            assertEquals(live.getString(R.string.live_question_sent), toast(live.getString(R.string.live_question_sent)));
        }

        live.findViewById(R.id.iv_comment).performClick();
        Dialog comment = dialogWith(R.id.et_comment);
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Clear and useful.");
        comment.findViewById(R.id.tv_reply).performClick();
        assertEquals("发表成功", toast("发表成功"));

        shownText(centre.getWindow().getDecorView(), "我的").performClick();
        tap(centre.getWindow().getDecorView(), centre.getString(R.string.mine_question));
        Activity mine = Robolectric.buildActivity(LiveTrainMineQuestionActivity.class,
                next(app, LiveTrainMineQuestionActivity.class)).setup().get();
        assertNotNull("the question is not in my questions", shows(mine, "Which sources count?"));
        // each row shows its live and the time it was asked, one under another
        assertNotNull("the second question is not shown with the first", shows(mine, "How long may a clip run?"));
        assertNotNull("the question's live is not shown", shows(mine, "Training: checking facts on air"));
        assertTrue(((TextView) mine.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} .*"));

        tap(live.getWindow().getDecorView(), "互动");
        assertNotNull("the comment is not in 互动", shows(live, "Clear and useful."));
    }

    @Test
    public void refusesAWrongLiveCode() throws Exception {
        enterLiveCode(openCentre(), "0000");

        assertEquals("wrong live code", AppServer.await(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theCentresOwnPageListsTheLiveThatSignedTheUserInAndWasWatched() throws Exception {
        Activity centre = openCentre();
        Activity live = openLive(centre, "Training: checking facts on air");
        assertNotNull(shows(live, "Training: checking facts on air"));
        AppServer.settle(); // the sign-in and the watch that opening the live makes (they show nothing) are through
        live.onBackPressed(); // leaving the live keeps the watch
        AppServer.settle();

        shownText(centre.getWindow().getDecorView(), "我的").performClick();
        assertNotNull("the user's own page is not shown", shows(centre, "Anna"));
        // the page hands its shown total to the records: tapped once the user's totals have come
        assertNotNull("the sign-in and watch totals are not shown", AppServer.await(() ->
                "1".contentEquals(((TextView) centre.findViewById(R.id.tv_sign_count)).getText())
                        && "1".contentEquals(((TextView) centre.findViewById(R.id.tv_watch_time)).getText()) ? true : null));
        tap(centre.getWindow().getDecorView(), centre.getString(R.string.mine_sign_record));
        Activity records = Robolectric.buildActivity(LiveTrainMineSignInRecordActivity.class,
                next(app, LiveTrainMineSignInRecordActivity.class)).setup().get();
        assertNotNull("the sign-in is not in the records", shows(records, "Training: checking facts on air"));
        assertNotNull("the records' total is not shown", shows(records, "已签到1次"));
        assertFalse(texts(records.getWindow().getDecorView()).contains("The content view in SmartRefreshLayout is empty"));

        tap(centre.getWindow().getDecorView(), centre.getString(R.string.mine_watch_record));
        Activity watches = Robolectric.buildActivity(LiveTrainMineWatchRecordActivity.class,
                next(app, LiveTrainMineWatchRecordActivity.class)).setup().get();
        assertNotNull("the watch is not in the records", shows(watches, "Training: checking facts on air"));
        assertNotNull("the records' total is not shown", shows(watches, "累计观看: 1"));
    }

    @Test
    public void theHostLaunchesALiveWithItsCode() throws Exception {
        enterLiveCode(openCentre(), "5307");
        Activity launch = Robolectric.buildActivity(LaunchLiveActivity.class, next(app)).setup().get();
        assertEquals("Training: the evening briefing", ((TextView) launch.findViewById(R.id.tv_title)).getText().toString().trim());

        tap(launch.getWindow().getDecorView(), launch.getString(R.string.push_launch_live));
        Activity push = Robolectric.buildActivity(AliLivePushActivity.class, next(app)).setup().get();
        assertTrue(texts(push.getWindow().getDecorView()).containsAll(
                Arrays.asList("Training: the evening briefing", "rtmp://push.example/live/9972")));
    }
}
