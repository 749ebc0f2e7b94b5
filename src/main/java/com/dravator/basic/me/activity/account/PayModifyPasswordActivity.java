/*
 * Verifies the user's current payment password before allowing a change. On start the password
 * field takes focus and the soft keyboard opens. When input completes, the entry and the session's
 * owned media id go to the presenter's requestPayValidationPassword. The reply reaches
 * handlePayValidationPassword. On a match it opens PaySettingPasswordActivity in change mode
 * (status 1) and closes. On a miss it clears the field and shows the prompt with the attempts
 * left, or a lock message. handleError shows the lock message for code 10021 from the validation
 * logic and toasts every other error.
 */
package com.dravator.basic.me.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.user.PaySettingPasswordPresenter;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.widget.PasswordEditText;

import auth.UserSession;
import click.guard.DensityUtils;
import click.guard.ToastUtils2;

/**
 * description 修改支付密码
 */
@Route(path = "/me/activity/account/PayModifyPasswordActivity")
public class PayModifyPasswordActivity extends BaseActivity<PaySettingPasswordPresenter> implements PaySettingPasswordWrapper.View {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    /**
     * Password entry whose listener sends the validation request; it is emptied after a wrong
     * entry so the user can type again.
     */
    @BindView(R2.id.pay_modify_et)
    public PasswordEditText pay_modify_et;
    /**
     * Prompt line, hidden until a wrong entry or a lock, then shown with either the attempts-left
     * text or the lock text.
     */
    @BindView(R2.id.pay_modify_prompt_tv)
    public TextView pay_modify_prompt_tv;

    @Override
    public int getContentView() {
        return R.layout.activity_pay_modify_password;
    }

    @Override
    public void initData() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.pay_change_password);
        pay_modify_et.setFocusable(true);
        pay_modify_et.setFocusableInTouchMode(true);
        pay_modify_et.requestFocus();
        // showInput runs 200 ms later on the view's message queue, after the requestFocus call
        // above.
        pay_modify_et.postDelayed(this::showInput, 200);
        pay_modify_et.setOnTextFinishListener(new PasswordEditText.OnTextFinishListener() {

            @Override
            public void onInputChanged(int length) {
                // Lengths below 6 hide the prompt, so an earlier error message disappears as soon
                // as the user edits the field again; at 6 or more the prompt is left as it is.
                if (length < 6) {
                    pay_modify_prompt_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInputFinish(CharSequence s, int length) {
                // The entered text is sent unchanged with the session's owned media id; no local
                // check is made on it before the request.
                PaySettingPasswordParams params = new PaySettingPasswordParams();
                params.setMediaId(UserSession.getInstance().getOwnedMediaId());
                params.setPwd(s.toString());
                presenter.requestPayValidationPassword(params);
            }
        });
    }

    private void showInput() {
        DensityUtils.showSoftInput(this, pay_modify_et);
    }

    @OnClick(R2.id.left_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    /**
     * Only PayValidationPasswordLogic errors with code 10021 change the prompt. Any other error is
     * shown as a toast.
     */
    @Override
    public void handleError(boolean showToast, String method, int errCode, String message) {
        // Matching method against PayValidationPasswordLogic's class name limits the lock prompt
        // to failures reported for the validation request; the same code from any other source
        // falls through to the toast.
        if (TextUtils.equals(PayValidationPasswordLogic.class.getName(), method)) {
            if (errCode == 10021) {
                pay_modify_prompt_tv.setText(getString(R.string.pay_psw_lock));
                pay_modify_prompt_tv.setVisibility(View.VISIBLE);
                return;
            }
        }
        ToastUtils2.show(message);
    }

    @Override
    public void handlePaySettingPassword(PaySettingPasswordResponse result) {

    }

    @Override
    public void setPresenter(PaySettingPasswordWrapper.Presenter presenter) {

    }

    @Override
    public void handlePayValidationPassword(PaySettingPasswordResponse result) {
        if (result != null) {
            // Only status 200 carries a verdict, and isCheck true means the entered password
            // matched.
            if (result.status == 200) {
                if (result.isCheck()) {
                    // Opens the setting screen with status 1, which it titles as a password
                    // change, then finishes so this check screen is not returned to.
                    ARouter.getInstance()
                            .build("/me/activity/account/PaySettingPasswordActivity")
                            .withInt("status", 1)
                            .navigation();
                    finish();
                } else {
                    // Wrong password: the field is cleared and the prompt is built from the
                    // remaining count. For example, 3 left gives the pay_modify_prompt text
                    // followed by ",还可输入3次", and at 0 the lock text replaces it.
                    pay_modify_et.setText("");
                    pay_modify_prompt_tv.setVisibility(View.VISIBLE);
                    String msg = getString(R.string.pay_modify_prompt) + ",还可输入" + result.getRemainingNum() + "次";
                    if (result.getRemainingNum() == 0) {
                        msg = getString(R.string.pay_psw_lock);
                    }
                    pay_modify_prompt_tv.setText(msg);
                }
            } else {
                // A non-200 status of 10021 in the response body shows the same lock text as
                // handleError; other statuses change nothing on screen.
                if (TextUtils.equals(result.status + "", "10021")) {
                    pay_modify_prompt_tv.setText(getString(R.string.pay_psw_lock));
                    pay_modify_prompt_tv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
