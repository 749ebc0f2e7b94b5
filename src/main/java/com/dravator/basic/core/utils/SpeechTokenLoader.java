/*
 * Fetches speech-service credentials and hands them to a TokenResultCallback as a Token. The
 * callback runs only for a response whose isSuccess is true. An unsuccessful response or a request
 * error is only logged, so the caller gets no answer in those cases. onSubscribeStart and
 * onFinallyAction are empty hooks that run at subscription and at termination.
 */
package com.dravator.basic.core.utils;

import android.util.Log;

import api.SpeechApiService;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.config.SpeechData;
import com.dravator.intelligentspeech.token.Token;

import io.reactivex.disposables.Disposable;

import token.TokenResultCallback;

public class SpeechTokenLoader {

    public static void loadToken(TokenResultCallback callback) {
        // The subscribeOn nearest the source decides where the request runs, so it stays on io;
        // the later subscribeOn on the main thread makes the doOnSubscribe hook run there.
        // doFinally calls onFinallyAction after completion, error or disposal.
        RetrofitManager.getInstance().create(SpeechApiService.class)
                            .getSpeechData(new BaseParam().getMap())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doFinally(() -> onFinallyAction())
                            .subscribe(new io.reactivex.Observer<SpeechData>() {
                                @Override
                                public void onNext(SpeechData data) {
                                    if (data.isSuccess()) {
                                        // The expire time is multiplied by 1000 for the Token; for
                                        // example, 7200 becomes 7,200,000.
                                        callback.onResult(new Token(data.getAppKey(), data.getToken(), data.getExpireTime() * 1000));
                                    } else {
                                        Log.d("onError", "onError");
                                    }
                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d("onError", "onError");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

    }

    public static void onSubscribeStart(Disposable d) throws Exception {

    }

    public static void onFinallyAction() throws Exception {

    }
}
