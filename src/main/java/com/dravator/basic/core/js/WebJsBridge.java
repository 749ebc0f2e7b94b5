/*
 * Connects a WebView page to native code. The page calls JSCallNative with a JSON message that
 * names an action, and the bridge dispatches it to share, scan, location, user info, news detail,
 * cloud page or media handling. Replies are JsEntity objects whose actionName is the page's
 * callback name. postEntity posts each reply to the main thread, where it is evaluated as
 * window.webJSBridge.nativeCallJS(json). The callbackActionName field holds the callback name from
 * the latest message that carried one. Methods without a callback argument read this field when
 * they run, while dispatch copies it into a local so that asynchronous replies reach the request
 * that started them.
 */
package com.dravator.basic.core.js;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravator.basic.common.ghost.Ghost;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.location.LocationHelper;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.user.CloudUrlData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.user.XwmUserResponse;
import com.dravator.client.bridge.JsEntity;
import com.dravator.client.bridge.data.ShareData;

import click.guard.LogUtil2;
import click.guard.ToastUtils2;

import app.api.UserApi;
import auth.UserSession;
import advert.NewsItemParser;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Type;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class WebJsBridge {
    public static final String TAG = "g";
    /**
     * JSON keys read from messages sent by the page.
     */
    public static final String ACTION_NAME = "actionName";
    public static final String CALLBACK_ACTION_NAME = "callbackActionName";
    public static final String PARAMETERS = "parameters";
    public static final String APP_JS_BRIDGE = "appJSBridge";
    /**
     * Name of the object on the page's window that receives native replies.
     */
    public static final String WEB_JS_BRIDGE = "webJSBridge";
    public static final int REQUEST_CODE = 0x99;

    /**
     * JavascriptInterface methods run on a WebView background thread, but evaluateJavascript and
     * fragment UI calls need the main thread, so that work is posted through this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FragmentActivity activity;
    public final Gson gson;

    /**
     * Kept between messages: a message without callbackActionName reuses the previous value.
     */
    public String callbackActionName;
    public final BaseWebViewFragment fragment;

    /**
     * requireActivity throws if the fragment is not attached, so the bridge can only be built
     * after attachment.
     */
    public WebJsBridge(BaseWebViewFragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragment = fragment;
        this.gson = new Gson();
    }

    private void handleShare(JsEntity<ShareData> entity) {
        fragment.jsBridgeShare(entity.getParameters());
    }

    private void handleUserResponse(XwmUserResponse response) throws Exception {
        handleUserResponse(response, callbackActionName);
    }

    /**
     * On a failed response the page receives no reply; the server's message is shown as a toast
     * instead.
     */
    private void handleUserResponse(XwmUserResponse response, String callback) throws Exception {
        if (response.isSuccess()) {
            JsEntity<XwmUserResponse> jsEntity = new JsEntity<>();
            jsEntity.setParameters(response);
            jsEntity.setActionName(callback);
            postEntity(jsEntity);
        } else {
            ToastUtils2.show(response.msg);
        }
    }

    public static void handleError(Throwable throwable) throws Exception {
        LogUtil2.error(throwable.getMessage());
    }

    /**
     * Wraps the Gson JSON of the entity as the argument of the page's nativeCallJS. It must run on
     * the main thread, which postEntity ensures.
     */
    private void evaluateJs(JsEntity<?> jsEntity) {
        String jsCall = "javascript:window." + WEB_JS_BRIDGE + "." + "nativeCallJS" + "("
                + new Gson().toJson(jsEntity) + ")";
        fragment.webView.evaluateJavascript(jsCall, null);
    }

    @JavascriptInterface
    public void JSCallNative(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
        if (!jsonObject.has(ACTION_NAME)) {
            return;
        }
        String action = jsonObject.get(ACTION_NAME).getAsString();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        JsonElement callbackActionElement = jsonObject.get(CALLBACK_ACTION_NAME);
        if (callbackActionElement != null) {
            callbackActionName = callbackActionElement.getAsString();
        }
        // Copied into a final local so the lambdas and asynchronous callbacks below reply to this
        // message, even if a later message overwrites the field first.
        final String callback = callbackActionName;
        switch (action) {
            case "share":
                Type type = new TypeToken<JsEntity<ShareData>>() {
                }.getType();
                JsEntity<ShareData> entity = gson.fromJson(json, type);
                handler.post(() -> handleShare(entity));
                break;
            case "location":
                requestLocation(callback);
                break;
            // Has three outcomes. A logged-in user with phone and id is fetched from the server. A
            // logged-in user without them is sent to the bind-phone screen first, and the fetch
            // runs when that screen returns. A user who is not logged in gets the login screen,
            // and the page receives no reply.
            case "getXWMUserInfo":
                if (UserSession.getInstance().hasUserId()) {
                    if (UserSession.getInstance().hasPhoneAndId()) {
                        requestUserInfo(callback);
                    } else {
                        Intent intent = new Intent(this.activity, AppNavigator.getDestinationClass("/me/bindPhone"));
                        Ghost.Companion.startForResult(this.activity, intent, new Function1<Intent, Unit>() {
                            @Override
                            public Unit invoke(Intent p1) {
                                // The returned intent is not inspected before the request.
                                requestUserInfo(callback);
                                return null;
                            }
                        });
                    }
                } else {
                    AppNavigator.openLogin(activity);
                }
                break;
            // Replies from the locally cached user instead of the server, and fills both username
            // and nickname from the audited username. No reply is sent when the cache is empty.
            // sendUserInfo reads the field, which still holds the callback just parsed, because
            // this runs synchronously.
            case "getUserInfo":
                if (UserSession.getInstance().hasUserId()) {
                    UserInfoBean currentUser = UserSession.getInstance().getUserInfo();
                    if (currentUser != null) {
                        sendUserInfo(currentUser.getId(), currentUser.getUsernameAudited(), currentUser.getUsernameAudited(), currentUser.getPhone());
                    }
                } else {
                    AppNavigator.openLogin(activity);
                }
                break;
            case "scan":
                handler.post(fragment::jsBridgeScan);
                break;
            // Builds a wrapper for NewsItemParser: siteId, id, contentId and contentType are
            // copied to the top level when present, and the full parameters object goes under
            // "data". If the parser returns null nothing opens. Malformed parameters are only
            // printed.
            case "openNewsDetail":
                JsonElement parametersElement = jsonObject.get(PARAMETERS);
                if (parametersElement != null) {
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        // If parameters is not a JSON object, this constructor throws a
                        // JSONException, which is caught below.
                        JSONObject p = new JSONObject(parametersElement.toString());
                        if (p.has("siteId")) {
                            jsonObject1.put("siteId", p.get("siteId"));
                        }
                        if (p.has("id")) {
                            jsonObject1.put("id", p.get("id"));
                        }
                        if (p.has("contentId")) {
                            jsonObject1.put("contentId", p.get("contentId"));
                        }
                        if (p.has("contentType")) {
                            jsonObject1.put("contentType", p.get("contentType"));
                        }
                        jsonObject1.put("data", p);
                        NewsItemBean newsItemBean = NewsItemParser.parse(jsonObject1);
                        if (newsItemBean == null) {
                            return;
                        }
                        AudioBean audioBean = new AudioBean();
                        audioBean.setFromType(2);
                        audioBean.setChannelId(newsItemBean.getChannelId());
                        AppNavigator.openNewsDetail(activity, newsItemBean, audioBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Runs directly on the JavaScript thread, without posting to the handler.
            case "skipCloudPage":
                Type skipCloudPageType = new TypeToken<JsEntity<CloudUrlData>>() {
                }.getType();
                JsEntity<CloudUrlData> cloudUrlDataJsEntity = gson.fromJson(json, skipCloudPageType);
                CloudUrlData cloudUrlData = cloudUrlDataJsEntity.getParameters();
                handleCloudUrl(cloudUrlData);
                break;
            case "openMedia":
                JsonElement parametersElement1 = jsonObject.get(PARAMETERS);
                if (parametersElement1 != null) {
                    // getAsString needs a primitive value, so parameters here must be the media id
                    // itself rather than an object.
                    AppNavigator.openMediaById(parametersElement1.getAsString());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Replies to whichever callback is current at the time of the call.
     */
    public void sendLocation(double latitude, double longitude) {
        sendLocation(latitude, longitude, callbackActionName);
    }

    /**
     * Without a callback name the location is dropped.
     */
    private void sendLocation(double latitude, double longitude, String callback) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        LocationParam param = new LocationParam();
        param.setLatitude(latitude);
        param.setLongitude(longitude);

        JsEntity<LocationParam> jsEntity = new JsEntity<>();
        jsEntity.setActionName(callback);
        jsEntity.setParameters(param);

        postEntity(jsEntity);
    }

    public void sendText(String value) {
        if (TextUtils.isEmpty(callbackActionName)) {
            return;
        }
        JsEntity<String> jsEntity = new JsEntity<>();
        jsEntity.setActionName(callbackActionName);
        jsEntity.setParameters(value);

        postEntity(jsEntity);
    }

    public void sendUserInfo(String userId, String userName, String nickname, String phone) {
        if (TextUtils.isEmpty(callbackActionName)) {
            return;
        }
        JsEntity<UserInfoParam> jsEntity = new JsEntity<>();
        jsEntity.setActionName(callbackActionName);
        UserInfoParam userInfoParam = new UserInfoParam();
        userInfoParam.setNickname(nickname);
        userInfoParam.setUsername(userName);
        userInfoParam.setUserId(userId);
        userInfoParam.setPhone(phone);
        jsEntity.setParameters(userInfoParam);

        postEntity(jsEntity);
    }

    public void requestLocation() {
        requestLocation(callbackActionName);
    }

    /**
     * If permission is missing, asks for both location permissions. When granted, the whole
     * location request restarts; when denied, the page gets (0, 0). A null address also replies
     * (0, 0), so that pair stands for denial or no result as well as a real position.
     */
    private void requestLocation(String callback) {
        LocationHelper.getInstance().startLocation(activity, new LocationHelper.LocationCallback() {
            @Override
            public void onNoPermission() {
                // Observed on the main thread before handlePermissionResult re-enters
                // requestLocation.
                new RxPermissions(WebJsBridge.this.activity)
                        .request(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handlePermissionResult);
            }

            private void handlePermissionResult(Boolean granted) throws Exception {
                if (granted) {
                    requestLocation(callback);
                } else {
                    sendLocation(0, 0, callback);
                }
            }

            @Override
            public void onLocationResult(@Nullable Address address) {
                if (address == null) {
                    sendLocation(0, 0, callback);
                } else {
                    sendLocation(address.getLatitude(), address.getLongitude(), callback);
                }
            }
        });
    }

    public final void requestUserInfo() {
        requestUserInfo(callbackActionName);
    }

    /**
     * The call runs on the io scheduler and its result is handled on the main thread. Errors are
     * only logged by handleError, so the page gets no reply when the request fails.
     */
    private void requestUserInfo(String callback) {
        RetrofitManager.getInstance().create(UserApi.class)
                .getCultureLoginInfo(new BaseParam().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(WebJsBridge::doNothing)
                .subscribe(response -> handleUserResponse(response, callback), WebJsBridge::handleError);
    }

    public static void doNothing() throws Exception {
    }

    /**
     * Every reply to the page goes through here, so evaluateJs always runs on the main thread.
     */
    public void postEntity(JsEntity<?> jsEntity) {
        handler.post(() -> evaluateJs(jsEntity));
    }

    /**
     * Only URLs containing "h5-integral-mall" need a bound phone; other URLs open at once. Without
     * phone and id, the bind-phone screen opens first, and the URL opens when that screen returns.
     */
    public final void handleCloudUrl(CloudUrlData data) {
        String url = data.getUrl();
        if (!url.contains("h5-integral-mall")) {
            openO2OClient(url);
            return;
        }
        if (UserSession.getInstance().hasPhoneAndId()) {
            openO2OClient(url);
        } else {
            Intent nextIntent = new Intent(activity, AppNavigator.getDestinationClass("/me/bindPhone"));
            Ghost.Companion.startForResult(activity, nextIntent, new Function1<Intent, Unit>() {
                @Override
                public Unit invoke(Intent p1) {
                    openO2OClient(url);
                    return null;
                }
            });
        }
    }

    /**
     * Empty URLs are ignored. The URL reaches the O2O client screen under the key KEY_O2O_URL.
     */
    public final void openO2OClient(String url) {
        if (TextUtils.isEmpty(url))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("KEY_O2O_URL", url);
        AppNavigator.navigateTo("/core/activity/O2OClientActivity", bundle);
    }

    /**
     * Serialized by Gson as the reply's parameters, so the field names latitude and longitude
     * become the JSON keys the page reads.
     */
    public static class LocationParam {
        public double latitude;
        public double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Serialized by Gson as the reply's parameters; these field names are the JSON keys the page
     * receives.
     */
    public static class UserInfoParam {
        public String phone;
        public String nickname;
        public String userId;
        public String username;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
