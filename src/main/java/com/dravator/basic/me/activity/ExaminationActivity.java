/*
 * Loads one exam page into a web view: initData reads the exam id from the intent, fetches the
 * exam detail on a background thread, and hands the result back to the UI thread, where show loads
 * its URL. Back steps through the web view's own history before it leaves the screen.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.me.R;

import java.util.HashMap;

import app.local.ApiFactory;
import click.guard.ToastUtils2;

/**
 * 我的考试: one exam ("examId" from the exam list). Its page address comes from getExamDetail
 * and the exam is taken in the web view.
 */
@Route(path = "/me/activity/ExaminationActivity")
public class ExaminationActivity extends BaseActivity {
    public WebView webView;

    @Override
    public int getContentView() {
        return R.layout.activity_examination;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> onBackPressed());
        // A missing "title" extra falls back to the default 答题 heading.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_tv)).setText(title == null ? "答题" : title);
        webView = findViewById(R.id.web_view);
        // JavaScript is turned on for the exam page, and the plain WebViewClient keeps link
        // navigation inside this view instead of handing it to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        HashMap<String, String> params = new HashMap<>();
        // If the intent has no "examId", the map holds a null id value.
        params.put("id", getIntent().getStringExtra("examId"));
        ApiFactory.IntegralApi api = ApiFactory.getInstance(getApplicationContext()).getIntegralApi();
        // getExamDetail returns its result directly, so it is called on a plain thread off the UI
        // thread; runOnUiThread brings the result back because views may only be touched on the UI
        // thread.
        new Thread(() -> {
            ExamDetailBean detail = api.getExamDetail(params);
            runOnUiThread(() -> show(detail));
        }).start();
    }

    public void show(ExamDetailBean detail) {
        // The activity may have been closed while the request ran; in that case neither a toast
        // nor a page load happens.
        if (isFinishing()) {
            return;
        }
        // A null detail or a blank URL gives a toast and leaves the web view empty.
        if (detail == null || TextUtils.isEmpty(detail.getUrl())) {
            ToastUtils2.show("暂无内容~");
            return;
        }
        webView.loadUrl(detail.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Goes back to the previous exam page while the web view has history; only at its first
        // page does back close the activity. The null check covers a back press before initData
        // has set the view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
