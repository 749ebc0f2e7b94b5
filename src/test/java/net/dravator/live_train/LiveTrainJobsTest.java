package net.dravator.live_train;

import static host.Screens.pageColour;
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
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravator.basic.allivepush.AliLivePushActivity;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.DetailJobsTest;
import com.dravator.basic.news.VideoAndLiveJobsTest;
import com.yhao.floatwindow.FloatWindow;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import host.AppServer;
import host.RouteTables;
import host.Screens;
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

    /** A finger's tap on the middle of the view where the screen shows it: whatever lies on top there takes it. */
    public static void touch(Activity screen, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            screen.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether each view shows with a size, none of them over another. */
    private static boolean apart(Activity screen, int... ids) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect[] seen = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            seen[i] = new Rect();
            if (!screen.findViewById(ids[i]).getGlobalVisibleRect(seen[i])) {
                return false;
            }
            for (int j = 0; j < i; j++) {
                if (Rect.intersects(seen[i], seen[j])) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Where the text's first line ends on the screen. */
    private static int textEnd(TextView text) {
        int[] at = new int[2];
        text.getLocationInWindow(at);
        return at[0] + text.getTotalPaddingLeft() + Math.round(text.getLayout().getLineRight(0));
    }

    /** Whether the text's colour reads on the given colour of its page (at least 3:1, as for large text and controls). */
    public static boolean readsOn(TextView text, int page) {
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), page) >= 3;
    }

    @Test
    public void booksAndCancelsAnUpcomingLiveFromTheCentresList() throws Exception {
        Activity centre = openCentre();
        assertNotNull("the live's time is not shown", shows(centre, "直播时间：2026-12-18 10:00:00"));
        Activity live = openLive(centre, "Training: writing for the web");
        assertNotNull("the live's notice is not shown", shows(live, "A talk for reporters."));
        assertEquals("the notice shows no title", "Training: writing for the web",
                String.valueOf(((TextView) live.findViewById(R.id.tvVideoTitle)).getText()));

        touch(live, shows(live, "预约"));
        assertFalse("a tap on 预约 closed the screen", live.isFinishing());
        assertNotNull("the booking is not shown", shows(live, "已预约"));

        touch(live, shows(live, "已预约"));
        assertEquals("已取消预约", toast("已取消预约"));
        assertNotNull(shows(live, "预约"));
    }

    @Test
    public void aLiveOnAirTakesTheUsersQuestionAndComment() throws Exception {
        Activity centre = openCentre();
        String stream = "https://portal.example/live/training-facts.m3u8"; // Robolectric's player knows no address of itself
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(3_600_000, 1_000)); // an hour on air
        Activity live = openLive(centre, "Training: checking facts on air");
        assertNotNull("the Q&A tab is not shown", shows(live, live.getString(R.string.training_q_a)));
        // the live on air plays its stream
        XYVideoPlayer player = ((LiveTrainDetailActivity) live).videoPlayer;
        assertEquals(stream, player.getPlayUrl());
        tap(player, "Play"); // off Wi-Fi, the player asks first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the live does not play", XYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // the system draws its first picture in the cover's place, and a finger on it shows the controls, the small window's word among them
        DetailJobsTest.firstFrame(player);
        touch(live, player);
        assertTrue("the small window shows no word while playing", Screens.shownWithSize(player, live.getString(R.string.player_small_window)));
        // its back, share, comment, question and sign-in say what they do
        for (int word : new int[]{R.string.media_back, R.string.media_share, R.string.string_comment,
                R.string.string_put_question, R.string.live_sign_in}) {
            assertTrue(live.getString(word) + " is not shown", Screens.shownWithSize(live.getWindow().getDecorView(), live.getString(word)));
        }
        assertEquals("more than one bar of back and share", 1, Collections.frequency(texts(live.getWindow().getDecorView()), live.getString(R.string.media_back)));

        for (String question : new String[]{"Which sources count?", "How long may a clip run?"}) {
            ShadowToast.reset();
            touch(live, live.findViewById(R.id.iv_put_questions));
            Dialog ask = dialogWith(R.id.et_question);
            ((EditText) ask.findViewById(R.id.et_question)).setText(question);
            ask.findViewById(R.id.tv_submit).performClick();
            assertEquals(live.getString(R.string.live_question_sent), toast(live.getString(R.string.live_question_sent)));
        }

        touch(live, live.findViewById(R.id.iv_comment));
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
        // its row shows the avatar, name, text and time together, the time once (laid flat, the row stood 334dp)
        View row = VideoAndLiveJobsTest.item(live.getWindow().getDecorView(), "Clear and useful.");
        assertTrue("the row shows no avatar", row.findViewById(R.id.iv_logo_left).isShown() || row.findViewById(R.id.iv_logo_right).isShown());
        assertEquals(1, texts(row).stream().filter(text -> text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")).count());
        assertTrue("the row lays its views apart", texts(row).contains("Anna") && row.getHeight() < 200 * live.getResources().getDisplayMetrics().density);
        assertEquals("the user's own name stands apart from its row", textEnd(shownText(row, "Clear and useful.")), textEnd(shownText(row, "Anna")));

        // with the overlay allowed, a finger on 小窗 closes the page and its live goes on in the floating window as other pages open
        ShadowSettings.setCanDrawOverlays(true);
        touch(live, player);
        touch(live, shownText(player, live.getString(R.string.player_small_window)));
        assertTrue("the page did not close", live.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(live); // as the system closes it
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(live);
        FloatPlayerView floating = (FloatPlayerView) FloatWindow.get().getView();
        assertEquals(stream, floating.videoPlayer.getPlayUrl());
        tap(centre.getWindow().getDecorView(), centre.getString(R.string.mine_question));
        Robolectric.buildActivity(LiveTrainMineQuestionActivity.class, next(app, LiveTrainMineQuestionActivity.class)).setup();
        DetailJobsTest.playsOn(floating.videoPlayer);
        FloatWindow.destroy(); // the app's process ends with the test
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
        // the own page, opened before the live is watched: the centre's pager keeps it
        TextView mine = shownText(centre.getWindow().getDecorView(), "我的");
        assertTrue("the unselected tab's word doesn't read on its page", readsOn(mine, pageColour(mine)));
        touch(centre, mine);
        assertNotNull("the user's own page is not shown", shows(centre, "Anna"));
        touch(centre, shownText(centre.getWindow().getDecorView(), centre.getString(R.string.training_center)));

        Activity live = openLive(centre, "Training: checking facts on air");
        assertNotNull(shows(live, live.getString(R.string.training_q_a))); // the live's tabs: it has come
        AppServer.settle(); // the sign-in and the watch that opening the live makes (they show nothing) are through
        live.onBackPressed(); // leaving the live keeps the watch
        AppServer.settle();

        touch(centre, shownText(centre.getWindow().getDecorView(), "我的"));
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
        assertTrue("the launch screen's views lie on one another", apart(launch,
                R.id.iv_back, R.id.iv_img, R.id.tv_title, R.id.tv_start_time, R.id.tv_launcher_live));
        assertTrue("the back doesn't say so", Screens.shownWithSize(launch.getWindow().getDecorView(), launch.getString(R.string.media_back)));

        touch(launch, shows(launch, launch.getString(R.string.push_launch_live)));
        Activity push = Robolectric.buildActivity(AliLivePushActivity.class, next(app)).setup().get();
        assertTrue(texts(push.getWindow().getDecorView()).containsAll(
                Arrays.asList("Training: the evening briefing", "rtmp://push.example/live/9972")));
    }
}
