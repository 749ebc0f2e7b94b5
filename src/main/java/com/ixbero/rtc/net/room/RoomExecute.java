/*
 * Sends the room's create, close and info requests as JSON POSTs through the inherited
 * okHttpClient to URLs from RtcClientOverallSetting. Results come back asynchronously on OkHttp's
 * callback threads. The seven-argument constructor supplies the host and callee details that
 * create needs. The three-argument constructor supplies the room and a generated user id, which
 * getRoomData uses to find this user in the room. A successful create sets isCreatedRoom, and
 * close sends its request only after that.
 */
package com.ixbero.rtc.net.room;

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

import com.google.gson.reflect.TypeToken;

/**
 * 房间请求
 */
public class RoomExecute extends BaseExecute implements ActionRoom {

    /**
     * Set to true only by a successful create response and never reset here. close sends nothing
     * while it is false.
     */
    private boolean isCreatedRoom;

    private boolean isSingleCall;

    private String userName;

    private String callHead;

    private String userHead;

    /**
     * Holds the raw id when set by the seven-argument constructor, and the UserIdGenerator result
     * when set by the three-argument one. create and getRoomData each rely on one of these forms.
     */
    private String userId;

    private String callId;

    private String callName;

    private String roomId;

    /**
     * Fills the fields that create serializes. isCreatedRoom and isSingleCall keep their default
     * false.
     */
    public RoomExecute(String roomId, String callId, String callName, String callHead, String userId, String userName, String userHead) {
        this.roomId = roomId;
        this.callId = callId;
        this.callName = callName;
        this.callHead = callHead;
        this.userId = userId;
        this.userName = userName;
        this.userHead = userHead;
    }

    /**
     * Leaves callId, callName, callHead, userName and userHead null. getRoomData's name fallback
     * therefore yields null when built this way.
     */
    public RoomExecute(String roomId, String userId, boolean isSingleCall) {
        this.roomId = roomId;
        this.userId = UserIdGenerator.getInstance().generate(userId);
        this.isSingleCall = isSingleCall;
    }

    @Override
    public void create(CreateRoomCallback callback) {
        CreateRoomParam roomParam = new CreateRoomParam();
        roomParam.setRoomId(roomId);

        CallUserData masterCallData = new CallUserData();
        masterCallData.setIdentity(1);
        masterCallData.setUserId(UserIdGenerator.getInstance().generate(userId, true));
        masterCallData.setUserSourceId(userId);
        masterCallData.setIcon(userHead);
        masterCallData.setName(userName);

        CallUserData clientCallData = new CallUserData();
        clientCallData.setIdentity(0);
        clientCallData.setUserId(UserIdGenerator.getInstance().generate(callId));
        clientCallData.setUserSourceId(callId);
        clientCallData.setName(callName);
        clientCallData.setIcon(callHead);

        List<CallUserData> roomUserList = new ArrayList<>();
        roomUserList.add(masterCallData);
        roomUserList.add(clientCallData);
        roomParam.setRoomUserList(roomUserList);

        String jsonString = gson.toJson(roomParam);
        RtcLogTool.log("创建房间请求！" + jsonString);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Request request = new Request.Builder().url(RtcClientOverallSetting.getInstance().getCreateRoomUrl()).post(body).build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RtcLogTool.log("创建房间失败！" + e.getMessage());
                if (callback != null) {
                    callback.onCreateFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Falls through to onCreateFailure below in four cases: no body, an empty body, a
                // parse exception, or a result that is not a success. Only a successful parse
                // returns early.
                if (response.body() != null) {
                    String result = response.body().string();
                    RtcLogTool.log("创建房间请求成功！" + result);
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<BaseResult<RoomData>>() {
                        }.getType();
                        try {
                            BaseResult<RoomData> baseResult = gson.fromJson(result, type);
                            if (baseResult != null && baseResult.isSuccess()) {
                                // Set before the callback, so a close issued from inside
                                // onCreateSuccess already sees the room as created.
                                isCreatedRoom = true;
                                if (callback != null) {
                                    callback.onCreateSuccess();
                                }
                                return;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                if (callback != null) {
                    callback.onCreateFailure();
                }
            }
        });

    }

    @Override
    public void close() {
        if (isCreatedRoom) {
            RoomIdParam roomParam = new RoomIdParam(roomId);
            String jsonString = gson.toJson(roomParam);
            RtcLogTool.log("关闭房间请求！" + jsonString);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            Request request = new Request.Builder().url(RtcClientOverallSetting.getInstance().getCloseRoomUrl()).post(body).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    RtcLogTool.log("关闭房间请求失败！" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.body() != null) {
                        RtcLogTool.log("关闭房间请求成功！" + response.body().string());
                    }
                }
            });
        }
    }

    @Override
    public void getRoomData(RoomDataCallback callback) {
        RoomIdParam roomParam = new RoomIdParam(roomId);
        String jsonString = gson.toJson(roomParam);
        RtcLogTool.log("房间信息请求！" + jsonString);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        Request request = new Request.Builder().url(RtcClientOverallSetting.getInstance().getRoomDataUrl()).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RtcLogTool.log("房间信息请求失败！" + e.getMessage());
                if (callback != null) {
                    callback.onRoomError(-1);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    String result = response.body().string();
                    RtcLogTool.log("房间信息请求成功！" + result);
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            Type type = new TypeToken<BaseResult<RoomData>>() {
                            }.getType();
                            BaseResult<RoomData> baseResult = gson.fromJson(result, type);
                            if (baseResult == null) {
                                if (callback != null) {
                                    callback.onRoomError(-1);
                                }
                                return;
                            }
                            if (!baseResult.isSuccess()) {
                                if (callback != null) {
                                    callback.onRoomError(baseResult.getCode());
                                }
                                return;
                            }
                            RoomData roomData = baseResult.getData();
                            if (roomData == null) {
                                if (callback != null) {
                                    callback.onRoomError(baseResult.getCode());
                                }
                                return;
                            }
                            List<RoomData.UserIdsBean> userIds = roomData.getUserIds();
                            if (userIds == null || userIds.isEmpty()) {
                                if (callback != null) {
                                    callback.onRoomError(baseResult.getCode());
                                }
                            } else {
                                String userName = "";
                                String userId;
                                for (RoomData.UserIdsBean userData : userIds) {
                                    userId = userData.getUserId();
                                    // Matches by substring: a server id of "u12" matches a local
                                    // id of "u12x". The first match wins, and entries with an
                                    // empty id are skipped.
                                    if (!TextUtils.isEmpty(RoomExecute.this.userId) && !TextUtils.isEmpty(userId) && RoomExecute.this.userId.contains(userId)) {
                                        userName = userData.getName();
                                        if (userData.isEntered()) {
                                            if (callback != null) {
                                                callback.onRoomError(baseResult.getCode());
                                            }
                                            return;
                                        }
                                        break;
                                    }
                                }
                                if (callback != null) {
                                    // Uses the server's name for the matched user. It falls back
                                    // to this instance's userName when no entry matched or the
                                    // name is empty.
                                    String calleeName = TextUtils.isEmpty(userName) ? RoomExecute.this.userName : userName;
                                    callback.onRoomExist(calleeName);
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onRoomError(-1);
                            }
                        }
                        // Returns after any parsed outcome so the -1 fallback below runs only for
                        // a missing or empty body.
                        return;
                    }
                }
                if (callback != null) {
                    callback.onRoomError(-1);
                }
            }
        });
    }


}
