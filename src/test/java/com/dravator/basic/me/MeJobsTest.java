package com.dravator.basic.me;

import static host.Screens.shownText;
import static host.Screens.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.activity.BindingCottageActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import app.api.UserApi;
import org.robolectric.shadows.ShadowActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.widget.EditText;
import android.widget.ListView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import advert.HistoryCache;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import auth.UserSession;
import click.guard.ClickGuard;
import click.guard.DigestUtil;
import host.AppServer;
import host.RouteTables;
import host.ServerTest;

/** Jobs E1 (the "Me" tab) and the screens that its card and menu open. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends ServerTest {

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
        ClickGuard.reset(); // a fresh start of the app has no click before
    }

    /** Clicks the shown text as a finger would: the nearest view that listens takes it. */
    private static void click(View root, String text) throws InterruptedException {
        View view = AppServer.await(() -> shownText(root, text));
        assertNotNull(text + " is not shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a finger is no faster
        view.performClick();
    }

    /** The "Me" tab's page as the main screen makes it for a "personal" foot tab, in a screen of its own. */
    private View openMeTab() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment me = (Fragment) ARouter.getInstance().build("/me/meFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return host.getWindow().getDecorView();
    }

    @Test
    public void theMeTabShowsTheLoginCardThenTheUserWithPoints() throws Exception {
        View root = openMeTab();
        assertNotNull(AppServer.await(() -> shownText(root, app.getString(R.string.me_login_account))));
        assertTrue(texts(root).containsAll(Arrays.asList(app.getResources().getStringArray(R.array.me_function_array_text))));

        AppServer.login();
        // as the login screen tells the app once the user's info is kept
        EventBus.getDefault().post(new LoginSuccessEvent(UserSession.getInstance().getUserId()));

        assertNotNull(AppServer.await(() -> shownText(root, app.getString(R.string.me_score2) + " 120")));
        assertTrue(texts(root).containsAll(Arrays.asList("Anna", AppServer.PHONE)));
    }

    /** The screen that a click on the shown text opens, set up as the system starts it. */
    private Activity open(View root, String text) throws Exception {
        click(root, text);
        return started();
    }

    /** The screen that the app has just started, set up as the system starts it. */
    private Activity started() throws Exception {
        Intent next = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("nothing opened", next);
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private Activity openFromMenu(int item) throws Exception {
        AppServer.login();
        return open(openMeTab(), app.getString(item));
    }

    private static TextView shown(Activity screen, String text) throws InterruptedException {
        TextView view = AppServer.await(() -> shownText(screen.getWindow().getDecorView(), text));
        assertNotNull(text + " is not shown: " + texts(screen.getWindow().getDecorView()), view);
        return view;
    }

    @Test
    public void settingsLogsTheUserOut() throws Exception {
        Activity settings = openFromMenu(R.string.me_setting);

        settings.findViewById(R.id.btn_logout).performClick();

        assertTrue(AppServer.await(() -> UserSession.getInstance().hasUserId() ? null : true));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void myCollectionsShowTheCollectedNews() throws Exception {
        shown(openFromMenu(R.string.collect_news), "Bridge on the river reopens after repairs");
    }

    @Test
    public void historyShowsAReadNewsUntilCleared() throws Exception {
        NewsItemBean read = new NewsItemBean("1002", 1);
        read.setTitle("Market square gets new trees");
        HistoryCache.getInstance().addHistory(read);
        Activity history = open(openMeTab(), app.getString(R.string.me_history));

        shown(history, "Market square gets new trees");
        history.findViewById(R.id.tv_clear).performClick();
        AppServer.await(() -> shownText(history.getWindow().getDecorView(), "Market square gets new trees") == null ? true : null);
        assertTrue(HistoryCache.getInstance().getHistoryList().isEmpty());
    }

    @Test
    public void myCommentsShowTheUsersComment() throws Exception {
        shown(openFromMenu(R.string.my_comment), "Good to have it back.");
    }

    @Test
    public void myMessagesOpenThePushedNews() throws Exception {
        Activity messages = openFromMenu(R.string.me_my_msg);

        shown(messages, "Bridge reopens");
        click(messages.getWindow().getDecorView(), "Bridge reopens");

        Intent detail = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the message opened nothing", detail);
        assertEquals("1001", detail.getStringExtra("contentId"));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity feedback = openFromMenu(R.string.m_string_feedback_and_complaint);

        ((EditText) feedback.findViewById(R.id.et_content)).setText("The bus times are wrong");
        feedback.findViewById(R.id.btn_submit).performClick();

        assertTrue(AppServer.await(() -> feedback.isFinishing() ? true : null));
        assertEquals(app.getString(R.string.me_feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCardOpensTheProfileWhereTheNicknameChanges() throws Exception {
        AppServer.login();
        Activity profile = open(openMeTab(), "Anna");

        profile.findViewById(R.id.rl_nick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.name)).setText("Annie");
        rename.findViewById(R.id.confirm).performClick();

        AppServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null); // the screen's "changed"
        assertEquals("Annie", keptUser().getUsername());
    }

    /** The signed-in user as the server keeps them, read as the "Me" page reads them. */
    private UserInfoBean keptUser() throws InterruptedException {
        AppServer.Views views = new AppServer.Views();
        UserInfoParams info = new UserInfoParams();
        info.setUserId(UserSession.getInstance().getUserId());
        new LoginPresenter(app, views.of(LoginWrapper.View.class)).getUserInfoDetail(info);
        return views.await("handleUserInfo");
    }

    /** A screen opened by its route path with the caller's extras, as ARouter starts it. */
    private Activity route(String path, Bundle extras) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        Class<? extends Activity> type = card.getDestination().asSubclass(Activity.class);
        return Robolectric.buildActivity(type, new Intent(app, type).putExtras(extras)).setup().get();
    }

    /** The code that the server "texts" to the phone (its log line), after the screen asked for it. */
    private static String smsCode(String phone, View sendButton) throws InterruptedException {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try {
            sendButton.performClick();
            Matcher code = Pattern.compile("auth code for " + phone + ": (\\d+)").matcher("");
            return AppServer.await(() -> code.reset(log.toString()).find() ? code.group(1) : null);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void thePhoneOfTheAccountChangesWithACode() throws Exception {
        AppServer.login();
        Bundle extras = new Bundle();
        extras.putBoolean("BIND_PHONE", true); // as the profile screen opens it for a bound phone
        Activity change = route("/me/bindPhone", extras);

        ((EditText) change.findViewById(R.id.et_user_phone)).setText("13800000009");
        String code = smsCode("13800000009", change.findViewById(R.id.tv_send_code));
        ((EditText) change.findViewById(R.id.et_user_code)).setText(code);
        change.findViewById(R.id.btn_regist).performClick();

        assertTrue(AppServer.await(() -> change.isFinishing() ? true : null));
        assertEquals("13800000009", keptUser().getPhone());
    }

    @Test
    public void theExamListOpensAnExam() throws Exception {
        AppServer.login();
        Activity exams = route("/me/activity/ExaminationListActivity", new Bundle());

        click(exams.getWindow().getDecorView(), "Town history quiz");

        Intent exam = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the exam did not open", exam);
        assertEquals("9402", exam.getStringExtra("examId"));
    }

    @Test
    public void anInviteCodeIsKept() throws Exception {
        AppServer.login();
        Activity invite = route("/me/activity/InviteCodeActivity", new Bundle());

        ((EditText) invite.findViewById(R.id.et_invite_code)).setText("BEN002");
        invite.findViewById(R.id.btn_submit).performClick();

        assertTrue(AppServer.await(() -> invite.isFinishing() ? true : null));
        assertEquals(app.getString(R.string.string_setting_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myAppointmentsListAReservedLive() throws Exception {
        AppServer.login();
        AppServer.Views views = new AppServer.Views();
        new LiveAppointmentPresenter(app, views.of(LiveAppointWrapper.View.class), new RxFragment() { }).doAdvance("3002", 0);
        views.await("handleDoAdvance");

        shown(route("/me/activity/LiveAppointmentActivity", new Bundle()), "Live: new year concert");
    }

    @Test
    public void theCardsPointsOpenThePointsRecords() throws Exception {
        AppServer.login();
        AddIntegralParam event = new AddIntegralParam(); // as the main screen sends a login's points
        event.setUserId(UserSession.getInstance().getUserId());
        event.setCode("login");
        AppServer.Views views = new AppServer.Views();
        new MainActivityPresenter(app, views.of(MainActivityWrapper.View.class)).addIntegral(event);
        views.await("handleAddIntegral");

        Activity records = open(openMeTab(), app.getString(R.string.me_score2) + " 125");

        assertTrue(texts(shown(records, "Daily login").getRootView()).contains("+5"));
    }

    @Test
    public void aForgottenPasswordIsResetWithACode() throws Exception {
        Activity find = route("/me/FindPwdActivity", new Bundle());

        ((EditText) find.findViewById(R.id.et_phone)).setText(AppServer.PHONE);
        String code = smsCode(AppServer.PHONE, find.findViewById(R.id.tv_send_code));
        ((EditText) find.findViewById(R.id.et_user_code)).setText(code);
        ((EditText) find.findViewById(R.id.new_pwd)).setText("abc12345");
        ((EditText) find.findViewById(R.id.confirm_new_pwd)).setText("abc12345");
        find.findViewById(R.id.btn_regist).performClick();

        assertTrue(AppServer.await(() -> find.isFinishing() ? true : null));
        AppServer.Views views = new AppServer.Views();
        LoginParams login = new LoginParams();
        login.setPhone(AppServer.PHONE);
        login.setPassword(DigestUtil.md5("abc12345"));
        new LoginPresenter(app, views.of(LoginWrapper.View.class)).loginByPhone(login);
        assertNotNull(views.<LoginResult>await("handleLoginResult").getUs());
    }

    @Test
    public void myAccountShowsTheBalance() throws Exception {
        AppServer.login();

        shown(route("/me/activity/account/MyAccountActivity", new Bundle()), "500.00");
    }

    @Test
    public void myPrizesListTheUsersPrize() throws Exception {
        AppServer.login();

        shown(route("/me/activity/MyPrizeActivity", new Bundle()), "New year draw Umbrella");
    }

    @Test
    public void myEntriesListTheUsersEntry() throws Exception {
        AppServer.login();

        shown(route("/me/MyEntryActivity", new Bundle()), "Old bridge");
    }

    @Test
    public void theClockInTasksAreListed() throws Exception {
        AppServer.login();
        Bundle extras = new Bundle(); // as the "Me" page opens it with the task period
        extras.putString("START_TIME", "2026-12-01");
        extras.putString("END_TIME", "2026-12-31");

        shown(route("/me/activity/PunchTheClockActivity", extras), "Clock in at the library");
    }

    @Test
    public void theElderPagesPointsMallOpensTheShopSignedIn() throws Exception {
        AppServer.login();
        BaseRecyclerViewActivity elder = (BaseRecyclerViewActivity) route("/main/ElderEditionMainActivity", new Bundle());
        int at = elder.adapter.getData().indexOf(app.getString(R.string.integral_mall)); // a tile shows only its picture

        RecyclerView.ViewHolder tile = AppServer.await(() -> elder.recyclerView.findViewHolderForAdapterPosition(at));
        assertNotNull("the points mall's tile is not shown", tile);
        tile.itemView.performClick();
        UrlActivity mall = (UrlActivity) started();

        String page = AppServer.await(() -> shadowOf((android.webkit.WebView) mall.getFragment().webView.getView()).getLastLoadedUrl());
        assertTrue(page, page.startsWith("https://mall.example/autologin?uid=" + UserSession.getInstance().getUserId()));
    }

    @Test
    public void thePromotionPageShowsTheInviteCodeAndTheInvited() throws Exception {
        AppServer.login();
        Activity promotion = route("/me/PromotionActivity", new Bundle());

        shown(promotion, "ANNA01");
        shown(promotion, app.getString(R.string.invited_sum, 1, 10));
    }

    /** The street picker as the profile screen opens it for the street template (ModifyInfoActivity.fetchRankTemplate). */
    private Activity streetPicker() {
        Bundle extras = new Bundle();
        extras.putString("KEY_ID", "");
        extras.putString("KEY_TITLE", app.getString(R.string.select_street));
        extras.putString("KEY_TEMPLATE", "TCOM018");
        return route("/me/activity/BindingStreetActivity", extras);
    }

    /** Taps a row of the picker's list, then the confirm button of the dialog that asks before binding. */
    private static void pickAndConfirm(Activity picker, String name) throws InterruptedException {
        ListView list = picker.findViewById(R.id.list_view);
        TextView row = shown(picker, name);
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // the dialog's confirm
    }

    private static BindRankModularData boundStreet() {
        return RetrofitManager.getInstance().create(UserApi.class).getUserBindInfo(new BaseParam().getMapNotNull()).blockingFirst();
    }

    @Test
    public void aStreetIsBound() throws Exception {
        AppServer.login();
        Activity picker = streetPicker();

        pickAndConfirm(picker, "North Street");

        assertTrue(AppServer.await(() -> picker.isFinishing() ? true : null));
        assertEquals("9311", shadowOf(picker).getResultIntent().getStringExtra("KEY_ID"));
        assertEquals("North Street", boundStreet().getRankModilarName());
    }

    @Test
    public void aStreetWithCottagesBindsTheChosenCottage() throws Exception {
        AppServer.login();
        Activity picker = streetPicker();
        ListView list = picker.findViewById(R.id.list_view);
        TextView street = shown(picker, "River Street");
        list.performItemClick(street, list.getPositionForView(street), 0);

        ShadowActivity.IntentForResult request = AppServer.await(() -> shadowOf(picker).getNextStartedActivityForResult());
        assertNotNull("the cottages did not open", request);
        Activity cottages = Robolectric.buildActivity(BindingCottageActivity.class, request.intent).setup().get();
        pickAndConfirm(cottages, "Willow Cottage");
        assertTrue(AppServer.await(() -> cottages.isFinishing() ? true : null));
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cottages).getResultIntent());

        assertTrue(picker.isFinishing());
        assertEquals("Willow Cottage", boundStreet().getCottage().getTitle());
    }

    // rules the jobs rest on

    @Test
    public void theStreetPickerListsOnlyStreetsAndNarrowsToTheSearch() throws Exception {
        AppServer.login();
        Activity picker = streetPicker();
        View root = picker.getWindow().getDecorView();

        shown(picker, "North Street");
        assertNull(shownText(root, "Roads Department")); // a department, not a street
        ((EditText) picker.findViewById(R.id.et_search)).setText("River");

        assertNotNull(AppServer.await(() -> shownText(root, "North Street") == null ? true : null));
        shown(picker, "River Street");
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFromTheUsersOwnPages() throws Exception {
        click(openMeTab(), app.getString(R.string.my_comment));

        Intent next = AppServer.await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("nothing opened", next);
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeLeavesThePhoneAsItWas() throws Exception {
        AppServer.login();
        Bundle extras = new Bundle();
        extras.putBoolean("BIND_PHONE", true);
        Activity change = route("/me/bindPhone", extras);

        ((EditText) change.findViewById(R.id.et_user_phone)).setText("13800000009");
        String code = smsCode("13800000009", change.findViewById(R.id.tv_send_code));
        ((EditText) change.findViewById(R.id.et_user_code)).setText(code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btn_regist).performClick();

        assertNotNull(AppServer.await(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertFalse(change.isFinishing());
    }
}
