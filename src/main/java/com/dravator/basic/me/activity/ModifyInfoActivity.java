/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, bound phone, password
 * entry, logout, and an optional bound street or department. refreshUserInfo re-reads the user
 * from UserSession on every resume and after each successful change, so the userInfo field is
 * replaced each time rather than kept. Edits go out through the presenter (modifyUserInfo,
 * uploadHeadImg, sendCode, requestLoginOut) and come back through the handle* callbacks, which
 * update the session, refresh the views and post EventBus events. Street binding calls UserApi
 * directly, caches the result in LocalDataManager and reloads after the binding screen returns.
 * EventBus registration starts in initData and ends in onDestroy.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.CustomDialog;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.BindStreetEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.api.UserApi;
import click.guard.ImageLoader;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import dialog.LoadingDialog;
import app.local.LocalDataManager;
import reactive.ResultObserver;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import router.RouterHelper;
import auth.UserSession;
import app.me.dialog.BindingStreetDialog;
import uniapp.UniAppLauncher;
import advert.EditionChecks;
import advert.RxLifecycleUtils;

import java.io.File;
import java.util.List;

/**
 * ARouter path for this screen; startAction below opens the same screen with an explicit Intent
 * instead.
 */
@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity<ModifyUserInfoPresenter>
        implements ModifyUserInfoWrapper.View, View.OnClickListener {

    /**
     * Labels indexed by the numeric sex code: onClick stores 0, 1 or 2 and refreshUserInfo maps a
     * code back to its label, so the order must match those codes.
     */
    public static final String[] SEX_OPTIONS = new String[]{"保密", "男", "女"};
    /**
     * Passed to openPathForResult in fetchRankTemplate; onActivityResult reloads the binding data
     * when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_BINDING_STREET = 1;
    /**
     * Template name that picks the street title instead of the department title when the config
     * lists exactly one template.
     */
    public static final String T_COLOMN_BINDING_STREET = "TCOM018";

    public static final String T_COLOMN_BINDING_DEPT = "TCOM019";

    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.my_head)
    public ImageView my_head;
    @BindView(R.id.user_nick)
    public TextView userNick;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_bind)
    public TextView tv_bind;
    @BindView(R.id.btn_logout)
    public Button btn_logout;
    @BindView(R.id.modify_pwd)
    public TextView modify_pwd;
    @BindView(R.id.tv_modify_pwd_title)
    public TextView tvModifyPwdTitle;
    @BindView(R.id.tvWarning)
    public TextView tvWarning;
    @BindView(R.id.ll_binding_street)
    public LinearLayout llBindingStreet;
    @BindView(R.id.tvBindingStreet)
    public TextView tvBindingStreet;
    /**
     * Latest prompt popup; showPromptPopup replaces it on each call, so dismissPopup acts on the
     * most recent one.
     */
    public CommonDialogFragment popupDialog;
    public Button lineOneBtn;
    public Button lineTwoBtn;
    public Button lineThreeBtn;
    /**
     * Built on the first showSexDialog call and reused afterwards; onClick dismisses it after a
     * choice.
     */
    public CommonDialogFragment sexDialog;
    /**
     * Rebuilt on every showRenameDialog call.
     */
    public CommonDialogFragment nickDialog;
    /**
     * Session snapshot reassigned by refreshUserInfo; the click handlers read and mutate it before
     * sending changes, so they depend on onResume having filled it first.
     */
    public UserInfoBean userInfo;
    /**
     * Last binding returned by the server; it stays null until loadBindRankData receives a
     * non-empty name, and in that case the binding row goes straight to fetchRankTemplate.
     */
    public BindRankModularData bindRankData;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ModifyInfoActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_info;
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData harmless; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RouterHelper.getInstance().inject(this);
        initTitleBar();
        loadBindRankData();
        if (EditionChecks.isLogoutHidden()) {
            btn_logout.setVisibility(View.GONE);
        }
    }

    public final void loadBindRankData() {
        // When this edition has binding turned off, the row is hidden and no request is made.
        if (EditionChecks.isBindStreetEnabled()) {
            llBindingStreet.setVisibility(View.VISIBLE);
            // The request is bound to the activity lifecycle through RxLifecycleUtils, and results
            // arrive on the main thread because onNext writes to views.
            RetrofitManager.getInstance().create(UserApi.class).getUserBindInfo(new BaseParam().getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContext(activity))
                    .subscribe(new ResultObserver<BindRankModularData>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils2.showText(throwable.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BindRankModularData data) {
                            // A response with no bound name is ignored, so bindRankData and the
                            // row text keep their previous values.
                            if (data != null && !TextUtils.isEmpty(data.getRankModilarName())) {
                                bindRankData = data;
                                // When a cottage title is present, the row shows both values
                                // through the street_cottage format string; otherwise it shows
                                // only the bound name.
                                if (bindRankData.getCottage() != null && !TextUtils.isEmpty(bindRankData.getCottage().getTitle())) {
                                    tvBindingStreet.setText(getString(R.string.street_cottage, bindRankData.getRankModilarName(),
                                            bindRankData.getCottage().getTitle()));
                                } else {
                                    tvBindingStreet.setText(bindRankData.getRankModilarName());
                                }
                                LocalDataManager dataManager = new LocalDataManager(ModifyInfoActivity.this.context);
                                BindRankModularData boundStreet = dataManager.getBoundStreet();
                                // The binding is saved and BindStreetEvent posted only when
                                // nothing was cached or the id or state differs, so an unchanged
                                // reload posts nothing. For example, a cached state of 2 and a
                                // returned state of 3 with the same id triggers a save.
                                if (boundStreet== null || !TextUtils.equals(data.getRankModilarId(), boundStreet.getRankModilarId())
                                 ||data.getState() != boundStreet.getState()) {
                                    dataManager.saveBoundStreet(data);
                                    EventBus.getDefault().post(new BindStreetEvent());
                                }
                            }
                        }
                    });
        } else {
            llBindingStreet.setVisibility(View.GONE);
        }
    }

    /**
     * True when the password field holds the string "1". The password row then opens
     * ModifyPwdActivity directly, and refreshUserInfo uses the same test to choose the modify
     * title over the set title.
     */
    public final boolean isPasswordDefault() {
        return TextUtils.equals(userInfo.getPassword(), "1");
    }

    /**
     * All three option buttons and cancel share this activity's onClick, which tells them apart by
     * view id.
     */
    public final void bindSexDialogView(View view) {
        lineOneBtn = view.findViewById(R.id.line_one);
        lineTwoBtn = view.findViewById(R.id.line_two);
        lineThreeBtn = view.findViewById(R.id.line_three);
        lineOneBtn.setText(SEX_OPTIONS[0]);
        lineTwoBtn.setText(SEX_OPTIONS[1]);
        lineThreeBtn.setText(SEX_OPTIONS[2]);

        lineOneBtn.setOnClickListener(this);
        lineTwoBtn.setOnClickListener(this);
        lineThreeBtn.setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    private void bindRenameView(View view) {
        bindRenameViewContent(view);
    }

    /**
     * The clear icon is visible only while the field has text; confirm hands the field to
     * submitNickName and cancel closes the dialog.
     */
    public final void bindRenameViewContent(View view) {
        EditText name = view.findViewById(R.id.name);
        ImageView iconClear = view.findViewById(R.id.clear);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iconClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iconClear.setOnClickListener(v -> clearText(name, v));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismissRenameDialog(v));
        view.findViewById(R.id.confirm).setOnClickListener(v -> submitNickName(name, v));
    }

    /**
     * Emptying the field fires onTextChanged with length 0, which hides the clear icon again.
     */
    private static void clearText(EditText editText, View view) {
        editText.setText("");
    }

    /**
     * An empty entry gets a toast, and a name equal to the current trimmed username gets a prompt
     * popup; in both cases the dialog stays open.
     */
    private void submitNickName(EditText name, View view) {
        String nick = StringUtils2.getText(name);
        if (TextUtils.isEmpty(nick)) {
            ToastUtils2.showResource(R.string.me_change_nick_name);
            return;
        }
        if (TextUtils.equals(nick, userInfo.getUsername().trim())) {
            showPromptPopup(getString(R.string.string_nick_name_chang_prompt));
            return;
        }
        // The label and the local bean change before the request returns. Only userName is set on
        // the params, and handleModifyUserInfoResult keys on that field.
        userNick.setText(nick);
        userInfo.setUsername(nick);
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUserName(nick);
        presenter.modifyUserInfo(params);
        nickDialog.dismiss();
    }

    /**
     * Sets the popup text and makes OK dismiss whatever popupDialog currently refers to.
     */
    private void bindPopupView(String text, View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvOK = (TextView) view.findViewById(R.id.tv_ok);
        tvOK.setOnClickListener(v -> dismissPopup(v));
        tvTitle.setText(text);
    }

    private void dismissRenameDialog(View view) {
        nickDialog.getDialog().dismiss();
    }

    /**
     * Same navigation as the rl_bind click: BIND_PHONE is true when a phone is already on record.
     */
    private void onBindPhoneConfirm(CustomDialog dialog, View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
        AppNavigator.navigateTo("/me/bindPhone", bundle);
        dialog.dismiss();
    }

    /**
     * Requests a code for the stored phone; on success handleSendCodeResult opens SetPassActivity,
     * and on failure handleError toasts the message.
     */
    private void onSendCodeConfirm(CustomDialog dialog, View view) {
        SendCodeParams params = new SendCodeParams();
        params.setPhone(userInfo.getPhone());
        presenter.sendCode(params);
        dialog.dismiss();
    }

    private void dismissPopup(View view) {
        popupDialog.dismiss();
    }

    private static void dismissDialog(CustomDialog customDialog, View view) {
        customDialog.dismiss();
    }

    private static void dismissCodeDialog(CustomDialog customDialog, View view) {
        customDialog.dismiss();
    }

    /**
     * Sends the whole bean converted to modify params, rather than a single field; the sex choices
     * in onClick use it.
     */
    public final void saveUserInfo() {
        presenter.modifyUserInfo(userInfo.convert2ModifyUserInfo());
    }

    public final void showRenameDialog() {
        nickDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_rename)
                .setOutCancel(true)
                .setCancelable(true)
                .build(this::bindRenameView);
        nickDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Single-image picker with a 1:1 crop to 200x200 and compression; the result comes back to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST, where the cropped path is uploaded.
     */
    public final void openAlbumPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .cropWH(200, 200)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .compress(true)
                .synOrAsy(true)
                .isGif(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A popup that is already attached is dismissed first, so only one prompt shows at a time.
     */
    public final void showPromptPopup(String text) {
        if (popupDialog != null && popupDialog.isAdded()) {
            popupDialog.dismiss();
        }
        popupDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_common)
                .setOutCancel(true)
                .setCancelable(true)
                .build(v -> bindPopupView(text, v));
        popupDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The content is the string_to_phone prefix, the masked phone and the send-code suffix. The
     * regex keeps the first three and last four digits of an 11-digit run, so 12345678901 becomes
     * 123****8901. getPhone must be non-null; the click handler only reaches this method after
     * UserSession reports a phone and id.
     */
    public final void showChangePwdDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final CustomDialog dialog = builder.create();
        int dialogViewRes = R.layout.dialog_change_pass_prompt;
        builder.setLayout(dialogViewRes)
                .setText(R.id.title, this.getString(R.string.string_change_pass_prompt_title))
                .setText(R.id.tv_cancel, this.getString(R.string.cancel))
                .setText(R.id.tv_confirm, this.getString(R.string.sure))
                .setText(R.id.content,
                        String.format("%s%s%s", this.getString(R.string.string_to_phone),
                                userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                                this.getString(R.string.me_send_validate_code)))
                .setVisibility(R.id.content, View.VISIBLE)
                .setOnClickListener(R.id.tv_confirm, (v) -> onSendCodeConfirm(dialog, v))
                .setOnClickListener(R.id.tv_cancel, (v) -> dismissCodeDialog(dialog, v));
        dialog.showDialog(getSupportFragmentManager());
    }

    public final void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new CommonDialogFragment.Builder()
                    .setLayoutId(R.layout.bottom_choose_image_dialog_layout)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.ActionSheetDialogAnimation)
                    .setOutCancel(true)
                    .build(this::bindSexView);
        }
        // The reused fragment is shown only when it is not already visible, so a second tap does
        // not show it again.
        if (!sexDialog.isVisible()) {
            sexDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void bindSexView(View view) {
        bindSexDialogView(view);
    }

    /**
     * The file type is the text after the last dot, so ".../crop_1.jpg" gives "jpg"; with no dot,
     * lastIndexOf returns -1 and the whole path is used. The loading dialog stays up until
     * handleUploadHeadImgResult or handleError hides it.
     */
    public final void uploadHeadImage(String filePath) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(filePath));
        String imgType = filePath.substring(filePath.lastIndexOf(".") + 1);
        params.setFileType(imgType);
        presenter.uploadHeadImg(params);
        LoadingDialog.showLoading(this,
                "正在上传头像...",
                true,
                new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * ButterKnife routes these ids here; the sex sheet's buttons go to onClick instead.
     */
    @OnClick({R.id.left_btn,
            R.id.rl_head,
            R.id.rl_nick,
            R.id.rl_sex,
            R.id.rl_bind,
            R.id.rl_modify_pwd,
            R.id.btn_logout,
            R.id.tvBindingStreet})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.rl_head) {
            openAlbumPicker();
        } else if (id == R.id.rl_nick) {
            showRenameDialog();
        } else if (id == R.id.rl_sex) {
            showSexDialog();
        } else if (id == R.id.rl_bind) {
            // When this edition turns off phone binding, the row does nothing; otherwise
            // BIND_PHONE tells the bind screen whether a phone already exists.
            if (EditionChecks.isBindPhoneDisabled()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
            AppNavigator.navigateTo("/me/bindPhone", bundle);
        } else if (id == R.id.rl_modify_pwd) {
            // A password flagged "1" goes straight to the modify screen. Otherwise a code must be
            // sent to a bound phone, so a user without a phone and id is first asked to bind one.
            if (isPasswordDefault()) {
                AppNavigator.openPath("/me/ModifyPwdActivity");
            } else {
                if (UserSession.getInstance().hasPhoneAndId()) {
                    showChangePwdDialog();
                } else {
                    showBindFirstDialog();
                }
            }
        } else if (id == R.id.btn_logout) {
            // handleLoginOutResult hides this dialog, or handleError hides it on failure, and both
            // paths end the session locally.
            LoadingDialog.showLoading(this,
                    "正在退出",
                    true,
                    new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
            presenter.requestLoginOut();
            // The launcher is released right away, before the logout result arrives.
            UniAppLauncher.getInstance().release();
        } else if (id == R.id.tvBindingStreet) {
            // Branches on the binding state. State one allows a change only 30 days after the last
            // one, state two allows it at once, and state three only shows a pending-approval
            // toast; any other state does nothing.
            if (bindRankData != null) {
                switch (bindRankData.getState()) {
                    case ModifyStatus.STATE_ONE:
                        //三十天之内不能改
                        if ((System.currentTimeMillis() - bindRankData.getLastModifyTimestamp()) >= 60L * 60 * 24 * 30 * 1000) {
                            fetchRankTemplate();
                        } else {
                            ToastUtils2.showText(getString(R.string.bind_cannot_modify_tip));
                        }
                        break;
                    case ModifyStatus.STATE_TWO:
                        fetchRankTemplate();
                        break;
                    case ModifyStatus.STATE_THREE:
                        ToastUtils2.showText(getString(R.string.modified_to_be_approved_tip));
                        break;
                }
            } else {//为null时候，直接进入修改
                fetchRankTemplate();
            }

        }
    }

    /**
     * Loads the binding template config. Exactly one template opens BindingStreetActivity for a
     * result; anything else, including a null or empty list, opens BindingStreetDialog with the
     * current template and config id.
     */
    public final void fetchRankTemplate() {
        RetrofitManager.getInstance().create(UserApi.class).getBindRankModilarConfig("https://templates.example/json/yw-template.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(activity))
                .subscribe(new ResultObserver<BindRankModilarConfig>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils2.showText(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindRankModilarConfig configModilar) {
                        if (configModilar == null) {
                            return;
                        }

                        List<String> template = configModilar.getTemplate();
                        if (template != null && template.size() == 1) {
                            String templateName = template.get(0);
                            Bundle bundle = new Bundle();
                            // KEY_ID falls back to an empty string when nothing is bound yet. The
                            // title uses the street string only when the template equals
                            // T_COLOMN_BINDING_STREET, and the department string otherwise.
                            bundle.putString("KEY_ID", bindRankData != null ? bindRankData.getRankModilarConfigId() : "");
                            bundle.putString("KEY_TITLE", getString(TextUtils.equals(templateName, T_COLOMN_BINDING_STREET) ? R.string.select_street : R.string.select_dept));
                            bundle.putString("KEY_TEMPLATE", templateName);
                            AppNavigator.openPathForResult(ModifyInfoActivity.this, "/me/activity/BindingStreetActivity", bundle, REQUEST_CODE_BINDING_STREET);
                        } else {
                            //显示弹框 选中绑定内容
                            BindingStreetDialog dialog = new BindingStreetDialog(ModifyInfoActivity.this, bindRankData == null ? "" : bindRankData.getTemplate(), bindRankData != null ? bindRankData.getRankModilarConfigId() : "");
                            dialog.show();
                        }
                    }
                });
    }

    /***
     * 更改密码首先要绑定手机
     */
    public final void showBindFirstDialog() {
        // Reuses the change-password layout with only its title set; confirm leads to the
        // bind-phone screen.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final CustomDialog dialog = builder.create();
        int dialogViewRes = R.layout.dialog_change_pass_prompt;
        builder.setLayout(dialogViewRes)
                .setText(R.id.title, this.getString(R.string.string_please_bind_first))
                .setOnClickListener(R.id.tv_confirm, (v) -> onBindPhoneConfirm(dialog, v))
                .setOnClickListener(R.id.tv_cancel, (v) -> dismissDialog(dialog, v));
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the session each time the screen returns, so changes made in the bind-phone or
        // password screens show up here.
        refreshUserInfo();
    }

    @Override
    public void handleError(boolean isNetError, String code, int errorCode, String message) {
        // The code is the class name of the logic that failed, which separates send-code and
        // logout failures from the rest.
        if (TextUtils.equals(code, SendCodeLogic.class.getName())) {
            ToastUtils2.showMessage(message);
        } else if (TextUtils.equals(LoginOutLogic.class.getName(), code)) {
            LoadingDialog.hideLoading();
            clearCookies(activity);
            UserSession.getInstance().updateUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            AppNavigator.openLogin(activity);
            finish();
        } else {
            LoadingDialog.hideLoading();
            ToastUtils2.showMessage(message);
        }
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // The cast assumes the wrapper always supplies a ModifyUserInfoPresenter.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse result, ModifyUserInfoParams params) {
        LoadingDialog.hideLoading();
        ToastUtils2.showMessage("修改成功");
        // A non-empty username in the params sets the name status to state one and stores the name
        // as the unaudited name.
        if (!TextUtils.isEmpty(params.getUserName())) {
            userInfo.setUsernameStatus(ModifyStatus.STATE_ONE);
            userInfo.setUsernameUnaudit(params.getUserName());
        }
        // The session is updated before refreshUserInfo, because refreshUserInfo reads userInfo
        // back from the session.
        UserSession.getInstance().updateUserInfo(userInfo);
        refreshUserInfo();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        LoadingDialog.hideLoading();
        // The uploaded image shows at once from the returned url, while the bean records it as the
        // unaudited head image in state one.
        ImageLoader.loadImage(3, context, my_head, result.getUrl());
        userInfo.setHeadimgUnaudit(result.getUrl());
        userInfo.setHeadimgStatus(ModifyStatus.STATE_ONE);
        UserSession.getInstance().updateUserInfo(userInfo);
        refreshUserInfo();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        EventBus.getDefault().post(new LoginSuccessEvent(null));
    }

    @Override
    public void handleLoginOutResult(CommonResponse result) {
        LoadingDialog.hideLoading();
        // Clears cookies and the session user, posts a null LoginSuccessEvent, opens login, then
        // finishes this screen.
        clearCookies(activity);
        UserSession.getInstance().updateUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        AppNavigator.openLogin(activity);
        finish();
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        // Follows the send-code request made from showChangePwdDialog.
        AppNavigator.openPath("/me/SetPassActivity");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick or binding leaves everything as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses the first selection's cropped path; an empty list or a non-image type
                    // uploads nothing.
                    if (!selectList.isEmpty() && selectList.get(0)
                            .getChooseModel() == PictureMimeType.ofImage()) {
                        String path = selectList.get(0).getCutPath();
                        uploadHeadImage(path);
                    }
                    break;
                case REQUEST_CODE_BINDING_STREET:
                    // Reloads the binding after BindingStreetActivity returns OK, which updates
                    // both the row and the local cache.
                    loadBindRankData();//再做一次刷新
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onModifyPwd(ModifyPwdEvent event) {
        //退出--- 重新登录---
        UserSession.getInstance().updateUserInfo(null);
        // After a password change the session user is already cleared when login opens, and a null
        // LoginSuccessEvent follows.
        AppNavigator.openLoginWithCallback(this, null, this);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
    }

    @Subscribe
    public void onModifyPhoneNum(ModifyPhoneEvent event) {
        //更新电话号码
        if (event == null || TextUtils.isEmpty(event.getPhoneNum())) {
            // Events without a phone number are ignored; otherwise the number goes into the
            // session and refreshUserInfo shows it masked.
            return;
        }
        userInfo.setPhone(event.getPhoneNum());
        UserSession.getInstance().updateUserInfo(userInfo);
        refreshUserInfo();
    }

    public final void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_modify_info);
        leftBtn.setVisibility(View.VISIBLE);
        applyThemeToLogout();
    }

    /**
     * The cast requires the logout button's background to be a GradientDrawable; any other
     * drawable throws ClassCastException.
     */
    public final void applyThemeToLogout() {
        ((GradientDrawable) btn_logout.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColorRes());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearCookies(Context context) {
        // Initialises the sync manager from the activity's context field, then removes session
        // cookies and all cookies from the com.tencent.smtt cookie store.
        CookieSyncManager.createInstance(this.context);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        instance.removeAllCookie();
    }

    public final void refreshUserInfo() {
        // The session must return a non-null bean here, because it is used without a check.
        userInfo = UserSession.getInstance()
                .getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
            ImageLoader.loadImageWithPlaceholders(3, this, my_head, userInfo.getHeadimg(),
                    R.drawable.ic_circle_replace,
                    R.drawable.ic_circle_replace);
        }
        userNick.setText(userInfo.getUsername());
        // sexStr takes priority. The label is used only when sexStr is empty and the code is 0 to
        // 2, so an empty sexStr with code 2 shows SEX_OPTIONS[2], while code 5 shows the empty
        // sexStr.
        tv_sex.setText(TextUtils.isEmpty(userInfo.getSexStr()) && userInfo.getSex() >= 0 && userInfo.getSex() < SEX_OPTIONS.length ? SEX_OPTIONS[userInfo.getSex()] : userInfo.getSexStr());
        // Only an 11-character phone is shown, masked; any other value leaves tv_bind's previous
        // text in place.
        if (!TextUtils.isEmpty(userInfo.getPhone()) && userInfo.getPhone()
                .length() == 11) {
            tv_bind.setText(userInfo.getPhone()
                    .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        tvModifyPwdTitle.setText(TextUtils.equals(userInfo.getPassword(), "1") ? getString(
                R.string.me_modify_password) : getString(R.string.me_setting_password));
        // State three on both fields shows a combined warning. Otherwise the head warning wins
        // over the name warning, and the text is hidden when neither field is in state three.
        if (userInfo.getHeadimgStatus() == ModifyStatus.STATE_THREE && userInfo.getUsernameStatus() == ModifyStatus.STATE_THREE) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_name_warning));
        } else if (userInfo.getHeadimgStatus() == ModifyStatus.STATE_THREE
        ) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_warning));
        } else if (userInfo.getUsernameStatus() == ModifyStatus.STATE_THREE) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_name_warning));
        } else {
            tvWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each option dismisses the sheet, shows its label, stores its index as the sex code and
        // saves; cancel only dismisses.
        if (v.getId() == R.id.line_one) {
            sexDialog.dismiss();
            tv_sex.setText(SEX_OPTIONS[0]);
            userInfo.setSex(0);
            saveUserInfo();
        } else if (v.getId() == R.id.line_two) {
            sexDialog.dismiss();
            tv_sex.setText(SEX_OPTIONS[1]);
            userInfo.setSex(1);
            saveUserInfo();
        } else if (v.getId() == R.id.line_three) {
            sexDialog.dismiss();
            tv_sex.setText(SEX_OPTIONS[2]);
            userInfo.setSex(2);
            saveUserInfo();
        } else if (v.getId() == R.id.btnCancel) {
            sexDialog.dismiss();
        }
    }

    /**
     * Annotation type used as a holder for the state codes compared against the head image,
     * username and binding states.
     */
    public @interface ModifyStatus {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
    }
}
