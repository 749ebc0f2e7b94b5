/*
 * Holds a response's id, phone, sex, username, us string and an optional UserInfoBean, and parcels
 * them after the response base fields. convert2UserInfo turns either shape into one UserInfoBean.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.common.base.BaseResponse;

public class RegisterResult extends BaseResponse {
    private String id;
    private String phone;
    private int sex;
    private String username;
    /** The new user's session token, as a login's answer carries it. */
    private String us;
    private UserInfoBean data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }

    public RegisterResult() {
    }

    protected RegisterResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
        this.username = in.readString();
        this.us = in.readString();
        // readValue reads the type tag and class name that writeValue stored, and the cast then
        // narrows the result; a null data written by writeValue reads back as null.
        this.data = (UserInfoBean) in.readValue(RegisterResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeString(this.username);
        dest.writeString(this.us);
        dest.writeValue(this.data);
    }

    public static final Parcelable.Creator<RegisterResult> CREATOR = new Parcelable.Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };

    /**
     * The registered user: the data when the answer carries it, else this result's own fields (with its session token).
     */
    public UserInfoBean convert2UserInfo() {
        // A fresh bean is built only when data is null; a non-null data is changed in place, not
        // copied.
        UserInfoBean info = data == null ? new UserInfoBean() : data;
        // TextUtils.isEmpty is true for null or a zero-length string, so the fallback fills in
        // this result's fields whenever the bean has no id. For example, data null and id "7"
        // gives a new bean with id "7", while data with id "5" is returned untouched and this
        // object's phone, sex, username and us are ignored.
        if (TextUtils.isEmpty(info.getId())) {
            info.setId(id);
            info.setPhone(phone);
            info.setSex(sex);
            info.setUsername(username);
            info.setUs(us);
        }
        return info;
    }
}
