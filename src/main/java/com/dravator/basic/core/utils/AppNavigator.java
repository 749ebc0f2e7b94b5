/*
 * Static helpers that turn app data into routed screens: each route-based method starts from
 * buildPostcard, adds extras and calls navigation, and many public methods are aliases that end in
 * a few core ones (navigateTo, getFragment, getDestinationClass, openNewsItemWithChannelIds,
 * openShortVideoDetail and openTitledWebPage). Login gates read UserSession and, when it fails,
 * open the login or phone-binding route instead of the target. Web pages all go to PATH_URL with a
 * WebBean, and statistics data rides along under "pageInfo" through withPageInfo. Two pieces of
 * static state are shared by every caller: the last click time of isFastClick, and the pending
 * news list that openShortVideoDetail stores before starting the short-video screen.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.ArrayList;
import java.util.List;

import advert.HistoryCache;
import app.api.ShopLoginApi;
import app.common.RouteConstants;
import auth.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import router.RouterHelper;

/**
 * Where a click goes: every list item, channel, menu entry, login and web link of the app is
 * turned into its ARouter route here. A news item is routed by its content type.
 */
public final class AppNavigator {

    /**
     * Route of the phone login screen; buildLoginPostcard, and so every login gate here, opens
     * this path.
     */
    public static final String PATH_LOGIN = "/me/loginByPhone";
    /**
     * Route that openBindPhone opens when a logged-in user has no phone bound.
     */
    public static final String PATH_BIND_PHONE = "/me/bindPhone";
    /**
     * Route of the in-app browser; it reads a WebBean under "web_bean".
     */
    public static final String PATH_URL = "/main/url";
    /**
     * Fallback detail route that detailPath returns for any content type it does not list.
     */
    public static final String PATH_NEWS_DETAIL = "/news/webDetail";

    /**
     * Time of the previous isFastClick call, in elapsedRealtime milliseconds; one static value
     * shared by all screens, so a click on one screen counts against a click on another.
     */
    private static long lastClickTime;

    private AppNavigator() {
    }

    // ------------------------------------------------------------------ paths

    public static Postcard buildPostcard(String path) {
        // Every postcard in this class is built here, so a change to route building applies to all
        // the methods below.
        return RouterHelper.getInstance().build(path);
    }

    public static Postcard buildPostcardWithBundle(String path, Bundle bundle) {
        // The bundle becomes the postcard's extras; the methods below add their own extras on top
        // of the postcard this returns.
        return buildPostcard(path).with(bundle);
    }

    public static void navigateTo(String path, Bundle bundle) {
        // Uses navigation() with no context, so no activity is given for the start.
        buildPostcardWithBundle(path, bundle).navigation();
    }

    public static void navigate(String path) {
        buildPostcard(path).navigation();
    }

    public static void navigate(String path, Bundle bundle) {
        navigateTo(path, bundle);
    }

    public static void navigateWithBundle(String path, Bundle bundle) {
        navigateTo(path, bundle);
    }

    public static void openPath(String path) {
        navigate(path);
    }

    /** Opens the path, or the login screen when no one is logged in. */
    public static void openPathLoginChecked(String path) {
        // Uses the side-effect-free check rather than isNotLoggedIn, and opens login itself only
        // in the else branch.
        if (!notLoggedIn()) {
            openPath(path);
        } else {
            buildLoginPostcard(null).navigation();
        }
    }

    /** Opens the path once the user is logged in and has bound a phone. */
    public static void openPathBindChecked(String path) {
        // checkLoginBound already opens login or phone binding when it fails, so nothing else is
        // needed here.
        if (checkLoginBound()) {
            openPath(path);
        }
    }

    public static void openPathForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        // Starting for a result needs an Activity, so the result comes back to that activity's
        // onActivityResult.
        buildPostcardWithBundle(path, bundle).navigation(activity, requestCode);
    }

    /** Starts the path's activity so that the fragment's onActivityResult receives the result. */
    public static void openPathForFragmentResult(Fragment fragment, String path, Bundle bundle, int requestCode) {
        fragment.startActivityForResult(new android.content.Intent(fragment.requireContext(), getDestinationClass(path))
                .putExtras(bundle == null ? new Bundle() : bundle), requestCode);
    }

    public static void openPathWithActivityAndBundle(String path, Activity activity, Bundle bundle) {
        buildPostcardWithBundle(path, bundle).navigation(activity);
    }

    public static Fragment getFragment(String path, Bundle bundle) {
        // For a route registered as a fragment, navigation() returns a new instance instead of
        // starting anything; the cast fails for any other kind of route.
        return (Fragment) buildPostcardWithBundle(path, bundle).navigation();
    }

    public static Fragment getFragmentByPath(String path) {
        return (Fragment) buildPostcard(path).navigation();
    }

    public static Fragment getFragmentByPathWithBundle(String path, Bundle bundle) {
        return getFragment(path, bundle);
    }

    public static Fragment buildRoute(String path, Bundle bundle) {
        return getFragment(path, bundle);
    }

    public static Fragment startFragment(String path, Bundle bundle) {
        return getFragment(path, bundle);
    }

    /** The class that the route table registers for the path; null when no table has it. */
    public static Class<?> getDestinationClass(String path) {
        try {
            Postcard postcard = buildPostcard(path);
            // ARouter fills the postcard's destination from its route table here, and throws a
            // RuntimeException when the path is unknown; that exception is caught below.
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (RuntimeException e) {
            // An unknown path gives null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    public static Class<?> getActivityClass(String path) {
        return getDestinationClass(path);
    }

    public static Class<?> getClassByPath(String path) {
        return getDestinationClass(path);
    }

    // ------------------------------------------------------------------ login

    /** True when no one is logged in; then it opens the login screen, as its callers leave the guest to it. */
    public static boolean isNotLoggedIn() {
        // This check has a side effect: a true result has already opened the login screen.
        if (notLoggedIn()) {
            buildLoginPostcard(null).navigation();
            return true;
        }
        return false;
    }

    private static boolean notLoggedIn() {
        return !UserSession.getInstance().hasUserId();
    }

    /** True when logged in with a bound phone; otherwise opens login or phone binding. */
    public static boolean checkLoginBound() {
        // The login check comes first, so a guest is sent to login and never to phone binding.
        if (notLoggedIn()) {
            buildLoginPostcard(null).navigation();
            return false;
        }
        // Logged in but with no phone and id: the binding screen opens and the caller is told to
        // stop.
        if (!UserSession.getInstance().hasPhoneAndId()) {
            openBindPhone();
            return false;
        }
        return true;
    }

    public static Postcard buildLoginPostcard(Bundle bundle) {
        // A null bundle gives a postcard with no extra arguments; otherwise the bundle's values
        // are passed to the login screen.
        return bundle == null ? buildPostcard(PATH_LOGIN) : buildPostcardWithBundle(PATH_LOGIN, bundle);
    }

    public static Postcard getLoginPostcard() {
        return buildLoginPostcard(null);
    }

    public static void openLogin(Context context) {
        buildLoginPostcard(null).navigation(context);
    }

    public static void openLoginWithBundle(Context context, Bundle bundle) {
        buildLoginPostcard(bundle).navigation(context);
    }

    /** Opens login and closes the screen that asked for it. */
    public static void openLoginWithCallback(Context context, Bundle bundle, Activity from) {
        openLoginWithBundle(context, bundle);
        // The caller's screen is finished after login has been started, so it does not stay under
        // the login screen.
        if (from != null) {
            from.finish();
        }
    }

    public static void toLogin(Context context) {
        openLogin(context);
    }

    public static void startLogin(Context context) {
        openLogin(context);
    }

    /** True when logged in; otherwise opens the login screen. */
    public static boolean requireLogin(Context context) {
        // On false the login screen is already open, so callers only need to return.
        if (notLoggedIn()) {
            openLogin(context);
            return false;
        }
        return true;
    }

    /** Runs the action now when logged in; otherwise opens login. */
    public static void requireLogin(Context activity, Function0<Unit> action) {
        if (requireLogin(activity)) {
            // The action runs at once and only when already logged in; it is not queued to run
            // after a later login.
            action.invoke();
        }
    }

    /** Runs the action when logged in; otherwise opens login from the fragment. */
    public static void loginThen(Fragment fragment, Function0<Unit> action) {
        // requireContext throws when the fragment is not attached, so this must be called while
        // the fragment is on screen.
        if (requireLogin(fragment.requireContext())) {
            action.invoke();
        }
    }

    /**
     * Logged in: onLoggedIn runs now. Otherwise the login screen opens for its result: a user who
     * comes back logged in runs onLoggedIn, one who comes back without logging in runs onCancelled;
     * onFailed runs when the login screen can't be opened.
     */
    public static void loginForResult(Fragment fragment, Function0<Unit> onLoggedIn, Function0<Unit> onCancelled, Function0<Unit> onFailed) {
        // An existing login skips the screen entirely and the success action runs at once.
        if (!notLoggedIn()) {
            onLoggedIn.invoke();
            return;
        }
        Postcard postcard = buildLoginPostcard(null);
        try {
            // Resolves the login route to its class so that a plain Intent can be built; an
            // unknown route throws here and ends in onFailed.
            com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        } catch (RuntimeException e) {
            onFailed.invoke();
            return;
        }
        // Starts the resolved class directly with a new Intent, so the login postcard carries no
        // extras.
        Intent intent = new Intent(fragment.requireContext(), postcard.getDestination());
        // The callback ignores the returned data and checks the session again, so whether the user
        // logged in decides which action runs.
        com.dravator.basic.common.ghost.Ghost.Companion.startForResult(fragment.requireActivity(), intent, data -> {
            if (notLoggedIn()) {
                onCancelled.invoke();
            } else {
                onLoggedIn.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    public static void openBindPhone() {
        navigate(PATH_BIND_PHONE);
    }

    public static void startBind() {
        openBindPhone();
    }

    public static void startBindAfterLogin() {
        // Does nothing for a guest or for a user whose phone is already bound.
        if (!notLoggedIn() && !UserSession.getInstance().hasPhoneAndId()) {
            openBindPhone();
        }
    }

    /** Clears the user and goes back to the main screen. */
    public static void afterLogout(Activity activity) {
        UserSession.getInstance().updateUserInfo(null);
        // The main screen is started before the current activity finishes, so the app is not left
        // with no screen.
        buildPostcard("/main/main").navigation(activity);
        activity.finish();
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Any two calls less than 800 ms apart count as fast; for example calls at 1000 and 1500
        // ms give true for the second.
        boolean fast = now - lastClickTime < 800;
        // The time is saved even when the call is fast, so steady clicking keeps returning true:
        // calls at 0, 500 and 1100 ms are each within 800 ms of the one before.
        lastClickTime = now;
        return fast;
    }

    // ------------------------------------------------------------------ news items

    /** The detail route of a content type. */
    public static String detailPath(int contentType) {
        // Some types share a screen: 5 and 15 both open audio detail, 22 and 23 both open the live
        // detail; any other type, for example 1, goes to PATH_NEWS_DETAIL.
        switch (contentType) {
            case 2:
                return "/news/photoDetail";
            case 4:
                return "/news/videoDetail";
            case 14:
                return "/subscribe/videoDetailActivity";
            case 5:
            case 15:
                return "/news/AudioDetail";
            case 6:
                return "/news/TopicDetailActivity";
            case 7:
                return "/news/liveDetail";
            case 11:
                return "/subscribe/contentDetailActivity";
            case 13:
                return "/main/shortVideoSingleDetail";
            case 22:
            case 23:
                return "/rft/RftLiveDetailActivity";
            case 27:
                return "/rft/RftVodDetailActivity";
            default:
                return PATH_NEWS_DETAIL;
        }
    }

    public static void openNewsItemWithChannelIds(Context context, NewsItemBean bean, AudioBean audioBean,
                                                  String channelId, String channelName) {
        // A null item opens nothing and adds no history.
        if (bean == null) {
            return;
        }
        HistoryCache.getInstance().addHistory(bean); // the browsing history, as the Pai list records its shorts
        // The content id wins when present; with contentId "" and id "123" the route gets "123".
        String id = TextUtils.isEmpty(bean.getContentId()) ? bean.getId() : bean.getContentId();
        // An item of link type, or one that carries only a URL, opens as a web page.
        boolean mediaLink = bean.getContentType() == 11 && bean.getMediaBean() != null && bean.getMediaBean().getLinkType() == 1;
        if ((mediaLink || bean.getContentType() == 20 || TextUtils.isEmpty(id))
                && !TextUtils.isEmpty(bean.getUrl())) {
            // The web page uses type 4 and asks for the page's own title, and no detail route is
            // built.
            openTitledWebPage(context, 4, bean.getTitle(), bean.getUrl(), null, true);
            return;
        }
        // Explicit channel arguments win over the item's own; a null channelId falls back to
        // bean.getChannelId().
        Postcard postcard = buildPostcard(detailPath(bean.getContentType()))
                .withString("contentId", id)
                .withInt("contentType", bean.getContentType())
                .withString("channelId", channelId != null ? channelId : bean.getChannelId())
                .withString("channelName", channelName != null ? channelName : bean.getChannelName())
                .withString("title", bean.getTitle())
                .withString("url", bean.getUrl())
                .withParcelable("newsItemBean", bean)
                .withParcelable("live_media_bean", bean.getMediaBean())
                .withString("cId", bean.getContentId());
        // Writes "channelId" again, so for radio and television items the programme's channel
        // replaces the one set above.
        if (bean.getRadioTelevisionBean() != null) {
            postcard.withString("channelId", bean.getRadioTelevisionBean().getChannelId())
                    .withString("programId", bean.getRadioTelevisionBean().getProgramId());
        }
        if (audioBean != null) {
            // The detail screen gets fromType only when an audio bean is given; the audio list
            // methods below pass 2.
            postcard.withInt("fromType", audioBean.getFromType());
        }
        postcard.navigation(context);
    }

    public static void openNewsItem(Context context, NewsItemBean bean) {
        // Same routing with no audio bean, so the item's own channel id and name are used.
        openNewsItemWithChannelIds(context, bean, null, null, null);
    }

    public static void openNewsItemWithAudio(Context context, NewsItemBean bean, AudioBean audioBean) {
        openNewsItemWithChannelIds(context, bean, audioBean, null, null);
    }

    public static void openNewsDetail(Activity activity, NewsItemBean bean, AudioBean audioBean) {
        openNewsItemWithAudio(activity, bean, audioBean);
    }

    public static void openNewsItemInChannel(Context context, NewsItemBean bean, AudioBean audioBean, ChannelBean channel) {
        // A null channel passes null id and name, so the item's own channel values are used.
        openNewsItemWithChannelIds(context, bean, audioBean,
                channel == null ? null : channel.getId(), channel == null ? null : channel.getName());
    }

    public static void openNewsItemFromView(View view, Context context, NewsItemBean bean, AudioBean audioBean,
                                            ChannelBean channel) {
        openNewsItemInChannel(context, bean, audioBean, channel);
    }

    public static void openNewsItemFromViewWithFlag(View view, Context context, NewsItemBean bean, AudioBean audioBean,
                                                    ChannelBean channel, boolean flag) {
        openNewsItemInChannel(context, bean, audioBean, channel);
    }

    public static void openNewsItemFromViewChannel(View view, Context context, NewsItemBean bean, AudioBean audioBean,
                                                   String channelId, String channelName) {
        openNewsItemWithChannelIds(context, bean, audioBean, channelId, channelName);
    }

    public static void openNewsById(Context context, String contentId, int contentType, int listPattern, String title) {
        // Builds a bare item with only id, type and title, so it has no URL; for example type 20
        // without a URL does not open as a web page and goes to the default detail route.
        NewsItemBean bean = new NewsItemBean();
        bean.setId(contentId);
        bean.setContentType(contentType);
        bean.setTitle(title);
        if (contentType == 14) { // the media video's detail asks for its content by the media bean it is handed (live_media_bean)
            bean.setMediaBean(new MediaBean());
            bean.getMediaBean().setId(contentId);
        }
        openNewsItem(context, bean);
    }

    public static void openDetailById(Context context, String contentId) {
        // Content type 1 falls to the default case of detailPath, so this opens PATH_NEWS_DETAIL.
        openNewsById(context, contentId, 1, 0, null);
    }

    public static void openLiveNews(Context context, LiveNewBean item) {
        // The item is read without a null check, so callers must pass a non-null item.
        buildPostcard("/news/liveDetail").withString("contentId", item.getId())
                .withString("channelId", item.getChannelId()).withString("channelName", item.getChannelName())
                .navigation(context);
    }

    public static void openLiveReport(LiveReportBean item) {
        buildPostcard("/news/LiveReportPictureActivity").withString("contentId", item.getId())
                .withString("title", item.getTitle()).navigation();
    }

    public static void openPopData(Context context, PopDataBean data) {
        // An outside URL takes precedence; only when it is empty or null does the content id
        // decide the screen.
        if (!TextUtils.isEmpty(data.getOutUrl())) {
            openAdvertUrl(context, data.getOutUrl());
        } else {
            openNewsById(context, data.getContentId(), data.getContentType(), 0, data.getTitle());
        }
    }

    /** A push message: its content, or the app's main screen when it names none. */
    public static void openNotifyMessage(Context context, NotifyMessage message) {
        if (message == null || message.getId() == 0) {
            return;
        }
        // The numeric id is turned into the string contentId that openNewsById expects, and
        // routing then follows the content type.
        openNewsById(context, String.valueOf(message.getId()), message.getContentType(), message.getListpattern(), message.getTitle());
    }

    /** A scheme link with no host; a video conference link goes to its service instead. */
    public static void openApp(Context context, OpenAppBean bean) {
        buildPostcard("/main/main").navigation(context);
    }

    public static String joinWithComma(List<String> values) {
        // Null gives "", an empty list also gives "", and ["a", "b"] gives "a,b".
        return values == null ? "" : TextUtils.join(",", values);
    }

    // ------------------------------------------------------------------ lists

    public static void openShortVideoList(ArrayList<NewsItemBean> list, int position, String channelId, String channelName,
                                          boolean showChannelHomeBtn, int pageSize, int pageNum, int shortVideoType) {
        openShortVideoDetail(list, position, channelId, channelName, showChannelHomeBtn, pageSize, pageNum, shortVideoType, null);
    }

    public static void openShortVideoDetail(ArrayList<NewsItemBean> list, int position, String channelId, String channelName,
                                            boolean showChannelHomeBtn, int pageSize, int pageNum, int shortVideoType,
                                            String styleCardId) {
        // Stored before navigation, so the list is in place when the short-video screen starts;
        // the extras below carry only the position and paging values.
        NewsListParcel.INSTANCE.setPendingNews(list); // the short-video list takes its items from there (ShortVideoListFragment.initBundle)
        buildPostcard("/main/ShortVideoDetailActivity")
                .withInt("mPosition", position)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .withBoolean("showChannelHomeBtn", showChannelHomeBtn)
                .withInt("pageSize", pageSize)
                .withInt("page_num", pageNum)
                .withInt("shortVideoType", shortVideoType)
                .withString("styleCardId", styleCardId)
                .navigation();
    }

    public static void openNewsList(ArrayList<NewsItemBean> list, int position, String channelId, String channelName) {
        // Fixed paging of 10 items per page starting at page 1, short-video type 0, with no
        // channel home button.
        openShortVideoList(list, position, channelId, channelName, false, 10, 1, 0);
    }

    public static void openVideoList(ArrayList<NewsItemBean> list, int position, int pageNum, ChannelBean channel) {
        // A null channel sends null channel id and name; the page number comes from the caller.
        openShortVideoList(list, position, channel == null ? null : channel.getId(),
                channel == null ? null : channel.getName(), false, 10, pageNum, 0);
    }

    public static void openAudioList(List<NewsItemBean> list, int position, boolean fromFloat) {
        // A null list or a position outside 0..size-1 opens nothing, so list.get below cannot
        // fail.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        AudioBean audioBean = new AudioBean();
        // fromType 2 is passed through openNewsItemWithChannelIds to the detail screen as its
        // "fromType" extra.
        audioBean.setFromType(2);
        openNewsItemWithAudio(null, list.get(position), audioBean);
    }

    public static void openAudioListInChannel(ArrayList<NewsItemBean> list, int position, boolean fromFloat, ChannelBean channel) {
        // Same bounds check as openAudioList, here before the channel's id and name are passed on.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(2);
        openNewsItemInChannel(null, list.get(position), audioBean, channel);
    }

    // ------------------------------------------------------------------ channels, tools, search

    public static void openChannel(Context context, ChannelBean channel) {
        // The fly-card channel and the policy channel's header entries (GAffairsNewsFragment) have screens of their
        // own, which read the channel from the same extra.
        String alias = channel == null ? "" : String.valueOf(channel.getAlias());
        // String.valueOf turns a null alias into "null", which matches no case, so both that and a
        // null channel ("") open /main/NewsActivity.
        String path = "flycard".equals(alias) ? "/main/FlyCardActivity"
                : "lj_leader".equals(alias) ? RouteConstants.MAIN_LEADER_LIST_ACTIVITY
                : "lj_institution".equals(alias) ? RouteConstants.MAIN_ACTIVITY_INSTITUTIONS_ACTIVITY
                : "lj_policy".equals(alias) ? RouteConstants.NEWS_ACTIVITY_CQLJ_POLICY_ACTIVITY : "/main/NewsActivity";
        buildPostcard(path).withParcelable("channel", channel).navigation(context);
    }

    public static void openChannel(Context context, ChannelBean channel, String channelId, String channelCode) {
        // The channel code is sent as "channelId" only when channelId is null.
        buildPostcard("/main/NewsActivity").withParcelable("channel", channel)
                .withString("channelId", channelId != null ? channelId : channelCode).navigation(context);
    }

    public static void openChannelByIdAndName(Context context, String channelId, String name) {
        buildPostcard("/main/NewsActivity").withString("channelId", channelId).withString("title", name).navigation(context);
    }

    public static void openChannelByAlias(Context context, String alias) {
        buildPostcard("/main/NewsActivity").withString("channelCode", alias).navigation(context);
    }

    /** Switches the main screen to the given tab and channel. */
    public static void openMainWithPositions(Context context, int footIndex, int channelIndex) {
        // The main screen reads the bottom tab and the channel position from these two int extras.
        buildPostcard("/main/main").withInt("FOOT_INDEX", footIndex).withInt("CHANNEL_INDEX", channelIndex).navigation(context);
    }

    public static void openSearch(FootListBean foot, int channelIndex, boolean isHomeNews) {
        openSearchWithKey(foot, channelIndex, isHomeNews, null);
    }

    public static void openSearchWithKey(FootListBean foot, int channelIndex, boolean isHomeNews, String key) {
        // A null foot sends null toolType and channelId; the channel index travels under the name
        // "type".
        buildPostcard("/main/searchActivity")
                .withString("toolType", foot == null ? null : foot.getToolType())
                .withString("channelId", foot == null ? null : foot.getChannelId())
                .withInt("type", channelIndex)
                .withBoolean("is_home_news", isHomeNews)
                .withString("search_key", key)
                .navigation();
    }

    public static void openTool(Context context, Object toolType) {
        openToolTypeList(context, toolType);
    }

    /** The main screen opened at the tab of the tool type. */
    public static void openToolTypeList(Context context, Object toolType) {
        // String.valueOf turns a null tool type into the string "null".
        buildPostcard("/main/main").withString("toolType", String.valueOf(toolType)).navigation(context);
    }

    public static void openTools(Context context, Object toolType, Object alternative) {
        openToolTypeList(context, toolType);
    }

    public static void openEpaper(boolean openList) {
        // openList is passed as a boolean extra; openEpaperDefault passes false.
        buildPostcard("/main/epaperActivity").withBoolean("openList", openList).navigation();
    }

    public static void openEpaperDefault() {
        openEpaper(false);
    }

    public static void openIntegral(Context context) {
        if (requireLogin(context)) {
            // For a guest requireLogin has already opened login, so the points screen opens only
            // when logged in.
            buildPostcard("/me/activity/IntegralDetailActivity").navigation(context);
        }
    }

    /** The points mall: the shop platform gives the address that signs the user in, shown as a web page. */
    public static void openIntegralMall(Context context) {
        if (requireLogin(context)) {
            // Fetches the sign-in address on an IO thread and handles the answer on the main
            // thread; success opens the returned URL as a web page and failure shows a network
            // error toast.
            RetrofitManager.getInstance().create(ShopLoginApi.class).getAutoLoginUrl(new BaseParam().getMapNotNull())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> openWebPage(context, data.getUrl()), throwable -> {
                        throwable.printStackTrace();
                        Toast.makeText(context, R.string.network_request_error, Toast.LENGTH_SHORT).show();
                    });
        }
    }

    // ------------------------------------------------------------------ media accounts, comments

    public static void openMediaByIdAndType(String mediaId, String sourceType) {
        // Reached through openMediaById, sourceType is null.
        buildPostcard("/subscribe/MediaDetailActivity").withString("mediaId", mediaId)
                .withString("sourceType", sourceType).navigation();
    }

    public static void openMediaById(String mediaId) {
        openMediaByIdAndType(mediaId, null);
    }

    public static void openMedia(MediaBean media) {
        if (media != null) {
            // Routes by the media account's getMediaId, and a null bean does nothing.
            openMediaById(media.getMediaId());
        }
    }

    public static void openSubscribe(SubscribeBean subscribe) {
        if (subscribe != null) {
            // The subscription's own id is used as the media id.
            openMediaById(subscribe.getId());
        }
    }

    public static void openMediaDetail(String json, String sourceType, String mediaId) {
        openMediaByIdAndType(mediaId, sourceType);
    }

    public static void openNewsComments(CommentActionBean bean, Activity activity, Object pageInfo) {
        // Started for a result with request code 10001, so the calling activity receives the
        // answer in onActivityResult.
        withPageInfo(buildPostcard("/news/NewsCommentsActivity").withParcelable("commentActionBean", bean), pageInfo).navigation(activity, 10001);
    }

    public static void openCommentDetail(CommentActionBean bean, Activity activity, Object pageInfo) {
        openReplies("/news/NewsCommentDetailActivity", bean, activity, pageInfo);
    }

    /** A comment's replies screen, with the comment and page info under the names it reads; its result answers 10001. */
    private static void openReplies(String path, CommentActionBean bean, Activity activity, Object pageInfo) {
        // Here the page info is cast straight to Parcelable and stored under "comment_pageinfo",
        // unlike withPageInfo, which checks the type first.
        buildPostcard(path).withParcelable("comment_article", bean)
                .withParcelable("comment_pageinfo", (android.os.Parcelable) pageInfo).navigation(activity, 10001);
    }

    public static void openCommentsActivity(CommentActionBean bean, Activity activity, Object pageInfo) {
        // Started with no request code, so no result comes back to the caller.
        withPageInfo(buildPostcard("/subscribe/MCommentsActivity").withParcelable("commentActionBean", bean), pageInfo).navigation(activity);
    }

    public static void openCommentsDetail(CommentActionBean bean, Activity activity, Object pageInfo) {
        openReplies("/subscribe/MCommentsDetailActivity", bean, activity, pageInfo);
    }

    /** The page-statistics bean that a detail or web screen passes on, under "pageInfo". */
    private static Postcard withPageInfo(Postcard postcard, Object pageInfo) {
        // Writes into the postcard's own extras, so the keys added earlier in the chain are kept.
        Bundle bundle = postcard.getExtras();
        // Parcelable is checked first, so an object that is both Parcelable and Serializable is
        // stored as Parcelable; null or any other type adds nothing.
        if (pageInfo instanceof android.os.Parcelable) {
            bundle.putParcelable("pageInfo", (android.os.Parcelable) pageInfo);
        } else if (pageInfo instanceof java.io.Serializable) {
            bundle.putSerializable("pageInfo", (java.io.Serializable) pageInfo);
        }
        return postcard;
    }

    // ------------------------------------------------------------------ web pages and services

    public static void openWebPageInternal(Context context, int type, String url, Object pageInfo,
                                           boolean showTitle, boolean share) {
        // A title is taken only from a PageInfoBean; any other page info, or none, gives an empty
        // title.
        String title = pageInfo instanceof com.dravator.module_uar.bean.param.PageInfoBean
                ? ((com.dravator.module_uar.bean.param.PageInfoBean) pageInfo).getTitle() : "";
        openTitledWebPage(context, type, title, url, pageInfo, showTitle);
    }

    /** The browser with the page's title as its caller gives it (getHtmlTitle: the page's own title may replace it). */
    private static void openTitledWebPage(Context context, int type, String title, String url, Object pageInfo, boolean showTitle) {
        // Type, title and URL travel together in one WebBean, and showTitle is passed on as
        // "getHtmlTitle".
        withPageInfo(buildPostcard(PATH_URL).withParcelable("web_bean", new WebBean(type, title, url))
                .withBoolean("getHtmlTitle", showTitle), pageInfo).navigation(context);
    }

    public static void openWebPage(Context context, String url) {
        // Type 4 with the page's own title shown; no page info is attached.
        openWebPageInternal(context, 4, url, null, true, false);
    }

    public static void openAdvertUrl(Context context, String url) {
        // A null or empty URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            openWebPage(context, url);
        }
    }

    public static void openWebWithInfo(Context context, String url, Object pageInfo) {
        // Same as openWebPage but with statistics attached, and a title when the info is a
        // PageInfoBean.
        openWebPageInternal(context, 4, url, pageInfo, true, false);
    }

    public static void openUrlWithCallback(Context context, String url, NavCallback callback) {
        // Builds the WebBean with an empty title and sets no "getHtmlTitle" extra; the callback
        // receives ARouter's navigation events.
        buildPostcard(PATH_URL).withParcelable("web_bean", new WebBean(4, "", url)).navigation(context, callback);
    }

    /** A service entry: a login check when it asks for one, then its web address. */
    public static void handleServiceClick(Context context, ServiceBean service) {
        // A null entry does nothing.
        if (service == null) {
            return;
        }
        // A login state of 1 means a login is needed; for a guest, requireLogin has already opened
        // login and the web page is not opened.
        if (service.getLoginState() == 1 && !requireLogin(context)) {
            return;
        }
        openWebPage(context, service.getUrl());
    }

    public static void navigateToService(Activity activity, ServiceBean service) {
        // An Activity is passed as the Context, so the behaviour matches handleServiceClick.
        handleServiceClick(activity, service);
    }
}
