/*
 * Tests that a newsroom push opens the right call screen and that the call then rings, is
 * answered, shows its controls and ends. The `push` helper logs in, stores the privacy flag and
 * builds the splash with the push as its data. It then builds the main screen from the intent the
 * splash started, and `pushed` builds the call screen from the intent the main screen started. The
 * `answerIsOn` and `ends` helpers poll through `AppServer.await` while idling the main looper,
 * reading the shared `RtcManager` status. The `@After` method resets what the tests change in the
 * process: the call, the engine's availability, the float window and the retry period.
 */
package com.ixbero.rtc;

import static host.Screens.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.ixbero.reporterconnect.activity.ReporterConnectActivity;
import com.ixbero.rtc.activity.VideoChatMultiActivity;
import com.ixbero.rtc.activity.VideoChatSingleActivity;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.socket.SocketConnectRetry;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import click.guard.AppContext;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import server.ContentServer;

/** Jobs I8 and I9: a video call and a reporter connection that the newsroom's push starts, answered on the call screen. */
@RunWith(RobolectricTestRunner.class)
public class RtcJobsTest extends ServerTest {

    /** The custom part of the newsroom's push of a video call of two in room 9801. */
    private static final String VIDEO_CALL = "\"xWMRTCPush\":true,\"id\":\"9801\",\"singleCall\":true,\"callType\":2";

    /**
     * Grants the camera, microphone and media permissions before each test, so the call screens
     * start with them; the refused-permission test denies two of them again afterwards.
     */
    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * Clears the process-wide call state that tests leave behind: the `RtcManager` call, the
     * engine availability that some tests switch on, the float window, and the retry period that
     * one test lowers from this 5.
     */
    @After
    public void endTheCall() {
        RtcManager.getInstance().releaseAll();
        AliRtcEngine.setAvailable(false);
        FloatWindow.destroy();
        SocketConnectRetry.RETRY_PERIOD = 5;
    }

    /** The call screen that a reporter-connection push opens, started through the splash and the main screen. */
    private ReporterConnectActivity ringingCall() throws Exception {
        // The room id 9701 is the same room that the studio socket in the first test opens under
        // `planningapi/ws/room/9701`.
        return pushed("\"reporterConnection\":true,\"id\":\"9701\",\"connectionId\":\"9701\",\"phone\":\"13800000001\"",
                ReporterConnectActivity.class);
    }

    /** The screen that a push with the given custom part opens through the splash and the main screen, signed in. */
    private <T extends Activity> T pushed(String custom, Class<T> type) throws Exception {
        push(custom);
        // `next` returns the intent started for that screen class; null means the push never
        // reached a call screen.
        Intent ringing = next(app, type);
        assertNotNull("the push started no call", ringing);
        // The call screen is built from that intent, so it receives the push's extras as a device
        // would pass them.
        return Robolectric.buildActivity(type, ringing).setup().get();
    }

    private void push(String custom) throws Exception {
        AppServer.login();
        // The key carries the app's version name, so the flag is stored for the running version
        // before the splash is built.
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        // The custom fields are spliced after `"special":true`; for example `VIDEO_CALL` yields a
        // custom object holding special, `xWMRTCPush`, id 9801, `singleCall` and `callType` 2, and
        // the title is what `answerIsOn` reads back.
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("data",
                "{\"title\":\"Evening report from the market\",\"custom\":{\"special\":true," + custom + "}}")).setup();
        Robolectric.buildActivity(MainActivity.class, next(app, MainActivity.class)).setup();
    }

    /** The ringing call shows the push's title; answered, it is on and shows its controls. */
    private void answerIsOn(Activity call) throws InterruptedException {
        assertEquals("Evening report from the market", String.valueOf(((TextView) call.findViewById(R.id.tv_chat_name)).getText()));
        // Before the answer the shared status must be `ANSWER_ING`; a call left on by an earlier
        // test would fail here.
        assertEquals(RtcChatStatus.ANSWER_ING, RtcManager.getInstance().getRtcStatus());

        call.findViewById(R.id.iv_answer_accept).performClick();

        // Each poll idles the main looper so work posted by the answer runs; the lambda returns
        // null until the status is `CHAT_ON`, and `await` returns null after 60 s, which fails
        // this assertion.
        assertNotNull("the answered call is not on", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_ON ? true : null;
        }));
        assertEquals(View.VISIBLE, call.findViewById(R.id.rl_answer_after).getVisibility());
    }

    /** Whether the screen shows the word with a size (a word bound to a hidden control has none). */
    private static boolean showsWord(Activity screen, int word) {
        // Searches the whole window's decor view, so a word anywhere on the screen counts.
        return Screens.shownWithSize(screen.getWindow().getDecorView(), screen.getString(word));
    }

    /** Whether the control shows the given picture. */
    private static boolean shows(Activity screen, int control, int picture) {
        // Drawables loaded from the same resource share one constant state, so identity of the
        // states tells the same picture even though the two `Drawable` objects differ.
        return ((ImageView) screen.findViewById(control)).getDrawable().getConstantState()
                == ContextCompat.getDrawable(screen, picture).getConstantState();
    }

    private void ends(Activity call) throws InterruptedException {
        assertNotNull("the call did not end", AppServer.await(() -> {
            // Each poll advances the looper 100 ms of its clock, so delayed posts such as timers
            // run before `isFinishing` is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return call.isFinishing() ? true : null;
        }));
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
    }

    @Test
    public void aConnectionPushRingsAndTheStudioHearsTheAnsweredCallAndItsHangUpEndsIt() throws Exception {
        // Lets the engine join its room; tests that leave it unset run with it false, as
        // `endTheCall` leaves it.
        AliRtcEngine.setAvailable(true);
        // A copy-on-write list, since OkHttp adds messages on its own thread while the await
        // lambda streams the list on the test thread.
        List<String> heard = new CopyOnWriteArrayList<>();
        CountDownLatch open = new CountDownLatch(1);
        // Resolving against Retrofit's base URL points the studio at the same content server and
        // port that the app uses.
        WebSocket studio = new OkHttpClient().newWebSocket(new Request.Builder().url(RetrofitManager.getInstance().getRetrofit()
                .baseUrl().resolve("planningapi/ws/room/9701")).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                open.countDown();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                heard.add(text);
            }
        });
        // The studio must be in the room before the push rings, or it could miss the answer's
        // message.
        assertTrue("the studio's socket did not open", open.await(10, TimeUnit.SECONDS));
        ReporterConnectActivity call = ringingCall();

        answerIsOn(call);
        assertNotNull("the studio did not hear the answer", AppServer.await(
                () -> heard.stream().filter(text -> text.contains("\"CONNECTION_PASS\"")).findFirst().orElse(null)));

        // The studio's `CAT_CONNECT` event must end the call; `ends` then also checks that the
        // status is back to `CHAT_IDLE`.
        studio.send("{\"event\":\"CAT_CONNECT\"}");
        ends(call);
        studio.close(1000, "done");
    }

    @Test
    public void aConnectionWithoutNetworkEndsAndTriesNoMore() throws Exception {
        // A shorter period than the 5 that `endTheCall` restores, so the retries run out within
        // the await.
        SocketConnectRetry.RETRY_PERIOD = 1;
        push("\"reporterConnection\":true,\"id\":\"9701\",\"connectionId\":\"9701\",\"phone\":\"13800000001\"");
        Intent ringing = next(app, ReporterConnectActivity.class);
        // The port is read while the server still runs, so the same port can be listened on after
        // it stops.
        int port = RetrofitManager.getInstance().getRetrofit().baseUrl().port();

        // the network is gone as the call rings: its socket tries again and then ends the call
        ContentServer.stop();
        // The screen is built after the server stopped, so its socket finds nothing from its first
        // try.
        ends(Robolectric.buildActivity(ReporterConnectActivity.class, ringing).setup().get());

        // the server is back: the ended call's socket does not come to it
        try (ServerSocket back = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            // A 500 ms accept timeout lets the loop reach its deadline check instead of blocking
            // on `accept`.
            back.setSoTimeout(500);
            // 4_000_000_000 ns is 4 s of listening after the call ended.
            for (long end = System.nanoTime() + 4_000_000_000L; System.nanoTime() < end; ) {
                try (Socket in = back.accept()) {
                    // Reads only the request line, such as `GET` with a
                    // `/planningapi/ws/room/9701` path; `String.valueOf` turns a connection closed
                    // without a line into "null", which passes.
                    String request = new BufferedReader(new InputStreamReader(in.getInputStream())).readLine();
                    assertFalse("the ended call's socket connected again", String.valueOf(request).contains("/ws/room/"));
                } catch (SocketTimeoutException none) {
                    // nothing came
                }
            }
        }
    }

    @Test
    public void aCallThatCannotJoinItsRoomEnds() throws Exception {
        // The engine stays unavailable here, so the accepted call cannot join its room.
        ReporterConnectActivity call = ringingCall();

        call.findViewById(R.id.iv_answer_accept).performClick();

        ends(call);
    }

    @Test
    public void aCallPushRingsAndTheAnsweredVideoCallIsOn() throws Exception {
        AliRtcEngine.setAvailable(true);
        // `singleCall` true with `callType` 2 must open the single-call screen.
        VideoChatSingleActivity call = pushed(VIDEO_CALL, VideoChatSingleActivity.class);
        answerIsOn(call);

        // the call's controls name what they do; the mic's mutes
        assertTrue(showsWord(call, R.string.rtc_string_mute) && showsWord(call, R.string.qh_video)
                && showsWord(call, R.string.rtc_string_switch_camera) && showsWord(call, R.string.rtc_string_shrink));
        call.findViewById(R.id.iv_answer_voice).performClick();
        assertTrue("the mic is not muted", shows(call, R.id.iv_answer_voice, R.drawable.rtc_ic_voice_close));

        // 缩小: the floating window says what it is; a finger on it brings the call back
        ShadowSettings.setCanDrawOverlays(true);
        call.findViewById(R.id.iv_screen_shrink).performClick();
        // Idling runs the posted work that shows the float window before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the floating window says nothing", Screens.shownWithSize(FloatWindow.get().getView(), call.getString(R.string.rtc_float_word)));
        FloatWindow.get().getView().performClick();
        assertNotNull("the call did not come back", next(app, VideoChatSingleActivity.class));
    }

    @Test
    public void aMeetingPushRingsOnTheMeetingScreenAndTheAnsweredMeetingIsOn() throws Exception {
        AliRtcEngine.setAvailable(true);
        VideoChatMultiActivity meeting = pushed("\"xWMRTCPush\":true,\"id\":\"9802\",\"callType\":1",
                VideoChatMultiActivity.class);
        // For this `callType` 1 push, the video-answer control is gone while the meeting rings.
        assertEquals(View.GONE, meeting.findViewById(R.id.iv_answer_video).getVisibility());

        answerIsOn(meeting);
        // the audio switch names itself and switches; a voice meeting's camera switch is hidden, its word too
        assertTrue(showsWord(meeting, R.string.rtc_string_speaker) && showsWord(meeting, R.string.rtc_string_shrink));
        assertFalse(showsWord(meeting, R.string.rtc_string_switch_camera) || showsWord(meeting, R.string.rtc_string_camera_open)
                || showsWord(meeting, R.string.rtc_string_camera_close));
        // Records the starting picture, so the expected picture after the tap is the other one,
        // whichever state the switch starts in.
        boolean speaker = shows(meeting, R.id.iv_switch_audio, R.drawable.rtc_ic_audio_speaker);
        int before = colour(meeting, R.id.iv_switch_audio);
        meeting.findViewById(R.id.iv_switch_audio).performClick();
        assertTrue("the audio is not switched", shows(meeting, R.id.iv_switch_audio,
                speaker ? R.drawable.rtc_ic_audio_receiver : R.drawable.rtc_ic_audio_speaker));
        // its two states look apart, each seen on the head that the meeting draws under it
        int head = ((GradientDrawable) ContextCompat.getDrawable(meeting, R.drawable.rtc_ic_default_head)).getColor().getDefaultColor();
        int after = colour(meeting, R.id.iv_switch_audio);
        assertNotEquals("the speaker's two states look alike", before, after);
        // `calculateContrast` gives a ratio from 1 to 21; each state must reach 3 against the
        // head's fill, and the two states must also differ.
        assertTrue("the speaker doesn't show on the head", ColorUtils.calculateContrast(before, head) >= 3
                && ColorUtils.calculateContrast(after, head) >= 3);
    }

    @Test
    public void aMeetingShowsWhoJoinsItsRoomAndDropsWhoLeaves() throws Exception {
        AliRtcEngine.setAvailable(true);
        VideoChatMultiActivity meeting = pushed("\"xWMRTCPush\":true,\"id\":\"9802\",\"callType\":1",
                VideoChatMultiActivity.class);
        answerIsOn(meeting);

        // the night editor's own engine joins the meeting's room, then leaves it
        AliRtcEngine editor = AliRtcEngine.getInstance(app);
        AliRtcAuthInfo room = new AliRtcAuthInfo();
        room.setChannelId("9802");
        room.setUserId("host_503");
        room.setToken("editor-token");
        try {
            editor.joinChannel(room, "Night editor");
            shadowOf(Looper.getMainLooper()).idle();
            // The meeting's user adapter must list the joined user id; after the leave, `indexOf`
            // must fall below 0.
            assertTrue("the meeting does not show who joined", meeting.mChartUserAdapter.indexOf("host_503") >= 0);

            editor.leaveChannel();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the meeting still shows who left", meeting.mChartUserAdapter.indexOf("host_503") < 0);
        } finally {
            // Destroyed in `finally`, so a failed assertion does not leave the second engine
            // joined.
            editor.destroy();
        }
    }

    /** The one colour of the control's placeholder picture. */
    private static int colour(Activity screen, int control) {
        // Assumes the placeholder is a `GradientDrawable` with a single fill; `getDefaultColor`
        // reads that colour from its state list.
        return ((GradientDrawable) ((ImageView) screen.findViewById(control)).getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void aMeetingWhoseCameraAndMicAreRefusedAsksForThemAndEnds() throws Exception {
        // Takes back two of the grants made in `registerRoutes`, for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoChatMultiActivity meeting = pushed("\"xWMRTCPush\":true,\"id\":\"9801\",\"callType\":2",
                VideoChatMultiActivity.class);

        // Delivers the refusal directly: -1 is the platform's denied result, given for both names
        // in this order.
        meeting.onRequestPermissionsResult(VideoChatMultiActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, new int[]{-1, -1});
        // The refusal must open a dialog; its decor view holds the text and the control tapped
        // next.
        View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("the refused permissions are not named", Screens.shownText(asked, "需要开启麦克风和相机权限"));
        // Tapping that text in the dialog must lead the meeting to finish.
        Screens.tap(asked, "取消");

        ends(meeting);
    }

    @Test
    public void anAnsweredCallThatCannotJoinEnds() throws Exception {
        // Without `setAvailable(true)` the accepted call cannot join, and the screen must end.
        VideoChatSingleActivity call = pushed(VIDEO_CALL, VideoChatSingleActivity.class);

        call.findViewById(R.id.iv_answer_accept).performClick();

        ends(call);
    }

    @Test
    public void aCallPushForARoomThatDoesNotWaitForTheUserRingsNothing() throws Exception {
        // The same push with room 9899 in place of 9801, a room that does not wait for this user.
        push(VIDEO_CALL.replace("9801", "9899"));

        // Twenty rounds of 100 ms of looper time plus 50 ms of real sleep give late answers time
        // to start a screen.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // Each round takes the next started intent; any that names a class in the call
            // screens' package fails, while a null intent or component passes.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertTrue("a call rang", next == null || next.getComponent() == null
                    || !next.getComponent().getClassName().startsWith(VideoChatSingleActivity.class.getPackage().getName()));
        }
    }
}
