package o2o;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.client.ClientUtils;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

/**
 * Opens links of the local-services (O2O) client in its own screen, /core/activity/O2OClientActivity.
 * The shop platform's single sign-on is an outside service that this build does not have: a page
 * that asks for it is opened with its plain URL, as for a visitor.
 */
public class O2ONavigator {

    public static final String PATH = "/core/activity/O2OClientActivity";

    public interface UrlCallback {
        void onUrl(String url);
    }

    private static Postcard page(String url, PageInfoBean pageInfo) {
        Postcard postcard = ARouter.getInstance().build(PATH).withString("KEY_O2O_URL", url);
        if (pageInfo != null) {
            postcard.withParcelable("page_info", pageInfo);
        }
        return postcard;
    }

    /** Opens any URL in the client screen. */
    public static void openO2OUrl(Context context, String url) {
        page(url, null).navigation(context);
    }

    public static void openUrl(Context context, String url) {
        openO2OUrl(context, url);
    }

    public static void openLoggedIn(Context context, String url) {
        openO2OUrl(context, url);
    }

    public static void openNotLoggedIn(Context context, String url) {
        openO2OUrl(context, url);
    }

    /** The shop platform's points page (given as its URL). */
    public static void openDuiBaUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            openO2OUrl(context, url);
        }
    }

    /** Hands back the URL to load for a signed-in user; without the platform's sign-on, the URL itself. */
    public static void openO2OUrlWithListener(Context context, String url, UrlCallback callback) {
        if (callback != null) {
            callback.onUrl(url);
        }
    }

    /** The page to load once a client page's sign-in request is met: without the platform's sign-on, its return page. */
    public static String buildAutoLoginUrl(AutoLoginParams params) {
        return params == null ? null : params.getRedirectUrl();
    }

    /** Opens a client URL in the client screen; false (and nothing opened) for any other URL. */
    public static boolean handleClientUrl(Context context, String url) {
        return handleClientUrlFully(context, url, null, null);
    }

    public static boolean handleClientUrlWithCallback(Context context, String url, NavigationCallback callback) {
        return handleClientUrlFully(context, url, callback, null);
    }

    public static boolean handleClientUrlFully(Context context, String url, NavigationCallback callback, PageInfoBean pageInfo) {
        if (TextUtils.isEmpty(url) || !ClientUtils.isClientUrl(url)) {
            return false;
        }
        page(url, pageInfo).navigation(context, callback);
        return true;
    }

    /** Whether a scanned code is a link of the client (and so is opened there). */
    public static boolean isSameHost(String url) {
        return !TextUtils.isEmpty(url) && Uri.parse(url).getHost() != null && ClientUtils.isClientUrl(url);
    }
}
