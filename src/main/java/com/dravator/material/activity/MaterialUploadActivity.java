/*
 * Lets the user pick an activity and one picture, then sends them in two requests. initData reads
 * a preset activity from the intent and wires the views, and onActivityResult fills activityId and
 * picturePath from the chooser and the gallery. submit checks both, shows the loading dialog and
 * asks the presenter to upload the picture. uploadPictureSuccess then builds the material record
 * from the returned url and the note, and uploadMaterialSuccess closes the dialog and finishes
 * with RESULT_OK. The dialog stays up across both requests until one of those handlers or
 * handleError closes it.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.material.MaterialUploadPresenter;
import com.dravator.basic.dao.wrapper.material.MaterialUploadWrapper;
import com.dravator.material.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

import auth.UserSession;
import click.guard.ImageLoader;
import click.guard.ToastUtils2;
import dialog.LoadingDialog;

/**
 * Sends one picture with a note as material of an activity: the picture is uploaded first, then
 * the material record that points at it.
 */
@Route(path = "/material/MaterialUploadActivity")
public class MaterialUploadActivity extends BaseActivity<MaterialUploadPresenter> implements MaterialUploadWrapper.View {

    /**
     * Request codes that tell onActivityResult which screen answered; the two must differ so its
     * branches stay apart.
     */
    private static final int REQUEST_ACTIVITY = 2001;
    private static final int REQUEST_PICTURE = 2002;

    /**
     * activityId and picturePath are the two inputs submit requires, and both stay null until the
     * intent or a result supplies them.
     */
    private String activityId;
    private String picturePath;
    private TextView activityTv;
    private EditText infoEt;
    private ImageView pictureIv;

    @Override
    public int getContentView() {
        return R.layout.material_activity_upload;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.material_upload);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        activityTv = findViewById(R.id.tv_activity);
        infoEt = findViewById(R.id.et_info);
        pictureIv = findViewById(R.id.iv_picture);
        // An opening intent may preselect the activity; without these extras activityId stays null
        // and submit asks the user to choose one.
        activityId = getIntent().getStringExtra(ActivityChooseActivity.ACTIVITY_ID);
        String activityName = getIntent().getStringExtra(ActivityChooseActivity.ACTIVITY_NAME);
        // The label keeps its layout text when no name was passed.
        if (!TextUtils.isEmpty(activityName)) {
            activityTv.setText(activityName);
        }
        // The chooser gets the current id and FROM_PAI, and its answer comes back under
        // REQUEST_ACTIVITY.
        activityTv.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityChooseActivity.class);
            intent.putExtra(ActivityChooseActivity.ACTIVITY_ID, activityId);
            intent.putExtra(ActivityChooseActivity.FROM_PAI, true);
            startActivityForResult(intent, REQUEST_ACTIVITY);
        });
        // The gallery allows a single compressed image, and its answer comes back under
        // REQUEST_PICTURE.
        pictureIv.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(REQUEST_PICTURE));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    /**
     * Checks the activity first, then the picture, showing only the first missing one. Only the
     * picture upload starts here; the material record follows in uploadPictureSuccess once the
     * server returns the picture's url.
     */
    private void submit() {
        if (TextUtils.isEmpty(activityId)) {
            ToastUtils2.show(R.string.material_choose_activity);
            return;
        }
        if (TextUtils.isEmpty(picturePath)) {
            ToastUtils2.show(R.string.material_add_picture);
            return;
        }
        LoadingDialog.show(this);
        UploadPictureParams params = new UploadPictureParams();
        params.setFile(picturePath);
        params.setUserId(UserSession.getInstance().getUserId());
        presenter.uploadPicture(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns early and leaves the earlier choice as it
        // was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ACTIVITY) {
            activityId = data.getStringExtra(ActivityChooseActivity.ACTIVITY_ID);
            activityTv.setText(data.getStringExtra(ActivityChooseActivity.ACTIVITY_NAME));
        } else if (requestCode == REQUEST_PICTURE) {
            // Only the first entry is used, since maxSelectNum(1) allows one. The compressed copy
            // is preferred because compress(true) was requested.
            List<LocalMedia> pictures = PictureSelector.obtainMultipleResult(data);
            if (!pictures.isEmpty()) {
                LocalMedia picture = pictures.get(0);
                picturePath = picture.isCompressed() ? picture.getCompressPath() : picture.getPath();
                // A content URI is turned into a file path for the upload.
                if (PictureMimeType.isContent(picturePath)) {
                    picturePath = PictureFileUtils.getPath(this, Uri.parse(picturePath));
                }
                // The preview loads the same path that submit will upload.
                ImageLoader.loadImage(0, this, pictureIv, picturePath);
            }
        }
    }

    /**
     * Second step: the url returned for the picture becomes the attachment. The note text serves
     * as both the attachment title and the material info, so an empty note gives both an empty
     * string.
     */
    @Override
    public void uploadPictureSuccess(UploadPictureResponse data) {
        MaterialBean attach = new MaterialBean();
        attach.setType(MaterialDetailActivity.TYPE_PICTURE);
        attach.setUrl(data.getUrl());
        attach.setTitle(infoEt.getText().toString());
        UploadMaterialParams params = new UploadMaterialParams();
        params.setActivityId(activityId);
        params.setInfo(infoEt.getText().toString());
        params.setSource("app");
        // The uploader id always comes from the session; the name is set only when user info is
        // present and is otherwise left unset.
        UserInfoBean user = UserSession.getInstance().getUserInfo();
        params.setUploaderId(UserSession.getInstance().getUserId());
        if (user != null) {
            params.setUploaderName(user.getUsername());
        }
        params.setAttach(attach);
        presenter.uploadMaterial(params);
    }

    @Override
    public void uploadMaterialSuccess(CommonResponse2 data) {
        LoadingDialog.dismiss();
        ToastUtils2.show(R.string.material_upload_done);
        // RESULT_OK tells the caller that a material was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(MaterialUploadWrapper.Presenter presenter) {
        this.presenter = (MaterialUploadPresenter) presenter;
    }

    /**
     * An error closes the dialog and shows the message. The chosen activity and picture stay, so
     * submit can be pressed again, and it then repeats the picture upload as well.
     */
    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        LoadingDialog.dismiss();
        ToastUtils2.show(msg);
    }
}
