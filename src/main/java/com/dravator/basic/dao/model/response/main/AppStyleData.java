/*
 * Holds integer style codes plus two strings bound from JSON keys through Gson @SerializedName,
 * and carries a subset of them between Android components as a Parcelable. Three getters return a
 * fixed code instead of the stored value when an EditionChecks condition holds, while
 * writeToParcel writes the raw fields, so the override is applied on every read and never stored.
 * The parcel constructor, readFromParcel and writeToParcel must list the same twelve fields, ten
 * ints and two strings, in the same order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import advert.EditionChecks;

import com.google.gson.annotations.SerializedName;

public class AppStyleData implements Parcelable {

    private String cmtContent;

    /**
     * 视频首页频道样式
     */
    @SerializedName("s1")
    private int horizontalVideoChannelStyle;

    /**
     * 话题详情样式
     */
    @SerializedName("s2")
    private int topicDetailStyle;

    /**
     * 领导显示样式
     */
    @SerializedName("s3")
    private int leaderStyle;

    /**
     * 首页头条频道背景图片
     */
    @SerializedName("b1")
    private String homeTitleChannelBackground;

    /**
     * 首页头条频道样式
     */
    @SerializedName("s4")
    private int homeTitleChannelStyle;

    /**
     * 电台频道样式
     */
    @SerializedName("s5")
    private int radioChannelStyle;

    /**
     * 设置首页专题轮播
     */
    @SerializedName("s6")
    private int homePageSpecialCarouselSetting;
    /**
     * 设置视频专辑推荐开关
     */
    @SerializedName("c2")
    private int openVideoRecommend;
    /**
     * 显示本地繁简体切换开关
     */
    private int showRegion;
    /**
     * 终端切换繁简体标识
     */
    private int regionLevel;

    private int tfs1;

    /** Layout switches of the template, read through AppThemeInstance; not carried in the parcel. */
    private int channelIndicatorStyle;
    /**
     * Since neither parcel path touches these nine fields, an instance built from a parcel holds 0
     * in each, while readFromParcel leaves whatever values the instance already had.
     */
    private int titleBarStyle;
    private int radioStyle;
    private int leaderListStyle;
    private int interactionTopicStyle;
    private int bbsStyle;
    private int themeType;
    private int pointColorType;
    private int emptyType;

    /**
     * Gson calls a no-arg constructor when one exists, so a bound instance starts with every int
     * at 0 and both strings null until matching keys are read.
     */
    public AppStyleData() {
    }

    public int getChannelIndicatorStyle() {
        return channelIndicatorStyle;
    }

    public int getTitleBarStyle() {
        return titleBarStyle;
    }

    public int getRadioStyle() {
        return radioStyle;
    }

    public int getLeaderListStyle() {
        return leaderListStyle;
    }

    public int getInteractionTopicStyle() {
        return interactionTopicStyle;
    }

    public int getBbsStyle() {
        return bbsStyle;
    }

    public int getThemeType() {
        return themeType;
    }

    public int getPointColorType() {
        return pointColorType;
    }

    public int getEmptyType() {
        return emptyType;
    }

    public int getHorizontalVideoChannelStyle() {
        return horizontalVideoChannelStyle;
    }

    public void setHorizontalVideoChannelStyle(int horizontalVideoChannelStyle) {
        this.horizontalVideoChannelStyle = horizontalVideoChannelStyle;
    }

    /**
     * Example: after setTopicDetailStyle(3) this returns -1 when isEditionHOrG() is true and 3
     * otherwise, yet writeToParcel still sends the stored 3.
     */
    public int getTopicDetailStyle() {
        // 特定版本固定使用 -1 样式
        if (EditionChecks.isEditionHOrG()) {
            return -1;
        }
        return topicDetailStyle;
    }

    public void setTopicDetailStyle(int topicDetailStyle) {
        this.topicDetailStyle = topicDetailStyle;
    }

    /**
     * The override works on read only: setLeaderStyle still stores its argument, and the parcel
     * carries that stored value unchanged.
     */
    public int getLeaderStyle() {
        // 特定版本固定使用 5 样式
        if (EditionChecks.isEditionNOrO()) {
            return 5;
        }
        return leaderStyle;
    }

    public void setLeaderStyle(int leaderStyle) {
        this.leaderStyle = leaderStyle;
    }

    public String getHomeTitleChannelBackground() {
        return homeTitleChannelBackground;
    }

    public void setHomeTitleChannelBackground(String homeTitleChannelBackground) {
        this.homeTitleChannelBackground = homeTitleChannelBackground;
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping an int and a String slot here
     * would shift every later field and misread them.
     */
    public AppStyleData(Parcel in) {
        horizontalVideoChannelStyle = in.readInt();
        topicDetailStyle = in.readInt();
        leaderStyle = in.readInt();
        homeTitleChannelBackground = in.readString();
        homeTitleChannelStyle = in.readInt();
        radioChannelStyle = in.readInt();
        homePageSpecialCarouselSetting = in.readInt();
        openVideoRecommend = in.readInt();
        showRegion = in.readInt();
        regionLevel = in.readInt();
        tfs1 = in.readInt();
        cmtContent = in.readString();
    }

    /**
     * Same sequence as the parcel constructor, but refills an existing instance in place; any
     * field added to the parcel must go into both bodies at the same position.
     */
    public void readFromParcel(Parcel in) {
        horizontalVideoChannelStyle = in.readInt();
        topicDetailStyle = in.readInt();
        leaderStyle = in.readInt();
        homeTitleChannelBackground = in.readString();
        homeTitleChannelStyle = in.readInt();
        radioChannelStyle = in.readInt();
        homePageSpecialCarouselSetting = in.readInt();
        openVideoRecommend = in.readInt();
        showRegion = in.readInt();
        regionLevel = in.readInt();
        tfs1 = in.readInt();
        cmtContent = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR to rebuild instances; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AppStyleData> CREATOR = new Parcelable.Creator<AppStyleData>() {
        @Override
        public AppStyleData createFromParcel(Parcel in) {
            return new AppStyleData(in);
        }

        @Override
        public AppStyleData[] newArray(int size) {
            return new AppStyleData[size];
        }
    };

    /**
     * When isEditionWOrX() is true, any value from JSON or a parcel is hidden behind the fixed
     * code, though it stays in the field and is parcelled as is.
     */
    public int getHomeTitleChannelStyle() {
        // 特定版本固定使用 -2 样式
        if (EditionChecks.isEditionWOrX()){
            return -2;
        }
        return homeTitleChannelStyle;
    }

    public void setHomeTitleChannelStyle(int homeTitleChannelStyle) {
        this.homeTitleChannelStyle = homeTitleChannelStyle;
    }

    public int getRadioChannelStyle() {
        return radioChannelStyle;
    }

    public void setRadioChannelStyle(int radioChannelStyle) {
        this.radioChannelStyle = radioChannelStyle;
    }

    public int getHomePageSpecialCarouselSetting() {
        return homePageSpecialCarouselSetting;
    }

    public void setHomePageSpecialCarouselSetting(int homePageSpecialCarouselSetting) {
        this.homePageSpecialCarouselSetting = homePageSpecialCarouselSetting;
    }

    public int getOpenVideoRecommend() {
        return openVideoRecommend;
    }

    public int getTfs1() {
        return tfs1;
    }

    public void setTfs1(int tfs1) {
        this.tfs1 = tfs1;
    }

    public void setOpenVideoRecommend(int openVideoRecommend) {
        this.openVideoRecommend = openVideoRecommend;
    }

    public int getShowRegion() {
        return showRegion;
    }

    public void setShowRegion(int showRegion) {
        this.showRegion = showRegion;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    /**
     * Returns 0 because the parcel holds only ints and strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here defines the parcel layout: three ints, a String, seven ints, then a String.
        dest.writeInt(horizontalVideoChannelStyle);
        dest.writeInt(topicDetailStyle);
        dest.writeInt(leaderStyle);
        dest.writeString(homeTitleChannelBackground);
        dest.writeInt(homeTitleChannelStyle);
        dest.writeInt(radioChannelStyle);
        dest.writeInt(homePageSpecialCarouselSetting);
        dest.writeInt(openVideoRecommend);
        dest.writeInt(showRegion);
        dest.writeInt(regionLevel);
        dest.writeInt(tfs1);
        dest.writeString(cmtContent);
    }
}
