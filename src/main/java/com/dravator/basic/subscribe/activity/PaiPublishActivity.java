/*
 * Shows a media item handed over in the launching intent so the user can review it and publish it
 * through the presenter. initData reads the NewsItemBean extra, chooses the small cover image when
 * one is set and fills the title, cover and description views. The save button shows a loading
 * dialog and sends only the media id to publishPaiPai. The reply arrives in handlePublishPaiPai,
 * which dismisses the dialog, posts a PublishSuccessEvent with the same id and closes the screen.
 * Tapping the cover opens the preview route with the play and cover URLs.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.presenter.alrecord.PublishPaipaiPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import click.guard.ImageLoader;
import click.guard.ToastUtils2;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/subscribe/PaiPublishActivity")
public class PaiPublishActivity extends BaseActivity<PublishPaipaiPresenter> implements PublishPaipaiWrapper.View {

    /**
     * Intent key for a Parcelable NewsItemBean; if it is missing, initData returns early and
     * newsItem, coverUrl and playUrl all stay null.
     */
    public static final String TAG_EXTRA = "PaiPublishActivity_tag";
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.tv_pus_title)
    public TextView tvPusTitle;
    @BindView(R2.id.iv_pus_cover)
    public ImageView ivPusCover;
    @BindView(R2.id.tv_pus_content)
    public TextView tvPusContent;
    /**
     * Set once in initData and read only when the cover is tapped, so without the extra the
     * preview gets null paths.
     */
    public String coverUrl;
    public String playUrl;
    public NewsItemBean newsItem;

    @Override
    public int getContentView() {
        return R.layout.activity_pai_publish;
    }

    @Override
    public void setPresenter(PublishPaipaiWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isNetError, String tag, int errorType, String message) {
        // Only errors tagged with the publish logic's class name are handled, so errors under any
        // other tag leave the loading dialog open.
        if (PublishPaiPaiLogic.class.getName().equals(tag)) {
            ToastUtils2.showToast(message);
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void handleCreatALPaipai(CreatPaipaiResponse response) {

    }

    @Override
    public void handleMediaUploadFile(InputFileResponse response) {

    }

    @Override
    public void handleUploadShot(CommonResponse2 response) {

    }

    @Override
    public void handleOSSConfigResult(OSSConfigBean mOSSConfigBean) {

    }

    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        LoadingDialog.dismiss();
        ToastUtils2.showToast(response._response);
        // Posts the same id that onViewClicked put into the publish params, so subscribers can
        // tell which media item was published.
        EventBus.getDefault().post(new PublishSuccessEvent(newsItem.getMediaBean().getId()));
        finish();
    }

    @Override
    public void handleMediaConfigResult(MediaUploadResponse response) {

    }

    @Override
    public void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_uploading));
        // Returns before any content view is filled, so the screen shows only the back button and
        // the uploading title.
        if (getIntent() == null || getIntent().getParcelableExtra(TAG_EXTRA) == null) return;
        newsItem = getIntent().getParcelableExtra(TAG_EXTRA);
        MediaBean mediaBean = newsItem.getMediaBean();
        // TextUtils.isEmpty treats null and "" alike: with coverImg_s empty and coverImg set,
        // coverImg is used, and otherwise the small image wins.
        coverUrl = TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg() : mediaBean.getCoverImg_s();
        playUrl = mediaBean.getPlayUrl();
        tvPusTitle.setText(mediaBean.getTitle());
        // Loads the cover by the same rule as coverUrl and shows the loading placeholder until it
        // arrives.
        ImageLoader.loadImageWithScale(0, ivPusCover.getContext(), ivPusCover, TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg() : mediaBean.getCoverImg_s(),
                R.mipmap.ic_short_video_loading);
        tvPusContent.setText(mediaBean.getDescription());
    }

    @OnClick({R2.id.left_btn, R2.id.tv_save, R2.id.iv_pus_cover})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (R.id.tv_save == id) {
            // Without an intent item there is no id to publish, so the tap does nothing and no
            // dialog appears.
            if (newsItem == null) return;
            // The dialog stays up until handlePublishPaiPai or a matching handleError dismisses
            // it.
            LoadingDialog.show(this, getString(R.string.publishing));
            PublishPaipaiParams params = new PublishPaipaiParams();
            params.setId(newsItem.getMediaBean().getId());
            presenter.publishPaiPai(params);
        } else if (R.id.iv_pus_cover == id) {
            // The extras "videoPath" and "coverPath" carry the URLs worked out in initData.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/subscribe/PaiPreviewActivity")
                    .withString("videoPath", playUrl)
                    .withString("coverPath", coverUrl)
                    .navigation(this);
        }
    }
}
