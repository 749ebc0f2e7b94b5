/*
 * Holds the values for one connection session (identifiers, user details, the gslb, nonce,
 * timestamp and token values, call and socket flags, and display data) as a mutable bean that can
 * travel through a Parcel, for example inside an Intent extra. Callers fill it through setters.
 * writeToParcel flattens it, and it is rebuilt either as a new object through CREATOR and the
 * Parcel constructor or into an existing object by readFromParcel. Both read paths must consume
 * values in exactly the order writeToParcel writes them, because a Parcel carries no field names.
 */
package com.ixbero.reporterconnect;

import android.os.Parcel;
import android.os.Parcelable;

public class ReporterConnectParam implements Parcelable {

    private String appId;

    private String channelId;

    private String userId;

    /**
     * Exposed as isCall() and setCall(), and carried in the parcel as a single byte.
     */
    private boolean isCall;

    private String gslb;

    private String nonce;

    private long timestamp;

    private String token;

    private String phone;

    private String recordId;

    private String userName;

    private String userPortrait;

    /**
     * Written to the parcel last, so it is also the last value both read paths consume.
     */
    private boolean disconnectSocket;

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCall() {
        return isCall;
    }

    public String getGslb() {
        return gslb;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCall(boolean call) {
        isCall = call;
    }

    public void setDisconnectSocket(boolean disconnectSocket) {
        this.disconnectSocket = disconnectSocket;
    }

    public boolean isDisconnectSocket() {
        return disconnectSocket;
    }

    public void setGslb(String gslb) {
        this.gslb = gslb;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    /**
     * Declared apart from the other fields, but parceled between userPortrait and
     * disconnectSocket; only the parcel order matters, not where the field is declared.
     */
    private String roomName;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Leaves every string null, both flags false and timestamp 0; Parcel.writeString accepts null
     * and readString returns it, so unset strings come back as null.
     */
    public ReporterConnectParam() {
    }

    /**
     * Refills an existing instance with the same sequence the Parcel constructor uses; a field
     * added to writeToParcel must be added here and there at the same position, or every later
     * field reads a misaligned value.
     */
    public void readFromParcel(Parcel in) {
        appId = in.readString();
        channelId = in.readString();
        gslb = in.readString();
        nonce = in.readString();
        timestamp = in.readLong();
        token = in.readString();
        userId = in.readString();
        // Booleans are stored as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        isCall = in.readByte() != 0;
        phone = in.readString();
        recordId = in.readString();
        userName = in.readString();
        userPortrait = in.readString();
        roomName = in.readString();
        disconnectSocket = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(channelId);
        dest.writeString(gslb);
        dest.writeString(nonce);
        dest.writeLong(timestamp);
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeByte((byte) (isCall ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(recordId);
        dest.writeString(userName);
        dest.writeString(userPortrait);
        dest.writeString(roomName);
        dest.writeByte((byte) ( disconnectSocket ? 1 : 0 ));
    }

    public ReporterConnectParam(Parcel in) {
        appId = in.readString();
        channelId = in.readString();
        gslb = in.readString();
        nonce = in.readString();
        timestamp = in.readLong();
        token = in.readString();
        userId = in.readString();
        isCall = in.readByte() != 0;
        phone = in.readString();
        recordId = in.readString();
        userName = in.readString();
        userPortrait = in.readString();
        roomName = in.readString();
        disconnectSocket = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to unparcel the type; newArray only allocates an empty
     * typed array of the requested size.
     */
    public static final Creator<ReporterConnectParam> CREATOR = new Creator<ReporterConnectParam>() {
        @Override
        public ReporterConnectParam createFromParcel(Parcel in) {
            return new ReporterConnectParam(in);
        }

        @Override
        public ReporterConnectParam[] newArray(int size) {
            return new ReporterConnectParam[size];
        }
    };
}
