/*
 * Persists app data locally in a DiskCache: channel and news lists, articles, user info and
 * channel, praise and appointment marks, integral results, splash ads, site info, flags and
 * timestamps. Each save method derives a key from a fixed prefix plus, where relevant, the site id
 * from AppThemeInstance, the user id, or a channel id that falls back to a channel code. Its
 * matching get method must build the identical key or it finds nothing. Objects are written with
 * put and read with getObject, plain values go through putString and getString, and several
 * getters parse stored JSON with Gson themselves. The cache is opened once in the constructor and
 * held in the public cache field.
 */
package app.local;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import advert.DateUtils2;
import app.cache.DiskCache;
import com.google.gson.reflect.TypeToken;
import auth.UserSession;
import click.guard.LogUtil2;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the context-only BaseApiService constructor; none of the methods here call a remote
 * endpoint.
 */
public class LocalDataManager extends BaseApiService {

    public static final String AD_URL_KEY = "ad_url";
    public static final String SNAP_MEDIA_ID_KEY = "SNAP_MEDIA_ID";

    public static final String APP_ID_KEY = "app_id";

    public static final String VER_UP_KEY = "_verUp";
    /**
     * Public and mutable, so other code can reach the cache directly; it stays null if both
     * opening attempts in the constructor fail.
     */
    public DiskCache cache;

    public LocalDataManager(Context context) {
        super(context);
        // If opening on external storage fails, the cache is opened in internal storage instead.
        try {
            // getExternalFilesDir returns null when shared storage is unavailable, so
            // DiskCache.open may be given null here.
            cache = DiskCache.open(context.getExternalFilesDir("xy_cache"));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                cache = DiskCache.open(new File(context.getFilesDir(), "xy_cache"));
            } catch (Exception e2) {
                // When the fallback fails too, the error is only printed and cache is left unset.
                e2.printStackTrace();
            }
        }
    }

    public void saveStyleCard(NewsStyleCardParams param, NewsContentResult result) {
        // The channel id is preferred and the code is used when the id is empty. getStyleCard
        // derives the key the same way, so both must change together. For example, siteId "s1",
        // id "" and code "home" give "StyleCardss1home".
        String channelKey = TextUtils.isEmpty(param.getChannelId()) ? param.getChannelCode() : param.getChannelId();
        String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + channelKey;
        // put stores the whole object, and getStyleCard reads it back with getObject as a
        // NewsContentResult.
        cache.put(key, result);
    }

    public void saveUserInfo(UserInfoBean bean) {
        // This key is used only for the user info; the user channel has its own key.
        String key = getUserInfoKey();
        // Passing null deletes the stored user rather than writing null, so a later getUserInfo
        // finds no entry.
        if (bean == null) {
            cache.remove(key);
        } else {
            cache.put(key, bean);
        }
    }

    public AppConfigBean getAppConfig() {
        return null;
    }

    public void saveStringList(String spKey, List<String> list) {
        // Null and empty lists are stored as an empty string, which getStringList turns back into
        // null. Java's split drops trailing empty strings, so ["a", ""] is saved as "a," and read
        // back as ["a"].
        String result = list != null && list.size() > 0 ? TextUtils.join(",", list) : "";
        cache.putString(spKey, result);
    }

    public void saveLongMap(Map<String, Long> map, String spKey) {
        // A null map is ignored, and any earlier map under the key is kept.
        if (map != null) {
            cache.put(spKey, map);
        }
    }

    public void markCached(String key) {
        // Writes a non-empty marker so that hasKey reports the key as present.
        cache.putString(key, "cached");
    }

    public String getAdUrl() {
        String adUrl = cache.getString(AD_URL_KEY);
        // Never returns null: a missing or empty entry becomes an empty string.
        return !TextUtils.isEmpty(adUrl) ? adUrl : "";
    }

    public AddIntegralResponse getAddIntegral(String key) {
        // The caller's key is suffixed with the current user's id, matching saveAddIntegral, which
        // uses the response code as the prefix; code "share" and user id "42" give "share42".
        String userId = getUserInfo().getId();
        key += userId;
        return cache.getObject(key, AddIntegralResponse.class);
    }

    public BaseResponse3<AddIntegralHZResponse> getHzIntegral(int articleId) {
        // Article 7 and user id "42" give the key "hz-integral-742".
        String key = "hz-integral-" + articleId + getUserInfo().getId();
        final Type type = new TypeToken<BaseResponse3<AddIntegralHZResponse>>() {
        }.getType();
        String json = cache.getString(key);
        // Gson returns null for a missing entry; otherwise the JSON written by saveHzIntegral is
        // parsed with the same generic type.
        return new Gson().fromJson(json, type);
    }

    public String getAppId() {
        return cache.getString(APP_ID_KEY);
    }

    public boolean isAppointed(String appointmentID) {
        // Scoped to the current user from UserSession; returns true only when the stored value
        // equals the id, which is the value saveAppointment writes.
        String key = "appointment_" + UserSession.getInstance().getUserId() + appointmentID;
        return TextUtils.equals(cache.getString(key), appointmentID);
    }

    public BindRankModularData getBoundStreet() {
        return cache.getObject("UserBoundStreet", BindRankModularData.class);
    }

    public Map<String, CommentActionBean> getAudioListDetail() {
        String key = "cacheAudioListDetail";
        // Starts as an empty LinkedHashMap so callers get an empty map, not null, when nothing is
        // stored; a parsed value keeps the JSON's key order.
        Map<String, CommentActionBean> audioListDetail = new LinkedHashMap<>();
        String json = cache.getString(key);
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<LinkedHashMap<String, CommentActionBean>>() {
            }.getType();
            audioListDetail = new Gson().fromJson(json, type);
        }
        return audioListDetail;
    }

    public List<CoinRecordBean> getCoinRecords() {
        // Keyed by both site id and user id, so each user on each site has a separate list; Gson
        // yields null when nothing is stored.
        String key = "Order" + AppThemeInstance.getInstance().getSiteId() + UserSession.getInstance().getUserId();
        String json = cache.getString(key);
        return new Gson().fromJson(json, new TypeToken<ArrayList<CoinRecordBean>>() {
        }.getType());
    }

    public NewsContentResult getCarouselList(CarouseListParams param) {
        // Same key derivation as saveCarouselList: the channel id, or the channel code when the id
        // is empty.
        String channelKey = TextUtils.isEmpty(param.getChannelId()) ? param.getChannelCode() : param.getChannelId();
        String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId() + channelKey;
        return cache.getObject(key, NewsContentResult.class);
    }

    public List<ChannelJson> getChannels() {
        // One channel list per site; returns null when nothing is stored.
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId();
        String json = cache.getString(key);
        return new Gson().fromJson(json, new TypeToken<ArrayList<ChannelJson>>() {
        }.getType());
    }

    public int getIntValue(String key) {
        String intStr = cache.getString(key);
        // Missing values read as 0; setFlagOn and setFlagOff store "1" and "0", which this parses
        // back. A stored string that is not a whole number makes parseInt throw
        // NumberFormatException.
        return !TextUtils.isEmpty(intStr) ? Integer.parseInt(intStr) : 0;
    }

    /**
     * Fixed key shared by saveUserInfo and getUserInfo; the user channel uses the separate key
     * from getUserChannelKey.
     */
    public final String getUserInfoKey() {
        return "UserInfo_verUp1";
    }

    public ChannelBean getUserChannel() {
        // 用户频道
        String key = getUserChannelKey();
        return cache.getObject(key, ChannelBean.class);
    }

    public boolean isMediaPraised(MediaBean bean) {
        if (bean != null) {
            // A null bean reports false. The praise_ prefix is also used by savePraise for
            // articles, so a media id and an article id with the same value share one entry.
            String key = "praise_" + bean.getId();
            byte[] praise = null;
            try {
                // Only the presence of bytes matters, not their content. A read error deletes the
                // entry and reports false, so the next check finds no entry.
                praise = cache.getBytes(key);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil2.error("getMediaPraiseStatus error " + e.getMessage());
                cache.remove(key);
                return false;
            }
            return praise != null;
        }
        return false;
    }

    public NewsContentResult getNewsContent(String articleId) {
        String key = "NewsContentResult" + articleId;
        NewsContentResult result = cache.getObject(key, NewsContentResult.class);
        // Never null: a cache miss yields a new empty NewsContentResult.
        return result != null ? result : new NewsContentResult();
    }

    public boolean isPraised(String articleId) {
        String key = "praise_" + articleId;
        // Returns true only when the stored value equals the article id, which is what savePraise
        // writes.
        return TextUtils.equals(cache.getString(key), articleId);
    }

    public long getTimeValue(String key) {
        // The time: prefix keeps timestamps apart from other keys; saveTime("feed", 1700) writes
        // "1700" under "time:feed", and a missing entry reads as 0.
        key = "time:" + key;
        String time = cache.getString(key);
        return !TextUtils.isEmpty(time) ? Long.parseLong(time) : 0;
    }

    public RequestSiteInfoResult getSiteInfo() {
        // Fixed key shared with saveSiteInfo; getSiteString and saveSiteString use the matching
        // SiteString key.
        return cache.getObject("Site-76f434e3927440b9bcd3387bfbf47756", RequestSiteInfoResult.class);
    }

    public String getSiteString() {
        String key = "SiteString-76f434e3927440b9bcd3387bfbf47756";
        return cache.getString(key);
    }

    public String getSnapMediaId() {
        String snapMediaId = cache.getString(SNAP_MEDIA_ID_KEY);
        return !TextUtils.isEmpty(snapMediaId) ? snapMediaId : "";
    }

    public NewsContentResult getStickyNews() {
        String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        return cache.getObject(key, NewsContentResult.class);
    }

    public NewsContentResult getStyleCard(NewsStyleCardParams card) {
        // Must derive the key exactly as saveStyleCard does, or cached cards are never found.
        String channelKey = TextUtils.isEmpty(card.getChannelId()) ? card.getChannelCode() : card.getChannelId();
        String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + channelKey;
        return cache.getObject(key, NewsContentResult.class);
    }

    public UserInfoBean getUserInfo() {
        String key = getUserInfoKey();
        return cache.getObject(key, UserInfoBean.class);
    }

    public void saveAdUrl(String adUrl) {
        cache.putString(AD_URL_KEY, adUrl);
    }

    public void saveAppConfig(AppConfigBean bean) {
        // App config is not stored locally.
    }

    public void saveAddIntegral(AddIntegralResponse t) {
        // A null response is ignored; otherwise the key is the response code followed by the
        // current user's id, the form that getAddIntegral rebuilds.
        if (t != null) {
            String userId = getUserInfo().getId();
            String key = t.getCode() + userId;
            cache.put(key, t);
        }
    }

    public List<String> getStringList(String spKey) {
        String result = cache.getString(spKey);
        // Returns null, not an empty list, when nothing or an empty string is stored; the result
        // is a new ArrayList that the caller may modify.
        if (!TextUtils.isEmpty(result)) {
            ArrayList<String> ids = new ArrayList<>();
            ids.addAll(Arrays.asList(result.split(",")));
            return ids;
        }
        return null;
    }

    public void saveHzIntegral(int id, BaseResponse3<AddIntegralHZResponse> t) {
        if (t != null) {
            String key = "hz-integral-" + id + getUserInfo().getId();
            AddIntegralHZResponse data = t.getData();
            // A missing data object is replaced with an empty one so the current time can be
            // stamped on it before saving.
            if (data == null) {
                data = new AddIntegralHZResponse();
            }
            data.setTime(DateUtils2.getCurrentTime());
            t.setData(data);
            // Saved as a JSON string rather than with put, which is why getHzIntegral reads it
            // with getString and Gson.
            cache.putString(key, new Gson().toJson(t));
        }
    }

    public Map<String, Long> getLongMap(String key) {
        // An empty LinkedHashMap is returned on a miss; a parsed map is a HashMap, so its
        // iteration order is not the stored order.
        Map<String, Long> id = new LinkedHashMap<>();
        String json = cache.getString(key);
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<HashMap<String, Long>>() {
            }.getType();
            id = new Gson().fromJson(json, type);
        }
        return id;
    }

    public void saveSplashAd(String siteId, SplashADResult data) {
        // Keyed by the siteId passed in, not by AppThemeInstance; getSplashAd uses the siteId from
        // its RequestSplashADParam, so both must carry the same value.
        String key = "SplashADResult" + siteId;
        cache.put(key, data);
    }

    public boolean hasKey(String key) {
        Object data = null;
        try {
            // Returns true only when getValue returns a non-null value; a missing file is logged,
            // and any other Throwable is swallowed, both giving false.
            data = cache.getValue(key);
            return data != null;
        } catch (FileNotFoundException e) {
            Log.e("LocalDataManager", "hasKey: " + key);
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    public void removeArticle(NewsArticleBean article) {
        if (article != null) {
            // The article id alone is the key, with no prefix, the same key that saveArticle
            // writes.
            String key = article.getId();
            cache.remove(key);
        }
    }

    public void saveAppId(String s) {
       cache.putString(APP_ID_KEY,s);
    }

    public void removeAppointment(String id) {
        if (!TextUtils.isEmpty(id)) {
            // Empty ids are ignored; the key is built as in saveAppointment and isAppointed and is
            // scoped to the current user.
            String key = "appointment_" + UserSession.getInstance().getUserId() + id;
            cache.remove(key);
        }
    }

    public void saveAppointment(String id) {
        if (!TextUtils.isEmpty(id)) {
            String key = "appointment_" + UserSession.getInstance().getUserId() + id;
            // The id itself is stored as the value so that isAppointed can compare against it.
            cache.putString(key, id);
        }
    }

    public void clearAudioListDetail() {
        cache.remove("cacheAudioListDetail");
    }

    public void saveBbsCode(String userBbsCode) {
        cache.putString("bbsCode", userBbsCode);
    }

    public void removePraise(String articleId) {
        if (!TextUtils.isEmpty(articleId)) {
            String key = "praise_" + articleId;
            cache.remove(key);
        }
    }

    public void saveBoundStreet(BindRankModularData bindRankModularData) {
        if (bindRankModularData == null) {
            cache.remove("UserBoundStreet");
        } else {
            cache.put("UserBoundStreet", bindRankModularData);
        }
    }

    public void removeKey(String s) {
        cache.remove(s);
    }

    public void saveAudioListDetail(Map<String, CommentActionBean> audioMap) {
        if (audioMap != null) {
            cache.put("cacheAudioListDetail", audioMap);
        }
    }

    public void removeKeyEntry(String key) {
        cache.remove(key);
    }

    public void saveCarouselList(CarouseListParams param, NewsContentResult data) {
        String channelKey = TextUtils.isEmpty(param.getChannelId()) ? param.getChannelCode() : param.getChannelId();
        String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId() + channelKey;
        cache.put(key, data);
    }

    public SplashADResult getSplashAd(RequestSplashADParam param) {
        String key = "SplashADResult" + param.getSiteId();
        return cache.getObject(key, SplashADResult.class);
    }

    public void saveChannels(List<ChannelJson> data) {
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId();
        cache.put(key, data);
    }

    public String getBbsCode() {
        return cache.getObject("bbsCode", String.class);
    }

    public void setFlagOn(String key) {
        cache.putString(key, String.valueOf(1));
    }

    public ChannelListResult getChannelList(ChannelListParams param) {
        // The key combines the site id, the pid (or the code when pid is empty) and 1 or 0 for
        // local sort, so sorted and unsorted lists are cached apart; site "s1", empty pid, code
        // "top" and local sort give "ChannelListResults1top1".
        String channelKey = TextUtils.isEmpty(param.getPid()) ? param.getCode() : param.getPid();
        int local = param.isUseLocalSort() ? 1 : 0;
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + channelKey + local;
        return cache.getObject(key, ChannelListResult.class);
    }

    public void setFlagOff(String key) {
        cache.putString(key, String.valueOf(0));
    }

    public String getLastRtfChannelId() {
        return cache.getObject("LastRtfChannelId", String.class);
    }

    public void saveChannelList(ChannelListParams param, ChannelListResult data) {
        String channelKey = TextUtils.isEmpty(param.getPid()) ? param.getCode() : param.getPid();
        int local = param.isUseLocalSort() ? 1 : 0;
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + channelKey + local;
        cache.put(key, data);
    }

    public void saveCoinRecords(List<CoinRecordBean> records) {
        // A null list is ignored, keeping the earlier records.
        if (records == null) {
            return;
        }
        // The same site- and user-scoped key that getCoinRecords reads.
        String key = "Order" + AppThemeInstance.getInstance().getSiteId() + UserSession.getInstance().getUserId();
        cache.put(key, records);
    }

    public void saveNewsContent(String newsId, NewsContentResult data) {
        // The key mirrors getNewsContent, which falls back to an empty result when nothing was
        // saved.
        String key = "NewsContentResult" + newsId;
        cache.put(key, data);

    }

    private String getUserChannelKey() {
        return "UserChannel_verUp1";
    }

    public void saveUserChannel(ChannelBean channel) {
        // 用户频道
        String key = getUserChannelKey();
        // Null clears the stored channel, as saveUserInfo does for the user.
        if (channel == null) {
            cache.remove(key);
        } else {
            cache.put(key, channel);
        }
    }

    public void savePraise(String articleId) {
        if (!TextUtils.isEmpty(articleId)) {
            // The article id is stored as the value, which isPraised compares against.
            String key = "praise_" + articleId;
            cache.putString(key, articleId);
        }
    }

    public void saveTime(String key, long time) {
        key = "time:" + key;
        cache.putString(key, String.valueOf(time));
    }

    public void saveLastRtfChannelId(String channelId) {
        cache.put("LastRtfChannelId", channelId);
    }

    public void saveArticle(NewsArticleBean article) {
        if (article != null) {
            String key = article.getId();
            cache.put(key, article);
        }
    }

    public void saveSiteInfo(RequestSiteInfoResult result) {
        // A null result is ignored, so earlier site info survives.
        if (result == null) {
            return;
        }
        String key = "Site-76f434e3927440b9bcd3387bfbf47756";
        cache.put(key, result);
    }

    public void saveSiteString(String result) {
        // Null is ignored; unlike saveSiteInfo, the value is stored as a raw string.
        if (result == null) {
            return;
        }
        String key = "SiteString-76f434e3927440b9bcd3387bfbf47756";
        cache.putString(key, result);
    }

    public void saveSnapMediaId(String id) {
        cache.putString(SNAP_MEDIA_ID_KEY, id);
    }

    public void saveStickyNews(NewsContentResult data) {
        String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        cache.put(key, data);
    }

}
