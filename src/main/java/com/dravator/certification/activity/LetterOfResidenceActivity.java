/*
 * Handles the official-letter step of an application. initData fetches a download link for the
 * letter, which the user can copy, and optionally prefills an image and id from a MediaDetailBean
 * in the extras. The user can capture an image of the letter, upload it and continue.
 * MissivePresenter answers in handleMissiveUrl, handleUpLoadMissive or handleError. The shared
 * state is missiveUrl for copying, officialPhotoPath for display and upload, and missiveId, which
 * must be non-empty before the next button forwards the received extras plus missive_id to
 * MCertificationActivity.
 */
package com.dravator.certification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.GetMissiveUrlLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMissiveLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.presenter.subscribe.MissivePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MissiveUrlWrapper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import router.RouterHelper;

import click.guard.ImageLoader;
import click.guard.ToastUtils2;

import dialog.LoadingDialog;

import java.io.File;
import java.util.List;

/**
 * 入驻资料完善-公函
 */
@Route(path = "/mc/activity/LetterOfResidenceActivity")
public class LetterOfResidenceActivity extends BaseActivity<MissivePresenter> implements MissiveUrlWrapper.View {

    /**
     * Request code passed to openCamera and matched in onActivityResult to recognise the image
     * result.
     */
    public final static int REQUEST_CODE_SELECT_PHOTO = 10001;

    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.tv_copy_download_link)
    public TextView tvDownLoadLink;

    @BindView(R2.id.iv_official)
    public ImageView iv_official;
    @BindView(R2.id.iv_positive_delete)
    public ImageView iv_positive_delete;
    @BindView(R2.id.tv_btn)
    public TextView tv_btn;

    /**
     * Set only by handleMissiveUrl; while it is empty, the copy action shows an error instead of
     * copying.
     */
    public String missiveUrl;
    //公函id
    public String missiveId;
    //获取上一页的数据
    public Bundle extras;
    public MediaDetailBean mediaDetail;

    /**
     * Either the prefilled stored image or the picked file; used both to show the image and as the
     * upload source.
     */
    public String officialPhotoPath;


    @Override
    public int getContentView() {
        return R.layout.activity_residence;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(LetterOfResidenceActivity.this);

        //是否是编辑过来
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            // When authenticate_response is absent nothing is prefilled; when present, the stored
            // letter image and id are taken from it.
            mediaDetail = extras.getParcelable("authenticate_response");
            if (mediaDetail != null) {
                officialPhotoPath = mediaDetail.getIdentityFile1();
                missiveId = mediaDetail.getIdentityFileId1();
                GradientDrawable linkBackground = (GradientDrawable) tvDownLoadLink.getBackground();
                // Applies the accent link style before the link request answers; handleMissiveUrl
                // applies the same style, and handleError greys it.
                linkBackground.setStroke(1, ContextCompat.getColor(activity, R.color.color_F54D42));
                linkBackground.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_F54D42));
                // With a stored image, the letter is shown and the next button is enabled without
                // a new upload; the delete icon keeps its layout visibility.
                if (!TextUtils.isEmpty(officialPhotoPath)) {
                    iv_official.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithScale(0, activity, iv_official,
                            officialPhotoPath, R.drawable.vc_default_image_16_9);
                    GradientDrawable background = (GradientDrawable) tv_btn.getBackground();
                    background.setColor(AppThemeInstance.getInstance().getThemeColorRes());
                    tv_btn.setEnabled(true);
                }
            }
        } else {
            // Reached only when there is no intent.
            tv_btn.setEnabled(false);
        }

        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_official_letter));

        // The link is requested on every initData, whether or not anything was prefilled.
        presenter.requestMissiveUrl(new CommonParams());
    }

    @Override
    public void setPresenter(MissiveUrlWrapper.Presenter presenter) {
        this.presenter = (MissivePresenter) presenter;
    }


    @OnClick({R2.id.left_btn, R2.id.tv_copy_download_link,
            R2.id.tv_btn, R2.id.tv_official_photo,
            R2.id.iv_positive_delete, R2.id.iv_official})
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_copy_download_link == id) {
            // Until handleMissiveUrl has stored a non-empty link, a toast is shown in place of the
            // copy.
            if (TextUtils.isEmpty(missiveUrl)) {
                ToastUtils2.showToastRes(R.string.mc_link_request_error);
            } else {
                //复制到剪贴板
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", missiveUrl);
                manager.setPrimaryClip(clipData);
                ToastUtils2.showToastRes(R.string.mc_copy_success);
            }
        } else if (R.id.tv_btn == id) {
            if (extras == null) {
                return;
            }
            // Without an uploaded or prefilled letter id the tap does nothing, even if the button
            // looks enabled.
            if (TextUtils.isEmpty(missiveId)) {
                return;
            }
            //获取公函id
            extras.putString("missive_id", missiveId);
            AppNavigator.navigateTo("/mc/activity/MCertificationActivity", extras);
        } else if (R.id.tv_official_photo == id) {
            // The presenter starts image capture; the result returns through onActivityResult
            // under REQUEST_CODE_SELECT_PHOTO.
            presenter.openCamera(activity, REQUEST_CODE_SELECT_PHOTO);
        } else if (R.id.iv_positive_delete == id) {
            iv_official.setVisibility(View.GONE);
            iv_positive_delete.setVisibility(View.GONE);
            // Clearing the id and path makes both the next button and the preview tap do nothing
            // until a new upload. The button background goes back to the next_btn drawable instead
            // of being recoloured.
            missiveId = "";
            officialPhotoPath = "";
            tv_btn.setEnabled(false);
            tv_btn.setBackgroundResource(R.drawable.next_btn);
        } else if (R.id.iv_official == id) {
            if (TextUtils.isEmpty(officialPhotoPath))
                return;
            // Opens the photo detail route with this single image at index 0.
            RouterHelper.getInstance().build("/news/photoDetail")
                    .withString("picString", officialPhotoPath)
                    .withInt("photo_index", 0)
                    .navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the current letter as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PHOTO:
                    // Only the first selected item is used.
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    if (!picList.isEmpty()) {
                        LoadingDialog.show(activity, getString(R.string.missive_uploading), true, new
                                DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {


                                    }
                                });
                        officialPhotoPath = picList.get(0).getPath();
                        // A content URI is resolved to a file path, because the upload params are
                        // built from a File path.
                        if (PictureMimeType.isContent(officialPhotoPath)) {
                            officialPhotoPath = PictureFileUtils.getPath(this, Uri.parse(officialPhotoPath));
                        }
                        UploadMissiveParams params = new UploadMissiveParams();
                        params.setFile(new File(officialPhotoPath).getAbsolutePath());
                        // The answer arrives in handleUpLoadMissive with the new id, or in
                        // handleError under UploadMissiveLogic; either one closes the loading
                        // dialog.
                        presenter.uploadMissive(params);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void handleError(boolean isOnline, String logicName, int errorCode, String errorMsg) {
        // On a link failure the copy button is greyed, and missiveUrl stays as it was, so tapping
        // copy before any success only shows the request-error toast.
        if (TextUtils.equals(GetMissiveUrlLogic.class.getName(), logicName)) {
            GradientDrawable background = (GradientDrawable) tvDownLoadLink.getBackground();
            background.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));
            background.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
            tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));

            ToastUtils2.showToast(errorMsg);

        } else if (TextUtils.equals(UploadMissiveLogic.class.getName(), logicName)) {
            // On an upload failure the dialog is closed, the link button is greyed the same way as
            // for a link failure, and the server message is shown.
            LoadingDialog.dismiss();

            GradientDrawable background = (GradientDrawable) tvDownLoadLink.getBackground();
            background.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));
            background.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
            tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));

            ToastUtils2.showToast(errorMsg);
        }
    }

    @Override
    public void handleMissiveUrl(String missiveUrl) {
        // Restores the accent styling, so a later success undoes an earlier grey state.
        GradientDrawable background = (GradientDrawable) tvDownLoadLink.getBackground();
        background.setStroke(1, ContextCompat.getColor(activity, R.color.color_F54D42));
        background.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
        tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_F54D42));

        this.missiveUrl = missiveUrl;
    }

    @Override
    public void handleUpLoadMissive(String missiveId) {
        LoadingDialog.dismiss();

        // Stores the server's id for the next step and shows the local image, then reveals the
        // delete icon and enables the button.
        this.missiveId = missiveId;
        ImageLoader.loadImageWithScale(0, activity, iv_official, officialPhotoPath,
                R.drawable.vc_default_image_16_9);
        iv_official.setVisibility(View.VISIBLE);
        iv_positive_delete.setVisibility(View.VISIBLE);
        GradientDrawable background = (GradientDrawable) tv_btn.getBackground();
        background.setColor(AppThemeInstance.getInstance().getThemeColorRes());
        tv_btn.setEnabled(true);
    }
}
