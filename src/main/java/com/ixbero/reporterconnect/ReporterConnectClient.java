/*
 * The builder fills a new ReporterConnectParam through its setters and keeps the socket host apart
 * from it. build hands both to the client, which stores the host in a static field read through
 * getSocketHost. Each build therefore replaces the host for the whole process, with null when none
 * was given. rtc passes the param and the builder's context to ReporterConnectActivity.launchSelf.
 */
package com.ixbero.reporterconnect;

import android.content.Context;
import android.text.TextUtils;

import com.ixbero.reporterconnect.activity.ReporterConnectActivity;

/**
 * Starts a reporter connection call: the builder gathers the room's credentials and rtc() opens
 * ReporterConnectActivity with them.
 */
public class ReporterConnectClient {

    /**
     * The host of the connection's socket, kept for the socket side once a call starts.
     */
    private static String socketHost;

    private final Context context;
    private final ReporterConnectParam param;

    private ReporterConnectClient(Builder builder) {
        this.context = builder.context;
        this.param = builder.param;
        // Written on every build, before rtc runs; a builder without socketHost sets it back to
        // null.
        socketHost = builder.socketHost;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static String getSocketHost() {
        return socketHost;
    }

    public ReporterConnectParam getParam() {
        return param;
    }

    public void rtc() {
        ReporterConnectActivity.launchSelf(context, param);
    }

    public static class Builder {
        private final Context context;
        private final ReporterConnectParam param = new ReporterConnectParam();
        private String socketHost;

        /**
         * Package-private, so callers outside the package start from
         * ReporterConnectClient.builder.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder appId(String appId) {
            param.setAppId(appId);
            return this;
        }

        public Builder channelId(String channelId) {
            param.setChannelId(channelId);
            return this;
        }

        public Builder gslb(String gslb) {
            param.setGslb(gslb);
            return this;
        }

        public Builder nonce(String nonce) {
            param.setNonce(nonce);
            return this;
        }

        /** The server sends the timestamp as text. */
        public Builder timestamp(String timestamp) {
            // Null or empty text becomes 0; any other text must be a decimal long, or
            // Long.parseLong throws NumberFormatException, so "123" parses and "abc" throws.
            param.setTimestamp(TextUtils.isEmpty(timestamp) ? 0L : Long.parseLong(timestamp));
            return this;
        }

        public Builder token(String token) {
            param.setToken(token);
            return this;
        }

        public Builder userId(String userId) {
            param.setUserId(userId);
            return this;
        }

        /**
         * Not stored in the param; it reaches the static field only when build runs.
         */
        public Builder socketHost(String socketHost) {
            this.socketHost = socketHost;
            return this;
        }

        public Builder phone(String phone) {
            param.setPhone(phone);
            return this;
        }

        public Builder isCall(boolean isCall) {
            param.setCall(isCall);
            return this;
        }

        public Builder recordId(String recordId) {
            param.setRecordId(recordId);
            return this;
        }

        public Builder userName(String userName) {
            param.setUserName(userName);
            return this;
        }

        public Builder userPortrait(String userPortrait) {
            param.setUserPortrait(userPortrait);
            return this;
        }

        public Builder roomName(String roomName) {
            param.setRoomName(roomName);
            return this;
        }

        /**
         * Every client built from this builder shares its param object, so later builder calls
         * also change the param of a client already built.
         */
        public ReporterConnectClient build() {
            return new ReporterConnectClient(this);
        }
    }
}
