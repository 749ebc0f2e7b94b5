/*
 * Joins a reporter real-time call. joinRoom checks its inputs and the session token, posts the id,
 * connectionId and token to the room-join endpoint on an IO thread, and handles the reply on the
 * main thread. The payload of a successful reply goes through startRtc to connectRtc. connectRtc
 * builds a ReporterConnectClient from that payload and the fixed socket host, then starts it.
 * Errors and unsuccessful replies appear as short toasts, while missing inputs end the call
 * silently.
 */
package app.rtc;

import android.content.Context;
import android.text.TextUtils;

import api.RtcRoomApi;

import auth.UserSession;

import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.reporter.ReporterJoinRtcBean;
import com.dravator.basic.dao.model.response.reporter.ReporterJoinRtcResponse;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.ixbero.reporterconnect.ReporterConnectClient;
import com.ixbero.rtc.util.RtcLogTool;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RtcJoinHelper {

    /**
     * Returned by getSocketHost and used as the socket host of every client built in connectRtc.
     */
    public static final String ROOM_URL = "https://media.example/planningapi/ws/room";

    public static void startRtc(Context context, ReporterJoinRtcBean data, boolean isCall, String phone, String roomName, String recordId) {
        connectRtc(context, data, isCall, phone, roomName, recordId);
    }

    /**
     * Returns without feedback when the context is null, id or connectionId is empty, or no token
     * info exists.
     */
    public static void joinRoom(Context context, String id,String connectionId,final String phone, String roomName, boolean isCall) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (TextUtils.isEmpty(connectionId)) {
            return;
        }
        // getUserInfo must be non-null here, since only the token info is checked.
        TokenInfoBean infoBean = UserSession.getInstance().getUserInfo().getTokenInfo();
        if (infoBean == null) {
            return;
        }
        // Turns off RTC logging through a global static before each join request.
        RtcLogTool.LOG_ENABLE = false;
        BaseParam baseParam = new BaseParam();
        HashMap map = baseParam.getMap();
        map.put("id", id);
        map.put("connectionId", connectionId);
        map.put("token", infoBean.getToken());
        RetrofitManager.getInstance().create(RtcRoomApi.class)
                .joinRtc(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Observer<ReporterJoinRtcResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReporterJoinRtcResponse reporterJoinRtcResponse) {
                        // A null reply is dropped without a toast.
                        if (reporterJoinRtcResponse == null) {
                            return;
                        }
                        if (!reporterJoinRtcResponse.isSuccess()) {
                            // An unsuccessful reply shows the server's msg and does not start the
                            // call.
                            ToastUtils.showShort(reporterJoinRtcResponse.msg);
                            return;
                        }
                        // The room id is passed on as recordId, so the started session carries the
                        // id of the room that was joined.
                        startRtc(context,reporterJoinRtcResponse.getObj(),isCall,phone,roomName,id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the message is empty. For example, an
                        // exception without a message shows its class name.
                        ToastUtils.showShort(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public static void connectRtc(Context context, ReporterJoinRtcBean data,boolean isCall,String phone,String roomName,String recordId) {
        // data must be non-null, so a successful reply with a null payload fails here. The user
        // name and portrait are always sent empty.
        ReporterConnectClient.builder(context)
                .appId(data.getAppId())
                .channelId(data.getChannelId())
                .gslb(data.getGslb())
                .nonce(data.getNonce())
                .timestamp(data.getTimestamp())
                .token(data.getToken())
                .userId(data.getUserId())
                .socketHost(getSocketHost())
                .phone(phone)
                .isCall(isCall)
                .recordId(recordId)
                .userName("")
                .userPortrait("")
                .roomName(roomName)
                .build()
                .rtc();
    }

    public static String getSocketHost() {
        return ROOM_URL;
    }
}
