/*
 * Runs a per-user online timer that posts an AddIntegralEvent on the EventBus once enough ticks
 * have been counted today. startTask first cancels any running chain, then stops early if the
 * session lacks a phone and id or if a keepOnLine record already exists for today. Otherwise it
 * resolves the tick limit, fetching the rule list only while limitCount is -2, and starts a
 * 40-second interval when the limit is not negative. Each tick is handled on the main thread and
 * increments a count saved through SpUtils under the user id with a timestamp, so counts from
 * earlier days read back as zero.
 */
package com.dravator.basic.main.utils;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.response.integral.IntegralTaskData;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;

import app.api.MainApi;

import app.local.LocalDataManager;

import advert.DateUtils2;

import auth.UserSession;

import click.guard.AppContext;
import click.guard.SpUtils;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OnlineIntegralManager {

    /**
     * Key of the SpUtils map that holds one "timestamp-count" entry per user id.
     */
    public final String minuteMapKey = "KEY_RECORD_MINUTE_MAP";

    public static OnlineIntegralManager instance;

    /**
     * Lazily created shared instance, so every caller works on the same disposable and limitCount.
     */
    public static OnlineIntegralManager getInstance() {
        if (instance == null) {
            synchronized (OnlineIntegralManager.class) {
                instance = new OnlineIntegralManager();
            }
        }
        return instance;
    }

    /**
     * Handle of the running timer chain; cancelTask disposes it and sets it back to null.
     */
    public Disposable disposable;

    // -2: limit not loaded yet, -1: no keepOnLine task available
    public int limitCount = -2;

    public void startTask() {
        // Cancelling first keeps repeated calls from stacking timers, and the early returns below
        // then leave nothing running.
        cancelTask();
        if (!UserSession.getInstance().hasPhoneAndId()){
            return;
        }
        if (hasKeepOnLineToday()){
            return;
        }
        disposable = Observable.just(limitCount).flatMap(OnlineIntegralManager::loadLimitIfNeeded).flatMap(this::createTimerForLimit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onMinuteElapsed);
    }

    /**
     * Only the sentinel -2 triggers a fetch; -1 and any real limit pass through unchanged, so once
     * -1 is cached it stays for the life of the instance and no timer starts on later calls.
     */
    public static Observable<Integer> loadLimitIfNeeded(Integer integer) throws Exception {
        if (integer == -2) {
            return RetrofitManager.getInstance()
                    .create(MainApi.class)
                    .fetchIntegralTasks("https://app.example/json/integral/rule.json")
                    .flatMap(OnlineIntegralManager::extractKeepOnLineLimit)
                    .onErrorReturn(OnlineIntegralManager::defaultLimitOnError);
        } else {
            return Observable.just(integer);
        }
    }

    /**
     * Emits the limitCount of the first entry, in list order, whose code is keepOnLine. A null
     * response, a null or empty list, or no match emits -1. Example: a list with an entry of
     * another code and then keepOnLine with limit 30 emits 30.
     */
    public static Observable<Integer> extractKeepOnLineLimit(IntegralTaskResponse response) throws Exception {
        if (response != null) {
            List<IntegralTaskData> list = response.getList();
            if (list != null && !list.isEmpty()) {
                for (IntegralTaskData data : list) {
                    if (TextUtils.equals("keepOnLine", data.getCode())) {
                        return Observable.just(data.getLimitCount());
                    }
                }
            }
        }
        return Observable.just(-1);
    }

    /**
     * Any fetch or parse error becomes -1, which createTimerForLimit turns into an empty stream.
     */
    public static Integer defaultLimitOnError(Throwable throwable) throws Exception {
        return -1;
    }

    /**
     * Stores the resolved limit in limitCount as a side effect, so onMinuteElapsed compares
     * against it. A limit of 0 or more ticks every 40 seconds, first after 40 seconds; a negative
     * limit gives a stream that completes at once.
     */
    private Observable<Long> createTimerForLimit(Integer integer) throws Exception {
        limitCount = integer;
        if (limitCount >= 0) {
            return Observable.interval(40, 40, TimeUnit.SECONDS);
        } else {
            return Observable.empty();
        }
    }

    /**
     * The count is saved before the comparison. Once it reaches limitCount the event is posted on
     * that tick and on every later one while the timer runs. Example: limit 3 with 2 stored gives
     * count 3, which is saved and posted.
     */
    private void onMinuteElapsed(Long aLong) throws Exception {
        int count = readMinuteCount() + 1;
        saveMinuteCount(count);
        if (count >= limitCount) {
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 15));
        }
    }

    // Stored per user as "<timestamp>-<count>"; only counts from today are used
    public final int readMinuteCount() {
        Map<String, String> json = SpUtils.getMap(AppContext.getContext(), minuteMapKey);
        if (json != null && !json.isEmpty()) {
            String s = json.get(UserSession.getInstance().getUserId());
            if (TextUtils.isEmpty(s)) {
                return 0;
            }
            // A stored value such as "T-5" splits into a timestamp and a count; anything that
            // doesn't give exactly two parts reads as 0.
            String[] s1 = s.split("-");
            if (s1.length != 2) {
                return 0;
            }
            if (isSameDay(s1[0])) {
                return Integer.parseInt(s1[1]);
            }
        }
        return 0;
    }

    /**
     * Compares the yyyy-MM-dd form of the stored millis with that of now; an empty string returns
     * false.
     */
    public final boolean isSameDay(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return TextUtils.equals(DateUtils2.formatDate(Long.parseLong(s), "yyyy-MM-dd"), DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    /**
     * Rewrites the whole map with only this user's entry replaced by "now-count", keeping the
     * other users' entries; a missing map starts as a new LinkedHashMap.
     */
    public final void saveMinuteCount(int count) {
        Map<String, String> json = SpUtils.getMap(AppContext.getContext(), minuteMapKey);
        if (json == null) {
            json = new LinkedHashMap<>();
        }
        json.put(UserSession.getInstance().getUserId(), System.currentTimeMillis() + "-" + count);
        SpUtils.putMap(AppContext.getContext(), minuteMapKey, json);
    }

    /**
     * Does nothing when no chain is held; otherwise disposes it if needed and clears the field.
     */
    public void cancelTask() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    /**
     * The stored keepOnLine record counts as done today only if the first 10 characters of its
     * time equal those of DateUtils2.getCurrentTime() and its power is not 1. A missing record, an
     * empty time or another day returns false.
     */
    public final boolean hasKeepOnLineToday() {
        LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
        AddIntegralResponse addIntegral = localDataManager.getAddIntegral("keepOnLine");
        if (addIntegral != null && !TextUtils.isEmpty(addIntegral.getTime()) && DateUtils2.getCurrentTime().substring(0, 10).equals(addIntegral.getTime().substring(0, 10))) {
            return addIntegral.getPower() != 1;
        }
        return false;
    }
}
