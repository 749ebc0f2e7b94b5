package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.tencent.smtt.sdk.WebView;

/**
 * The body of a media-account article: the H5 page of its media_bean's url. The screen around it
 * reads the page height and the share of the page scrolled for its read progress.
 */
@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")
public class MediaNewsDetailFragment extends BaseWebViewFragment {

    public ProgressBar progressBar;
    public String contentId;
    public String cId;
    public MediaBean mediaBean;

    @Override
    public int getContentView() {
        return R.layout.fragment_media_news_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        progressBar = rootView.findViewById(R.id.progress_bar);
        Bundle arguments = getArguments();
        if (arguments != null) {
            contentId = arguments.getString("contentId");
            cId = arguments.getString("cId");
            mediaBean = arguments.getParcelable("media_bean");
        }
        if (mediaBean != null) {
            loadUrl(mediaBean.getUrl());
        }
    }

    /** The page's height in pixels, once laid out. */
    public float getWebViewHeight() {
        return webView == null ? 0 : webView.getContentHeight() * webView.getScale();
    }

    /** The share of the page scrolled so far, from 0 to 1 (1 for a page that fits). */
    public float getScrollProp() {
        if (webView == null) {
            return 0;
        }
        float height = getWebViewHeight();
        if (height <= webView.getHeight()) {
            return 1;
        }
        return Math.min(1f, (webView.getWebScrollY() + webView.getHeight()) / height);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onWebViewPageFinished(WebView w, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }
}
