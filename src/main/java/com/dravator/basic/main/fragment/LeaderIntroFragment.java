/*
 * Shows an intro text as styled HTML in a web view. newInstance stores the text under KEY_INTRO.
 * initWidget finds and configures the web view, prepends a style block, and loads the result when
 * the text is non-empty. The progress and page-finished callbacks do nothing.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;

import click.guard.ThemeManager;

public class LeaderIntroFragment extends BaseWebViewFragment {

    /**
     * Filled from the arguments in initWidget; stays null when the fragment has no arguments.
     */
    public String introText;

    public static LeaderIntroFragment newInstance(String intro) {
        LeaderIntroFragment fragment = new LeaderIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_INTRO", intro);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return com.dravator.basic.main.R.layout.fragment_leader_intro;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The inherited webView field is assigned here, after the base initWidget has run and
        // rootView is available.
        webView = rootView.findViewById(com.dravator.basic.main.R.id.webView);
        webView.setBackgroundColor(ContextCompat.getColor(attachedContext, com.dravator.basic.main.R.color.login_register_bg));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        //不支持屏幕缩放
        webView.getSettings().setSupportZoom(false);

        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Sets 16px text on 20px lines, with paragraph text white in dark mode and black
        // otherwise; the block is placed in front of the intro so its rules apply to it.
        String style = "<style>* {font-size:16px;line-height:20px;}p {color:" + (ThemeManager.getInstance().isDarkMode() ? "#ffffff" : "#000000") + ";}</style>";
        if (getArguments() != null) {
            // Falls back to an empty string when the key is missing, which the check below then
            // treats as nothing to show.
            introText = getArguments().getString("KEY_INTRO", "");
        }
        if (!TextUtils.isEmpty(introText)) {
            // Using the asset folder as the base URL lets relative references in the HTML resolve
            // against the app's assets; the history URL is left null.
            webView.loadDataWithBaseURL("file:///android_asset/", style + introText, "text/html", "utf-8", null);
        }

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {

    }
}
