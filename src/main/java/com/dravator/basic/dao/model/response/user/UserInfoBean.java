/*
 * Carries a user's account, profile, media list and token data as a BaseResponse that can cross
 * Android components inside a Parcel. Fields are filled either through the setters or, when
 * unparcelled, by the protected constructor, which reads them back in exactly the order and types
 * that writeToParcel wrote them, after the superclass part. The platform rebuilds instances
 * through CREATOR, and convert2ModifyUserInfo turns the bean into a ModifyUserInfoParams that
 * carries only the username.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;

public class UserInfoBean extends BaseResponse {
    private String accountId;
    private String currentChangeMediaId;
    private int fansNum;
    private String headimg;
    private int headimgStatus;
    private String id;
    private int integral;
    private String lesseeCode;
    private String m2oId;
    private String mediaId;
    /**
     * Parceled as a typed list of MediaIdListBean, so each element is written and rebuilt through
     * that class's own parcel code and CREATOR.
     */
    private List<MediaIdListBean> mediaList;
    private String myInviteCode;
    private String openId;
    private String password;
    private String phone;
    /**
     * The int code and sexStr are stored and parceled as two separate fields; nothing in this
     * class derives one from the other or keeps them in step.
     */
    private int sex;
    private String sexStr;
    private TokenInfoBean tokenInfo;
    private String us;
    private String username;
    /**
     * username, usernameAudited, usernameUnaudit and usernameStatus are independent fields; no
     * method here picks one over another, and convert2ModifyUserInfo reads only username.
     */
    private String usernameAudited;
    private int usernameStatus;
    private String utoken;
    private int verifyState;
    /**
     * headimg, headimgUnaudit, headimgAudited and headimgStatus are likewise separate fields with
     * no rule here linking them.
     */
    private String headimgUnaudit;
    private String usernameUnaudit;
    private String headimgAudited;
    private String realname;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCurrentChangeMediaId() {
        return currentChangeMediaId;
    }

    public void setCurrentChangeMediaId(String currentChangeMediaId) {
        this.currentChangeMediaId = currentChangeMediaId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getHeadimgStatus() {
        return headimgStatus;
    }

    public void setHeadimgStatus(int headimgStatus) {
        this.headimgStatus = headimgStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getM2oId() {
        return m2oId;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public List<MediaIdListBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MediaIdListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfoBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public void setUsernameAudited(String usernameAudited) {
        this.usernameAudited = usernameAudited;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public String getHeadimgUnaudit() {
        return headimgUnaudit;
    }

    public void setHeadimgUnaudit(String headimgUnaudit) {
        this.headimgUnaudit = headimgUnaudit;
    }

    public String getUsernameUnaudit() {
        return usernameUnaudit;
    }

    public void setUsernameUnaudit(String usernameUnaudit) {
        this.usernameUnaudit = usernameUnaudit;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
    }

    public void setHeadimgAudited(String headimgAudited) {
        this.headimgAudited = headimgAudited;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Leaves every String, list and bean field null and every int 0 until the setters fill them.
     */
    public UserInfoBean() {
    }

    /**
     * Reads the parcel in the same sequence writeToParcel writes: the superclass part first, then
     * each field in declaration order; reordering or adding a field on one side only shifts every
     * later read onto the wrong value or type.
     */
    protected UserInfoBean(Parcel in) {
        super(in);
        this.accountId = in.readString();
        this.currentChangeMediaId = in.readString();
        this.fansNum = in.readInt();
        this.headimg = in.readString();
        this.headimgStatus = in.readInt();
        this.id = in.readString();
        this.integral = in.readInt();
        this.lesseeCode = in.readString();
        this.m2oId = in.readString();
        this.mediaId = in.readString();
        // Pairs with writeTypedList; a list written as null comes back null, and an empty list
        // comes back as a new empty ArrayList.
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.myInviteCode = in.readString();
        this.openId = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
        this.sexStr = in.readString();
        // The class loader of TokenInfoBean is passed so the parcel can find that class when
        // recreating the token object; a token written as null reads back as null.
        this.tokenInfo = in.readParcelable(TokenInfoBean.class.getClassLoader());
        this.us = in.readString();
        this.username = in.readString();
        this.usernameAudited = in.readString();
        this.usernameStatus = in.readInt();
        this.utoken = in.readString();
        this.verifyState = in.readInt();
        this.headimgUnaudit = in.readString();
        this.usernameUnaudit = in.readString();
        this.headimgAudited = in.readString();
        this.realname = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written before the fields so that the superclass constructor, which the Parcel
        // constructor calls first, consumes its own data at the front of the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.accountId);
        dest.writeString(this.currentChangeMediaId);
        dest.writeInt(this.fansNum);
        dest.writeString(this.headimg);
        dest.writeInt(this.headimgStatus);
        dest.writeString(this.id);
        dest.writeInt(this.integral);
        dest.writeString(this.lesseeCode);
        dest.writeString(this.m2oId);
        dest.writeString(this.mediaId);
        dest.writeTypedList(this.mediaList);
        dest.writeString(this.myInviteCode);
        dest.writeString(this.openId);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeString(this.sexStr);
        // Writes the token's class name before its data and passes the same flags on, which is
        // what readParcelable expects on the reading side.
        dest.writeParcelable(this.tokenInfo, flags);
        dest.writeString(this.us);
        dest.writeString(this.username);
        dest.writeString(this.usernameAudited);
        dest.writeInt(this.usernameStatus);
        dest.writeString(this.utoken);
        dest.writeInt(this.verifyState);
        dest.writeString(this.headimgUnaudit);
        dest.writeString(this.usernameUnaudit);
        dest.writeString(this.headimgAudited);
        dest.writeString(this.realname);
    }

    /**
     * Android looks up this public static field by name to rebuild the bean from a parcel, so it
     * must keep that name and stay static.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which holds the whole read order.
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new UserInfoBean[size];
        }
    };

    /**
     * Builds a fresh ModifyUserInfoParams and copies in only the username; every other field of
     * this bean, including media and token data, is left out, so carrying another field over needs
     * a matching setter call here.
     */
    public ModifyUserInfoParams convert2ModifyUserInfo() {
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUserName(username);
        return params;
    }
}
