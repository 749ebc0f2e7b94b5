/*
 * Lets the user set a nickname and avatar for the user record passed in the "user_info" intent
 * extra, and closes at once if no record was passed. Submitting sends the trimmed nickname through
 * the presenter. Picking an avatar runs a single-image gallery pick with cropping and compression;
 * the result comes back in onActivityResult and is uploaded. Each request shows a loading dialog,
 * which the matching handle method or handleError dismisses. Destroying the screen clears the
 * session's user info in onDestroy.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RegisterSuccessEvent;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import router.RouterHelper;

import auth.UserSession;

import click.guard.ColorUtils2;
import click.guard.ImageLoader;
import click.guard.ToastUtils2;

import dialog.LoadingDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/SettingUserInfoActivity")
public class SettingUserInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View {

    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;

    @BindView(R2.id.iv_avatar)
    public ImageView avatarIv;

    @BindView(R2.id.et_nick_name)
    public EditText nicknameEt;

    @BindView(R2.id.btn_finish)
    public Button finishBtn;

    /**
     * Read from the intent; submitUserInfo changes its username in place before sending the
     * request.
     */
    public UserInfoBean userInfo;
    /**
     * Set from the upload result and used to load the avatar image.
     */
    public String avatarUrl;
    /**
     * Holds the trimmed nickname text, kept current by nicknameWatcher; submitUserInfo reads the
     * EditText directly instead.
     */
    public String nickname;

    @Override
    public int getContentView() {
        return R.layout.activity_setting_user_info;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        // The close button is set up before the extra is checked, so it is in place even on the
        // finishing path.
        initRightButton();
        userInfo = getIntent().getParcelableExtra("user_info");
        // Without a user record the screen finishes and returns early, so neither the watcher nor
        // the button styling is set up.
        if (null == userInfo) {
            finish();
            return;
        }
        nicknameEt.addTextChangedListener(nicknameWatcher);
        finishBtn.setEnabled(true);
        // The finish button's background must be a GradientDrawable. Its fill is the login button
        // color string from the current theme's personal style, parsed into a color.
        GradientDrawable drawable = (GradientDrawable) finishBtn.getBackground();
        drawable.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
    }

    public final void initRightButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    @OnClick({R2.id.right_btn, R2.id.iv_avatar, R2.id.et_nick_name, R2.id.btn_finish})
    public void onViewClicked(View view) {
        // Dispatches by id; a tap on the nickname field matches no branch and is ignored here.
        if (view.getId() == R.id.right_btn) {
            // 关闭
            finish();
        } else if (view.getId() == R.id.iv_avatar) {
            // 头像选取
            openImagePicker();
        } else if (view.getId() == R.id.btn_finish) {
            // 完成提交
            submitUserInfo();
        }
    }

    public TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            nickname = nicknameEt.getText().toString().trim();
        }
    };

    public final void submitUserInfo() {
        // Blank or whitespace-only input does nothing and shows no message. Otherwise the text is
        // trimmed, so "  Ann " is saved as "Ann". The request is sent before the loading dialog is
        // shown.
        if (!TextUtils.isEmpty(nicknameEt.getText().toString().trim())) {
            userInfo.setUsername(nicknameEt.getText().toString().trim());// 设置昵称
            ModifyUserInfoParams params = new ModifyUserInfoParams();
            params.setUserName(userInfo.getUsername());
            presenter.modifyUserInfo(params);
            LoadingDialog.show(this, "正在提交...", false, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    public final void onPlaceholder() {
    }

    /**
     * Opens the gallery for exactly one image, with camera capture allowed, a 200 by 200 circular
     * crop without frame or grid, and compression on. onActivityResult then uploads the compressed
     * path.
     */
    public final void openImagePicker() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .cropWH(200, 200)// 裁剪宽高
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(false)// 是否显示gif图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .previewEggs(true)//预览图片时是否增强左右滑动图片体验
                .minimumCompressSize(100)// 最小压缩大小
                .recordVideoSecond(10)//视频秒数录制
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void uploadHeadImage(String imageUrl) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(imageUrl));
        // The file type is the text after the last dot, so "/x/pic.jpg" gives "jpg". For a path
        // with no dot, lastIndexOf returns -1, so the whole path is used.
        params.setFileType(imageUrl.substring(imageUrl.lastIndexOf(".") + 1));
        presenter.uploadHeadImg(params);
        LoadingDialog.show(this, "正在上传头像...", false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the gallery request is handled; cancelled picks and other
        // request codes fall through.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and only when its MIME type resolves
                    // to an image; anything else is dropped without a message.
                    if (!selectList.isEmpty()) {
                        if (PictureMimeType.getMimeType(selectList.get(0).getMimeType()) == PictureMimeType.ofImage()) {
                            uploadHeadImage(selectList.get(0).getCompressPath());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse result, ModifyUserInfoParams params) {
        // On success the dialog closes, a RegisterSuccessEvent carrying the user's phone is
        // posted, and the screen finishes.
        LoadingDialog.dismiss();
        ToastUtils2.show("设置成功");
        EventBus.getDefault().post(new RegisterSuccessEvent(userInfo.getPhone()));
        finish();
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        LoadingDialog.dismiss();
        ToastUtils2.show("上传成功");
        avatarUrl = result.getUrl();
        // Shows the uploaded image in the avatar view, loaded from its returned URL.
        ImageLoader.loadImage(3, context, avatarIv, avatarUrl);
    }

    @Override
    public void handleError(boolean login, String apiTag, int code, String msg) {
        // Every error from the presenter lands here. The toast joins code and message with no
        // separator, so code 500 with "fail" reads "500fail".
        LoadingDialog.dismiss();
        ToastUtils2.show(code + msg);
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
    }

    @Override
    public void handleLoginOutResult(CommonResponse result) {
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // Sets the presenter field that submitUserInfo and uploadHeadImage call through; the cast
        // fails for any presenter that is not a ModifyUserInfoPresenter.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whenever the screen is destroyed, including after a successful save, so the
        // session's user info is cleared every time.
        UserSession.getInstance().updateUserInfo(null);
    }
}
