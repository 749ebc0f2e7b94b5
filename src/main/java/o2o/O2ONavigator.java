package o2o;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.O2oTokenLogic;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.client.ClientUtils;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import auth.UserSession;
import presenter.BasePresenter;

/**
 * Opens links of the local-services (O2O) client in its own screen, /core/activity/O2OClientActivity; a signed-in
 * user's page carries the user's O2O token. The shop platform's single sign-on is an outside service that this build
 * does not have: a page that asks for it is opened with its return page.
 */
public class O2ONavigator {

    public static final String PATH = "/core/activity/O2OClientActivity";

    public interface UrlCallback {
        void onUrl(String url);
    }

    /** The token's requests until they answer: the service's reply callback holds its presenter only weakly. */
    private static final List<BasePresenter<IBaseView>> TOKEN_REQUESTS = new ArrayList<>();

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

    /** Opens a client page for the signed-in user, with the user's O2O token. */
    public static void openLoggedIn(Context context, String url) {
        openO2OUrlWithListener(context, url, signedIn -> openO2OUrl(context, signedIn));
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

    /**
     * Hands back the URL to load for a signed-in user: the page with the user's O2O token (utoken and lesseeCode, the
     * names that the client's own API takes), which O2oTokenLogic asks for once and the session keeps, as the Me tab
     * does; without a user or a token, the URL itself.
     */
    public static void openO2OUrlWithListener(Context context, String url, UrlCallback callback) {
        if (callback == null) {
            return;
        }
        UserInfoBean user = UserSession.getInstance().getUserInfo();
        if (!UserSession.getInstance().hasUserId() || !TextUtils.isEmpty(user.getUtoken())) {
            callback.onUrl(UserSession.getInstance().hasUserId() ? withToken(url, user) : url);
            return;
        }
        BasePresenter<IBaseView> request = new BasePresenter<IBaseView>(context, null) {
            @Override
            public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
                TOKEN_REQUESTS.remove(this);
                O2oTokenResponse token = (O2oTokenResponse) result;
                user.setUtoken(token.getUtoken());
                user.setLesseeCode(token.getLesseeCode());
                callback.onUrl(withToken(url, user));
            }

            @Override
            public void handleError(boolean tokenError, String tag, int code, String msg) {
                TOKEN_REQUESTS.remove(this);
                callback.onUrl(url);
            }
        };
        TOKEN_REQUESTS.add(request);
        request.request(new O2OBaseParams(), O2oTokenLogic.class);
    }

    private static String withToken(String url, UserInfoBean user) {
        return Uri.parse(url).buildUpon().appendQueryParameter("utoken", user.getUtoken())
                .appendQueryParameter("lesseeCode", user.getLesseeCode()).build().toString();
    }

    /**
     * The page to load once a client page's sign-in request is met: without the platform's sign-on, its return page,
     * with the user's O2O token once the session keeps one and the return page is a client page.
     */
    public static String buildAutoLoginUrl(AutoLoginParams params) {
        UserInfoBean user = UserSession.getInstance().getUserInfo();
        return params == null ? null : UserSession.getInstance().hasUserId() && !TextUtils.isEmpty(user.getUtoken())
                && ClientUtils.isClientUrl(params.getRedirectUrl())
                ? withToken(params.getRedirectUrl(), user) : params.getRedirectUrl();
    }

    /** Opens a client URL in the client screen (a signed-in user's with the token); false (and nothing opened) for any other URL. */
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
        openO2OUrlWithListener(context, url, signedIn -> page(signedIn, pageInfo).navigation(context, callback));
        return true;
    }

    /** Whether a scanned code is a link of the client (and so is opened there). */
    public static boolean isSameHost(String url) {
        return !TextUtils.isEmpty(url) && Uri.parse(url).getHost() != null && ClientUtils.isClientUrl(url);
    }
}
