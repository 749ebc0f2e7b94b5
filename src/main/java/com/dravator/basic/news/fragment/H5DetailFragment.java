package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.news.R;

import presenter.BasePresenter;

/**
 * The H5 page of a vote or a survey (VoteDetailFragment, SurveyDetailFragment): "contentUrl" from the arguments,
 * or, without one, the url of the detail that "contentId" names,
 * with a back button that steps through the page history before it closes the screen.
 */
public abstract class H5DetailFragment extends BaseWebViewFragment implements IBaseView<Object> {

    public ProgressBar progressBar;
    public EmptyLayout emptyView;
    /** Asks for the detail (its page's url) when the caller gave no url. */
    private BasePresenter<H5DetailFragment> detailPresenter;

    /** Asks the detail of the content with that id, for the page that its answer names. */
    protected abstract void requestDetail(BasePresenter<H5DetailFragment> presenter, String contentId);

    /** The page's url in the detail's answer. */
    protected abstract String detailUrl(BaseResponse result);

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView = rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        progressBar = rootView.findViewById(R.id.progress_bar);
        emptyView = rootView.findViewById(R.id.empty_view);
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                requireActivity().finish();
            }
        });
        String contentUrl = getArguments() == null ? null : getArguments().getString("contentUrl");
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            detailPresenter = new BasePresenter<H5DetailFragment>(getContext(), this) {
                @Override
                public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
                    String url = detailUrl(result);
                    emptyView.setErrorType(TextUtils.isEmpty(url) ? 1 : 4);
                    if (!TextUtils.isEmpty(url)) {
                        webView.loadUrl(url);
                    }
                }

                @Override
                public void handleError(boolean tokenError, String tag, int code, String msg) {
                    mView.handleError(tokenError, tag, code, msg);
                }
            };
            requestDetail(detailPresenter, getArguments().getString("contentId"));
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            webView.loadUrl(contentUrl);
        }
    }

    @Override
    public void onDestroy() {
        if (detailPresenter != null) {
            detailPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }
}
