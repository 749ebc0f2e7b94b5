/*
 * Web view whose loadUrl hands the URL to LocalHtmlManager.getLocalPath with three callbacks. The
 * first covers the view with a full-size loading view. The progress callback ignores its value.
 * The last receives the page URL, removes the loading view and loads the page. emptyView is built
 * once and then reused.
 */
package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.common.widget.empty.XYProgressCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 带有本地缓存的WebView
 */
public class X5LocalWebView extends X5AdvancedWebView {

    public View emptyView;

    public X5LocalWebView(Context context) {
        super(context);
    }

    public X5LocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5LocalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null in place of Unit so it fits the Kotlin function type. removeViewInLayout
     * removes the view without requesting a new layout pass.
     */
    private Unit loadPage(String pageUrl) {
        if(emptyView!=null){
            removeViewInLayout(emptyView);
        }
        // super.loadUrl bypasses the override below, which would otherwise send the URL back to
        // LocalHtmlManager.
        super.loadUrl(pageUrl);
        return null;
    }

    @Override
    public void loadUrl(String url) {
        LocalHtmlManager.INSTANCE.getLocalPath(getContext(), url, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if(emptyView==null){
                    emptyView = new XYProgressCallback()
                            .init(null, getContext(), null)
                            .getRootView();
                    // Hides only the loading text, leaving the rest of the progress view showing.
                    emptyView.findViewById(com.dravator.basic.core.R.id.tvEmptyLoading).setVisibility(View.GONE);
                }
                // Detaches the reused view from any earlier parent, because addView throws for a
                // view that already has a parent.
                if(emptyView.getParent() instanceof ViewGroup){
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return null;
            }
        }, new Function1<Double, Unit>() {
            @Override
            public Unit invoke(Double progress) {
                return null;
            }
        }, pageUrl->loadPage(pageUrl));

    }
}
