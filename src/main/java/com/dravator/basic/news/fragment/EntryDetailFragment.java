/*
 * Shows an entry detail web page with back and share buttons, a load progress bar and a container
 * for full-screen video. loadArguments reads the entry id, type, flag and an optional URL; a given
 * URL is loaded at once, otherwise the empty layout shows loading until the detail request
 * answers. requestEntryDetail sends the detail and vote time stamp requests.
 * handleEntryDetailResult stores the entry, loads its URL if none was loaded yet and shows the
 * share button when sharing is allowed. The stored entryDetail also feeds page tracking in
 * onResume, onDestroy and buildPageInfo.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppConstants;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.ProgressBarUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.EntryDetailPresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import router.RouterHelper;
import statistics.StatisticsManager;

/**
 * Opened by route path; the arguments it expects are the keys read in loadArguments.
 */
@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends BaseWebViewFragment implements EntryDetailWrapper.View {

    @BindView(R2.id.left_btn)
    public ImageButton   leftBtn;
    @BindView(R2.id.right_btn)
    public ImageButton   rightBtn;
    @BindView(R2.id.empty_view)
    public EmptyLayout   emptyView;
    @BindView(R2.id.progress_bar)
    public ProgressBar   progressBar;
    @BindView(R2.id.fl_video)
    public FrameLayout   mLayout;


    /**
     * Null until the first detail result; sharing and page tracking read it, and buildPageInfo
     * gives an empty bean while it is null.
     */
    public EntryDetailResult         entryDetail;
    public String     contentId;
    /**
     * Either passed in through setPresenter or created on the first request.
     */
    public EntryDetailWrapper.Presenter entryPresenter;
    public String     contentUrl;
    public int        contentType;
    /**
     * Bundle.getInt gives 0 when the key is absent, and 0 makes each detail result log a page
     * leave.
     */
    public int        codeFlag;
    /**
     * Set when the argument URL is loaded, so the detail result does not load a second URL over
     * it.
     */
    public boolean    urlLoaded;

    @Override
    public void onFullScreenViewShown(View videoView) {
        // Takes the given view out of the video container, hides the container and makes the web
        // view visible again; onFullScreenViewHidden does the reverse.
        mLayout.removeView(videoView);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFullScreenViewHidden(View mToShowView) {
        mLayout.addView(mToShowView);
        mLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the web view's layout space while the video container
        // is shown.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult entry) {
        this.entryDetail = entry;
        if (codeFlag == 0) {
            // Runs after entryDetail is assigned, so the page info carries the new result.
            PageInfoUtils.trackPageLeave(buildPageInfo());
        }

        // A null result shows the network error layout, and tapping it retries through
        // onEmptyLayoutClick.
        if (entryDetail == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (!urlLoaded) {
            webView.loadUrl(entry.getUrl());
        }

        if (entryDetail.getIsShare() == 1) {
            //带分享
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleEntryTimeStamp(TimeStampResult timeStampResult) {

    }

    @Override
    public void handleError(boolean isNetworkError, String requestName, int errorCode, String errorMsg) {
        // Only failures of the detail request are shown; errors from the time stamp request are
        // ignored here.
        if (requestName.equals(RequestEntryDetailLogic.class.getName())) {
            emptyView.showErrorType(9, errorMsg);
        }
    }

    @Override
    public void initWidget(Bundle rsIntance) {
        super.initWidget(rsIntance);

        RouterHelper.getInstance().inject(this);

        webView = rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Both calls make the web view see-through, so whatever lies behind it shows while the
        // page loads.
        webView.getBackground().setAlpha(0);

        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        progressBar.setProgressDrawable(ProgressBarUtils.createProgressDrawable(requireContext()));
        // Called last, because it uses webView and emptyView, which are found or bound above.
        loadArguments();
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // The bar stays shown below 100; 45, for example, sets the bar to 45 and keeps it visible,
        // while 100 hides it.
        progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    public final void requestEntryDetail() {
        // A presenter handed in by setPresenter is kept, and one is built only when none was set.
        if (entryPresenter == null) {
            entryPresenter = new EntryDetailPresenter(getContext(), this);
        }

        EntryDetailParams params = new EntryDetailParams();
        params.setEntryId(contentId);
        // Every call, including a retry from the empty layout, sends both requests again.
        entryPresenter.requestEntryDetailResult(params);
        entryPresenter.requestVoteTimeStamp();
    }

    public void loadArguments() {
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");

        // Without a URL the page waits for the detail result; with one it shows at once, and
        // urlLoaded blocks a second load.
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            urlLoaded = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        emptyView.setOnLayoutClickListener(this::onEmptyLayoutClick);

        requestEntryDetail();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    private void onEmptyLayoutClick(View v) {
        requestEntryDetail();
    }

    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        // Left empty when no detail has arrived, for example when the fragment is destroyed before
        // the response.
        if (entryDetail != null) {
            pageInfo.setContentType(contentType);
            pageInfo.setContentId(entryDetail.getId());
            pageInfo.setPublishTime(entryDetail.getPublishTime());
            pageInfo.setUrl(entryDetail.getUrl());
            pageInfo.setTitle(entryDetail.getTitle());
            pageInfo.setPageType(AppConstants.entryPageType);
        }
        return pageInfo;
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            // Back steps through web history first and finishes the activity only when there is
            // none.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (i == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(entryDetail);
            ShareUtils.getInstance().showShareDialogWithSize(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reports the time since enterTime, with the page info as it stands at destroy.
        PageInfoUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime);

        if( entryDetail != null ){
            StatisticsManager.getInstance().trackPageState(false, entryDetail.getId(), entryDetail.getTitle(), entryDetail.getUrl(), null, null);
        }

        // Destroyed and nulled so that no more callbacks reach this fragment after destroy.
        if (entryPresenter != null) {
            entryPresenter.destroy();
            entryPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a resume before the detail arrives, nothing is tracked.
        if( entryDetail != null )
            StatisticsManager.getInstance().trackPageState(true, entryDetail.getId(), entryDetail.getTitle(), entryDetail.getUrl(), null, null);
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        // Stored in the field requestEntryDetail checks, so this presenter is reused rather than
        // replaced.
        this.entryPresenter = presenter;
    }
}
