package com.dravator.basic.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.dravator.basic.main.activity.InstitutionsActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.LocalSearchActivity;
import com.dravator.basic.main.activity.ServiceActivity;
import com.dravator.basic.main.activity.ServiceManageActivity;
import com.dravator.basic.main.activity.ServiceThemeMoreActivity;
import net.dravator.live_train.LiveTrainJobsTest;
import com.dravator.basic.main.activity.SmartRobotActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.news.FeedJobsTest;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import click.guard.AppContext;
import click.guard.SpUtils;
import host.AppServer;
import host.RouteTables;
import host.Screens;
import host.ServerTest;
import router.RouterHelper;
import speech.Recognizer;
import voice.VoiceSearchDialog;

/**
 * Jobs I3 (the city services: the service page with its themes and service groups, a theme's services, managing
 * the common services, the service search) and I4 (the institution directory), opened as their callers open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends ServerTest {

    /** A plain screen with a lifecycle for its calls, as the app's screens are (RxAppCompatActivity). */
    public static class Host extends RxAppCompatActivity {
    }

    @Before
    public void registerRoutes() throws Exception {
        RouteTables.register();
    }

    /** Waits until the screen shows every text; fails naming the first one missing. */
    private static void assertShown(View root, String... texts) throws InterruptedException {
        for (String text : texts) {
            assertNotNull(text + " is not shown", AppServer.await(() -> Screens.shownText(root, text)));
        }
    }

    /** The control of the id once it shows its word and has a size that a finger reaches. */
    private static View control(View root, int id, int word) throws InterruptedException {
        View control = root.findViewById(id);
        assertShown(root, root.getContext().getString(word));
        assertNotNull(root.getContext().getString(word) + " has no size",
                AppServer.await(() -> control.isShown() && control.getHeight() > 0 && control.getWidth() > 0 ? control : null));
        return control;
    }

    /** The screen that the app asked for next, built from the intent that started it. */
    private <A extends Activity> A opened(Class<A> screen) throws InterruptedException {
        Intent intent = Screens.next(app, screen);
        assertNotNull(screen.getSimpleName() + " was not opened", intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The service page as the Town Affairs channel's service card opens it (ServiceStyleHolder), from the app's start. */
    private ServiceActivity servicePage() throws InterruptedException {
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(app), true);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screens.next(app, MainActivity.class)).setup().get();
        View page = StartJobsTest.pickChannel(app, main, "Town Affairs");
        // the card stands below the channel's news: the list is swiped to its end
        View news = AppServer.await(() -> Screens.shownText(page, "Council meets on Tuesday"));
        while (!(news instanceof RecyclerView)) {
            news = (View) news.getParent();
        }
        ((RecyclerView) news).scrollToPosition(((RecyclerView) news).getAdapter().getItemCount() - 1);
        Screens.tap(page, "Town services");
        return opened(ServiceActivity.class);
    }

    @Test
    public void i3TheServicePageShowsItsThemesAndServiceGroupsAndGoesBack() throws Exception {
        ServiceActivity page = servicePage();
        View root = page.getWindow().getDecorView();

        assertShown(root, "Town services", "Themes", "Services", "Popular", "Pay water bill",
                "Life events", "Moving house");
        // the Popular theme's row is its picture
        assertNotNull("the theme's picture never came", AppServer.await(() -> {
            ImageView picture = root.findViewById(R.id.iv_img);
            return picture != null && picture.getDrawable() instanceof BitmapDrawable ? picture : null;
        }));
        // beside the title only the back, which takes the page back
        assertNull(root.findViewById(R.id.img_btn));
        control(root, R.id.right_btn, R.string.me_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void i3TheServicePageTurnedShowsItsServicesAgain() throws Exception {
        ServiceActivity page = servicePage();
        assertShown(page.getWindow().getDecorView(), "Pay water bill");
        page.recreate(); // the device is turned
        shadowOf(Looper.getMainLooper()).idle();
        Activity turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a instanceof ServiceActivity).findFirst().orElse(null);
        assertNotNull("the turned page is not shown", turned);
        assertShown(turned.getWindow().getDecorView(), "Town services", "Pay water bill");
    }

    @Test
    public void i3ALifeEventOpensWithItsServices() throws Exception {
        View root = servicePage().getWindow().getDecorView();

        Screens.tap(root, "Having a baby");

        ServiceThemeMoreActivity theme = opened(ServiceThemeMoreActivity.class);
        View more = theme.getWindow().getDecorView();
        assertShown(more, "Register a birth");
        assertNull(Screens.shownText(more, "Change your address"));
        // a finger's touch on the row reaches it (no loading layer over the listed services)
        LiveTrainJobsTest.touch(theme, Screens.shownText(more, "Register a birth"));
        assertNotNull("the service did not open", Screens.next(app));

        Screens.tap(more, app.getString(R.string.three_point, "Movi"));

        assertShown(more, "Change your address");
        assertNull(Screens.shownText(more, "Register a birth"));
    }

    @Test
    public void i3AServiceAddedToTheCommonOnesShowsInTheHeader() throws Exception {
        ServiceActivity page = servicePage();
        View root = page.getWindow().getDecorView();
        Screens.tap(root, "Services");
        assertShown(root, "Transport");
        View header = (View) page.findViewById(R.id.iv_manager).getParent();
        assertNull(Screens.shownText(header, "Report a leak"));
        header.findViewById(R.id.iv_manager).performClick();
        Intent request = Screens.next(app, ServiceManageActivity.class);
        assertNotNull("the manage screen was not opened", request);
        ServiceManageActivity manage = Robolectric.buildActivity(ServiceManageActivity.class, request).setup().get();

        Screens.tap(manage.getWindow().getDecorView(), "Report a leak");
        Screens.tap(manage.getWindow().getDecorView(), manage.getString(R.string.string_save));
        shadowOf(page).receiveResult(request, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());

        assertShown(header, "Pay water bill", "Bus timetable", "Report a leak");
    }

    @Test
    public void i3TheServiceSearchFindsAServiceByName() throws Exception {
        // the service tab as the main screen makes it in edition Z, on an activity that gives its calls a lifecycle
        Fragment tab = (Fragment) ARouter.getInstance().build("/main/SjServiceFragment").withString("tabName", "Services").navigation();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertShown(host.getWindow().getDecorView(), "Bus timetable");
        control(host.getWindow().getDecorView(), R.id.iv_search, R.string.service_search).performClick();
        LocalSearchActivity search = opened(LocalSearchActivity.class);

        EditText key = search.findViewById(R.id.et_search);
        key.setText("bus");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        View root = search.getWindow().getDecorView();
        assertShown(root, "Bus timetable");
        assertNull(Screens.shownText(root, "Pay water bill"));

        // the clear empties the key and the results
        control(root, R.id.iv_clear_search_text, R.string.search_clear).performClick();
        assertTrue(key.getText().toString().isEmpty());
        assertNotNull("the results stayed", AppServer.await(() -> Screens.shownText(root, "Bus timetable") == null ? true : null));
    }

    @Test
    public void i3TheRobotsVoiceButtonOpensTheVoiceBoard() throws Exception {
        RouterHelper.getInstance().build("/main/SmartRobotActivity").navigation();
        View robot = opened(SmartRobotActivity.class).getWindow().getDecorView();

        control(robot, R.id.voice_iv, R.string.service_voice).performClick();

        assertNotNull("the voice board was not shown", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the board opens 200 ms after the tap
            return ShadowDialog.getLatestDialog() instanceof VoiceSearchDialog && ShadowDialog.getLatestDialog().isShowing() ? true : null;
        }));
    }

    @Test
    public void i3TheRobotsVoiceBoardStopsListeningWhenItIsClosed() throws Exception {
        RouterHelper.getInstance().build("/main/SmartRobotActivity").navigation();
        SmartRobotActivity robotScreen = opened(SmartRobotActivity.class);
        // the cloud engine is not here: the board listens through a recognizer that holds the microphone until cancelled
        boolean[] listening = new boolean[1];
        VoiceSearchDialog board = ReflectionHelpers.getField(robotScreen, "voiceSearchDialog");
        board.setRecognizerFactory(activity -> new Recognizer(activity) {
            @Override
            public void start(RecognizerDialogListener listener) {
                listening[0] = true;
            }

            @Override
            public void cancel() {
                listening[0] = false;
            }
        });
        control(robotScreen.getWindow().getDecorView(), R.id.voice_iv, R.string.service_voice).performClick();
        assertNotNull("the board did not listen", AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the board opens 200 ms after the tap
            return board.isShowing() && listening[0] ? true : null;
        }));

        // the user closes the board with back
        board.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the board closed", board.isShowing());
        assertFalse("the recognizer still listens after the board closed", listening[0]);
    }

    @Test
    public void i3TheGovernmentServicePageShowsItsFirstGroupAboveTheOthers() throws Exception {
        // the service tab as the main screen makes it in edition J
        Fragment tab = (Fragment) ARouter.getInstance().build("/main/GovernmentServiceFragment").withString("tabName", "Services").navigation();
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        View banner = host.findViewById(R.id.rl_banner_container);
        assertShown(banner, "Utilities", "Pay water bill");
        assertNull(Screens.shownText(banner, "Bus timetable"));
        assertShown(host.findViewById(R.id.recyclerView), "Transport", "Bus timetable");
    }

    @Test
    public void i4TheDirectoryShowsTheFirstInstitutionsOffices() throws Exception {
        InstitutionsActivity directory = FeedJobsTest.policyEntry(app, R.string.lj_institution, InstitutionsActivity.class);

        // the institutions' names are cut to four characters
        assertShown(directory.getWindow().getDecorView(), directory.getString(R.string.three_point, "Town"), "Parks Office");
    }
}
