package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.news.R;

/**
 * A live shown as a web page (/news/WebLiveDetailFragment, in the content frame of a live's detail):
 * the page of "web_url", with the app's web bridges of BaseWebViewFragment.
 */
@Route(path = "/news/WebLiveDetailFragment")
public class WebLiveDetailFragment extends BaseWebViewFragment {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString("web_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_web_live_detail;
    }
}
