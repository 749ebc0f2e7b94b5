/*
 * Holds one response's worth of site settings on top of BaseResponse: string paths and URLs,
 * integer switches, channel and mini-app lists, and nested style objects. It can also flatten all
 * of them into an Android Parcel so the object can pass between components. Most accessors simply
 * read or replace a field. getExpandInfo is the exception: it parses the siteExtent JSON text on
 * every call and copies selected values into the expandInfo object it returns. writeToParcel and
 * the Parcel constructor share one field order, with the BaseResponse part first. The two must
 * change together, or every later value lands in the wrong field.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

import json.JsonUtils;

/**
 * The class relies on BaseResponse's own parcel hooks. super.writeToParcel and super(in) come
 * before this class's fields, so BaseResponse must support both.
 */
public class RequestSiteInfoResult extends BaseResponse implements Parcelable {

    /**
     * Each int field here defaults to 0 and each String, list or object field to null until a
     * setter, a parcel read or some outside parse fills it. Their values are stored and returned
     * as given, with no range checks in this class.
     */
    private String apiSign;
    private int autowatermark;
    private String code;
    private String domain;
    private String guidePic;
    private String id;
    private int imageRadian;
    private int isShield;
    private int ischeck;
    private int iscomment;
    private int isonline;
    private String lesseeId;
    private String listviewRatio;
    private int listviewType;
    private String logo;
    private String name;
    private int opacity;
    private String path;
    private int splitLine;
    private int state;
    private String watermarkimg;
    private int watermarkpos;
    private String privacyStatementUrl;
    private String agreementUrl;
    private int isOpenPaiPai;

    /**
     * The four path strings are kept and parceled exactly as received; this class neither builds
     * nor checks them.
     */
    private String adJsonPath;
    private String versionJsonPath;
    private String ejectJsonPath;
    private String floatJsonPath;
    /**
     * This field is a long, so it travels through writeLong/readLong; changing its type means
     * changing both calls.
     */
    private long siteStaticVersion;
    //频道数据
    private List<ChannelJson> channelsJson;

    /**
     * This is not only a plain field. getExpandInfo writes into this object whenever siteExtent is
     * non-empty, so values put here by setExpandInfo or by the Parcel constructor can be
     * overwritten on the next get.
     */
    private ExpandInfoResponse expandInfo;
    private int payAbility;
    private String version;

    private int listStyle;
    //视频点播播放按钮位置
    private int playBtPosition;
    //新闻帖子视频轮播类型
    private int carouselType;

    private int isOpenHpb;
    private String hpbUrl;

    //描述
    private String description;
    //扩展字段，JSON 格式
    private String siteExtent;
    //版本号
    private String siteVersion;
    private int isAndriodStoreCheck;
    //应用市场
    private List<String> openMarket;
    //报哥卡片样式
    private int reporterCardStyle;
    /**
     * Each of these nested objects is parceled with writeParcelable and read back through
     * readParcelable with its own class loader; a null reference round-trips as null.
     */
    private AppStyleData appStyle;
    private List<AppMicroData> microAppList;
    private TopNewsInfo topNewsInfo;
    //颜色主题
    private String themeColor;

    /**
     * The constructor sets nothing, so every field keeps its Java default; callers fill the object
     * through the setters.
     */
    public RequestSiteInfoResult() {

    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getApiSign() {
        return apiSign;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public int getAutowatermark() {
        return autowatermark;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDomain() {
        return domain;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    /**
     * This method rebuilds parts of expandInfo from siteExtent on every call, parsing the JSON
     * anew rather than caching the parsed result. When siteExtent is null or empty, it skips all
     * of that and returns whatever expandInfo already holds, which may be null.
     */
    public ExpandInfoResponse getExpandInfo() {
        if (!TextUtils.isEmpty(siteExtent)) {
            // The holder is created before parsing. So a non-empty siteExtent whose parse yields
            // null still leaves a fresh, unfilled ExpandInfoResponse in place of null.
            if (expandInfo == null) {
                expandInfo = new ExpandInfoResponse();
            }
            // If this returns null, none of the setters below run, and values already in
            // expandInfo are kept as they were.
            ExpandNewResponse expandNewResponse = JsonUtils.fromJson(siteExtent, ExpandNewResponse.class);
            if (expandNewResponse != null) {
                // map client mode to dark mode value
                int clientMode = expandNewResponse.getClientMode();
                // Client mode codes are remapped, not copied: 2 stays 2, 3 becomes 1, 4 becomes 3,
                // and any other value (such as 0 or 1) becomes 0. For example, clientMode 3 leads
                // to setDarkMode(1).
                if (clientMode == 2) {
                    expandInfo.setDarkMode(2);
                } else if (clientMode == 3) {
                    expandInfo.setDarkMode(1);
                } else if (clientMode == 4) {
                    expandInfo.setDarkMode(3);
                } else {
                    expandInfo.setDarkMode(0);
                }
                // The expiry flag, the start and end timestamps and the slogan are copied
                // unchanged; only dark mode goes through a mapping.
                expandInfo.setIsExpire(expandNewResponse.getIsExpire());
                expandInfo.setEndTime(expandNewResponse.getEndTimestamp());
                expandInfo.setStartTime(expandNewResponse.getStartTimestamp());
                expandInfo.setAppSlogan(expandNewResponse.getAppSlogan());
            }
        }
        // Once created, the same instance is returned each time. A caller holding an earlier
        // result therefore sees the updates made by later calls.
        return expandInfo;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public String getId() {
        return id;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public int getIsAndriodStoreCheck() {
        return isAndriodStoreCheck;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getIscomment() {
        return iscomment;
    }

    public int getIsonline() {
        return isonline;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public String getLogo() {
        return logo;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public String getName() {
        return name;
    }

    public int getOpacity() {
        return opacity;
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    public String getPath() {
        return path;
    }

    public int getPayAbility() {
        return payAbility;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public String getSiteExtent() {
        return siteExtent;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public int getState() {
        return state;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public String getWatermarkimg() {
        return watermarkimg;
    }

    public int getWatermarkpos() {
        return watermarkpos;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public void setAutowatermark(int autowatermark) {
        this.autowatermark = autowatermark;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public void setExpandInfo(ExpandInfoResponse expandInfo) {
        this.expandInfo = expandInfo;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public void setIsAndriodStoreCheck(int isAndriodStoreCheck) {
        this.isAndriodStoreCheck = isAndriodStoreCheck;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setOpenMarket(List<String> openMarket) {
        this.openMarket = openMarket;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        this.privacyStatementUrl = privacyStatementUrl;
    }

    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
    }

    public void setSiteExtent(String siteExtent) {
        this.siteExtent = siteExtent;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public void setSiteVersion(String siteVersion) {
        this.siteVersion = siteVersion;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public void setWatermarkimg(String watermarkimg) {
        this.watermarkimg = watermarkimg;
    }

    public void setWatermarkpos(int watermarkpos) {
        this.watermarkpos = watermarkpos;
    }

    /**
     * Returning 0 declares that none of the written values need special parcel handling such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first so that super(in) in the constructor can consume it before
        // apiSign is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.apiSign);
        dest.writeInt(this.autowatermark);
        dest.writeString(this.code);
        dest.writeString(this.domain);
        dest.writeString(this.guidePic);
        dest.writeString(this.id);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.iscomment);
        dest.writeInt(this.isonline);
        dest.writeString(this.lesseeId);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.listviewType);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeInt(this.opacity);
        dest.writeString(this.path);
        dest.writeInt(this.splitLine);
        dest.writeInt(this.state);
        dest.writeString(this.watermarkimg);
        dest.writeInt(this.watermarkpos);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeString(this.floatJsonPath);
        dest.writeLong(this.siteStaticVersion);
        // writeTypedList pairs with createTypedArrayList(ChannelJson.CREATOR) on read. A null list
        // is written as a marker that reads back as null, not as an empty list.
        dest.writeTypedList(this.channelsJson);

        // This writes the stored field, not the result of getExpandInfo. An object whose
        // getExpandInfo was never called ships whatever was set directly. siteExtent is written
        // further down, so the receiver can derive the values again.
        dest.writeParcelable(this.expandInfo, flags);
        dest.writeInt(this.payAbility);
        dest.writeString(this.version);

        dest.writeInt(this.listStyle);

        dest.writeInt(this.playBtPosition);
        dest.writeInt(this.carouselType);
        dest.writeInt(this.isOpenHpb);
        dest.writeString(this.hpbUrl);
        dest.writeString(this.description);
        //扩展字段
        dest.writeString(this.siteExtent);
        dest.writeString(this.siteVersion);
        dest.writeInt(this.isAndriodStoreCheck);
        // writeStringList pairs with createStringArrayList in the constructor; a null list reads
        // back as null.
        dest.writeStringList(this.openMarket);
        //报哥卡片样式
        dest.writeInt(this.reporterCardStyle);
        dest.writeParcelable(appStyle, flags);
        // The element type comes from the reader side: AppMicroData.CREATOR is passed there, so
        // the list's elements must be AppMicroData.
        dest.writeTypedList(microAppList);
        dest.writeParcelable(this.topNewsInfo, flags);
        dest.writeString(this.themeColor);
    }

    /**
     * The constructor mirrors writeToParcel field for field and type for type. The CREATOR below
     * calls it, so any parcel layout change must be made in both places at once.
     */
    public RequestSiteInfoResult(Parcel in) {
        // This must come first, because BaseResponse reads its own values off the front of the
        // parcel before this class reads apiSign.
        super(in);
        this.apiSign = in.readString();
        this.autowatermark = in.readInt();
        this.code = in.readString();
        this.domain = in.readString();
        this.guidePic = in.readString();
        this.id = in.readString();
        this.imageRadian = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isonline = in.readInt();
        this.lesseeId = in.readString();
        this.listviewRatio = in.readString();
        this.listviewType = in.readInt();
        this.logo = in.readString();
        this.name = in.readString();
        this.opacity = in.readInt();
        this.path = in.readString();
        this.splitLine = in.readInt();
        this.state = in.readInt();
        this.watermarkimg = in.readString();
        this.watermarkpos = in.readInt();
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.floatJsonPath = in.readString();
        this.siteStaticVersion = in.readLong();
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        // The class loader lets readParcelable locate ExpandInfoResponse. The instance restored
        // here is still replaced by getExpandInfo's parse whenever siteExtent is non-empty.
        this.expandInfo = in.readParcelable(ExpandInfoResponse.class.getClassLoader());
        this.payAbility = in.readInt();
        this.version = in.readString();
        this.listStyle = in.readInt();

        this.playBtPosition = in.readInt();
        this.carouselType = in.readInt();
        this.isOpenHpb = in.readInt();
        this.hpbUrl = in.readString();
        this.description = in.readString();
        // siteExtent is restored so that getExpandInfo on the receiving side can rebuild the
        // expand values from the same text.
        this.siteExtent = in.readString();
        this.siteVersion = in.readString();
        this.isAndriodStoreCheck = in.readInt();
        this.openMarket = in.createStringArrayList();
        this.reporterCardStyle = in.readInt();
        this.appStyle = in.readParcelable(AppStyleData.class.getClassLoader());
        this.microAppList = in.createTypedArrayList(AppMicroData.CREATOR);
        this.topNewsInfo = in.readParcelable(TopNewsInfo.class.getClassLoader());
        this.themeColor = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<RequestSiteInfoResult> CREATOR = new Parcelable.Creator<RequestSiteInfoResult>() {
        @Override
        public RequestSiteInfoResult createFromParcel(Parcel source) {
            return new RequestSiteInfoResult(source);
        }

        @Override
        public RequestSiteInfoResult[] newArray(int size) {
            return new RequestSiteInfoResult[size];
        }
    };
}
