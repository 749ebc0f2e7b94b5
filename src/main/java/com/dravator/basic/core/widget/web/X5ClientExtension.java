/*
 * Forwards the X5 web view's extension callbacks to one WebViewCallbackClient given at
 * construction. Each scroll, over-scroll and touch override passes its arguments on in the same
 * order, and the touch and over-scroll ones return the client's answer as their own. invalidate is
 * the only override that does not reach the client.
 */
package com.dravator.basic.core.widget.web;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * Hands the X5 core's touch and scroll events to the page's callback client, so the same handler
 * works whether the page runs on the X5 core or on the system web view.
 */
public class X5ClientExtension extends ProxyWebViewClientExtension {

    /**
     * Must not be null: every forwarding override calls it without a check, so a null would throw
     * NullPointerException on the first event.
     */
    private final WebViewCallbackClient callbackClient;

    public X5ClientExtension(WebViewCallbackClient callbackClient) {
        this.callbackClient = callbackClient;
    }

    /**
     * Left empty, so invalidate calls from the X5 side are dropped rather than forwarded.
     */
    @Override
    public void invalidate() {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
        // Whether the web view takes the gesture is decided by callbackClient alone, and its
        // boolean is returned unchanged.
        return callbackClient.onInterceptTouchEvent(ev, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev, View view) {
        return callbackClient.onTouchEvent(ev, view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View view) {
        return callbackClient.dispatchTouchEvent(ev, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void computeScroll(View view) {
        callbackClient.computeScroll(view);
    }
}
