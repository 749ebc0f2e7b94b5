/*
 * Sends call invitations, hang-ups and web dial requests over HTTP, using endpoint URLs from
 * RtcClientOverallSetting. push first posts the tenant id and module code to fetch an app id, and
 * only on success calls realPush. realPush stores that app id and sends the invitation to a single
 * callee, keeping the parsed reply in pushData. hangUp reuses both stored values, so it should
 * follow a successful push; otherwise it sends appId 0 and no collapse id. pushWeb stands apart,
 * using the tenant id, own user id and call type from the three-argument constructor.
 */
package com.ixbero.rtc.net.push;

import android.text.TextUtils;

import com.ixbero.rtc.manager.RtcClientOverallSetting;
import com.ixbero.rtc.net.BaseExecute;
import com.ixbero.rtc.net.BaseResult;
import com.ixbero.rtc.util.RtcLogTool;
import com.ixbero.rtc.util.UserIdGenerator;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import com.google.gson.reflect.TypeToken;

public class PushExecute extends BaseExecute implements ActionPush {

    // 租户号
    private String tenantId;
    // 用户的号
    private String selfUserId;
    // 后台返回的 AppId
    private long appId;
    /**
     * Only pushWeb sends this value, and only the three-argument constructor sets it, so it stays
     * 0 for instances built with the seven-argument constructor.
     */
    private int callType;

    // RTC房间号
    private String roomId;
    // 自己信息，用于生成连麦信息
    private String selfUserName;
    private String selfUserHead;

    // 对方信息，用于调用推送
    private String callUserId;
    /**
     * Used both as the invitation target in realPush and as the hang-up target in hangUp.
     */
    private String callUserClientId;

    /**
     * Holds the data list from the last successful push reply; hangUp reads the collapse id of its
     * first entry.
     */
    private List<PushData> pushData;

    /**
     * 获取到了AppId，发起连麦推送
     */
    private void realPush(PushCallback callback, long appId) {
        // Stored before the request goes out, so hangUp sees this app id even if the push itself
        // then fails.
        this.appId = appId;

        PushParam param = new PushParam();
        // The request's tenant id field carries the fetched numeric app id, not this object's
        // tenantId string.
        param.setTenantId(String.valueOf(appId));
        param.setTitle(selfUserName);
        param.setAlert("正在邀请您视频通话");

        PushParam.ConnectionPushRequestBean pushRequestBean = new PushParam.ConnectionPushRequestBean();
        // The host id is derived from selfUserId through UserIdGenerator with the flag true;
        // pushWeb calls the one-argument form instead.
        pushRequestBean.setHostId(UserIdGenerator.getInstance().generate(selfUserId, true));
        pushRequestBean.setLiveTitle(selfUserName);
        pushRequestBean.setIcon(selfUserHead);
        pushRequestBean.setRoomId(roomId);
        // The single-call flag goes with a user list of exactly one entry, built below.
        pushRequestBean.setSingleCall(1);
        // The start date is the device clock in epoch milliseconds, taken at send time.
        pushRequestBean.setStartDate(System.currentTimeMillis());

        param.setConnectionPushRequest(pushRequestBean);

        PushParam.UserInfoListBean userInfoListBean = new PushParam.UserInfoListBean();
        userInfoListBean.setClientId(callUserClientId);
        userInfoListBean.setUserId(callUserId);

        List<PushParam.UserInfoListBean> userInfoListBeans = new ArrayList<>();
        userInfoListBeans.add(userInfoListBean);

        param.setUserInfoList(userInfoListBeans);

        String reqBody = gson.toJson(param);
        RtcLogTool.log("连麦推送请求！" + reqBody);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqBody);

        Request request = new Request.Builder()
                .url(RtcClientOverallSetting.getInstance().getPushUrl())
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RtcLogTool.log("连麦推送失败！" + e.getMessage());
                if(callback != null) {
                    callback.onPushFailure(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.body() != null) {
                    String result = response.body().string();
                    RtcLogTool.log("连麦推送成功！" + result);
                    if(!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<BaseResult<List<PushData>>>(){}.getType();
                        try {
                            BaseResult<List<PushData>> pushResult = gson.fromJson(result, type);
                            // Success needs a parsed reply whose isSuccess is true. The data list
                            // may still be null, and then hangUp sends no collapse id.
                            if(pushResult != null && pushResult.isSuccess()) {
                                pushData = pushResult.getData();
                                if(callback != null) {
                                    callback.onPushSuccess();
                                }

                                return;
                            }
                        } catch (Exception e) {

                        }
                    }
                }


                // Reached on a missing or empty body, a parse error, or an unsuccessful reply;
                // here the failure carries no message.
                if(callback != null) {
                    callback.onPushFailure(null);
                }
            }
        });

    }

    /**
     * Takes no callback, so the outcome of the hang-up is only logged.
     */
    @Override
    public void hangUp() {
        HangUpParam param = new HangUpParam();
        param.setAppId(appId);
        param.setRealName(selfUserName);

        List<HangUpParam.UserInfoListBean> listBeans = new ArrayList<>();
        HangUpParam.UserInfoListBean bean = new HangUpParam.UserInfoListBean();

        // Only the first entry's collapse id is used; a null or empty list leaves it unset.
        if(pushData != null && !pushData.isEmpty()) {
            bean.setApnsCollapseId(pushData.get(0).getApnsCollapseId());
        }

        bean.setClientId(callUserClientId);
        bean.setUserId(callUserId);
        listBeans.add(bean);
        param.setUserInfoList(listBeans);

        String reqBody = gson.toJson(param);
        RtcLogTool.log("挂断请求参数！" + reqBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqBody);

        Request request = new Request.Builder()
                .url(RtcClientOverallSetting.getInstance().getHangUpUrl())
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RtcLogTool.log("挂断请求失败！" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.body() != null) {
                    String result = response.body().string();
                    RtcLogTool.log("挂断请求成功！" + result);
                }
            }
        });

    }

    @Override
    public void push(PushCallback callback) {
        // 先用租户号请求 AppId，成功后再发起推送
        AppIdParam param = new AppIdParam();
        // The tenant id and module code together select which app id the server returns.
        param.setTenantId(tenantId);
        param.setModuleCode(RtcClientOverallSetting.getInstance().getModuleCode());

        String reqBody = gson.toJson(param);
        RtcLogTool.log("请求AppId！" + reqBody);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),reqBody);
        Request request = new Request.Builder()
                .url(RtcClientOverallSetting.getInstance().getAppIdUrl())
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RtcLogTool.log("请求AppId！" + e.getMessage());
                if(callback != null) {
                    callback.onPushFailure(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.body() != null) {
                    String result = response.body().string();
                    RtcLogTool.log("请求AppId！" + result);
                    if(!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<BaseResult<AppIdData>>(){}.getType();
                        try {
                            BaseResult<AppIdData> appId = gson.fromJson(result, type);
                            if(appId != null && appId.isSuccess()) {
                                AppIdData appIdData = appId.getData();
                                if(appIdData != null) {
                                    // realPush is started from this OkHttp thread and returns
                                    // right after enqueueing, so the caller's callback fires from
                                    // the second request. Returning here keeps a failure from
                                    // being reported as well.
                                    realPush(callback, appIdData.getAppId());
                                    return;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                // A failure at any step of the app-id request ends the chain with a null failure,
                // and realPush is never reached.
                if(callback != null) {
                    callback.onPushFailure(null);
                }
            }
        });

    }

    /**
     * 拨打web端
     */
    @Override
    public void pushWeb(PushCallback callback) {
        PushWebParam pushWebParam = new PushWebParam();
        pushWebParam.setTenantId(tenantId);
        // Uses the one-argument generate, unlike the host id in realPush.
        pushWebParam.setUserId(UserIdGenerator.getInstance().generate(selfUserId));
        pushWebParam.setCallType(callType);

        String reqBody = gson.toJson(pushWebParam);
        RtcLogTool.log("请求拨打web：" + reqBody);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),reqBody);
        Request request = new Request.Builder()
                .url(RtcClientOverallSetting.getInstance().getPushWebUrl())
                .post(requestBody)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                RtcLogTool.log("请求拨打web：" + e.getMessage());
                if(callback != null) {
                    callback.onPushFailure(null);
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if(response.body() != null) {
                    String result = response.body().string();
                    RtcLogTool.log("请求拨打web：" + result);
                    if(!TextUtils.isEmpty(result)) {
                        BaseResult baseResult = null;
                        try {
                            // Parsed as a raw BaseResult, since only the success flag and the
                            // message are read.
                            baseResult = gson.fromJson(result, BaseResult.class);
                        } catch (Exception e) {

                        }
                        if(baseResult != null) {
                            if(baseResult.isSuccess()) {
                                if(callback != null) {
                                    callback.onPushSuccess();
                                }
                            } else {
                                if(callback != null) {
                                    // Unlike the other failure paths, a rejected dial passes the
                                    // server's message to the callback.
                                    callback.onPushFailure(baseResult.getMessage());
                                }
                            }

                            // A parsed reply ends here; only empty bodies or parse errors fall
                            // through to the null failure below.
                            return;
                        }
                    }
                }

                if(callback != null) {
                    callback.onPushFailure(null);
                }
            }
        });
    }

    /**
     * Meant for pushWeb; it leaves the room, names and callee fields unset.
     */
    public PushExecute(String tenantId, String selfUserId, int callType) {
        this.tenantId = tenantId;
        this.selfUserId = selfUserId;
        this.callType = callType;
    }

    /**
     * Meant for push and hangUp; callType keeps its default of 0.
     */
    public PushExecute(String roomId, String selfUserId, String selfUserName, String selfUserHead,
                       String callUserId, String callUserClientId, String tenantId) {
        this.roomId = roomId;
        this.selfUserId = selfUserId;
        this.selfUserName = selfUserName;
        this.selfUserHead = selfUserHead;
        this.callUserId = callUserId;
        this.callUserClientId = callUserClientId;
        this.tenantId = tenantId;
    }

}
