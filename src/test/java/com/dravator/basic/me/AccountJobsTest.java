package com.dravator.basic.me;

import static host.Screens.next;
import static host.Screens.shownText;
import static host.Screens.shownWithSize;
import static host.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.StartJobsTest;
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import com.dravator.basic.news.activity.LiveNewPreviewActivity;
import com.dravator.basic.subscribe.SubscribeJobsTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import auth.UserSession;
import click.guard.AppContext;
import click.guard.ClickGuard;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.ServerTest;
import router.RouterHelper;

/**
 * Jobs E2 (log in by phone and password) and E3 (a new phone registers by logging in with a sent code): a guest
 * taps the Me tab's login card on the main screen, types on the login screen and taps, as a user does. Job E5 (binding
 * a phone that another account holds merges that account into the signed-in one; changing to it is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
        ClickGuard.reset(); // a fresh start of the app has no click before
    }

    /** The main screen as the launcher reaches it once the privacy popup was accepted, on the named foot tab. */
    public static View mainTab(Application app, String tab) throws InterruptedException {
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(app, MainActivity.class)).setup().get();
        // a moment after it starts, the main screen asks for the notification permission: the system's dialog comes first
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(app).getAction());
        tap(main.findViewById(com.dravator.basic.main.R.id.magic_indicator_main), tab);
        return main.getWindow().getDecorView();
    }

    /** The login screen that the Me tab's card opens, with the terms ticked; by password when asked. */
    private LoginByPhoneActivity loginScreen(View me, boolean byPassword) throws InterruptedException {
        tap(me, app.getString(R.string.me_login_account));
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class,
                next(app, LoginByPhoneActivity.class)).setup().get();
        if (byPassword) {
            tap(login.getWindow().getDecorView(), app.getString(R.string.string_login_by_pass));
            login = Robolectric.buildActivity(LoginByPhoneActivity.class, next(app, LoginByPhoneActivity.class)).setup().get();
        }
        tap(login.getWindow().getDecorView(), app.getString(R.string.me_agree)); // the terms' tick, by its word
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the screen's next click once this one is through
        return login;
    }

    private static void type(LoginByPhoneActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_user_pwd)).setText(password);
        assertTrue("the login button stays off", login.findViewById(R.id.btn_login).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the click guard
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * The code that the server "texts" to the phone (its log line), after the screen asked for it, once the screen
     * says that it was sent (as a user reads it after that).
     */
    static String smsCode(String phone, View sendButton) throws InterruptedException {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            sendButton.performClick();
            Matcher code = Pattern.compile("auth code for " + phone + ": (\\d+)").matcher("");
            String sent = sendButton.getContext().getString(R.string.string_code_send_success);
            return AppServer.await(() -> ShadowToast.showedToast(sent) && code.reset(log.toString()).find() ? code.group(1) : null);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void aGuestLogsInByPasswordAndTheMeTabShowsTheUser() throws Exception {
        View me = mainTab(app, "Me");
        LoginByPhoneActivity login = loginScreen(me, true);

        type(login, AppServer.PHONE, "123456");

        assertNotNull("the login screen stayed open", AppServer.await(() -> login.isFinishing() ? login : null));
        assertEquals("Anna", UserSession.getInstance().getUserInfo().getUsername());
        assertNotNull("the Me tab shows no user", AppServer.await(() -> shownText(me, "Anna")));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndKeepsTheGuest() throws Exception {
        LoginByPhoneActivity login = loginScreen(mainTab(app, "Me"), true);

        type(login, AppServer.PHONE, "654321");

        assertNotNull("the server's message is not shown", AppServer.await(() ->
                "wrong phone or password".equals(ShadowToast.getTextOfLatestToast()) ? login : null));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().hasUserId());
    }

    @Test
    public void aNewPhoneLoggingInWithTheSentCodeIsRegistered() throws Exception {
        View me = mainTab(app, "Me");
        LoginByPhoneActivity login = loginScreen(me, false);
        ((EditText) login.findViewById(R.id.et_user_phone)).setText("13800000009");

        String code = smsCode("13800000009", login.findViewById(R.id.find_pwd));
        type(login, "13800000009", code);

        assertNotNull("the login screen stayed open", AppServer.await(() -> login.isFinishing() ? login : null));
        assertEquals("13800000009", UserSession.getInstance().getPhone());
        assertNotNull("the Me tab shows no user", AppServer.await(() -> shownText(me, "user0009")));
    }

    /** The screen's top on the screen: the login form reads from the top down. */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void theLoginFormReadsTopDownUnderItsWordedClose() throws Exception {
        LoginByPhoneActivity login = loginScreen(mainTab(app, "Me"), true);
        View root = login.getWindow().getDecorView();

        assertEquals(app.getString(R.string.string_input_phone), String.valueOf(((EditText) login.findViewById(R.id.et_user_phone)).getHint()));
        assertTrue("the fields lie under 登录", top(login.findViewById(R.id.et_user_phone)) < top(login.findViewById(R.id.et_user_pwd))
                && top(login.findViewById(R.id.et_user_pwd)) < top(login.findViewById(R.id.btn_login)));
        assertTrue("the close has no word", shownWithSize(root, app.getString(R.string.layout_close)));
        login.findViewById(R.id.right_btn).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void aGuestsReserveOnALivePreviewOpensLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SubscribeJobsTest.start(app)).setup().get();
        tap(StartJobsTest.pickChannel(app, main, "Live"), app.getString(R.string.live_count, 1)); // the coming lives
        View previews = Robolectric.buildActivity(LiveNewPreviewActivity.class, next(app, LiveNewPreviewActivity.class))
                .setup().get().getWindow().getDecorView();

        View reserve = (View) AppServer.await(() -> shownText(previews, "预约")).getParent();
        reserve.findViewById(R.id.iv_operate).performClick();

        assertNotNull("login did not open", next(app, LoginByPhoneActivity.class));
    }

    /** The 是/否 question that the bind page's submit brings up, once it shows. */
    private static View question(BindOrModifyPhoneActivity bind) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the click guard
        bind.btnRegist.performClick();
        View asked = AppServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
        assertNotNull("binding a held number asked nothing", asked);
        assertTrue("是/否 show no word or size", shownWithSize(asked, "是") && shownWithSize(asked, "否"));
        return asked;
    }

    @Test
    public void bindingANumberThatBenHoldsAsksThenMergesBenIntoTheSignedInAccount() throws Exception {
        AppServer.login("13800000003"); // Cleo
        // by its route, as a comment or a recharge opens it for an account with no phone (each seed account has one)
        RouterHelper.getInstance().build("/me/bindPhone").navigation();
        BindOrModifyPhoneActivity bind = Robolectric.buildActivity(BindOrModifyPhoneActivity.class,
                next(app, BindOrModifyPhoneActivity.class)).setup().get();
        bind.etUserPhone.setText("13800000002");
        bind.etUserCode.setText(smsCode("13800000002", bind.tvSendCode));

        tap(question(bind), "否");
        AppServer.login("13800000002");
        assertEquals("否 took Ben's number", "Ben", UserSession.getInstance().getUserInfo().getUsername());
        AppServer.login("13800000003");
        assertEquals("否 changed Cleo's number", "13800000003", UserSession.getInstance().getPhone());

        tap(question(bind), "是");
        assertNotNull("the bind page stayed open", AppServer.await(() -> bind.isFinishing() ? bind : null));
        assertEquals("13800000002", UserSession.getInstance().getPhone());
        AppServer.login("13800000002");
        assertEquals("the number still signs in to Ben", "Cleo", UserSession.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void changingThePhoneToANumberCleoHoldsIsRefusedAndChangesNoAccount() throws Exception {
        AppServer.login(); // Anna
        tap(mainTab(app, "Me"), "Anna"); // the Me card's name opens the profile
        ModifyInfoActivity profile = Robolectric.buildActivity(ModifyInfoActivity.class, next(app, ModifyInfoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster than the click guard
        tap(profile.getWindow().getDecorView(), app.getString(R.string.me_label_phone)); // 手机号
        BindOrModifyPhoneActivity change = Robolectric.buildActivity(BindOrModifyPhoneActivity.class,
                next(app, BindOrModifyPhoneActivity.class)).setup().get();
        change.etUserPhone.setText("13800000003");
        change.etUserCode.setText(smsCode("13800000003", change.tvSendCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        change.btnRegist.performClick();

        assertNotNull("the server's refusal is not shown", AppServer.await(() ->
                "phone held by another account".equals(ShadowToast.getTextOfLatestToast()) ? change : null));
        assertFalse("the change page closed", change.isFinishing());
        AppServer.login("13800000003");
        assertEquals("Cleo's number no longer signs in to Cleo", "Cleo", UserSession.getInstance().getUserInfo().getUsername());
        AppServer.login(AppServer.PHONE);
        assertEquals("Anna's number changed", "Anna", UserSession.getInstance().getUserInfo().getUsername());
    }
}
