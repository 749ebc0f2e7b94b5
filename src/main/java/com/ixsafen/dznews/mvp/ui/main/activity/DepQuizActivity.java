/*
 * Runs a three-step flow for submitting a question to a department: choose a department, enter
 * title, content and images, then fill commit details and a contact phone. The three fragments are
 * added once into the same container. The integer state, from 1 to 3, decides which one is shown,
 * and the bottom button and the back actions move that state forward or back. Public setters store
 * each step's values in fields, and doUpload later reads them all. Presenter results come back
 * through the contract's handle methods, which either forward lists to a fragment or re-enable the
 * dialog views.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.app.util.OssFileUpload;
import com.ixsafen.dznews.di.component.main.DaggerDepQuizComponent;
import com.ixsafen.dznews.di.module.main.DepQuizModule;
import com.ixsafen.dznews.mvp.contract.main.DepQuizContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.model.entity.core.param.DepUploadParam;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.DepQuizPresenter;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizChooseFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizCommitFragment;
import com.ixsafen.dznews.mvp.ui.main.fragment.QuizInputFragment;
import com.ixsafen.dznews.mvp.ui.main.widget.QuizVerifyView;
import com.ixsafen.dznews.mvp.ui.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.mvp.ui.widget.dialog.WarmPhotoDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/DepQuizActivity")
public class DepQuizActivity extends HBaseTitleActivity<DepQuizPresenter> implements DepQuizContract.View, View.OnClickListener {

    /**
     * True while the bottom button has its greyed look. In that case onClick asks the current
     * fragment to validate its data instead of moving to the next step. Only the two
     * setButtonBackground methods change it.
     */
    private boolean nonClick = true;
    private QuizChooseFragment chooseFragment;
    private QuizInputFragment inputFragment;
    private QuizCommitFragment commitFragment;
    private FragmentManager fm;
    /**
     * Current step: 1 is choose, 2 is input, 3 is commit. Only onClick increments it and only
     * controlBackPressed decrements it, each guarded by an exact match, so it stays within 1 to 3.
     */
    private int state = 1;
    private int appColor;
    private int lightTextColor;
    private int deepTextColor;

    private String submitImgStr = "";
    /**
     * Image paths from the input step. doUpload sends only the first one, so an upload needs at
     * least one entry.
     */
    private ArrayList<String> imgStr = new ArrayList<>();
    private long DepId = 0;//发布部门
    private long FieldId = 0;//模板
    /**
     * UserId, UserName and UserPhone start from the logged-in user in initWidget. setCommitContent
     * and setUserPhone can later overwrite the name and phone.
     */
    private long UserId = 0;
    private String Title = "";
    private String DepContent = "";
    private String UserName = "";
    private String UserPhone = "";
    private String ClassId = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity passed to DepQuizModule, then injects
        // into this activity.
        DaggerDepQuizComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .depQuizModule(new DepQuizModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_quiz;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.dep_quiz);

    }

    @Override
    protected boolean initBundle(Bundle parms) {
        return super.initBundle(parms);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Back navigation instead goes through controlBackPressed, via the title bar listener set
        // in setTitleBar and via onBackPressed.
        setBackEnable(false);
        appColor = DUtils.getAppColor(this);
        lightTextColor = ContextCompat.getColor(this, R.color.dep_quiz_text_light);
        deepTextColor = ContextCompat.getColor(this, R.color.text_black);
        // OssFileUpload is set up here, before any upload that doUpload may start.
        OssFileUpload.init();
        DUser user = DUtils.getUser();
        // With no stored user, the id stays 0 and the phone stays empty. Step 3 then also opens
        // the phone-entry view.
        if (user != null) {
            UserName = user.getUsername();
            UserPhone = user.getMobile();
            UserId = user.getId();
        }
        setTitleBar();
        // Step 1 starts with the greyed button, so a tap only shows a prompt until
        // setButtonBackgroundNormal is called.
        setButtonBackgroundNonClick();

        findViewById(R.id.quiz_img_back).setBackgroundColor(appColor);

        // The verify view and both dialogs are created once and reused on every submit attempt.
        verifyView = new QuizVerifyView(this, this);
        warmDialog = new ConfirmDialog(this);
        warmPhotoDialog = new WarmPhotoDialog(this);
        fm = getSupportFragmentManager();
        //开启一个事物
        FragmentTransaction ft = fm.beginTransaction();
        // All three fragments go into quiz_content in one transaction, with commit and input
        // hidden. Only the choose fragment is visible at state 1. Because each fragment is added
        // once and only shown or hidden, its entered data survives moving between steps.
        commitFragment = new QuizCommitFragment();
        ft.add(R.id.quiz_content, commitFragment);
        //隐藏碎片
        ft.hide(commitFragment);

        inputFragment = new QuizInputFragment();
        ft.add(R.id.quiz_content, inputFragment);
        ft.hide(inputFragment);

        chooseFragment = new QuizChooseFragment();
        ft.add(R.id.quiz_content, chooseFragment);
        //非常重要！不要忘记提交事物
        ft.commit();
    }


    private void setTitleBar() {
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlBackPressed();
            }
        });
        mTitleBar.setTitleColor(getResources().getColor(R.color.white));
        mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
    }

    /**
     * Steps back one screen. At state 1 it asks whether to exit. At 2 or 3 it hides the current
     * fragment, shows the previous one, decrements state and restores the enabled button look,
     * since the earlier step was already completed. The transaction is committed in every case,
     * even when empty at state 1.
     */
    private void controlBackPressed() {
        FragmentTransaction ft = fm.beginTransaction();
        if (state == 1) {
            showWarmDialog();
        } else if (state == 2) {
            ft.hide(inputFragment);
            ft.show(chooseFragment);
            state--;
            setButtonBackgroundNormal();
            img_state.setImageResource(R.mipmap.dep_quiz_step1);
            tvStep1.setTextColor(deepTextColor);
            tvStep2.setTextColor(lightTextColor);
        } else if (state == 3) {
            ft.hide(commitFragment);
            ft.show(inputFragment);
            state--;
            setButtonBackgroundNormal();
            img_state.setImageResource(R.mipmap.dep_quiz_step2);
            // Puts back the button label that onClick replaced with the submit text when it
            // entered step 3.
            next.setText("下一步");
            tvStep2.setTextColor(deepTextColor);
            tvStep3.setTextColor(lightTextColor);
        }
        ft.commit();
    }

    private ConfirmDialog warmDialog;

    /**
     * The listener is replaced on each call: sure finishes the activity, and cancel only dismisses
     * the dialog.
     */
    private void showWarmDialog() {
        warmDialog.setDigViewTxt("确认退出发布？", "", "退出", "取消");
        warmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
                warmDialog.dismiss();
            }
        });
        warmDialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the network-error string.
        DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * 设置底部按钮状态 可用
     */
    public void setButtonBackgroundNormal() {
        // Marks the current step as complete, so the next tap in onClick advances instead of
        // validating.
        nonClick = false;
        next.setBackground(getNextButtonDrawable(appColor));
    }

    /**
     * 设置底部按钮状态 不可用
     */
    public void setButtonBackgroundNonClick() {
        // Marks the current step as incomplete. It is called on start and after every forward
        // move.
        nonClick = true;
        next.setBackground(getNextButtonDrawable(ContextCompat.getColor(this, R.color.button_unfocus)));
    }

    @Override
    public void handleDepModilarList(List<DepModilarData> ret) {
        chooseFragment.handleDepModilarList(ret);
    }

    @Override
    public void handleDepModelsById(List<SubDepData> ret) {
        commitFragment.handleDepModelsById(ret);
    }

    @Override
    public void handleModelsByDatatype(List<DepQuizTypeData> ret) {
        commitFragment.handleModelsByDatatype(ret);
    }

    @Override
    public void handleCaptchaResult(String ret) {
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handlerCheckCaptchaResult(DBaseResult ret) {
        // Status arrives as a numeric string, and any value above 0 counts as success. On success
        // verifyView.getPhone is called. On failure the verify view and dialog are re-enabled so
        // the user can try again.
        int status = Integer.valueOf(ret.Status);
        if (status > 0) {
            showMessage("验证通过");
            verifyView.getPhone();
        } else {
            showMessage(ret.Message);
            verifyView.enableView();
            warmPhotoDialog.enableView();
        }
    }

    @Override
    public void handlerSaveDepUpload(DBaseResult ret) {
        // A positive status closes the dialog and the activity. Otherwise the message is shown and
        // both views are re-enabled for another submit.
        int status = Integer.valueOf(ret.Status);
        if (status > 0) {
            showMessage(ret.Message);
            warmPhotoDialog.dismiss();
            finish();
        } else {
            showMessage(ret.Message);
            verifyView.enableView();
            warmPhotoDialog.enableView();
        }
    }

    public void getDepModilarList() {
        mPresenter.getDepModilarList();
    }

    public void getDepModelsById() {
        mPresenter.getDepModelsById(DepId);
    }

    public void getModelsByDatatype() {
        mPresenter.getModelsByDatatype("DepKey");
    }

    public void getCaptcha(String phone) {
        mPresenter.getCaptcha("86", phone);
    }

    public void checkCaptcha(String phone, String captcha) {
        mPresenter.checkCaptcha(phone, captcha);
    }

    /**
     * Stores the chosen department and requests both its sub-department list and the type list.
     * The results arrive in handleDepModelsById and handleModelsByDatatype, and both go to
     * commitFragment.
     */
    public void setChooseContent(long DepId) {
        this.DepId = DepId;
        getDepModelsById();
        getModelsByDatatype();
    }


    /**
     * Both branches leave imgStr holding exactly the items of imgStrs; clear only matters when the
     * list already has entries. A null imgStrs makes addAll throw NullPointerException.
     */
    public void setInputContent(String Title, String DepContent, ArrayList<String> imgStrs) {
        this.Title = Title;
        this.DepContent = DepContent;
        if (imgStr.isEmpty()) {
            imgStr.addAll(imgStrs);
        } else {
            imgStr.clear();
            imgStr.addAll(imgStrs);
        }
    }

    public void setCommitContent(long FieldId, String ClassId, String UserName) {
        this.FieldId = FieldId;
        this.ClassId = ClassId;
        this.UserName = UserName;
    }

    /**
     * Stores the confirmed phone, then uploads on a new thread, the same way the sure button in
     * showPhotoDialog1 does.
     */
    public void setUserPhone(String phone) {
        this.UserPhone = phone;
        //发起上传
        new Thread(new Runnable() {
            @Override
            public void run() {
                doUpload();
            }
        }).start();
    }

    public void setCommitItem() {
        commitFragment.setCommitItem();
    }

    private void getChooseContent() {
        chooseFragment.getChooseContent();
    }

    private void getInputContent() {
        inputFragment.getInputContent();
    }

    private void getCommitContent() {
        commitFragment.getCommitContent();
    }

    /**
     * Uploads imgStr.get(0) under the upload root from the app's init data. Callers run this on a
     * worker thread, so view changes are posted through runOnUiThread. Success and failure both
     * re-enable the verify view and dialog. Only success builds the DepUploadParam.
     */
    private void doUpload() {
        OssFileUpload.getInstance(this).sendPictureFile(new OssFileUpload.SendCallback() {
            @Override
            public void onPre() {

            }

            @Override
            public void onSuccess(String result, String ossFilePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        verifyView.enableView();
                        warmPhotoDialog.enableView();
                    }
                });

                DepUploadParam param = new DepUploadParam();
                param.setTitle(Title);
                param.setDepContent(DepContent);
                param.setDepId(DepId);
                param.setFieldId(FieldId);
                param.setClassId(ClassId);
                // A leading slash is added to the returned OSS path before it is saved as the
                // image file.
                param.setImageFile("/" + ossFilePath);
                param.setUserId(UserId);
                param.setUserPhone(UserPhone);
                param.setUserName(UserName);
                param.setAppId(DUtils.getAppId(DepQuizActivity.this));
                param.setAppKey(DUtils.getAppKey(DepQuizActivity.this));
                param.setProjectId("4");

                // Called from the upload callback; the result returns through
                // handlerSaveDepUpload.
                mPresenter.saveDepUpload(param);
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        verifyView.enableView();
                        warmPhotoDialog.enableView();
                    }
                });
            }

            @Override
            public void onProgress(long progress, long total) {
            }
        }, DUtils.getAppInitData(this).getUploadRoot(), imgStr.get(0));
    }

    /**
     * Builds a new rounded rectangle with 8dp corners, filled with the given color, on every call.
     */
    private GradientDrawable getNextButtonDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(8));
        drawable.setColor(color);
        return drawable;
    }

    private WarmPhotoDialog warmPhotoDialog;
    private QuizVerifyView verifyView;
    private long lastClick = 0;

    /**
     * Bound to quiz_next through ButterKnife, which is the only case the switch handles.
     */
    @OnClick(R.id.quiz_next)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quiz_next:
                FragmentTransaction ft = fm.beginTransaction();
                // Greyed button: at step 1 it only prompts to pick a department. At steps 2 and 3
                // it asks the fragment to check its data.
                if (nonClick) {
                    if (state == 1) {
                        showMessage("请选择部门");
                    } else if (state == 2) {
                        inputFragment.checkInputData();
                    } else if (state == 3) {
                        commitFragment.checkCommitData();
                    }
                } else {
                    // Moving forward hides the current fragment, shows the next one, greys the
                    // button again for the new step, then collects the finished step's values
                    // through getChooseContent or getInputContent.
                    if (state == 1) {
                        ft.hide(chooseFragment);
                        ft.show(inputFragment);
                        setButtonBackgroundNonClick();
                        state++;
                        img_state.setImageResource(R.mipmap.dep_quiz_step2);
                        tvStep1.setTextColor(lightTextColor);
                        tvStep2.setTextColor(deepTextColor);
                        inputFragment.changeNextButtonRes();
                        getChooseContent();
                    } else if (state == 2) {
                        ft.hide(inputFragment);
                        ft.show(commitFragment);
                        setButtonBackgroundNonClick();
                        // At step 3 the bottom button becomes the submit action;
                        // controlBackPressed restores the label.
                        next.setText("提交");
                        state++;
                        img_state.setImageResource(R.mipmap.dep_quiz_step3);
                        tvStep2.setTextColor(lightTextColor);
                        tvStep3.setTextColor(deepTextColor);
                        commitFragment.changeNextButtonRes();
                        getInputContent();
                    } else if (state == 3) {
                        // Submit at step 3 changes no fragment, so this transaction stays empty.
                        // When no phone is known, the first dialog's content is swapped right away
                        // for the phone-entry view. getCommitContent then collects the commit
                        // fields.
                        showPhotoDialog1();
                        if (TextUtils.isEmpty(UserPhone)) {
                            showPhotoDialog2();
                        }
                        getCommitContent();
                    }
                }
                ft.commit();
                break;
        }
    }

    private void showPhotoDialog1() {
        warmPhotoDialog.setCanceledOnTouchOutside(false);
        // The message shows the current UserPhone. Choosing the other number leads to
        // showPhotoDialog2.
        warmPhotoDialog.setDigViewTxt("联系方式", "您使用的登陆手机号为：" + UserPhone + " 是否使用该手机号提问？", "(该手机号仅用于工作人员回访联系)", "提交", "更换手机号码");
        warmPhotoDialog.setDigViewImg(R.mipmap.del, R.mipmap.kat);
        warmPhotoDialog.setActionBtnClickListener(new WarmPhotoDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                //发起上传
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        doUpload();
                    }
                }).start();
            }

            @Override
            public void onCancel() {
                showPhotoDialog2();
            }

            @Override
            public void ivCancel() {

            }
        });

        warmPhotoDialog.show();
    }

    private void showPhotoDialog2() {
        // Reuses warmPhotoDialog with verifyView as its body. A successful captcha check then
        // calls verifyView.getPhone.
        warmPhotoDialog.setOtherContent(verifyView, "联系方式", "根据相关法律要求，并且为了更好的回访，请填写联系电话，联系电话仅工作人员可见。");
        warmPhotoDialog.show();
    }

    /**
     * The current step's label uses the deep text color and the others use the light one, while
     * img_state shows the matching step image.
     */
    @BindView(R.id.quiz_step1)
    TextView tvStep1;

    @BindView(R.id.quiz_step2)
    TextView tvStep2;

    @BindView(R.id.quiz_step3)
    TextView tvStep3;
    @BindView(R.id.quiz_img)
    ImageView img_state;
    @BindView(R.id.quiz_next)
    Button next;

    /**
     * System back follows the same step-by-step rewind as the title bar button.
     */
    @Override
    public void onBackPressed() {
        controlBackPressed();
    }
}
