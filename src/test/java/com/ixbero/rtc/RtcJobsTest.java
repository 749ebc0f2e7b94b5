package com.ixbero.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alivc.rtc.AliRtcEngine;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.ixbero.reporterconnect.activity.ReporterConnectActivity;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import click.guard.AppContext;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/** Job I9: a reporter connection that the newsroom's push starts, answered on the call screen. */
@RunWith(RobolectricTestRunner.class)
public class RtcJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    @After
    public void endTheCall() {
        RtcManager.getInstance().releaseAll();
        AliRtcEngine.setAvailable(false);
    }

    /** The call screen that a reporter-connection push opens, started through the splash and the main screen. */
    private ReporterConnectActivity ringingCall() throws Exception {
        AppServer.login();
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class).putExtra("data",
                "{\"title\":\"Evening report from the market\",\"custom\":{\"special\":true,\"reporterConnection\":true,"
                        + "\"id\":\"9701\",\"connectionId\":\"9701\",\"phone\":\"13800000001\"}}")).setup();
        Robolectric.buildActivity(MainActivity.class, screen(MainActivity.class)).setup();

        Intent ringing = screen(ReporterConnectActivity.class);
        assertNotNull("the push started no call", ringing);
        return Robolectric.buildActivity(ReporterConnectActivity.class, ringing).setup().get();
    }

    /** The first screen of the given class that the app asks for, with the app's clock running. */
    private Intent screen(Class<?> type) throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }

    @Test
    public void aConnectionPushRingsAndTheAnsweredCallIsOn() throws Exception {
        AliRtcEngine.setAvailable(true);
        ReporterConnectActivity call = ringingCall();
        assertEquals("Evening report from the market", String.valueOf(((TextView) call.findViewById(R.id.tv_chat_name)).getText()));
        assertEquals(RtcChatStatus.ANSWER_ING, RtcManager.getInstance().getRtcStatus());

        call.findViewById(R.id.iv_answer_accept).performClick();

        assertNotNull("the answered call is not on", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_ON ? true : null;
        }));
        assertEquals(View.VISIBLE, call.findViewById(R.id.rl_answer_after).getVisibility());
    }

    @Test
    public void aCallThatCannotJoinItsRoomEnds() throws Exception {
        ReporterConnectActivity call = ringingCall();

        call.findViewById(R.id.iv_answer_accept).performClick();

        assertNotNull("the failed call did not end", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return call.isFinishing() ? true : null;
        }));
        assertEquals(RtcChatStatus.CHAT_IDLE, RtcManager.getInstance().getRtcStatus());
    }
}
