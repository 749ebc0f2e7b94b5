package advert;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddIntegralEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.api.MainApi;
import app.api.NewsApiService;
import auth.UserSession;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;

/**
 * Integral points for reading and playing (handed to MainActivity as AddIntegralEvent, option 0 read,
 * 101 video) and the visit records of services, channels and activities (sent to the server, errors
 * are dropped: a record is no reason to bother the user).
 */
public class IntegralHelper {

    public static final int OPTION_READ = 0;
    public static final int OPTION_VIDEO = 101;

    /**
     * Posts no award: each caller posts the read's AddIntegralEvent(id, type, 0) itself (the article
     * detail once its content is loaded), and a second one credited the same read twice.
     */
    public static void addReadIntegral(Context context, String contentId) {
    }

    /** The Disposable of the award, for a caller that keeps one per page. */
    public static Disposable addVideoIntegral(Context context, String contentId) {
        return Completable.fromAction(() -> EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, OPTION_VIDEO))).subscribe();
    }

    public static void addPlayIntegral(Context context, String channelId) {
        EventBus.getDefault().post(new AddIntegralEvent(channelId, 0, OPTION_READ));
    }

    private static HashMap<String, String> baseParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("siteId", AppThemeInstance.getInstance().getSiteId());
        params.put("userId", UserSession.getInstance().getUserId());
        return params;
    }

    /** Records a visit of a service or channel (type 1 = channel) with its id. */
    public static void reportServiceVisit(int type, String id) {
        HashMap<String, String> params = baseParams();
        params.put("type", String.valueOf(type));
        params.put("serviceId", id);
        RetrofitManager.getInstance().create(MainApi.class).logServiceVisit(params)
                .subscribeOn(Schedulers.io())
                .subscribe(v -> { }, e -> { });
    }

    public static void reportClick(int type, String id) {
        reportServiceVisit(type, id);
    }

    /** Records that the activity or channel of that name was opened. */
    public static void reportActivity(String name) {
        HashMap<String, String> params = baseParams();
        params.put("name", name);
        final Call<?> call = RetrofitManager.getInstance().create(NewsApiService.class).saveOperationStatistics(params);
        Schedulers.io().scheduleDirect(() -> {
            try {
                call.execute();
            } catch (Exception ignored) {
                // a lost record is not shown
            }
        });
    }

    public static void reportChannelName(String name) {
        reportActivity(name);
    }

    /** Records a daily active use of the bound street's ranking. */
    public static void reportDailyLiving(String configId) {
        HashMap<String, String> params = baseParams();
        params.put("configId", configId);
        RetrofitManager.getInstance().create(MainApi.class).reportMauStats(params)
                .subscribeOn(Schedulers.io())
                .subscribe(v -> { }, e -> { });
    }
}
