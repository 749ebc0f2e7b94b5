/*
 * Holds the reconnect and heartbeat policy for a SocketHandler. retry waits RETRY_PERIOD seconds
 * and then calls connect with the same URL, allowing three reconnects before it closes the handler
 * with code 1001. reset, called on a successful open, restores the full allowance. The heartbeat
 * sends SESSION_KEEPING every HEART_BEAT_PERIOD seconds until it is disposed.
 */
package com.ixbero.rtc.net.socket;

import android.text.TextUtils;

import com.ixbero.rtc.util.RtcLogTool;

import io.reactivex.Flowable;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * WebSocket重试策略
 */

public class SocketConnectRetry implements WsRetryStrategy {


    private DisposableSubscriber<Long> heartbeatSubscriber;

    /**
     * Reconnects issued since the last reset. For example, failures seen at counts 0, 1 and 2 each
     * reconnect, and the failure at count 3 closes.
     */
    private int retryCount = 0;

    /**
     * Both periods are in seconds and are read each time a timer is created, so changing them
     * affects later timers only.
     */
    public static int RETRY_PERIOD = 5;

    public static int HEART_BEAT_PERIOD = 5;

    @Override
    public void retry(SocketHandler socketHandler, String socketUrl) {
        if (retryCount == 3 && socketHandler != null) {
            socketHandler.close(1001, null);
            return;
        }
        // An intervalRange with a count of zero emits no items and completes after the initial
        // delay. This makes it a one-shot RETRY_PERIOD-second timer whose onComplete does the
        // work.
        Flowable.intervalRange(0L, 0L, RETRY_PERIOD, RETRY_PERIOD, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        // retryCount rises only when a reconnect is actually issued, which needs a
                        // handler and a non-empty URL. It rises first: a refused reconnect can fail,
                        // and read the count, before connect returns.
                        if (socketHandler != null && !TextUtils.isEmpty(socketUrl)) {
                            retryCount++;
                            socketHandler.connect(socketUrl);
                        }
                    }
                });
    }

    @Override
    public void reset() {
        retryCount = 0;
    }

    @Override
    public void startHeartbeat(SocketHandler socketHandler) {
        if (heartbeatSubscriber != null) {
            heartbeatSubscriber.dispose();
        }
        heartbeatSubscriber = Flowable.interval(HEART_BEAT_PERIOD, TimeUnit.SECONDS)
                .subscribeWith(new DisposableSubscriber<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        if (socketHandler != null) {
                            socketHandler.sendEvent("SESSION_KEEPING");
                            RtcLogTool.log("heartbeat " + "SESSION_KEEPING");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void closeHeartbeat() {
        // Disposing an already disposed subscriber has no further effect, so repeated calls from
        // onClosed and onFailure are harmless.
        if (heartbeatSubscriber != null) {
            heartbeatSubscriber.dispose();
        }
        RtcLogTool.log("heartbeat " + "closeHeartbeat");
    }
}
