/*
 * Shows one report of a live. initData binds the views, puts the intent's "title" in the bar and
 * calls requestReport, which asks the presenter for the report's detail by the intent's
 * "contentId". The answer comes back through handleNewsDetailResult, which fills the title, the
 * text and either the video player or the picture; a failure comes back through handleError. The
 * empty layout shows loading while a request runs and error when one fails, and a tap on it runs
 * requestReport again. The player is paused with the page, and the video manager's videos are
 * released when the page is destroyed.
 */
package com.dravator.basic.news.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;
import com.dravator.basic.news.R;

/**
 * One report of a live, opened from its row in the live's report list (/news/LiveReportPictureActivity,
 * AppNavigator.openLiveReport with the report's "contentId" and "title"): the report's content read by id, its
 * video when it has one, else its picture, and its text.
 */
@Route(path = "/news/LiveReportPictureActivity")
public class LiveReportPictureActivity extends BaseActivity<LiveActivityPresenter> implements LiveActivityWrapper.View {

    public TextView tvTitle;
    public ImageView ivPicture;
    public XYVideoPlayer videoPlayer;
    public TextView tvContent;
    public EmptyLayout emptyLayout;

    @Override
    public int getContentView() {
        return R.layout.activity_news_live_report_picture;
    }

    @Override
    public void initData() {
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.title_tv);
        ivPicture = findViewById(R.id.iv_picture);
        videoPlayer = findViewById(R.id.video_view);
        tvContent = findViewById(R.id.tv_content);
        emptyLayout = findViewById(R.id.empty_view);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A tap on the empty layout asks again with the same "contentId", so a failed load can be
        // retried.
        emptyLayout.setOnLayoutClickListener(v -> requestReport());
        requestReport();
    }

    public void requestReport() {
        // The loading state stays until handleNewsDetailResult or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NewsDetailParams params = new NewsDetailParams();
        params.setId(getIntent().getStringExtra("contentId"));
        // The presenter answers through handleNewsDetailResult or handleError, both on this page.
        presenter.requestNewsDetailResult(params);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // A null result and a result without article detail are both shown as a failed load.
        ArticleDetailResult report = result == null ? null : result.getArticleDetailResult();
        if (report == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A report with an empty title keeps the "title" extra set in initData.
        if (!TextUtils.isEmpty(report.getTitle())) {
            tvTitle.setText(report.getTitle());
        }
        tvContent.setText(report.getDescription());
        // getMCoverImg_s is the preferred cover; getCoverImg is used only when it is null or
        // empty.
        String cover = TextUtils.isEmpty(report.getMCoverImg_s()) ? report.getCoverImg() : report.getMCoverImg_s();
        // An empty play url makes this a picture report: the player is hidden and the cover goes
        // into the image view. Otherwise the cover becomes the player's cover image and the url is
        // set up with setUpLazy under the report's title.
        if (TextUtils.isEmpty(report.getPlayUrl())) {
            videoPlayer.setVisibility(View.GONE);
            ivPicture.setVisibility(View.VISIBLE);
            Glide.with(this).load(cover).placeholder(R.drawable.vc_default_image_16_9).into(ivPicture);
        } else {
            ivPicture.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.loadCoverImage(cover, R.drawable.vc_default_image_16_9, false);
            videoPlayer.setUpLazy(report.getPlayUrl(), true, null, null, report.getTitle());
        }
    }

    /**
     * Nothing is stored here; requestReport uses the presenter field directly.
     */
    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Only msg is shown in the error state; tokenError, tag and code are not used.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the page leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        // The video manager's videos are released before super.onDestroy tears the page down.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
