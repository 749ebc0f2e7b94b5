/*
 * Four strings are carried as a Parcelable, written and read back in one fixed order.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/** Who signs in to a live room's chat socket: app (or device) id, user id, room id and token. */
public class AutherBean implements Parcelable {

    private String appId;
    private String userId;
    private String roomId;
    private String token;

    public AutherBean() {
    }

    /**
     * Reads appId, userId, roomId and token in the same order that writeToParcel writes them.
     * Changing only one of the two orders would swap values between fields.
     */
    protected AutherBean(Parcel in) {
        appId = in.readString();
        userId = in.readString();
        roomId = in.readString();
        token = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel. newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<AutherBean> CREATOR = new Creator<AutherBean>() {
        @Override
        public AutherBean createFromParcel(Parcel in) {
            return new AutherBean(in);
        }

        @Override
        public AutherBean[] newArray(int size) {
            return new AutherBean[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and comes back as null.
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(roomId);
        dest.writeString(token);
    }
}
