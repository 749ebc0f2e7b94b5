package com.ixbero.reporterconnect.auth;

import android.text.TextUtils;

import com.alivc.rtc.AliRtcAuthInfo;
import com.ixbero.reporterconnect.ReporterConnectParam;
import com.ixbero.rtc.net.auth.ActionAuth;
import com.ixbero.rtc.net.auth.AuthCallback;

/**
 * The room credentials of a reporter connection come with its invitation (ReporterConnectParam),
 * so no server is asked: they are handed on as they are, or null when the param lacks a token.
 */
public class ConnectAuthExecute implements ActionAuth {

    private final ReporterConnectParam param;

    public ConnectAuthExecute(ReporterConnectParam param) {
        this.param = param;
    }

    @Override
    public void doAuth(AuthCallback callback) {
        if (callback == null) {
            return;
        }
        if (param == null || TextUtils.isEmpty(param.getToken())) {
            callback.onAuthenticateResult(null);
            return;
        }
        AliRtcAuthInfo info = new AliRtcAuthInfo();
        info.setUserId(param.getUserId());
        info.setAppId(param.getAppId());
        info.setChannelId(param.getChannelId());
        info.setNonce(param.getNonce());
        info.setTimestamp(param.getTimestamp());
        info.setToken(param.getToken());
        info.setGslb(TextUtils.isEmpty(param.getGslb()) ? new String[0] : new String[]{param.getGslb()});
        callback.onAuthenticateResult(info);
    }
}
