/*
 * Bundles one card's data: scalar settings, four typed lists of other Parcelable beans and one
 * list of open element type, all seventeen fields written to an Android Parcel. writeToParcel and
 * the Parcel constructor walk the fields in one fixed order, each with its matching pair of calls:
 * int, string, typed list, generic value or byte. Rebuilding through CREATOR calls the CREATOR of
 * ChannelBean, CloudRctBean, NewsItemBean and MinshengBean, so those types must stay Parcelable
 * for this class to unparcel.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.ChannelBean;

public class StyleCardBean implements Parcelable {
    private int cardType;
    private List<ChannelBean> channelBeans;
    private String channelCode;
    private String channelId;
    /**
     * Its element type is left open, so it is parcelled with writeValue. That call needs every
     * element to be a type Parcel can write, such as a String, a Parcelable or a Serializable; an
     * element of any other type makes writeToParcel throw.
     */
    private java.util.List<?> cityInfoPortBeans;
    private List<CloudRctBean> cloudRctmentBeans;
    private List<NewsItemBean> contentList;
    private String fromChannelName;
    private String headImg;
    private String id;
    private String jsonPath;
    private String logo;
    private int logoRes;
    private List<MinshengBean> minshengBeans;
    private String showType;
    private String title;
    private boolean substation;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public List<ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    public void setChannelBeans(List<ChannelBean> channelBeans) {
        this.channelBeans = channelBeans;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public java.util.List<?> getCityInfoPortBeans() {
        return cityInfoPortBeans;
    }

    public void setCityInfoPortBeans(java.util.List<?> cityInfoPortBeans) {
        this.cityInfoPortBeans = cityInfoPortBeans;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public void setCloudRctmentBeans(List<CloudRctBean> cloudRctmentBeans) {
        this.cloudRctmentBeans = cloudRctmentBeans;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public void setFromChannelName(String fromChannelName) {
        this.fromChannelName = fromChannelName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public List<MinshengBean> getMinshengBeans() {
        return minshengBeans;
    }

    public void setMinshengBeans(List<MinshengBean> minshengBeans) {
        this.minshengBeans = minshengBeans;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSubstation() {
        return substation;
    }

    public void setSubstation(boolean substation) {
        this.substation = substation;
    }

    public StyleCardBean() {
    }

    protected StyleCardBean(Parcel in) {
        this.cardType = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a card
        // built without channelBeans comes back with null rather than an empty list; the same
        // holds for the other three typed lists.
        this.channelBeans = in.createTypedArrayList(ChannelBean.CREATOR);
        this.channelCode = in.readString();
        this.channelId = in.readString();
        // Uses this class's class loader so Parcelable or Serializable elements of app classes can
        // be resolved; the cast to List is unchecked.
        this.cityInfoPortBeans = (java.util.List<?>) in.readValue(StyleCardBean.class.getClassLoader());
        this.cloudRctmentBeans = in.createTypedArrayList(CloudRctBean.CREATOR);
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.fromChannelName = in.readString();
        this.headImg = in.readString();
        this.id = in.readString();
        this.jsonPath = in.readString();
        this.logo = in.readString();
        this.logoRes = in.readInt();
        this.minshengBeans = in.createTypedArrayList(MinshengBean.CREATOR);
        this.showType = in.readString();
        this.title = in.readString();
        // substation travels as the byte 1 or 0, and any non-zero byte reads back as true.
        this.substation = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a read at the same position in the Parcel constructor. Adding a
        // string before showType only here, for example, would make showType receive the new value
        // and title receive showType's value.
        dest.writeInt(this.cardType);
        dest.writeTypedList(this.channelBeans);
        dest.writeString(this.channelCode);
        dest.writeString(this.channelId);
        dest.writeValue(this.cityInfoPortBeans);
        dest.writeTypedList(this.cloudRctmentBeans);
        dest.writeTypedList(this.contentList);
        dest.writeString(this.fromChannelName);
        dest.writeString(this.headImg);
        dest.writeString(this.id);
        dest.writeString(this.jsonPath);
        dest.writeString(this.logo);
        dest.writeInt(this.logoRes);
        dest.writeTypedList(this.minshengBeans);
        dest.writeString(this.showType);
        dest.writeString(this.title);
        dest.writeByte(this.substation ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this field by name when unparceling a StyleCardBean.
     */
    public static final Parcelable.Creator<StyleCardBean> CREATOR = new Parcelable.Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel source) {
            return new StyleCardBean(source);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
