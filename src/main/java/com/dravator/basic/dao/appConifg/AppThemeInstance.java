/*
 * Holds the app's theme configuration and site-level settings in one shared instance, reached
 * through the nested holder class. The no-argument constructor takes the application context and,
 * when it has one, runs init. init loads the stored mode info and picks the theme from one of
 * three sources: a newly downloaded config (used only once all its icon files are on disk), the
 * config applied last time, or the bundled asset. Most getters read the parsed AppTheme or the
 * server-sent style data, and the style getters return 0 when no style has been set. writeToParcel
 * and the Parcel constructor carry only some of the fields, and both must keep the same field
 * order.
 */
package com.dravator.basic.dao.appConifg;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import advert.FeatureUtil;
import app.common.AppConstants;
import app.local.LocalDataManager;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.ChannelSubscribeFont;
import com.dravator.basic.dao.model.response.main.AppMicroData;
import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;

import click.guard.AppConfig;
import click.guard.AppContext;
import click.guard.AssetUtils;
import click.guard.ColorUtils2;
import click.guard.DensityUtils;
import click.guard.LogUtil2;
import click.guard.SpUtils;
import click.guard.StatusBarManager;
import click.guard.ThemeManager;

import java.io.File;
import java.util.List;

import json.JsonUtils;

public class AppThemeInstance implements Parcelable {

    /**
     * 红色主题
     */
    public static final int RED = 2;
    /**
     * Colour-type values returned by getThemeColorType; BLUE_WHITE and RED_WHITE below extend the
     * same scale, while SOLEMN_MODE and friends are compared against getDarkModeState instead.
     */
    public static final int BLUE = 1;
    /**
     * 肃穆模式
     */
    public static final int SOLEMN_MODE = 1;
    /**
     * 节庆模式
     */
    public static final int FESTIVE_MODE = 2;
    /**
     * 新首页肃穆模式
     */
    public static final int SOLEMN_HOME_MODE = 3;

    /**
     * White variants, matched from the theme colour codes "bluewhitecolor" and "redwhitecolor".
     */
    public static final int BLUE_WHITE = 3;
    public static final int RED_WHITE = 4;
    private static final String TAG = "AppThemeInstance";
    /**
     * Preference key holding the version code the cached theme configs belong to; a mismatch
     * clears both caches in initAppTheme.
     */
    private static final String APP_VERSION_CODE = "app_version_code";
    /**
     * Bundled asset read as the theme when no applied config is stored.
     */
    private static final String CONFIG_ASSET_PATH = "apptpl.json";
    /**
     * APP_THEME holds a downloaded config still waiting for its icons, and APP_THEME_LAST holds
     * the config that was last applied.
     */
    public static final String APP_THEME = "APP_THEME";
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<AppThemeInstance> CREATOR = new Parcelable.Creator<AppThemeInstance>() {
        @Override
        public AppThemeInstance createFromParcel(Parcel source) {
            return new AppThemeInstance(source);
        }

        @Override
        public AppThemeInstance[] newArray(int size) {
            return new AppThemeInstance[size];
        }
    };
    public static final String APP_MODE = "app_mode";
    /**
     * Preference key for the JSON of the last stored ExpandInfoResponse, which loadModeInfo reads
     * and updateModeInfo writes.
     */
    public static final String APP_MODE_LAST = "app_mode_last";
    /**
     * Preference keys under which the privacy and agreement URLs are stored so that init can
     * restore them.
     */
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";
    public static final String AGREEMENT_URL = "agreementUrl";
    /**
     * Static, so every no-argument construction overwrites it for all instances; the Parcel
     * constructor leaves it untouched.
     */
    private static Context mContext;
    /**
     * Null until initAppTheme or setAppTheme sets it, and many getters dereference it without a
     * check, so those need a theme first.
     */
    private AppTheme mAppTheme;
    /**
     * 是否更新配置文件
     */
    private boolean hasUpdated = true;
    /**
     * 应用隐私声明地址
     */
    private String privacyStatementUrl;
    private String agreementUrl;
    private int isOpenPaiPai;
    private String securityCenter;
    private long siteStaticVersion;
    /**
     * A non-empty list means the site sends its channels in groups (see isChannelGroup).
     */
    private List<ChannelJson> channelsJson;
    private int isOpenLive;
    private boolean hasSiteInfo;

    private String adJsonPath;

    //App版本
    private String versionJsonPath;

    //弹窗
    private String ejectJsonPath;

    private boolean interceptNewsProperty;


    /**
     * 应用logo
     */
    private String logo;
    /**
     * 应用描述信息
     */
    private String description;
    private String lesseeId;
    /**
     * 站点ID
     */
    private String siteInfoId;
    /**
     * 站点名称
     */
    private String siteInfoName;
    private String siteVersion;
    /**
     * 0 turns off the market check in isInOpenMarket.
     */
    private int isAndriodStoreCheck;
    /**
     * Parsed from APP_MODE_LAST by loadModeInfo; holds an empty default instance when nothing is
     * stored.
     */
    private ExpandInfoResponse modeInfo;
    private String darkMode;
    private int payAbility;
    private int reporterCardStyle;
    /**
     * Null until setAppStyle is called; the style getters then return 0 or an empty string.
     */
    private AppStyleData appStyle;
    private boolean mainStarted;
    /**
     * Distribution channel names compared with the UMENG_CHANNEL meta-data in isInOpenMarket.
     */
    private List<String> openMarket;
    private TopNewsInfo topNewsInfo;
    private List<AppMicroData> microAppList;
    private String floatJsonPath;
    private String carouselThemeColor;

    public AppThemeInstance() {
        // The context is read again on every construction and stored in the static field shared by
        // all instances.
        mContext = AppContext.getContext();

        // Without a context, init is skipped, so mAppTheme stays null and the URLs stay unset.
        if (null != mContext) {
            LogUtil2.info(TAG, "initData ");
            init();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; it neither calls init nor sets
     * mContext, and fields that are not parcelled (appStyle, modeInfo, lists other than
     * channelsJson) stay null.
     */
    public AppThemeInstance(Parcel in) {
        mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        hasUpdated = in.readByte() != 0;
        privacyStatementUrl = in.readString();
        agreementUrl = in.readString();
        isOpenPaiPai = in.readInt();
        securityCenter = in.readString();
        siteStaticVersion = in.readLong();
        channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        isOpenLive = in.readInt();
        hasSiteInfo = in.readByte() != 0;
        adJsonPath = in.readString();
        versionJsonPath = in.readString();
        ejectJsonPath = in.readString();
        interceptNewsProperty = in.readByte() != 0;
        logo = in.readString();
        description = in.readString();
        lesseeId = in.readString();
        siteInfoId = in.readString();
        siteInfoName = in.readString();
        siteVersion = in.readString();
        isAndriodStoreCheck = in.readInt();
        reporterCardStyle = in.readInt();
    }

    /**
     * The holder's static field is created when the holder class is first used, so the first call
     * builds the instance and runs init.
     */
    public static final AppThemeInstance getInstance() {
        return AppThemeInstance.InstanceHolder.getInstance();
    }

    /**
     * 初始化终端配置文件
     */
    public final void initAppTheme() {
        // If the app version changed, both cached configs are cleared, so an upgraded app falls
        // back to the bundled asset until a new config is downloaded.
        int versionCode = DensityUtils.getVersionCode(mContext);
        // The default of -1 makes the first launch count as a change, which just stores the
        // current version code.
        int oldVersionCode = SpUtils.getInt(mContext, APP_VERSION_CODE, -1);
        if (oldVersionCode != versionCode) {//app版本更新了，清空已缓存的终端配置
            SpUtils.putString(mContext, APP_THEME, "");
            SpUtils.putString(mContext, APP_THEME_LAST, "");
            SpUtils.putInt(mContext, APP_VERSION_CODE, DensityUtils.getVersionCode(mContext));
        }

        String newAppThemeStr = SpUtils.getString(mContext, APP_THEME);
        AppTheme newAppTheme = null;
        boolean hasCompleteDownload = true;
        // Reset before each run; only the asset fallback below sets it to false.
        hasUpdated = true;
        if (!TextUtils.isEmpty(newAppThemeStr)) {
            newAppTheme = JsonUtils.fromJson(newAppThemeStr, AppTheme.class);
            if (newAppTheme != null && null != newAppTheme.getAttrList()) {
                //检测图片是否下完了
                for (String iconUrl : newAppTheme.getAttrList()) {
                    if (TextUtils.isEmpty(iconUrl)) {
                        continue;
                    }
                    // The icon name is taken from the last "/" onwards, so ".../icons/home.png"
                    // gives "/home.png", which is looked up in the NavIcon folder named after the
                    // new config's version.
                    String fileName = String.format("%s%s%s", getNavIconPath(newAppTheme.getVersion()), File.separator, iconUrl.substring(iconUrl.lastIndexOf("/")));
                    File file = new File(fileName);
                    if (!file.exists()) {
                        // A single missing icon is enough to keep the new config pending;
                        // APP_THEME is left as it is, so the next init checks again.
                        hasCompleteDownload = false;
                        break;
                    }
                }
                if (hasCompleteDownload) {
                    mAppTheme = newAppTheme;
                    // Clearing APP_THEME and moving the string to APP_THEME_LAST promotes the new
                    // config, so later starts load it directly without checking icons again.
                    SpUtils.putString(mContext, APP_THEME, "");
                    SpUtils.putString(mContext, APP_THEME_LAST, newAppThemeStr);

                    // Round-image state is pushed here, since this return skips the end of the method.
                    BaseApplication.instance().setRoundImg(isImageRadian());
                    return;
                } else {
                    LogUtil2.info(TAG, "initAppTheme: hasCompleteDownload=false");
                }
            } else {
                // Reached when the stored string is non-empty but fails to parse or has no
                // attribute list; APP_THEME is kept and the code falls through to the last or
                // bundled config.
                LogUtil2.info(TAG, "initAppTheme: newAppThemeStr==null");

            }
        }
        //终端配置
        String lastAppTheme = SpUtils.getString(mContext, APP_THEME_LAST);
        if (TextUtils.isEmpty(lastAppTheme)) {
            LogUtil2.info(TAG, "initAppTheme: lastAppTheme=" + lastAppTheme);
            // If the asset is also empty, mAppTheme keeps its earlier value (null on a first
            // start) and hasUpdated stays true.
            String config = AssetUtils.readString(mContext, CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(config)) {
                hasUpdated = false;
                mAppTheme = JsonUtils.fromJson(config, AppTheme.class);
                LogUtil2.info(TAG, "initAppTheme: mAppTheme=" + mAppTheme);

            }
        } else {
            mAppTheme = JsonUtils.fromJson(lastAppTheme, AppTheme.class);
            LogUtil2.info(TAG, "initAppTheme: mAppTheme=" + mAppTheme);

        }

        // isImageRadian dereferences mAppTheme, so this line needs one of the branches above to
        // have set a theme.
        BaseApplication.instance().setRoundImg(isImageRadian());
    }


    public void setSiteInfoName(String siteInfoName) {
        this.siteInfoName = siteInfoName;
    }


    /**
     * 返回解析后的颜色，未配置或解析失败时返回0
     */
    public int getHomeTitleChannelBackgroundColor() {
        // A missing style is treated as an empty one, so a null appStyle gives 0 without a
        // separate check. Because 0 also means unset, a configured fully transparent colour cannot
        // be told apart from no setting.
        AppStyleData style = appStyle == null ? new AppStyleData() : appStyle;
        String new_color = style.getHomeTitleChannelBackground();
        if (!TextUtils.isEmpty(new_color)) {
            try {
                // For example, "#FF0000" parses to 0xFFFF0000; a string Color.parseColor rejects
                // ends in the catch and returns 0.
                return Color.parseColor(new_color);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }

        }
        return 0;
    }

    public void init() {
        // Mode info is loaded first, then the theme; the two URLs are restored afterwards from the
        // values their setters stored.
        loadModeInfo();
        initAppTheme();
        privacyStatementUrl = SpUtils.getString(mContext, PRIVACY_STATEMENT_URL);
        agreementUrl = SpUtils.getString(mContext, AGREEMENT_URL);
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public boolean isInOpenMarket(Context context) {
        // True only when the store check is on, the server's siteVersion equals the installed
        // version name, and this build's UMENG_CHANNEL is in openMarket. For example, site version
        // "2.1.0" with installed "2.1.0" and a listed channel gives true; any mismatch gives
        // false.
        if (isAndriodStoreCheck == 0) return false;
        boolean isInOpenMarket = false;
        String versionName = AppContext.getVersionName(context);
        String umeng_channel = AppConfig.getMetaData("UMENG_CHANNEL");
        if (TextUtils.equals(siteVersion, versionName)) {
            if (openMarket != null && openMarket.contains(umeng_channel))
                isInOpenMarket = true;
        }
        return isInOpenMarket;
    }

    public void setSiteVersion(String siteVersion) {
        this.siteVersion = siteVersion;
    }

    public int getHomePageSpecialCarouselStyle() {
        if (appStyle != null)
            return appStyle.getHomePageSpecialCarouselSetting();
        return 0;
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
    }

    public int getHomeTitleChannelStyle() {
        if (appStyle != null)
            return appStyle.getHomeTitleChannelStyle();
        return 0;
    }


    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public int getHorizontalVideoChannelStyle() {
        if (appStyle != null)
            return appStyle.getHorizontalVideoChannelStyle();
        return 0;
    }

    public boolean isSolemnStyle() {
        return getThemeColorType() == SOLEMN_HOME_MODE || getThemeColorType() == SOLEMN_MODE;
    }

    public boolean hasSyChannel() {
        // Needs syIsOpen to be exactly "1" and a non-empty SyChannel list; a null topNewsInfo
        // counts as closed.
        if (null == topNewsInfo || !TextUtils.equals(topNewsInfo.getSyIsOpen(), "1")) {
            return false;
        }
        List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
        if (syChannel == null || syChannel.isEmpty()) {
            return false;
        }
        return true;
    }

    /** The title bar is drawn in the theme colour with white titles (titleBarStyle 1). */
    public boolean isWhiteTitleBar() {
        return getTitleBarStyle() == 1;
    }

    /** On a white title bar the selected channel title takes the theme colour. */
    public boolean isThemeColorChannelTitle() {
        return isWhiteThemeMode();
    }

    /** The solemn modes grey out the app. */
    public boolean isBlackTheme() {
        return getDarkModeState() == SOLEMN_MODE || getDarkModeState() == SOLEMN_HOME_MODE;
    }

    public boolean isGrayChannelTitle() {
        return isBlackTheme();
    }

    public boolean isNightTheme() {
        return ThemeManager.getInstance().isNightMode();
    }

    /** The site sends its channels in groups. */
    public boolean isChannelGroup(Context context) {
        // Only channelsJson is checked; the context argument is not used.
        return channelsJson != null && !channelsJson.isEmpty();
    }

    public String getShareIconUrl() {
        return logo;
    }

    public String getAppId() {
        // A new LocalDataManager is built on every call, using the shared static context.
        return new LocalDataManager(mContext).getAppId();
    }

    /** Program details show no chat room in the basic, news-only mode. */
    public boolean getProDetailNoIm(Context context) {
        return FeatureUtil.isBasicMode(context);
    }

    public boolean isInterceptNewsProperty() {
        return interceptNewsProperty;
    }

    public int getChannelIndicatorStyle() {
        if (appStyle != null)
            return appStyle.getChannelIndicatorStyle();
        return 0;
    }

    public int getTitleBarStyle() {
        if (appStyle != null)
            return appStyle.getTitleBarStyle();
        return 0;
    }

    public int getRadioStyle() {
        if (appStyle != null)
            return appStyle.getRadioStyle();
        return 0;
    }

    public int getLeaderListStyle() {
        if (appStyle != null)
            return appStyle.getLeaderListStyle();
        return 0;
    }

    public int getInteractionTopicStyle() {
        if (appStyle != null)
            return appStyle.getInteractionTopicStyle();
        return 0;
    }

    public int getBbsStyle() {
        if (appStyle != null)
            return appStyle.getBbsStyle();
        return 0;
    }

    public int getThemeType() {
        if (appStyle != null)
            return appStyle.getThemeType();
        return 0;
    }

    public int getPointColorType() {
        if (appStyle != null)
            return appStyle.getPointColorType();
        return 0;
    }

    public int getEmptyType() {
        if (appStyle != null)
            return appStyle.getEmptyType();
        return 0;
    }

    /** Whether the main screen has been started in this process. */
    public void setMainStarted(boolean mainStarted) {
        this.mainStarted = mainStarted;
    }

    public int getLeaderStyle() {
        if (appStyle != null)
            return appStyle.getLeaderStyle();
        return 0;
    }


    public boolean isFestiveMode() {
        return FESTIVE_MODE == getDarkModeState();
    }

    public String getLesseeId() {
        return lesseeId;
    }


    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isOpenGuide() {
        // Needs mAppTheme to be set; an isOpenGuide value of 1 means on, and any other value means
        // off.
        return mAppTheme.getIsOpenGuide() == 1;
    }

    public boolean isOpenPaiPai() {
        // The server flag counts as on only for the value 1.
        return isOpenPaiPai == 1;
    }


    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public boolean isOpenVideoRecommend() {
        return appStyle != null && appStyle.getOpenVideoRecommend() == 1;
    }


    /**
     * 获取导航图标的文件夹
     */
    public String getNavIconDir() {
        // Same folder as getNavIconPath(mAppTheme.getVersion()): for files path "<files>" and
        // version "5" it gives "<files>/NavIcon/5".
        return String.format("%s%s%s%s%s", AppConstants.externalFilesPath,
                File.separator, "NavIcon", File.separator, mAppTheme.getVersion());
    }

    public boolean isImageRadian() {
        // The theme's imageRadian flag counts as on only for 1; the result is pushed to
        // BaseApplication whenever the theme changes.
        return mAppTheme.getImageRadian() == 1;
    }

    /**
     * 获取导航图标的文件夹
     */
    public String getNavIconPath(String themeVersion) {
        // Builds "<externalFilesPath>/NavIcon/<themeVersion>"; initAppTheme uses it with a pending
        // config's version, before that config becomes mAppTheme.
        return String.format("%s%s%s%s%s", AppConstants.externalFilesPath,
                File.separator, "NavIcon", File.separator, themeVersion);
    }

    public boolean isShowRegion() {
        return appStyle != null && appStyle.getShowRegion() == 1;
    }

    public boolean isSwitchEnabled() {

        return StatusBarManager.getInstance().isEnabled();
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    public boolean isBlueMode() {
        return BLUE == getDarkModeState();
    }

    public boolean isSolemnHomeMode() {
        return SOLEMN_HOME_MODE == getDarkModeState();
    }


    /**
     * 蓝色或红色模式
     */
    public boolean isBlueOrFestiveMode() {
        return isBlueMode() || isFestiveMode();
    }

    public int getPayAbility() {
        return payAbility;
    }

    public boolean isWhiteThemeMode() {
        // True for the colour codes "bluewhitecolor" and "redwhitecolor".
        return getThemeColorType() == BLUE_WHITE || getThemeColorType() == RED_WHITE;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return mAppTheme.getPersonalCenterConfig();
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }


    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }


    public int getRadioChannelStyle() {
        if (appStyle != null)
            return appStyle.getRadioChannelStyle();
        return 0;
    }

    public void setAgreementUrl(String agreementUrl) {
        // Null or unchanged values return early, so the preference is written only on a real
        // change; the stored value is what init restores.
        if (agreementUrl == null || agreementUrl.equals(this.agreementUrl)) {
            return;
        }
        SpUtils.putString(mContext, AGREEMENT_URL, agreementUrl);
        this.agreementUrl = agreementUrl;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public void updateModeInfo(ExpandInfoResponse expandInfoResponse) {
        // The new mode is stored only when nothing is stored yet or it differs from the stored one
        // by equals. If the stored JSON fails to parse, nothing is written.
        if (expandInfoResponse != null) {
            String app_mode_last = SpUtils.getString(mContext, APP_MODE_LAST);
            if (!TextUtils.isEmpty(app_mode_last)) {
                ExpandInfoResponse lastModeInstance = JsonUtils.fromJson(app_mode_last, ExpandInfoResponse.class);
                if (lastModeInstance != null) {
                    if (!expandInfoResponse.equals(lastModeInstance)) {
                        SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(expandInfoResponse));
                    }
                }
            } else {
                SpUtils.putString(mContext, APP_MODE_LAST, JsonUtils.toJson(expandInfoResponse));
            }
        }
        // Runs even for a null argument, so modeInfo is always reloaded from what is stored.
        loadModeInfo();
    }

    public String getDetailVoicePlay() {
        // Walks style, rft and detailVoicePlay with no null checks, so every level must be present
        // in the config.
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getSearchFontColor() {
        // The news-list match colour takes priority; the top-nav search colour is used only when
        // the former is empty.
        if (!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            return mAppTheme.getStyle().getNewsList().getEsMatchFont();
        } else {
            return mAppTheme.getStyle().getTopNav().getSearchFontColor();
        }
    }

    public String getCmtContent() {
        // Without style data an empty string is returned instead of null.
        return appStyle == null ? "" : appStyle.getCmtContent();
    }

    public String getSafeCenterUrl() {
        // The result is "<baseUrl>/html/safeCenter/safeCenter.html?sid=<siteId>", with both parts
        // taken from the current theme.
        return getAppTheme().getBaseUrl() + "/html/safeCenter/safeCenter.html?sid=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
    }

    public void setAppTheme(AppTheme appTheme) {
        // The theme must be non-null, because isImageRadian below reads it to update the
        // round-image flag.
        this.mAppTheme = appTheme;
        BaseApplication.instance().setRoundImg(isImageRadian());
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public String getSiteId() {
        // Unlike most theme readers, this one returns null instead of failing when no theme is
        // loaded.
        if (null == mAppTheme) {
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public String getSiteInfoId() {
        return siteInfoId;
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    public String getSiteInfoName() {
        return siteInfoName;
    }


    public int getThemeColorRes() {
        // Returns a resolved colour value, not a resource id: index 0 gives the blue colour and
        // anything else gives red.
        if (getThemeIndex() == 0) {
            return ContextCompat.getColor(mContext, R.color.color_theme_blue);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_theme_red);
        }
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public void setCarouselThemeColor(String carouselThemeColor) {
        this.carouselThemeColor = carouselThemeColor;
    }

    public int getTextFontSize1() {
        if (appStyle != null) {
            return appStyle.getTfs1();
        }
        return 0;
    }

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }


    public String getCarouselThemeColor() {
        return carouselThemeColor;
    }

    public String getDefaultThemeColor() {
        return getThemeColorString();
    }

    public void setDarkMode(String darkMode) {
        this.darkMode = darkMode;
    }

    public int getCarouselType() {
        return mAppTheme.getCarouselType();
    }

    /**
     * 获取主题色码
     */
    public int getThemeColorInt() {
        // Red and blue codes use the server's colour value, "bluewhitecolor" uses a fixed colour,
        // and "redwhitecolor" or an unknown code keeps the default "#F54D42". For example,
        // "bluewhitecolor" gives the int parsed from "#01A6EA".
        String colorCode = getAppTheme().getStyle().getThemeColor().getCode();
        String colorStr = "#F54D42";
        switch (colorCode) {
            case "redcolor":
            case "bluecolor":
                colorStr = getThemeColorValue();
                break;
            case "bluewhitecolor":
                colorStr = "#01A6EA";
                break;
            case "redwhitecolor":
                break;
        }
        return ColorUtils2.parseColor(colorStr);
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public ChannelSubscribeFont getChannelSubscribeFont() {
        // Goes through the shared instance, not this one, and needs the theme's style to be
        // present.
        return AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelSubscribe();
    }

    public String getThemeColorString() {
        // Uses the same choice as getThemeColorInt but with different fixed colours ("#E02717"
        // default, "#007EFF" for blue-white), so the string and int forms can differ for the white
        // and unknown codes.
        String colorCode = getAppTheme().getStyle().getThemeColor().getCode();
        String colorStr = "#E02717";
        switch (colorCode) {
            case "redcolor":
            case "bluecolor":
                colorStr = getThemeColorValue();
                break;
            case "bluewhitecolor":
                colorStr = "#007EFF";
                break;
            case "redwhitecolor":
                break;
        }
        return colorStr;
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }


    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public int getRegionLevel() {
        if (appStyle != null)
            return appStyle.getRegionLevel();
        return 0;
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }


    public int getThemeColorType() {
        // An unknown colour code falls to the default branch and counts as RED.
        String colorCode = mAppTheme.getStyle().getThemeColor().getCode();
        int colorType = RED;
        switch (colorCode) {
            case "redcolor":
            default:
                colorType = RED;
                break;
            case "bluecolor":
                colorType = BLUE;
                break;
            case "bluewhitecolor":
                colorType = BLUE_WHITE;
                break;
            case "redwhitecolor":
                colorType = RED_WHITE;
                break;
        }

        return colorType;
    }

    public String getThemeColorValue() {
        return mAppTheme.getStyle().getThemeColor().getColor();
    }

    public void setInterceptNewsProperty(boolean interceptNewsProperty) {
        this.interceptNewsProperty = interceptNewsProperty;
    }


    public int getDarkModeState() {
        // Resolves the current mode from modeInfo through getDarkMode, so time-limited modes are
        // checked again against the clock on every call.
        return getDarkMode(modeInfo);
    }

    /**
     * 返回0蓝色主题（从第0项取色），1为红色主题（从第1项取色）
     */
    public int getThemeIndex() {
        // For example, "bluewhitecolor" gives BLUE_WHITE and so index 0, while an unknown code
        // gives RED and so index 1.
        int colorType = getThemeColorType();
        int mode = 0;
        switch (colorType) {
            case RED:
            case RED_WHITE:
            default:
                mode = 1;
                break;
            case BLUE:
            case BLUE_WHITE:
                mode = 0;
                break;
        }
        return mode;
    }

    public void setAndroidStoreCheck(int androidStoreCheck) {
        isAndriodStoreCheck = androidStoreCheck;
    }

    public int getDarkMode(ExpandInfoResponse modeInstance) {
        // isExpire 1 applies the mode only while the current millisecond time is within start and
        // end, both inclusive; isExpire 0 applies it always; any other value, or null info, gives
        // 0. For example, start 1000, end 2000 and now 2500 gives 0.
        if (modeInstance != null) {
            if (modeInstance.getIsExpire() == 1) {//限时生效，判断当前时间是否在有效期内
                long currentTime = System.currentTimeMillis();
                long startTime = modeInstance.getStartTime();
                long endTime = modeInstance.getEndTime();
                if (currentTime >= startTime && currentTime <= endTime) {
                    return modeInstance.getDarkMode();
                }
            } else if (modeInstance.getIsExpire() == 0) {
                return modeInstance.getDarkMode();
            }
        }
        return 0;

    }


    public void setIsOpenPaiPai(int isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
    }

    public String getDescription() {
        return description;
    }


    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
    }

    public void setOpenMarket(List<String> openMarket) {
        this.openMarket = openMarket;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }


    public int getTopicDetailStyle() {
        if (appStyle != null)
            return appStyle.getTopicDetailStyle();
        return 0;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field by field; adding a field means
        // adding it to both.
        dest.writeParcelable(mAppTheme, flags);
        dest.writeByte(hasUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(privacyStatementUrl);
        dest.writeString(agreementUrl);
        dest.writeInt(isOpenPaiPai);
        dest.writeString(securityCenter);
        dest.writeLong(siteStaticVersion);
        dest.writeTypedList(channelsJson);
        dest.writeInt(isOpenLive);
        dest.writeByte(hasSiteInfo ? (byte) 1 : (byte) 0);
        dest.writeString(adJsonPath);
        dest.writeString(versionJsonPath);
        dest.writeString(ejectJsonPath);
        dest.writeByte(interceptNewsProperty ? (byte) 1 : (byte) 0);
        dest.writeString(logo);
        dest.writeString(description);
        dest.writeString(lesseeId);
        dest.writeString(siteInfoId);
        dest.writeString(siteInfoName);
        dest.writeString(siteVersion);
        dest.writeInt(isAndriodStoreCheck);
        dest.writeInt(reporterCardStyle);
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }


    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        // Same rule as setAgreementUrl: null and unchanged values are ignored, and a change is
        // stored before the field is updated.
        if (privacyStatementUrl == null || privacyStatementUrl.equals(this.privacyStatementUrl)) {
            return;
        }
        SpUtils.putString(mContext, PRIVACY_STATEMENT_URL, privacyStatementUrl);
        this.privacyStatementUrl = privacyStatementUrl;
    }

    public List<String> getGuidePageImg() {
        return mAppTheme.getGuidePageImg();
    }

    public boolean isHasUpdated() {
        // False only when the theme came from the bundled asset during the last initAppTheme.
        return hasUpdated;
    }


    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
    }


    public void loadModeInfo() {
        String app_mode_last = SpUtils.getString(mContext, APP_MODE_LAST);
        // With nothing stored, an empty default instance is used, so getDarkMode gets a non-null
        // argument.
        if (TextUtils.isEmpty(app_mode_last)) {
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = JsonUtils.fromJson(app_mode_last, ExpandInfoResponse.class);
        }
    }


    public void setSiteInfoId(String siteInfoId) {
        this.siteInfoId = siteInfoId;
    }

    public static class InstanceHolder {
        /**
         * Public and non-final, so code outside this class can replace the shared instance that
         * getInstance returns.
         */
        public static AppThemeInstance instance = new AppThemeInstance();

        public static AppThemeInstance getInstance() {
            return instance;
        }
    }


}
