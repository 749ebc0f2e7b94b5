/*
 * Shows a live sponsor's web ad. getInstance stores the ad response in the arguments under
 * "ADDetailResponse". onCreateView builds a WebView with JavaScript on, loads the ad's data as a
 * url and returns that WebView as the fragment's view. onDestroyView stops and destroys that same
 * view before the fragment drops it.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;

/**
 * A live sponsor's ad shown as a web page (ad types 2 and 4 of AdDetailActivity): the ad's data is
 * the page's address, opened inside this page.
 */
public class AdWebViewFragment extends Fragment {

    public static AdWebViewFragment getInstance(ADDetailResponse response) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("ADDetailResponse", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the page's link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        ADDetailResponse response = requireArguments().getParcelable("ADDetailResponse");
        // With no response or null data, the WebView stays blank.
        if (response != null && response.getData() != null) {
            webView.loadUrl(response.getData());
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        // getView is the WebView returned by onCreateView; the instanceof check skips the cleanup
        // when no view is present.
        View view = getView();
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            webView.stopLoading();
            // Stopping and destroying come before super.onDestroyView, while the view is still
            // held.
            webView.destroy();
        }
        super.onDestroyView();
    }
}
