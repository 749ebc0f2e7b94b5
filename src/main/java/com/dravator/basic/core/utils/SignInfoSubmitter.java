/*
 * Extracts the signInfo part of a string, posts it as a form body to the digital-wallet decrypt
 * URL through a Retrofit interface, and opens the returned text with AppNavigator.openAdvertUrl.
 * The request runs on the IO scheduler and the result is handled on the main thread, so the
 * navigation call happens on the UI thread.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.text.TextUtils;

import app.common.ApiUrls;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.http.RetrofitManager;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;

/**
 * 签名信息提交工具类：截取签名信息后 POST 到解密接口
 */
public class SignInfoSubmitter {

    /**
     * 提交签名信息到解密接口，成功后通过 AppNavigator 打开返回的内容
     *
     * @param context  Context
     * @param signInfo 含 "signInfo=" 的签名信息字符串
     */
    public static void submitSignInfo(final Context context, String signInfo) {
        // 取出从 signInfo= 开始的内容
        String infoContent = signInfo.substring(signInfo.indexOf("signInfo="));
        // 调用接口传入请求参数，传入解密接口
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), infoContent);
        // The input must contain "signInfo="; otherwise indexOf returns -1 and substring throws
        // before any request is made. The body is everything from that marker to the end, so
        // "a&signInfo=xyz" posts "signInfo=xyz".
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        SignInfoApi signInfoApi = retrofitManager.create(SignInfoApi.class);
        // The Disposable passed to onSubscribe is discarded, so nothing here can cancel the
        // request.
        signInfoApi.postSignInfo(ApiUrls.INSTANCE.getDigitalWalletDecryptUrl(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<BaseResponse3<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse3<String> response) {
                        // A null response or empty data opens nothing.
                        if (response != null && !TextUtils.isEmpty(response.data)) {
                            AppNavigator.openAdvertUrl(context, response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and the caller gets no signal.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 签名信息提交接口
    public interface SignInfoApi {
        /**
         * Adds a filterSignature header to this request only; onNext reads the response's data as
         * a string.
         */
        @Headers({"filterSignature:true"})
        @POST
        Observable<BaseResponse3<String>> postSignInfo(
                @Url String url,
                @Body RequestBody requestBody);
    }
}
