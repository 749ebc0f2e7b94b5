/*
 * Tests whether a URL answers with a success or redirect status. isUrlReachable does this
 * synchronously. checkUrlAsync runs that same check on an IO thread and reports the result on the
 * main thread.
 */
package com.dravator.basic.core.utils;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.http.RetrofitManager;

import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.Request;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;

/**
 * URL 可达性检测工具类：在 IO 线程中发起 HEAD 请求验证 URL 是否可访问
 */
public class UrlChecker {

    public interface BoolCallback {
        void onResult(boolean result);
    }

    /**
     * 同步检测 URL 是否可达（应在 IO 线程中调用）
     */
    public static Boolean isUrlReachable(String urlToCheck) {
        int code;
        try {
            // The URL is first passed through RetrofitManager.redirectToBase with the app's base
            // URL, and the URL that comes back is the one probed.
            URL url = RetrofitManager.redirectToBase(new Request.Builder().url(urlToCheck).build(), HttpUrl.get(RetrofitManager.getBaseUrl(Utils.getApp()))).url().url();
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setUseCaches(false);
            con.setInstanceFollowRedirects(true);
            // Sends a HEAD request with two-second connect and read timeouts. Redirects are
            // followed, so the status of the final response is the one judged.
            con.setConnectTimeout(2000);
            con.setReadTimeout(2000);
            con.setRequestMethod("HEAD");
            try {
                con.connect();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            code = con.getResponseCode();
            int min = 100;
            int max = 400;
            // Statuses from 100 to 399 count as reachable: 200 gives true, while 404 and 500 give
            // false.
            return (code >= min && code < max);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 异步检测 URL 可达性，结果回调到主线程
     */
    public static void checkUrlAsync(String url, BoolCallback callback) {
        // The callback is called once on the main thread, either with the check's result or with
        // false if the chain errors.
        Observable.just(url)
                .map(UrlChecker::isUrlReachable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
