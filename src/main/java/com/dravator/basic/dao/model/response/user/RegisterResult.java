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
     * The registered user; the id is taken from this result when the data leaves it out.
     */
    public UserInfoBean convert2UserInfo() {
        UserInfoBean info = data == null ? new UserInfoBean() : data;
        if (TextUtils.isEmpty(info.getId())) {
            info.setId(id);
        }
        return info;
    }
}
