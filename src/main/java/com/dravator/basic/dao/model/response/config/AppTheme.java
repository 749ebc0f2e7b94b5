/*
 * Holds configuration values and parcels them as one flat sequence: strings and ints go field by
 * field, the two string lists and the typed footList through Parcel's list helpers, and
 * personalCenterConfig and style through writeValue, which records each value's kind so readValue
 * can rebuild it. The Parcel constructor reads the same sequence in the same order, ending with
 * the hasUpdate byte, and CREATOR calls it. StyleBean is Serializable rather than Parcelable, so
 * style is stored by Java serialization, which needs every object it reaches to be Serializable
 * too.
 */
package com.dravator.basic.dao.model.response.config;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import java.io.Serializable;

public class AppTheme implements Parcelable {
    private String apiSign;
    private List<String> attrList;
    private String baseUrl;
    private int carouselType;
    private int footAcr;
    /**
     * Parcelled with writeTypedList, so FootListBean must be Parcelable with a CREATOR, which the
     * read side uses.
     */
    private List<FootListBean> footList;
    private List<String> guidePageImg;
    private String hpbUrl;
    private int imageRadian;
    private int isOpenGuide;
    private int isOpenHpb;
    private int listStyle;
    private String listviewRatio;
    private int listviewType;
    /**
     * Parcelled with writeValue and readValue and cast back on reading; readValue gives null for a
     * null written value, and the cast of null succeeds.
     */
    private PersonalCenterConfig personalCenterConfig;
    private int playBtPosition;
    private String siteId;
    private int splitLine;
    /**
     * Serializable, so it crosses a Parcel as a serialized byte stream rather than field by field;
     * every nested bean it holds is serialized with it.
     */
    private StyleBean style;
    /**
     * Kept as the string it was set to; no comparison between versions is made in this class.
     */
    private String version;
    /** Set when the site info brings a newer template version. */
    public boolean hasUpdate;

    public String getApiSign() {
        return apiSign;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public List<String> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<String> attrList) {
        this.attrList = attrList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public void setFootAcr(int footAcr) {
        this.footAcr = footAcr;
    }

    public List<FootListBean> getFootList() {
        return footList;
    }

    public void setFootList(List<FootListBean> footList) {
        this.footList = footList;
    }

    public List<String> getGuidePageImg() {
        return guidePageImg;
    }

    public void setGuidePageImg(List<String> guidePageImg) {
        this.guidePageImg = guidePageImg;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public int getIsOpenGuide() {
        return isOpenGuide;
    }

    public void setIsOpenGuide(int isOpenGuide) {
        this.isOpenGuide = isOpenGuide;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    public void setPersonalCenterConfig(PersonalCenterConfig personalCenterConfig) {
        this.personalCenterConfig = personalCenterConfig;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public StyleBean getStyle() {
        return style;
    }

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Leaves every field at its default, null references, 0 ints and false for hasUpdate, until
     * the setters fill them.
     */
    public AppTheme() {
    }

    /**
     * Reads in write order; moving any one read shifts every later value, so an int could be read
     * where a string was written.
     */
    protected AppTheme(Parcel in) {
        this.apiSign = in.readString();
        // createStringArrayList pairs with writeStringList: a -1 count gives a null list, so a
        // null attrList stays null after the round trip.
        this.attrList = in.createStringArrayList();
        this.baseUrl = in.readString();
        this.carouselType = in.readInt();
        this.footAcr = in.readInt();
        // The FootListBean CREATOR rebuilds each footer entry; this read sits between footAcr and
        // guidePageImg exactly as the write does.
        this.footList = in.createTypedArrayList(FootListBean.CREATOR);
        this.guidePageImg = in.createStringArrayList();
        this.hpbUrl = in.readString();
        this.imageRadian = in.readInt();
        this.isOpenGuide = in.readInt();
        this.isOpenHpb = in.readInt();
        this.listStyle = in.readInt();
        this.listviewRatio = in.readString();
        this.listviewType = in.readInt();
        // readValue returns Object, hence the cast; the AppTheme class loader is used to resolve
        // the class stored with the value.
        this.personalCenterConfig = (PersonalCenterConfig) in.readValue(AppTheme.class.getClassLoader());
        this.playBtPosition = in.readInt();
        this.siteId = in.readString();
        this.splitLine = in.readInt();
        // Here readValue deserializes the bytes writeValue wrote for style, building a new
        // StyleBean and new nested beans rather than sharing the written ones.
        this.style = (StyleBean) in.readValue(AppTheme.class.getClassLoader());
        this.version = in.readString();
        // hasUpdate is parcelled too, so a copy rebuilt from a Parcel keeps the flag; any non-zero
        // byte reads as true.
        this.hasUpdate = in.readByte() != 0;
    }

    /**
     * 0 says the Parcel form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write below has a matching read in the Parcel constructor at the same position; 21
        // values follow in one fixed order.
        dest.writeString(this.apiSign);
        dest.writeStringList(this.attrList);
        dest.writeString(this.baseUrl);
        dest.writeInt(this.carouselType);
        dest.writeInt(this.footAcr);
        dest.writeTypedList(this.footList);
        dest.writeStringList(this.guidePageImg);
        dest.writeString(this.hpbUrl);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.isOpenGuide);
        dest.writeInt(this.isOpenHpb);
        dest.writeInt(this.listStyle);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.listviewType);
        // writeValue picks its encoding from the runtime type of personalCenterConfig and throws a
        // RuntimeException if Parcel cannot marshal that type.
        dest.writeValue(this.personalCenterConfig);
        dest.writeInt(this.playBtPosition);
        dest.writeString(this.siteId);
        dest.writeInt(this.splitLine);
        // Writes style through Java serialization since StyleBean is Serializable; a field holding
        // an object that is not Serializable makes this write throw.
        dest.writeValue(this.style);
        dest.writeString(this.version);
        // Written last, as one byte: 1 for true, 0 for false.
        dest.writeByte(this.hasUpdate ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an AppTheme from a Parcel through the protected constructor; newArray only sizes an
     * array of nulls.
     */
    public static final Parcelable.Creator<AppTheme> CREATOR = new Parcelable.Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel source) {
            return new AppTheme(source);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };

    /**
     * The tools that the footer, navigation and links can open, by name. MainFragment's title-bar
     * switch uses the ordinals (logo 1, personal 3, burst 4, epaper 5, search 6, channel 7,
     * addChannel 16, scan 24, weather 26, outlink 29), so the order is fixed.
     */
    public enum ToolType {
        /**
         * Ordinals count from news as 0; outlink is 29, so a tool appended after it gets 30 and
         * leaves every listed ordinal as is, while one inserted before scan would move scan from
         * 24 to 25.
         */
        news, logo, serve, personal, burst, epaper, search, channel, video, topic, scene, politic, wemedia, rft,
        paipai, lighthouse, addChannel, navImage, qmp, bbs, community, newScene, livehood, wish, scan, personal2,
        weather, showlive, navCenter, outlink
    }

    /**
     * The style settings of the app: fonts and colours of its parts.
     */
    public static class StyleBean implements Serializable {
        private TopNavFont topNav;
        private ChannelNavFont channelNav;
        private WeMediaFont wemedia;
        private ServeFont serve;
        private ChannelSubscribeFont channelSubscribe;
        private ColorBean themeColor;
        private PersonalBean personal;
        /**
         * rft and politic share TabBean, so both carry the same two settings.
         */
        private TabBean rft;
        private TabBean politic;
        private NewsListBean newsList;
        private SceneBean scene;

        public TopNavFont getTopNav() {
            return topNav;
        }

        public void setTopNav(TopNavFont topNav) {
            this.topNav = topNav;
        }

        public ChannelNavFont getChannelNav() {
            return channelNav;
        }

        public void setChannelNav(ChannelNavFont channelNav) {
            this.channelNav = channelNav;
        }

        public WeMediaFont getWemedia() {
            return wemedia;
        }

        public void setWemedia(WeMediaFont wemedia) {
            this.wemedia = wemedia;
        }

        public ServeFont getServe() {
            return serve;
        }

        public void setServe(ServeFont serve) {
            this.serve = serve;
        }

        public ChannelSubscribeFont getChannelSubscribe() {
            return channelSubscribe;
        }

        public void setChannelSubscribe(ChannelSubscribeFont channelSubscribe) {
            this.channelSubscribe = channelSubscribe;
        }

        public ColorBean getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(ColorBean themeColor) {
            this.themeColor = themeColor;
        }

        public PersonalBean getPersonal() {
            return personal;
        }

        public void setPersonal(PersonalBean personal) {
            this.personal = personal;
        }

        public TabBean getRft() {
            return rft;
        }

        public void setRft(TabBean rft) {
            this.rft = rft;
        }

        public TabBean getPolitic() {
            return politic;
        }

        public void setPolitic(TabBean politic) {
            this.politic = politic;
        }

        public NewsListBean getNewsList() {
            return newsList;
        }

        public void setNewsList(NewsListBean newsList) {
            this.newsList = newsList;
        }

        public SceneBean getScene() {
            return scene;
        }

        public void setScene(SceneBean scene) {
            this.scene = scene;
        }
    }

    /**
     * A code and colour pair kept as strings; nothing here parses or checks the colour, so callers
     * get exactly what was set.
     */
    public static class ColorBean implements Serializable {
        private String code;
        private String color;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Serializable so it can travel inside a serialized StyleBean; it keeps one string.
     */
    public static class PersonalBean implements Serializable {
        private String loginBtn;

        public String getLoginBtn() {
            return loginBtn;
        }

        public void setLoginBtn(String loginBtn) {
            this.loginBtn = loginBtn;
        }
    }

    /**
     * Shared by rft and politic in StyleBean; each holds two strings and is serialized with the
     * style.
     */
    public static class TabBean implements Serializable {
        private String tabDefaultColor;
        private String detailVoicePlay;

        public String getTabDefaultColor() {
            return tabDefaultColor;
        }

        public void setTabDefaultColor(String tabDefaultColor) {
            this.tabDefaultColor = tabDefaultColor;
        }

        public String getDetailVoicePlay() {
            return detailVoicePlay;
        }

        public void setDetailVoicePlay(String detailVoicePlay) {
            this.detailVoicePlay = detailVoicePlay;
        }
    }

    /**
     * Serializable part of StyleBean holding one string, esMatchFont.
     */
    public static class NewsListBean implements Serializable {
        private String esMatchFont;

        public String getEsMatchFont() {
            return esMatchFont;
        }

        public void setEsMatchFont(String esMatchFont) {
            this.esMatchFont = esMatchFont;
        }
    }

    /**
     * Serializable part of StyleBean holding one string, detailTabUnderLine.
     */
    public static class SceneBean implements Serializable {
        private String detailTabUnderLine;

        public String getDetailTabUnderLine() {
            return detailTabUnderLine;
        }

        public void setDetailTabUnderLine(String detailTabUnderLine) {
            this.detailTabUnderLine = detailTabUnderLine;
        }
    }
}
