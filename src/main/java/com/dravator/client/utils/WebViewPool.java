package com.dravator.client.utils;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.Deque;

/** Web views made ahead of time, so that the first web page opens without the creation delay. */
public final class WebViewPool {

    private static final WebViewPool INSTANCE = new WebViewPool();

    private final Deque<WebView> pool = new ArrayDeque<>();

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return INSTANCE;
    }

    /** Makes one web view on the application context and keeps it. */
    public void add(Context context) {
        pool.push(new WebView(new MutableContextWrapper(context.getApplicationContext())));
    }
}
