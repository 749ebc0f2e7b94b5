/*
 * Serves advertisements from a cached advert response. Most getters look up an advert space by
 * code, keep the adverts that match a channel and fall inside a valid time window, rotate among
 * adverts that share a list station, and return one AdvertBean or a wrapper bean, reporting a show
 * where they do. The response is held in advertResponse, which findSpaceByCode loads lazily from
 * preferences. checkVersion fetches a version file, downloads the full advert data only when that
 * version differs from the saved one, and stores the result on the main thread. Rotation counters
 * live in showSorts and are cleared whenever a freshly downloaded response is stored, and
 * scheduleRefresh repeats requestAdvert every ten minutes.
 */
package advert;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.advert.AdvertRecordParam;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertSpaceBean;
import com.dravator.basic.dao.model.response.advert.AdvertTimeBean;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import app.api.MainApi;
import click.guard.AppContext;
import json.JsonUtils;
import click.guard.SpUtils;

import retrofit2.Retrofit;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 广告管理类:广告定位、广告资源、广告版本、广告记录(展示统计，点击统计)
 */
public class AdvertManager {
    public static AdvertManager instance;

    /**
     * Creates the instance inside a lock on the class when the field is null, then returns that
     * same object while the field stays set.
     */
    public static AdvertManager getInstance() {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                instance = new AdvertManager();
            }
        }
        return instance;
    }

    /**
     * Preference keys for the saved version string, the serialized advert response and the
     * rotation counter map.
     */
    public final String versionKey = "KEY_ADVERT_VERSION";
    public final String responseKey = "KEY_ADVERT_RESPONSE";
    public final String showSortKey = "KEY_ADVERT_SHOW_SORT";

    /**
     * Advert data in memory, null until findSpaceByCode loads the cached copy or checkVersion
     * assigns a fetched one.
     */
    public AdvertResponse advertResponse;

    /**
     * Subscription of the ten-minute refresh loop, disposed and replaced each time scheduleRefresh
     * runs.
     */
    public Disposable timer;

    /**
     * Appends the current time in milliseconds as a query parameter, so each request URL differs
     * from the one before.
     */
    public final String getTimeParam() {
        return "?time=" + System.currentTimeMillis();
    }

    /**
     * 获取栏目的视频开始前广告，并记录展示
     */
    public AdvertBean getVideoStartAd(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        // Display duration and skip flag belong to the space and are copied onto the chosen advert
        // before it is returned.
        AdvertSpaceBean space = findSpaceByCode("VIDEO_START");
        if (space == null) {
            return null;
        }

        // Only the first advert after channel filtering and rotation is used, yet the filter call
        // also advances the stored counter of every station that holds more than one advert.
        List<AdvertBean> adverts = filterAdvertsByChannel("VIDEO_START", channelId, space.getAdvertList());
        if (adverts == null || adverts.isEmpty()) {
            return null;
        }

        AdvertBean advert = adverts.get(0);
        advert.setDisplayDuration(space.getDisplayDuration());
        advert.setWhetherSetSkip(space.getWhetherSetSkip());

        // The show is reported on every call, whether or not the caller ends up displaying the
        // advert.
        recordShow(advert);
        return advert;
    }

    /**
     * 获取栏目的视频暂停广告，并记录展示
     */
    public AdvertBean getVideoSuspendAd(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        AdvertSpaceBean space = findSpaceByCode("VIDEO_SUSPEND");
        if (space == null) {
            return null;
        }

        // Same flow as getVideoStartAd but with the VIDEO_SUSPEND space, including copying
        // duration and skip flag and reporting the show.
        List<AdvertBean> adverts = filterAdvertsByChannel("VIDEO_SUSPEND", channelId, space.getAdvertList());
        if (adverts == null || adverts.isEmpty()) {
            return null;
        }

        AdvertBean advert = adverts.get(0);
        advert.setDisplayDuration(space.getDisplayDuration());
        advert.setWhetherSetSkip(space.getWhetherSetSkip());

        recordShow(advert);
        return advert;
    }

    /**
     * 获取栏目列表页插入的广告，position 为广告在列表中的位置
     */
    public List<NewsItemBean> getContentListAds(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        AdvertSpaceBean space = findSpaceByCode("CONTENT_LIST_PAGE");
        if (space == null) {
            return null;
        }

        List<AdvertBean> adverts = filterAdvertsByChannel("CONTENT_LIST_PAGE", channelId, space.getAdvertList());
        if (adverts == null || adverts.isEmpty()) {
            return null;
        }

        // Each advert becomes a list item with id "ad-" plus its id, content type 40000 and a
        // zero-based position from its one-based station; station 3 gives position 2, and station
        // 0 (none set) gives -1. No show is reported here.
        List<NewsItemBean> list = new ArrayList<>();
        for (int i = 0; i < adverts.size(); i++) {
            final NewsItemBean newsItemBean = new NewsItemBean();
            AdvertBean advertBean = adverts.get(i);
            newsItemBean.setId("ad-" + advertBean.getId());
            newsItemBean.setAdvertBean(advertBean);
            newsItemBean.setContentType(40000);
            newsItemBean.setPosition(advertBean.getChannelStation() - 1);
            list.add(newsItemBean);
        }
        return list;
    }

    /**
     * 获取栏目详情页广告
     */
    public AdvertBean getContentDetailAd(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        AdvertSpaceBean space = findSpaceByCode("CONTENT_DETAIL_PAGE");
        if (space == null) {
            return null;
        }

        List<AdvertBean> adverts = filterAdvertsByChannel("CONTENT_DETAIL_PAGE", channelId, space.getAdvertList());
        if (adverts == null || adverts.isEmpty()) {
            return null;
        }
        // Unlike the other channel getters, no space settings are copied and no show is reported.
        return adverts.get(0);
    }

    /**
     * 获取栏目浮动窗口广告，并记录展示
     */
    public PopDataBean getFloatAd(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        AdvertSpaceBean space = findSpaceByCode("FLOAT");
        if (space == null) {
            return null;
        }

        List<AdvertBean> adverts = filterAdvertsByChannel("FLOAT", channelId, space.getAdvertList());
        if (adverts == null || adverts.isEmpty()) {
            return null;
        }

        PopDataBean bean = new PopDataBean();
        AdvertBean advert = adverts.get(0);

        bean.setAdvertBean(advert);
        bean.setOutUrl(advert.getAdvertUrl());
        bean.setTitle(advert.getTitle());

        // Only the first picture becomes the float image; with no pictures the bean still comes
        // back without a float URL and the show is still recorded.
        List<AdvertFileBean> picList = advert.getPicList();
        if (picList != null && !picList.isEmpty()) {
            bean.setFloatUrl(picList.get(0).getUrl());
        }

        recordShow(advert);

        return bean;
    }

    /**
     * True when any one of the advert's time windows contains the current time; an advert without
     * windows never counts as valid, so every getter filters it out.
     */
    public final boolean isInValidPeriod(AdvertBean advert) {
        if (advert == null) {
            return false;
        }
        List<AdvertTimeBean> validTimeList = advert.getValidTimeList();
        if (validTimeList == null || validTimeList.isEmpty()) {
            return false;
        }

        for (AdvertTimeBean timeBean : validTimeList) {
            if (isWithinTimeRange(timeBean)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Empty start or end counts as an open bound, and both bounds are exclusive because after and
     * before are strict. Times use the device's default time zone, and a start or end text that
     * fails to parse makes the result false because a flag stays false.
     */
    public final boolean isWithinTimeRange(AdvertTimeBean advertTimeBean) {
        if (advertTimeBean == null) {
            return false;
        }

        boolean afterYes = false;
        boolean beforeYes = false;
        String startTime = advertTimeBean.getStartTime();
        String endTime = advertTimeBean.getEndTime();

        try {
            Date date = new Date();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            afterYes = TextUtils.isEmpty(startTime) || date.after(df.parse(startTime));
            beforeYes = TextUtils.isEmpty(endTime) || date.before(df.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return afterYes && beforeYes;
    }

    /**
     * 获取栏目弹出广告，并记录展示
     */
    public PopDataBean getPopUpAd(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        AdvertSpaceBean space = findSpaceByCode("POP_UP");
        if (space == null) {
            return null;
        }

        List<AdvertBean> adverts = filterAdvertsByChannel("POP_UP", channelId, space.getAdvertList());
        if (adverts == null || adverts.isEmpty()) {
            return null;
        }

        // Marks the wrapper with show type 1 and stores the first picture as the eject URL, where
        // getFloatAd sets the float URL instead.
        AdvertBean advert = adverts.get(0);
        PopDataBean bean = new PopDataBean();
        bean.setShowType(1);
        bean.setAdvertBean(advert);
        bean.setOutUrl(advert.getAdvertUrl());
        bean.setTitle(advert.getTitle());

        List<AdvertFileBean> picList = advert.getPicList();
        if (picList != null && !picList.isEmpty()) {
            bean.setEjectUrl(picList.get(0).getUrl());
        }

        recordShow(advert);
        return bean;
    }

    /**
     * 获取开屏广告：有视频广告时只返回视频，否则返回按排序去重后的最多 6 张图片
     */
    public SplashADResult getSplashAd() {
        // The OPEN_SCREEN space is not tied to a channel, so no channel filter, rotation counter
        // or show report is involved.
        AdvertSpaceBean space = findSpaceByCode("OPEN_SCREEN");
        if (space == null || space.getAdvertList() == null) {
            return null;
        }

        // Keeps, in the space's own order, the adverts whose time windows include now.
        List<AdvertBean> advertList = new ArrayList<>();
        for (AdvertBean advertBean : space.getAdvertList()) {
            if (isInValidPeriod(advertBean)) {
                advertList.add(advertBean);
            }
        }
        if (advertList.isEmpty()) {
            return null;
        }

        SplashADResult bean = new SplashADResult();
        bean.setSupportSkip(space.isSupportSkip());
        List<SplashADBean> videoList = new ArrayList<>();
        for (AdvertBean advert : advertList) {
            SplashADBean splashADBean = new SplashADBean();
            splashADBean.setAdvertBean(advert);
            splashADBean.setHoldTime(space.getDisplayDuration());
            splashADBean.setUrl(advert.getAdvertUrl());
            if (advert.isVideo()) {
                splashADBean.setPath(advert.getVideoUrl());
                videoList.add(splashADBean);
            }
        }

        // When at least one video advert exists the picture list stays unset, so a mix of video
        // and picture adverts yields only the videos.
        if (!videoList.isEmpty()) {
            bean.setVideoList(videoList);
            return bean;
        }

        List<SplashADBean> picList = new ArrayList<>();
        // Sorting is ascending by sort value and stable, so adverts with equal sort keep their
        // order from the space.
        Collections.sort(advertList, (o1, o2) -> compareBySort(o1, o2));

        // Keying by sort leaves one advert per sort value; a later duplicate overwrites the value
        // but keeps the key's first position, so sorts 1, 2, 2, 3 give three entries with the
        // second sort-2 advert in slot two.
        Map<Integer, AdvertBean> map = new LinkedHashMap<>();
        for (AdvertBean advertBean : advertList) {
            map.put(advertBean.getSort(), advertBean);
        }

        for (Map.Entry<Integer, AdvertBean> entry : map.entrySet()) {
            SplashADBean splashADBean = new SplashADBean();
            AdvertBean advertBean = entry.getValue();
            splashADBean.setAdvertBean(advertBean);
            splashADBean.setHoldTime(space.getDisplayDuration());
            splashADBean.setUrl(advertBean.getAdvertUrl());

            List<AdvertFileBean> advertPicList = advertBean.getPicList();
            if (advertPicList != null && !advertPicList.isEmpty()) {
                splashADBean.setPath(advertPicList.get(0).getUrl());
            }

            picList.add(splashADBean);
        }

        // At most six picture entries are returned; subList is a view backed by picList.
        List<SplashADBean> subList = picList.size() > 6 ? picList.subList(0, 6) : picList;
        bean.setPicList(subList);
        return bean;
    }

    /**
     * 按广告位置分组，同一位置有多条广告时按上次展示的顺序轮流取一条
     */
    public final List<AdvertBean> rotateAdvertsByStation(String spaceCode, String channelId, List<AdvertBean> srcList) {
        // Null or empty input is returned unchanged.
        if (srcList == null || srcList.isEmpty()) {
            return srcList;
        }

        // Groups adverts by channel station in first-seen order; addSortedAdvert keeps each group
        // ordered by sort and can shrink it to a single priority advert.
        Map<Integer, List<AdvertBean>> map = new LinkedHashMap<>();
        for (AdvertBean advertBean : srcList) {
            int channelStation = advertBean.getChannelStation();
            List<AdvertBean> value = map.get(channelStation);
            value = addSortedAdvert(advertBean, value);
            map.put(channelStation, value);
        }

        List<AdvertBean> result = new ArrayList<>();
        for (Map.Entry<Integer, List<AdvertBean>> entry : map.entrySet()) {
            List<AdvertBean> adList = entry.getValue();
            // A station with one advert needs no rotation and leaves its stored counter untouched.
            if (adList.size() == 1) {
                result.add(adList.get(0));
                continue;
            }

            int channelStation = entry.getKey();
            // The stored counter picks this call's advert, wraps to 0 once it reaches the group
            // size, and is saved plus one; with three adverts successive calls pick 0, 1, 2, 0
            // while the saved value goes 1, 2, 3, 1.
            int showSort = getShowSort(spaceCode, channelId, channelStation);
            if (showSort >= adList.size()) {
                showSort = 0;
            }
            result.add(adList.get(showSort));
            saveShowSort(spaceCode, channelId, channelStation, showSort + 1);
        }
        return result;
    }

    /**
     * Ascending by sort: negative when o1 sorts first, zero when equal.
     */
    public static int compareBySort(AdvertBean o1, AdvertBean o2) {
        return o1.getSort() - o2.getSort();
    }

    /**
     * 将广告按排序插入列表：优先广告独占该位置，排序相同时替换原有广告
     */
    public final List<AdvertBean> addSortedAdvert(AdvertBean advertBean, List<AdvertBean> value) {
        // A null group is started as a new list.
        if (value == null) {
            value = new ArrayList<>();
        }
        if (value.isEmpty()) {
            value.add(advertBean);
            return value;
        }

        // isPriority returns text; "1" or "true" in any case marks a priority advert, which
        // replaces the whole group.
        if ("1".equals(advertBean.isPriority()) || Boolean.parseBoolean(advertBean.isPriority())) {
            value.clear();
            value.add(advertBean);
            return value;
        }

        // Once a group holds a single priority advert, later non-priority adverts are dropped.
        if (value.size() == 1 && ("1".equals(value.get(0).isPriority()) || Boolean.parseBoolean(value.get(0).isPriority()))) {
            return value;
        }

        // The group is kept sorted, so the first entry with a larger sort is the insert point and
        // an equal sort is replaced; otherwise the advert is appended. Sorts [1, 4] with a new 3
        // become [1, 3, 4], and a new 4 replaces the old sort-4 advert.
        int insertIndex = -1;
        int replaceIndex = -1;
        int sort = advertBean.getSort();
        for (int i = 0; i < value.size(); i++) {
            int temp = value.get(i).getSort();
            if (temp > sort) {
                insertIndex = i;
                break;
            } else if (temp == sort) {
                replaceIndex = i;
                break;
            }
        }

        if (replaceIndex != -1) {
            value.set(replaceIndex, advertBean);
        } else if (insertIndex != -1) {
            value.add(insertIndex, advertBean);
        } else {
            value.add(advertBean);
        }
        return value;
    }

    /**
     * An empty string means no version was saved, which makes resolveAdvert download the full
     * data.
     */
    public final String loadCachedVersion() {
        return SpUtils.getString(AppContext.getContext(), versionKey, "");
    }

    /**
     * Parses the JSON written by saveResponse and returns null when nothing is stored.
     */
    public final AdvertResponse loadCachedResponse() {
        String json = SpUtils.getString(AppContext.getContext(), responseKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.fromJson(json, AdvertResponse.class);
    }

    public final void saveResponse(AdvertResponse response) {
        String json = JsonUtils.toJson(response);
        SpUtils.putString(AppContext.getContext(), responseKey, json);
    }

    public final void saveVersion(String version) {
        SpUtils.putString(AppContext.getContext(), versionKey, version);
    }

    /**
     * Rotation counters keyed as spaceCode-channelId-station, such as "VIDEO_START-12-0", holding
     * the next index as a string; loaded from preferences on first use.
     */
    public Map<String, String> showSorts;

    /**
     * Returns 0 when no map is stored or the key is absent.
     */
    public final int getShowSort(String spaceCode, String channelId, Integer channelStation) {
        if (showSorts == null) {
            showSorts = SpUtils.getMap(AppContext.getContext(), showSortKey);
        }
        if (showSorts == null) {
            showSorts = new LinkedHashMap<>();
            return 0;
        } else {
            String sortStr = showSorts.get(spaceCode + "-" + channelId + "-" + channelStation);
            return TextUtils.isEmpty(sortStr) ? 0 : Integer.parseInt(sortStr);
        }
    }

    /**
     * The whole map is written back to preferences after each update.
     */
    public final void saveShowSort(String spaceCode, String channelId, Integer channelStation, int showSort) {
        if (showSorts == null) {
            showSorts = SpUtils.getMap(AppContext.getContext(), showSortKey);
        }
        if (showSorts == null) {
            showSorts = new LinkedHashMap<>();
        }
        showSorts.put(spaceCode + "-" + channelId + "-" + channelStation, String.valueOf(showSort));
        SpUtils.putMap(AppContext.getContext(), showSortKey, showSorts);
    }

    /**
     * Empties both the memory map and the stored one, so every rotation starts again at index 0.
     */
    public final void clearShowSort() {
        if (showSorts != null) {
            showSorts.clear();
        }
        SpUtils.putMap(AppContext.getContext(), showSortKey, null);
    }

    public final AdvertSpaceBean findSpaceByCode(String spaceCode) {
        if (TextUtils.isEmpty(spaceCode)) {
            return null;
        }
        // The cached JSON is read only while no response is in memory; after that the field is
        // reused until checkVersion replaces it.
        if (advertResponse == null) {
            advertResponse = loadCachedResponse();
        }
        if (advertResponse == null) {
            return null;
        }

        List<AdvertSpaceBean> adList = advertResponse.getData();
        if (adList == null || adList.isEmpty()) {
            return null;
        }

        // The first space whose code matches wins.
        for (AdvertSpaceBean spaceBean : adList) {
            if (TextUtils.equals(spaceCode, spaceBean.getSpaceCode())) {
                return spaceBean;
            }
        }
        return null;
    }

    public final List<AdvertBean> filterAdvertsByChannel(String spaceCode, String channelId, List<AdvertBean> adList) {
        if (adList == null || adList.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        List<AdvertBean> matchAdverts = new ArrayList<>();
        // An advert is kept at most once, for the first channel entry that matches while the
        // advert is in a valid period. That entry's sort, station and priority are written onto
        // the shared AdvertBean, replacing values set by earlier calls for other channels; an
        // empty station becomes 0.
        for (AdvertBean advertBean : adList) {
            List<AdvertChannelBean> channelList = advertBean.getChannelList();
            if (channelList == null || channelList.isEmpty()) {
                continue;
            }

            for (AdvertChannelBean channelBean : channelList) {
                if (TextUtils.equals(channelId, channelBean.getChannelId()) && isInValidPeriod(advertBean)) {
                    advertBean.setSort(channelBean.getSort());
                    advertBean.setChannelStation(TextUtils.isEmpty(channelBean.getChannelStation()) ? 0 : Integer.parseInt(channelBean.getChannelStation()));
                    advertBean.setPriority(channelBean.getPriority());
                    matchAdverts.add(advertBean);
                    break;
                }
            }
        }

        // Rotation runs on the matches, so each call can advance saved counters.
        return rotateAdvertsByStation(spaceCode, channelId, matchAdverts);
    }

    /**
     * Fetches the version file, resolves it to new or cached advert data, then stores the result
     * on the main thread; the caller subscribes to start the chain.
     */
    public Observable<AdvertResponse> checkVersion(Retrofit retrofit) {
        return retrofit.create(MainApi.class)
                .getAdvertVersion("https://cdn.portal.example/json/advert/version.advertjson" + getTimeParam())
                .flatMap(advertVersionResponse -> resolveAdvert(retrofit, advertVersionResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AdvertResponse, AdvertResponse>() {
                    @Override
                    public AdvertResponse apply(AdvertResponse response) throws Exception {
                        if (response != null) {
                            advertResponse = response;
                            // Only a freshly downloaded response resets rotation, saves its
                            // timestamp as the local version and is marked local before caching.
                            // The cached copy from resolveAdvert is already marked local, so it is
                            // only assigned.
                            if (!advertResponse.isLocal()) {
                                clearShowSort();
                                saveVersion(advertResponse.getTimeStamp());
                                advertResponse.setLocal(true);
                                saveResponse(advertResponse);
                            }
                        }
                        return response;
                    }
                });
    }

    /**
     * 版本有变化时请求新的广告数据，否则使用本地缓存
     */
    private Observable<AdvertResponse> resolveAdvert(Retrofit retrofit, AdvertVersionResponse advertVersionResponse) throws Exception {
        // The download is skipped only when a saved version exists, the version response is
        // present and its version equals the saved one.
        boolean newVersion = true;
        String localVersion = loadCachedVersion();
        if (!TextUtils.isEmpty(localVersion) && advertVersionResponse != null && TextUtils.equals(localVersion, advertVersionResponse.getVersion())) {
            newVersion = false;
        }

        if (newVersion) {
            return retrofit.create(MainApi.class).fetchAdvertPage("https://cdn.portal.example/json/advert/advert.advertjson" + getTimeParam());
        }

        AdvertResponse response = loadCachedResponse();
        // Without a cached response the stream completes empty, so the map in checkVersion never
        // runs and advertResponse keeps its current value.
        return response == null ? Observable.empty() : Observable.just(response);
    }

    public void scheduleRefresh() {
        // Disposing a running timer first keeps repeated calls to one refresh loop.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }

        // The first tick comes ten minutes after subscribing and then every ten minutes; nothing
        // is requested right away.
        timer = Observable.interval(10, 10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong));

    }

    private void onTimerTick(Long aLong) throws Exception {
        requestAdvert();
    }

    /**
     * The result is applied inside checkVersion's map, so onNext has nothing to do, errors are
     * only printed and the subscription is not kept.
     */
    public final void requestAdvert() {
        checkVersion(RetrofitManager.getInstance().getRetrofit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdvertResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdvertResponse advertResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends one record per call with operate type 1 for a show or 2 for a click, as recordShow and
     * recordClick pass; the result and any error are ignored.
     */
    public final void reportOperate(String advertId, String launchId, int type) {
        AdvertRecordParam param = new AdvertRecordParam();
        param.setAdvertId(advertId);
        param.setLaunchId(launchId);
        param.setOperateType(type);
        RetrofitManager.getInstance().create(MainApi.class)
                .addAdvertRecord(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void recordShow(AdvertBean advert) {
        if (advert == null) {
            return;
        }
        reportOperate(advert.getId(), advert.getLaunchId(), 1);
    }

    /**
     * Null adverts are ignored; type 2 is the click counterpart of recordShow.
     */
    public void recordClick(AdvertBean advert) {
        if (advert == null) {
            return;
        }
        reportOperate(advert.getId(), advert.getLaunchId(), 2);
    }
}
