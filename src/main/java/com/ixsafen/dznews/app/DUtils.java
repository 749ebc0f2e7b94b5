/*
 * Holds app-wide state for the news app as static fields and wraps storage access behind static
 * helpers. Init configuration is read lazily from device storage into an in-memory cache, can be
 * shadowed by a separately set local copy, and most getters fall back to built-in defaults when no
 * configuration exists. Like, hate, collection and read state goes to the DBDataManager singleton,
 * while small values live in preferences. handleNetWorkNavigations merges server categories with
 * the stored ones into subscribed and unsubscribed lists. init() must run before
 * setAppFontTypeFace, which swaps the SERIF typeface through the field that init() looks up.
 */
package com.ixsafen.dznews.app;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.MD5;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.FontData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.core.LocationInfo;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.tools.ListTools;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Has only static members, so every caller in the process shares the same cached configuration,
 * user and footer data.
 */
public class DUtils {

    // 内存中临时保存的数据，未处理前
    private static AppInitData mMainAppInitData = null;

    /**
     * When set, getAppInitData returns this object to callers that do not pass
     * isReallyMainApp=true, and getMainAppFootDatas returns null.
     */
    private static AppInitData mLocalAppInitData = null;

    // 内存中暂存的用户信息
    private static DUser user = null;

    //内存中暂存的登录配置
    private static LoginConfigData mLoginConfigData = null;

    //内存中暂存的用户其他配置
    private static ArrayList<UserConfig> mUerConfigs = null;

    /**
     * Footer categories kept in memory. getMainAppFootDatas hands them out only while no local
     * init data is set.
     */
    private static List<CarouselNews> mainAppFootDatas = null;

    /**
     * Reflective handle to Typeface.SERIF. It is filled by init(), stays null if the lookup fails,
     * and is written by setAppFontTypeFace.
     */
    private static Field appFontField;

    /**
     * Must be called before setAppFontTypeFace; otherwise appFontField is null and the reflective
     * set throws a NullPointerException.
     */
    public static void init() {
        try {
            appFontField = Typeface.class.getDeclaredField("SERIF");
            // Makes the field accessible for the reflective write in setAppFontTypeFace.
            appFontField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves in two steps. A non-main caller gets the local override if one is set; otherwise
     * the stored "D_KEY_APP_INIT" object is loaded once and kept in mMainAppInitData. If storage
     * holds nothing, the result is null and the cache stays null, so the next call reads storage
     * again.
     */
    public static AppInitData getAppInitData(Context mContext, boolean isReallyMainApp) {

        if (!isReallyMainApp && mLocalAppInitData != null) {
            return mLocalAppInitData;
        }
        // 首次读取时缓存到内存
        if (mMainAppInitData == null) {
            mMainAppInitData = (AppInitData) DataHelper.getDeviceData(mContext, "D_KEY_APP_INIT");
        }

        return mMainAppInitData;
    }

    /**
     * Passes false, so every helper below that uses this overload sees the local override first
     * when one is set.
     */
    public static AppInitData getAppInitData(Context mContext) {
        return getAppInitData(mContext, false);
    }

    public static void setAppInitData(Context mContext, AppInitData mAppInitData) {
        // Drops the cache instead of keeping the given object, so the next getAppInitData re-reads
        // what was just saved. The local override is left as it was.
        mMainAppInitData = null;
        DataHelper.saveDeviceData(mContext, "D_KEY_APP_INIT", mAppInitData);
    }

    public static void setLocalAppInitData(AppInitData mAppInitData) {
        mLocalAppInitData = mAppInitData;
    }

    public static String getAppId(Context mContext) {

        AppInitData mAppInitData = getAppInitData(mContext);
        // Falls back to "110083" when there is no init data or its id is 0. For example, id 0
        // gives "110083" and id 57 gives "57".
        return mAppInitData == null ? ("110083") : (mAppInitData.getAppId() == 0 ? "110083" : ("" + mAppInitData.getAppId()));
    }

    public static String getAppKey(Context context) {

        AppInitData mAppInitData = getAppInitData(context);
        // A null or empty key from the init data falls back to "xy001", the same as when no init
        // data exists.
        return mAppInitData == null ? "xy001" : (TextUtils.isEmpty(mAppInitData.getAppKey()) ? "xy001" : mAppInitData.getAppKey());
    }

    public static long getIndexStyleId(Context mContext) {

        AppInitData mAppInitData = getAppInitData(mContext);
        // Returns 0 when no init data has been stored.
        return mAppInitData == null ? (0) : mAppInitData.getIndexStyleId();
    }

    /**
     * Returns null only when no init data exists. Otherwise it returns the embedded config object
     * or, when that is absent, one built from the top-level legacy fields.
     */
    public static AppConfigData getAppConfigData(Context mContext) {

        AppInitData mAppInitData = getAppInitData(mContext);
        AppConfigData result = null;
        if (mAppInitData != null) {
            result = mAppInitData.getAppConfigData();

            if (result == null) {

                result = getConfigDataByOldVersion(mAppInitData);
            }

        }

        return result;
    }

    /**
     * 兼容旧版本api
     *
     * @param mAppInitData
     * @return
     */
    public static AppConfigData getConfigDataByOldVersion(AppInitData mAppInitData) {
        // Copies only the ten listed legacy fields. Anything else, such as the value read by
        // getAppHateIsShow, keeps whatever a new AppConfigData starts with.
        AppConfigData mAppConfigData = new AppConfigData();
        mAppConfigData.setAppColor(mAppInitData.getAppColor());
        mAppConfigData.setSearchWords(mAppInitData.getSearchWords());
        mAppConfigData.setContentMeno(mAppInitData.getContentMeno());
        mAppConfigData.setIsEntryComment(mAppInitData.getIsEntryComment());
        mAppConfigData.setIsLocal(mAppInitData.getIsLocal());
        mAppConfigData.setIsSearch(mAppInitData.getIsSearch());
        mAppConfigData.setIsUser(mAppInitData.getIsUser());
        mAppConfigData.setTemplateLocal(mAppInitData.getTemplateLocal());
        mAppConfigData.setTemplateSearch(mAppInitData.getTemplateSearch());
        mAppConfigData.setTemplateUser(mAppInitData.getTemplateUser());
        return mAppConfigData;
    }

    public static int getAppColor(Context mContext) {
        AppConfigData mAppConfigData = getAppConfigData(mContext);
        // Uses R.color.app_color when there is no config or the color string is empty. A non-empty
        // string that Color.parseColor cannot parse throws IllegalArgumentException here.
        int Color = mAppConfigData == null || TextUtils.isEmpty(mAppConfigData.getAppColor()) ? ContextCompat.getColor(mContext, R.color.app_color) : android.graphics.Color.parseColor(mAppConfigData.getAppColor());
        return Color;
    }

    public static String getAppToken(Context mContext) {
        AppInitData mAppInitData = getAppInitData(mContext);
        // Returns null, not a default, when no init data exists.
        return mAppInitData == null ? null : mAppInitData.getToken();
    }

    public static String getAppDomainUri(Context mContext) {
        AppInitData mAppInitData = getAppInitData(mContext);
        // Returns null when no init data exists, so callers building request URLs must handle
        // that.
        return mAppInitData == null ? null : mAppInitData.getUrlApi();
    }

    public static boolean getAppHateIsShow(Context context) {
        AppConfigData data = getAppConfigData(context);
        // The hate control is shown unless isHate is exactly 2; for example, 0 or 1 gives true and
        // 2 gives false. It is also shown when there is no config.
        return data == null || (data.getIsHate() != 2);
    }

    public static boolean getAppCommentIsNeedLogin(Context context) {
        AppConfigData data = getAppConfigData(context);
        // Login is required when there is no config or isEntryComment equals 1. Any other value,
        // such as 0, allows comments without login.
        return data == null || (data.getIsEntryComment() == 1);

    }

    /**
     * User, login config and user configs are held only in memory and are not written to storage
     * here, so they are empty again after the process restarts.
     */
    public static DUser getUser() {
        return user;
    }

    public static void setUser(DUser user) {
        DUtils.user = user;
    }

    public static LoginConfigData getLoginConfigData() {
        return mLoginConfigData;
    }

    public static void setLoginConfigData(LoginConfigData loginConfigData) {
        mLoginConfigData = loginConfigData;
    }

    public static ArrayList<UserConfig> getUerConfigs() {
        return mUerConfigs;
    }

    public static void setUerConfigs(ArrayList<UserConfig> uerConfigs) {
        mUerConfigs = uerConfigs;
    }

    public static String getClientToken(Context mContext) {
        // Push client id kept in preferences under "D_KEY_PUSH_ID".
        return DataHelper.getStringSF(mContext, "D_KEY_PUSH_ID");
    }

    public static void setClientToken(Context mContext, String id) {
        DataHelper.setStringSF(mContext, "D_KEY_PUSH_ID", id);
    }

    public static String getIMEI(Context mContext) {

        // A stored device label is reused, so the value stays stable across launches until
        // preferences are cleared.
        String clientLable = DataHelper.getStringSF(mContext, "D_KEY_IMEI_ID", "");
        if (TextUtils.isEmpty(clientLable)) {
            // The first call hashes the current millis concatenated with a random 0–999. For
            // example, "12345" and "678" are joined to "12345678" before MD5. The result is then
            // persisted.
            clientLable = MD5.getMD5(String.valueOf(System.currentTimeMillis()) + String.valueOf((new Random()).nextInt(1000)));
            DataHelper.setStringSF(mContext, "D_KEY_IMEI_ID", clientLable);
        }
        return clientLable;
    }

    public static boolean getIsFirstEnter(Context mContext) {

        // Defaults to true, so a fresh install counts as the first entry until setFirstEnter
        // stores false.
        return DataHelper.getBooleanSF(mContext, "D_KEY_FIRST_ENTER", true);
    }

    public static void setFirstEnter(Context mContext, Boolean isFirst) {
        DataHelper.setBooleanSF(mContext, "D_KEY_FIRST_ENTER", isFirst);
    }

    public static SplashPicture getSplashData(Context mContext) {
        return (SplashPicture) DataHelper.getDeviceData(mContext, "D_KEY_SPLASH_DATA");
    }

    public static void setSplashData(Context mContext, SplashPicture mSplashPicture) {
        DataHelper.saveDeviceData(mContext, "D_KEY_SPLASH_DATA", mSplashPicture);
    }

    public static int getFontSize(Context mContext) {
        // Defaults to 2 when no size has been saved.
        return DataHelper.getIntergerSF(mContext, "D_KEY_FONT_SIZE", 2);
    }

    public static void setFontSize(Context mContext, int fontSize) {
        DataHelper.setIntergerSF(mContext, "D_KEY_FONT_SIZE", fontSize);
    }

    /**
     * Stored separately from the numeric size under its own key.
     */
    public static void setFontSizeKey(Context mContext, String fontSizeKey) {
        DataHelper.setStringSF(mContext, "D_KEY_FONT_SIZE_KEY", fontSizeKey);
    }

    public static boolean checkLiked(Context context, long newsId) {

        // Like, hate, collection and read-history state is delegated to the DBDataManager instance
        // obtained for this context.
        return DBDataManager.getInstance(context).hasLike(newsId);
    }

    public static boolean checkHated(Context context, long newsId) {
        return DBDataManager.getInstance(context).hasHate(newsId);
    }

    public static void doNewsLiked(Context context, long newsId, boolean isLiked) {
        DBDataManager.getInstance(context).likeNews(newsId, isLiked);
    }

    public static void doNewsHate(Context context, long newsId, boolean isHate) {
        DBDataManager.getInstance(context).hateNews(newsId, isHate);
    }

    public static List<CollectionDB> getCollectionNews(Context mContext) {
        return DBDataManager.getInstance(mContext).getCollectionNews();
    }

    public static boolean checkCollection(Context mContext, long newsId) {
        return DBDataManager.getInstance(mContext).checkNewsCollection(newsId);
    }

    public static void doCollectNews(Context mContext, SimpleNews mSimpleNews) {
        DBDataManager.getInstance(mContext).doCollectNews(mSimpleNews);
    }

    public static void cancelCollectNews(Context mContext, long newsId) {
        DBDataManager.getInstance(mContext).cancelCollectNews(newsId);
    }

    public static boolean hasReadNews(Context mContext, long newsId) {
        return DBDataManager.getInstance(mContext).hasReadNews(newsId);
    }

    public static void readNews(Context mContext, long newsId) {
        DBDataManager.getInstance(mContext).readNews(newsId);
    }

    // 保存城市信息
    public static void setLocationInfo(Context mContext, LocationInfo mLocationInfo) {
        DataHelper.saveDeviceData(mContext, "D_KEY_LOCATION_INFO", mLocationInfo);
    }

    // 获取城市信息
    public static LocationInfo getLocationInfo(Context mContext) {

        // Never returns null. A missing stored value becomes a new empty LocationInfo, which is
        // not saved back.
        LocationInfo mDzLocationInfo = (LocationInfo) DataHelper.getDeviceData(mContext, "D_KEY_LOCATION_INFO");

        if (mDzLocationInfo == null) {
            mDzLocationInfo = new LocationInfo();
        }

        return mDzLocationInfo;
    }

    public static NavigationData getNavigationHandledData(Context mContext) {
        // The storage key carries the current app id, so each app id keeps its own navigation set.
        // A change in init data that alters getAppId also switches which set is read and written.
        String nid = DUtils.getAppId(mContext);
        return (NavigationData) DataHelper.getDeviceData(mContext, "D_KEY_NAVIGATIONS" + nid);
    }

    public static void setNavigationHandledData(Context mContext, NavigationData mNavigationHandledData) {
        DataHelper.saveDeviceData(mContext, "D_KEY_NAVIGATIONS" + DUtils.getAppId(mContext),
                mNavigationHandledData);
    }

    /**
     * 处理分类数据，合并网络数据和本地存储的数据
     *
     * @param mContext
     * @param mNavigationDatas
     * @return
     */
    public static NavigationData handleNetWorkNavigations(Context mContext, NavigationData mNavigationDatas) {

        // Keeps only network categories. A category stored locally but no longer sent by the
        // server is dropped. With no network data the result is null; with no stored data the
        // normalized network data is returned as is. Otherwise every kept category is bucketed,
        // each bucket is sorted by sorts descending, and fixeds becomes the non-editable
        // subscribed bucket followed by the editable subscribed one.
        NavigationData mResultNavigationDatas = null;
        NavigationData mHandledNavigationData = firstHandleNetWorkDatas(mNavigationDatas);

        if (mHandledNavigationData == null) {
            return mResultNavigationDatas;
        }

        NavigationData mLocalNavigationData = getNavigationHandledData(mContext);

        // 本地无数据时直接使用网络数据
        if (mLocalNavigationData == null) {
            return mHandledNavigationData;
        }

        // 本地已订阅数据
        List<CarouselNews> localSubscribeds = mLocalNavigationData.getFixeds();
        // 本地未订阅数据
        List<CarouselNews> localUnSubscribes = mLocalNavigationData.getModilars();
        // 本地所有分类合并数据
        List<CarouselNews> loaclAllNavigations = ListTools.listUnion(localSubscribeds,
                localUnSubscribes);

        // 网络已订阅数据
        List<CarouselNews> netSubscribeds = mHandledNavigationData.getFixeds();
        // 网络未订阅数据
        List<CarouselNews> netUnSubscribes = mHandledNavigationData.getModilars();
        // 网络所有分类合并数据
        List<CarouselNews> netAllNavigations = ListTools.listUnion(netSubscribeds,
                netUnSubscribes);

        // 网络和本地共同的数据
        List<CarouselNews> commonNavigations = ListTools.listIntersection(netAllNavigations,
                loaclAllNavigations);
        //新增加的分类数据
        List<CarouselNews> newsNavigations = ListTools.listDifferenceSet(netAllNavigations,
                commonNavigations);

        // 本地和网络 已订阅共同数据
        List<CarouselNews> resultSubscribeds = ListTools.listIntersection(netSubscribeds,
                loaclAllNavigations);
        // 本地和网络 未订阅共同数据
        List<CarouselNews> resultUnSubscribeds = ListTools.listIntersection(netUnSubscribes,
                loaclAllNavigations);

        // Only three buckets exist: isDefault 1 always counts as subscribed and non-editable, and
        // any other value is placed by its isSubscribed flag alone.
        List<CarouselNews> SUB_EDITABLE = new ArrayList<>();
        List<CarouselNews> SUB_UNEDITABLE = new ArrayList<>();
        List<CarouselNews> UNSUB_EDITABLE = new ArrayList<>();

        // The list a category came from does not decide its bucket; the isSubscribed flag does.
        // For example, an entry with isDefault 8 and isSubscribed false goes to UNSUB_EDITABLE.
        // The isDefault 4 branch and the else branch place entries the same way.
        for (CarouselNews mCarouselNews : resultSubscribeds) {
            if (mCarouselNews.getIsDefault() == 1) {
                SUB_UNEDITABLE.add(mCarouselNews);
            } else if (mCarouselNews.getIsDefault() == 4) {

                if (mCarouselNews.isSubscribed()) {
                    SUB_EDITABLE.add(mCarouselNews);
                } else {
                    UNSUB_EDITABLE.add(mCarouselNews);
                }
            } else {
                if (mCarouselNews.isSubscribed()) {
                    SUB_EDITABLE.add(mCarouselNews);
                } else {
                    UNSUB_EDITABLE.add(mCarouselNews);
                }
            }
        }

        // Same bucketing as the loop above, applied to categories unsubscribed on the network that
        // also exist locally.
        for (CarouselNews mCarouselNews : resultUnSubscribeds) {
            if (mCarouselNews.getIsDefault() == 1) {
                SUB_UNEDITABLE.add(mCarouselNews);
            } else if (mCarouselNews.getIsDefault() == 4) {

                if (mCarouselNews.isSubscribed()) {
                    SUB_EDITABLE.add(mCarouselNews);
                } else {
                    UNSUB_EDITABLE.add(mCarouselNews);
                }
            } else {
                if (mCarouselNews.isSubscribed()) {
                    SUB_EDITABLE.add(mCarouselNews);
                } else {
                    UNSUB_EDITABLE.add(mCarouselNews);
                }
            }
        }

        // Categories that are new on the network and carry the flags set by
        // firstHandleNetWorkDatas land as follows: fixeds entries and isDefault 8 or 2 entries go
        // to SUB lists, and isDefault 4 entries go to UNSUB_EDITABLE.
        for (CarouselNews mCarouselNews : newsNavigations) {
            if (mCarouselNews.getIsDefault() == 1) {
                SUB_UNEDITABLE.add(mCarouselNews);
            } else if (mCarouselNews.getIsDefault() == 4) {

                if (mCarouselNews.isSubscribed()) {
                    SUB_EDITABLE.add(mCarouselNews);
                } else {
                    UNSUB_EDITABLE.add(mCarouselNews);
                }
            } else {
                if (mCarouselNews.isSubscribed()) {
                    SUB_EDITABLE.add(mCarouselNews);
                } else {
                    UNSUB_EDITABLE.add(mCarouselNews);
                }
            }
        }

        // Sorting each bucket before concatenating keeps every non-editable subscribed category
        // ahead of every editable one, whatever their sorts values.
        listSort(SUB_UNEDITABLE);
        listSort(SUB_EDITABLE);
        listSort(UNSUB_EDITABLE);

        // Reuses the intersection lists as output containers, which relies on
        // ListTools.listIntersection returning a modifiable list.
        resultSubscribeds.clear();
        resultUnSubscribeds.clear();

        resultSubscribeds.addAll(SUB_UNEDITABLE);
        resultSubscribeds.addAll(SUB_EDITABLE);
        resultUnSubscribeds.addAll(UNSUB_EDITABLE);

        mResultNavigationDatas = new NavigationData();
        mResultNavigationDatas.setFixeds(resultSubscribeds);
        mResultNavigationDatas.setModilars(resultUnSubscribeds);
        return mResultNavigationDatas;
    }

    private static void listSort(List<CarouselNews> list) {
        // Lists with zero or one element are left untouched.
        if (list.size() > 1) {
            Collections.sort(list, new Comparator<CarouselNews>() {
                @Override
                public int compare(CarouselNews o1, CarouselNews o2) {
                    // Sorts descending by sorts. For example, with sorts 5 and 9 the result is
                    // 9−5=4, so the 9 entry comes first.
                    return (int) (o2.getSorts() - o1.getSorts());
                }
            });
        }
    }

    /**
     * Normalizes server data and mutates the given CarouselNews objects. Every fixeds entry is
     * marked subscribed; a modilars entry with isDefault 4 is marked unsubscribed, with 8 or 2 it
     * is marked subscribed, and with any other value it is dropped. For example, modilars with
     * isDefault 1, 4 and 8 yields one unsubscribed and one subscribed entry.
     */
    private static NavigationData firstHandleNetWorkDatas(NavigationData
                                                                  mNavigationDatas) {

        NavigationData mHandledNavigationData = null;

        if (mNavigationDatas == null) {
            return mHandledNavigationData;
        }

        mHandledNavigationData = new NavigationData();

        // 新的已订阅分类数据
        List<CarouselNews> mSubscribeds = new ArrayList<>();
        // 新的未订阅分类数据
        List<CarouselNews> mUnSubscribeds = new ArrayList<>();

        // Null or empty input lists are skipped, but the result still gets non-null, possibly
        // empty, lists.
        if (mNavigationDatas.getFixeds() != null && mNavigationDatas.getFixeds().size() > 0) {

            for (CarouselNews mCarouselNews : mNavigationDatas.getFixeds()) {

                // 虚拟订阅状态
                mCarouselNews.setSubscribed(true);
            }
            // 网络已订阅分类数据加入已订阅列表
            mSubscribeds.addAll(mNavigationDatas.getFixeds());
        }

        if (mNavigationDatas.getModilars() != null && mNavigationDatas.getModilars().size() > 0) {
            for (CarouselNews mCarouselNews : mNavigationDatas.getModilars()) {

                if (mCarouselNews.getIsDefault() == 4) {

                    // 网络未订阅状态
                    mCarouselNews.setSubscribed(false);
                    // 网络未订阅分类数据加入未订阅列表
                    mUnSubscribeds.add(mCarouselNews);

                } else if (mCarouselNews.getIsDefault() == 8) {

                    // 虚拟订阅
                    mCarouselNews.setSubscribed(true);
                    // 网络分类数据加入已订阅列表
                    mSubscribeds.add(mCarouselNews);

                } else if (mCarouselNews.getIsDefault() == 2) {
                    // 虚拟订阅
                    mCarouselNews.setSubscribed(true);
                    mSubscribeds.add(mCarouselNews);
                }
            }
        }

        mHandledNavigationData.setFixeds(mSubscribeds);
        mHandledNavigationData.setModilars(mUnSubscribeds);
        return mHandledNavigationData;
    }

    public static void setMainAppFootDatas(List<CarouselNews> footDatas) {
        mainAppFootDatas = footDatas;
    }

    public static List<CarouselNews> getMainAppFootDatas() {
        // Returns null whenever local init data is set, regardless of what was stored with
        // setMainAppFootDatas.
        return mLocalAppInitData == null ? mainAppFootDatas : null;
    }

    /**
     * 保存提问次数
     *
     * @param mContext
     * @param count
     */
    public static void setAddQuestionCount(Context mContext, int count) {
        // Question count kept in preferences under "add_question_count".
        DataHelper.setIntergerSF(mContext, "add_question_count", count);
    }

    public static int getAddQuestionCount(Context mContext) {
        return DataHelper.getIntergerSF(mContext, "add_question_count");
    }

    /**
     * 记录用户头像更新时间
     *
     * @param mContext
     */

    public static void setUserHeadImageSignature(Context mContext) {
        // Stores the current time, so each call replaces the value with a newer one.
        DataHelper.setLongSF(mContext, "KEY_USER_HEAD_SIGNATURE", System.currentTimeMillis());
    }

    public static long getUserHeadImageSignature(Context mContext) {
        return DataHelper.getLongSF(mContext, "KEY_USER_HEAD_SIGNATURE");
    }

    /**
     * Returns true when there is no init data or no font entry; otherwise it returns the server's
     * isUseDefaultFont flag.
     */
    public static boolean getAppFontIsDefault(Context mContext) {
        boolean isDefault = true;
        AppInitData appInitData = getAppInitData(mContext);
        if (appInitData != null) {
            FontData mFontData = appInitData.getFont();
            if (mFontData != null) {
                isDefault = mFontData.isUseDefaultFont();
            }
        }

        return isDefault;
    }


    /**
     * Replaces the value of the static Typeface.SERIF field, so code that later reads SERIF
     * receives this typeface. createFromAsset throws if "fonts/FZBYST.ttf" cannot be loaded from
     * assets.
     */
    public static void setAppFontTypeFace(Context context, boolean isDefaultFont) {

        Typeface typeface;
        if (isDefaultFont) {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/FZBYST.ttf");
        }
        try {
            // The target is null because SERIF is a static field.
            appFontField.set(null, typeface);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


}
