package host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.logic.ALogicService;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.rft.fragment.RftChatFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import advert.HistoryCache;
import audioplayer.AudioPlayerManager;
import auth.UserSession;
import okhttp3.OkHttpClient;
import click.guard.ClickGuard;
import click.guard.DigestUtil;
import server.ContentServer;

/**
 * The host's part for the job tests: the content server's replacement, ALogicService bound as the system binds
 * it, screens' contracts that record what reaches them, and the app's own login. The app keeps its Retrofit (and
 * the API objects made from it) for the life of the process, so the server is started again on the port that
 * Retrofit already uses.
 */
public final class AppServer {

    public static final String PHONE = "13800000001";

    private AppServer() {
    }

    public static Application start() throws Exception {
        // the port that the app is pointed at (server_base_url, or app.server.url when the JVM is given it): the
        // app's own interceptors read that base when the Application starts, before a test runs
        ContentServer.start(RetrofitManager.getInstance().getRetrofit().baseUrl().port());
        // a new process: no player of an earlier test is the video manager's listener or its float player (an earlier
        // test's screen, never paused, still holds its float window), and the session is the one
        // that its (new, empty) store holds, whatever an earlier test's late answer left in memory; no list that an
        // earlier test's tap handed on waits for the next video screen, and the browsing history is only what its
        // (new, empty) store holds, not the reads that an earlier test left in memory; nor has the user yet allowed
        // playing over mobile data
        AudioPlayerManager.instance().setListener(null);
        AudioPlayerManager.instance().setFloatPlayer(null);
        AudioPlayerManager.instance().setMobileDataAllowed(false);
        NewsListParcel.pendingNews = null;
        HistoryCache.getInstance().clearHistory();
        UserSession.getInstance().loadUserInfo();
        Application app = RuntimeEnvironment.getApplication();
        ALogicService service = Robolectric.setupService(ALogicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ALogicService.class),
                service.onBind(new Intent(app, ALogicService.class)));
        // listed as running, as a device lists a bound service (BasePresenter.requestData asks; otherwise it binds
        // again and sends every request still waiting for its answer a second time)
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ALogicService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        return app;
    }

    public static void stop() throws InterruptedException {
        if (UserSession.getInstance().hasUserId()) {
            UserSession.getInstance().updateUserInfo(null);
        }
        // each test starts as a fresh app: the click guard's last click belongs to another test's clock
        ClickGuard.reset();
        // the test's process ends: its screens take no more of the app's events (the next start has a bus of its own)
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the answers still on their way reach this test's screens, not the next test's start
        settle();
        // a device destroys the pages that the user left, and a chat's onDestroy stops its 15 s poll (a Timer thread);
        // Robolectric keeps them, so the poll would reach later tests, once as a test's app was made
        for (Stage stage : Stage.values()) {
            for (Activity page : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (page instanceof FragmentActivity) {
                    stopChatPolls(((FragmentActivity) page).getSupportFragmentManager());
                }
            }
        }
        // the next test's server takes the same port: no kept-alive connection to this one may be reused
        ((OkHttpClient) RetrofitManager.getInstance().getRetrofit().callFactory()).connectionPool().evictAll();
        ContentServer.stop();
        // the next test is a new install: its local records (the accounts followed, the praises) are in its own
        // database, not in the one that this test's app left open in the shared instance
        try {
            Field db = AppDataBase.class.getDeclaredField("instance");
            db.setAccessible(true);
            AppDataBase open = (AppDataBase) db.get(null);
            if (open != null) {
                open.close();
            }
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void stopChatPolls(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof RftChatFragment && ((RftChatFragment) fragment).pollTimer != null) {
                ((RftChatFragment) fragment).pollTimer.cancel();
            }
            if (fragment.isAdded()) {
                stopChatPolls(fragment.getChildFragmentManager());
            }
        }
    }

    /**
     * The app's calls end and their answers are handled until nothing has come for a moment (no call running, none
     * reaching the server from the app's other clients; the main looper is idled all the while, as screens' timers
     * keep it busy).
     */
    public static void settle() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) RetrofitManager.getInstance().getRetrofit().callFactory();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, i = 0, served = -1; quiet < 20 && i < 400; i++) {
            int count = ContentServer.requestCount();
            boolean busy = client.dispatcher().runningCallsCount() > 0 || count != served;
            served = count;
            main.idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(25);
        }
    }

    /** Idles the main looper until the value is there (60 s at most: the first calls of a run load many classes). */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        for (long end = System.nanoTime() + 60_000_000_000L; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** The first value of the live data that passes the test, observed as a screen observes it. */
    public static <T> T await(LiveData<T> data, Predicate<T> test) throws InterruptedException {
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        return await(() -> seen.stream().filter(test).findFirst().orElse(null));
    }

    /** Logs in by phone and password as the login screen does: the login, then the user's info into the session. */
    public static void login() throws InterruptedException {
        login(PHONE);
    }

    /** Logs in the seed's user of that phone (each has the password 123456). */
    public static void login(String phone) throws InterruptedException {
        Views views = new Views();
        LoginPresenter presenter = views.keep(new LoginPresenter(RuntimeEnvironment.getApplication(), views.of(LoginWrapper.View.class)));
        LoginParams params = new LoginParams();
        params.setPhone(phone);
        params.setPassword(DigestUtil.md5("123456"));
        presenter.loginByPhone(params);
        LoginResult result = views.await("handleLoginResult");
        UserInfoParams info = new UserInfoParams();
        info.setUserId(result.getId());
        info.setUs(result.getUs());
        presenter.getUserInfoDetail(info);
        UserSession.getInstance().updateUserInfo(views.await("handleUserInfo"));
    }

    /** A screen's contract that keeps the first argument of each call that reaches it. */
    public static final class Views {
        private final Map<String, Object[]> calls = new ConcurrentHashMap<>();
        private final List<Object> presenters = new ArrayList<>();

        /** The presenter, held as a screen's field holds it: the service's reply callback holds it only weakly. */
        public <P> P keep(P presenter) {
            presenters.add(presenter);
            return presenter;
        }

        @SuppressWarnings("unchecked")
        public <V> V of(Class<V> contract) {
            return (V) Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : contract.getName();
                }
                calls.putIfAbsent(method.getName(), args == null ? new Object[]{null} : args);
                return method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType() == int.class ? Integer.valueOf(0) : null;
            });
        }

        /** The first argument of the named call once it has come; an error reaching the view first fails. */
        @SuppressWarnings("unchecked")
        public <T> T await(String method) throws InterruptedException {
            Object[] args = AppServer.await(() -> calls.containsKey(method) || method.equals("handleError")
                    ? calls.get(method) : calls.containsKey("handleError") ? calls.get("handleError") : null);
            assertNotNull(method + " never reached the view", args);
            if (!method.equals("handleError") && calls.containsKey("handleError") && !calls.containsKey(method)) {
                throw new AssertionError("an error reached the view: " + java.util.Arrays.toString(args));
            }
            return (T) args[method.equals("handleError") ? 1 : 0];
        }

        /** All arguments of the named call, once it has come. */
        public Object[] args(String method) {
            return calls.get(method);
        }
    }
}
