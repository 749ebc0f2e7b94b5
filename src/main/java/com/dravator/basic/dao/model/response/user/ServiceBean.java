/*
 * Describes one service entry: code, servicename, description, icon, mCoverImg_s, a list of
 * RuleBean, and further strings and ints (builtinCode, loginState, miniProgramHomePage,
 * miniProgramId, nativeCode, type, url). It implements IconItem as well as Parcelable.
 * writeToParcel and the Parcel constructor walk its fourteen fields in one fixed order. The rule
 * list is written through RuleBean's own writeToParcel and rebuilt by RuleBean.CREATOR.
 * ServiceGroupBean holds lists of these entries.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;

import app.dialog.IconItem;

public class ServiceBean implements Parcelable, IconItem {
    private String code;
    private String description;
    private String icon;
    private String id;
    /**
     * Null stays null through a parcel round trip; createTypedArrayList builds a list only when
     * writeTypedList wrote one.
     */
    private List<RuleBean> rule;
    private String servicename;
    private String mCoverImg_s;
    private String builtinCode;
    /**
     * loginState and type are ints this class never checks, so 0 is both the default and what an
     * unset field parcels as.
     */
    private int loginState;
    private String miniProgramHomePage;
    private String miniProgramId;
    private String nativeCode;
    private int type;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public void setRule(List<RuleBean> rule) {
        this.rule = rule;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    /** The service's name, as the icon lists (the service search) show it. */
    @Override
    public String getName() {
        return servicename;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public void setBuiltinCode(String builtinCode) {
        this.builtinCode = builtinCode;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public void setMiniProgramHomePage(String miniProgramHomePage) {
        this.miniProgramHomePage = miniProgramHomePage;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ServiceBean() {
    }

    /**
     * Reads in write order: four strings, the rule list, three strings, loginState, three strings,
     * type, url; an extra or missing read shifts and misreads every later field.
     */
    protected ServiceBean(Parcel in) {
        this.code = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.id = in.readString();
        this.rule = in.createTypedArrayList(RuleBean.CREATOR);
        this.servicename = in.readString();
        this.mCoverImg_s = in.readString();
        this.builtinCode = in.readString();
        this.loginState = in.readInt();
        this.miniProgramHomePage = in.readString();
        this.miniProgramId = in.readString();
        this.nativeCode = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be added here and in the Parcel constructor at the same position, or
     * parcels written by one side are misread by the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeTypedList(this.rule);
        dest.writeString(this.servicename);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.builtinCode);
        dest.writeInt(this.loginState);
        dest.writeString(this.miniProgramHomePage);
        dest.writeString(this.miniProgramId);
        dest.writeString(this.nativeCode);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<ServiceBean> CREATOR = new Parcelable.Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };

    /**
     * Builds a bean with only id set; every other string and the rule list stay null and both ints
     * are 0, so anything that parcels or shows it gets those defaults.
     */
    public ServiceBean(String id) {
        this.id = id;
    }
}
