/*
 * Requests RTC join credentials for one user and room. doAuth builds a JSON body from the fields
 * held since construction, posts it asynchronously to authUrl, and copies the server's data object
 * into an AliRtcAuthInfo. The result reaches the caller only through AuthCallback, on an OkHttp
 * background thread. Null stands for every failure: a network error, a missing or empty body,
 * unparsable JSON, or a reply without data. setRoomId can change the room before a later doAuth
 * call.
 */
package com.ixbero.rtc.net.auth;

import android.text.TextUtils;

import com.alivc.rtc.AliRtcAuthInfo;
import com.ixbero.rtc.net.BaseExecute;
import com.ixbero.rtc.net.BaseResult;
import com.ixbero.rtc.util.RtcLogTool;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.reflect.TypeToken;

public class AuthExecute extends BaseExecute implements ActionAuth {

    private String authUrl;
    private String userId;
    private String userToken;
    private String reportId;
    private String roomId;

    // 是否主叫
    private boolean isCall;

    /**
     * Defaults isCall to false, so requests from this form never carry the identity field.
     */
    public AuthExecute(String authUrl, String userId, String userToken, String reportId, String roomId) {
        this(authUrl, userId, userToken, reportId, roomId, false);
    }

    public AuthExecute(String authUrl, String userId, String userToken, String reportId, String roomId, boolean isCall) {
        this.authUrl = authUrl;
        this.userId = userId;
        this.userToken = userToken;
        this.reportId = reportId;
        this.roomId = roomId;
        this.isCall = isCall;
    }

    /**
     * Only affects requests built by later doAuth calls, since the room is read when the body is
     * serialized.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void doAuth(AuthCallback callback) {
        AuthParam param = new AuthParam()
                .userId(userId)
                .roomId(roomId);

        // reportId is added only when it is non-null and non-empty; otherwise that field stays
        // unset in the request.
        if(!TextUtils.isEmpty(reportId)) {
            param.reportId(reportId);
        }

        // A calling side marks itself with identity 1; for the called side identity is left unset.
        if(isCall) {
            param.identity(1);
        }

        String reqBody = gson.toJson(param);
        RtcLogTool.log("鉴权请求！" + reqBody);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),reqBody);
        Request request = new Request.Builder()
                .url(authUrl)
                .post(requestBody)
                .build();

        // enqueue returns at once, and both handlers below run on an OkHttp background thread, so
        // callers must switch threads themselves before touching UI state.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RtcLogTool.log("鉴权请求失败！" + e.getMessage());
                if(callback != null) {
                    callback.onAuthenticateResult(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.body() != null) {
                    String result = response.body().string();
                    if(!TextUtils.isEmpty(result)) {
                        // 响应中含鉴权 token，不记录响应内容
                        RtcLogTool.log("鉴权请求成功！");
                        Type type = new TypeToken<BaseResult<AuthResult>>(){}.getType();
                        AliRtcAuthInfo info = null;
                        try {
                            // Any exception thrown while parsing or mapping is caught below and
                            // turns into a null result, so it never escapes onResponse.
                            BaseResult<AuthResult> authResults = gson.fromJson(result, type);
                            if(authResults != null && authResults.getData() != null) {
                                AuthResult authResult = authResults.getData();
                                info = new AliRtcAuthInfo();
                                info.setUserId(authResult.getUserId());
                                info.setAppId(authResult.getAppId());
                                // The server's roomId becomes the SDK channel id.
                                info.setChannelId(authResult.getRoomId());
                                info.setNonce(authResult.getNonce());
                                info.setTimestamp(authResult.getTimestamp());
                                info.setToken(authResult.getToken());
                                info.setGslb(authResult.getGslb());
                            }
                        } catch (Exception e) {
                            info = null;
                        }

                        // Each request reports exactly once: success returns here, and every other
                        // path falls through to the null result below.
                        if(info != null) {
                            if(callback != null) {
                                callback.onAuthenticateResult(info);
                            }

                            return;
                        }
                    }
                }

                if(callback != null) {
                    callback.onAuthenticateResult(null);
                }
            }
        });
    }

}
