/*
 * Loads the current user's binding status through PayTypeBindPresenter and, depending on the
 * reply, shows either the bound account with a verification-code form or a failure state with a
 * retry button. The pay_bind_tv label doubles as state: when it reads the confirm-bind string, a
 * tap submits the typed code with the account's nickname and openId; otherwise the tap goes to the
 * host's onPromptCallback. The send-code label starts a 60-second SendCodeTimer and then asks the
 * presenter to send a code to the user's phone. handleError tells the failed requests apart by
 * comparing the request tag with the logic classes' names, and a successful status-200 bind
 * finishes the activity.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import auth.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.user.BindWxStatusLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.params.user.MediaPaySetParams;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.presenter.user.PayTypeBindPresenter;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.me.dialog.AuthorizationCallback;

import click.guard.ToastUtils2;

public class WxQueryBindStatusFragment extends BasePresenterFragment<PayTypeBindPresenter> implements PayTypeBindWrapper.View {
    public AuthorizationCallback clickCall;

    @BindView(R2.id.status_img)
    public TextView status_img;
    @BindView(R2.id.pay_code_et)
    public EditText pay_code_et;
    @BindView(R2.id.send_code)
    public TextView send_code;
    @BindView(R2.id.pay_bind_tv)
    public TextView pay_bind_tv;
    @BindView(R2.id.content_layout)
    public LinearLayout content_layout;
    @BindView(R2.id.wx_nick_name)
    public TextView wx_nick_name;
    @BindView(R2.id.wx_phone)
    public TextView wx_phone;
    @BindView(R2.id.empty_view)
    public EmptyLayout empty_view;
    /**
     * Last status reply; its nickname and openId are reused when the code is submitted.
     */
    public BindWxStatusResponse bindStatusResponse;

    /**
     * Running countdown or null; at most one runs, because sendAuthCode cancels the previous one
     * first.
     */
    public SendCodeTimer sendCodeTimer;

    public static WxQueryBindStatusFragment newInstance() {
        return new WxQueryBindStatusFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_query_bind_status;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initData() {
        // The loading layout stays up until handleBindWxStatus or handleError hides it.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        AccountSettingParams params = new AccountSettingParams();
        params.setMediaId(UserSession.getInstance().getMediaId2());
        presenter.requestBindWxStatus(params);
        // Disabled until a reply enables it or a code is typed.
        pay_bind_tv.setClickable(false);
    }

    @Override
    public void handleError(boolean tokenError, String requestTag, int code, String msg) {
        // Tags are matched case-insensitively against the full logic class name.
        if (MediaSendAuthCodeLogic.class.getName().equalsIgnoreCase(requestTag)) {
            // A failed send ends the countdown early and restores the label, so the user can ask
            // again at once.
            cancelCountdown();
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
            ToastUtils2.show(msg);
        } else if (BindWxStatusLogic.class.getName().equalsIgnoreCase(requestTag)) {
            // A failed status lookup shows the same state as a non-200 reply: content hidden,
            // failure icon and text, and a clickable, themed button.
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            content_layout.setVisibility(View.GONE);
            pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_again));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_un_bind_status);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            status_img.setCompoundDrawables(null, drawable, null, null);
            status_img.setText(getResources().getString(R.string.pay_wx_authorization_failure));
            pay_bind_tv.setClickable(true);
            int currentTheme = AppThemeInstance.getInstance().getThemeIndex();
            if (currentTheme == 0) {
                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
            } else {
                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
            }
        } else {
            // Failures of any other request only show their message.
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void handleBindWxStatus(BindWxStatusResponse bindWxStatusResponse) {
        if (bindWxStatusResponse != null) {
            // Any non-null reply removes the loading layout; a null one goes to the else branch at
            // the end.
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            this.bindStatusResponse = bindWxStatusResponse;
            if (bindWxStatusResponse._success) {
                if (bindWxStatusResponse.status == 200) {
                    content_layout.setVisibility(View.VISIBLE);
                    wx_nick_name.setText(bindWxStatusResponse.getNickName());
                    String phone = UserSession.getInstance().getUserInfo().getPhone();
                    // Mask the middle four digits of an 11-digit phone number
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        // For 12345678901 this gives 123****8901; an empty phone or one of any
                        // other length is shown unmasked.
                        String first = phone.substring(0, 3);
                        String last = phone.substring(7, 11);
                        phone = first + "****" + last;
                    }
                    wx_phone.setText(phone);
                    pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_bind));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_is_bind_status);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    status_img.setCompoundDrawables(null, drawable, null, null);
                    status_img.setText(getResources().getString(R.string.pay_wx_authorization_successful));
                    // Watches the code field so the submit button is enabled and themed only while
                    // some code is present.
                    pay_code_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() > 0) {
                                pay_bind_tv.setClickable(true);
                                int currentTheme = AppThemeInstance.getInstance().getThemeIndex();
                                if (currentTheme == 0) {
                                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                                } else {
                                    pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                                }
                            } else {
                                pay_bind_tv.setClickable(false);
                                // Empty field: disabled, with the inactive background.
                                pay_bind_tv.setBackgroundResource(R.drawable.me_bg_not_login);
                            }
                        }
                    });

                } else {
                    // Non-200 reply: hide the account details and show the failure state; the
                    // button's new label routes its tap to the host.
                    content_layout.setVisibility(View.GONE);
                    pay_bind_tv.setText(getResources().getString(R.string.pay_wx_confirm_again));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_wx_un_bind_status);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    status_img.setCompoundDrawables(null, drawable, null, null);
                    status_img.setText(getResources().getString(R.string.pay_wx_authorization_failure));
                    pay_bind_tv.setClickable(true);
                    int currentTheme = AppThemeInstance.getInstance().getThemeIndex();
                    if (currentTheme == 0) {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
                    } else {
                        pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
                    }
                }
            }
        } else {
            empty_view.setErrorType(9);
        }
    }

    @Override
    public void handleSendAuthCode(CommonResponse commonResponse) {
        if (commonResponse != null) {
            ToastUtils2.show(commonResponse.msg);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (!(context instanceof AuthorizationCallback)) {
            throw new RuntimeException(context.toString()
                    + " must implement ClickCall");
        }
        clickCall = (AuthorizationCallback) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        // Stop the countdown so it does not tick after the fragment is destroyed.
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick({R2.id.send_code, R2.id.pay_bind_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send_code) {
            sendAuthCode();
        } else if (view.getId() == R.id.pay_bind_tv) {
            // The label chosen in handleBindWxStatus decides the action: confirm-bind submits the
            // code, and any other label calls back to the host.
            if (TextUtils.equals(pay_bind_tv.getText().toString(), getResources().getString(R.string.pay_wx_confirm_bind))) {
                // No code typed: nothing is sent.
                if (TextUtils.isEmpty(pay_code_et.getText().toString())) {
                    return;
                }
                MediaPaySetParams params = new MediaPaySetParams();
                // Within this class the confirm-bind label is set only after bindStatusResponse
                // has been stored, in the status-200 branch.
                params.setWechatName(bindStatusResponse.getNickName());
                params.setWechatOpenId(bindStatusResponse.getOpenId());
                params.setInputCode(pay_code_et.getText().toString());
                params.setMediaId(UserSession.getInstance().getMediaId2());
                presenter.requestMediaPaySet(params);
            } else {
                if (clickCall != null) {
                    clickCall.onPromptCallback();
                }
            }
        }
    }

    @Override
    public void handleMediaPaySet(CommonResponse commonResponse) {
        if (commonResponse != null) {
            ToastUtils2.show(commonResponse.msg);
            if (commonResponse._success) {
                if (commonResponse.status == 200) {
                    // Every non-null reply shows its message, but only one with _success true and
                    // status 200 closes the activity.
                    getActivity().finish();
                }
            }
        }
    }

    public final void sendAuthCode() {
        // A new request replaces any running countdown instead of running two.
        cancelCountdown();
        // 60 000 ms in total, ticking every 1 000 ms.
        sendCodeTimer = new SendCodeTimer(60 * 1000, 1000);
        // The countdown starts before the request; handleError cancels it if sending fails.
        sendCodeTimer.start();
        MediaSendAuthCodeParams params = new MediaSendAuthCodeParams();
        params.setPhone(UserSession.getInstance().getUserInfo().getPhone());
        presenter.requestSendAuthCode(params);
    }

    public final void cancelCountdown() {
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
            sendCodeTimer = null;
        }
    }

    @Override
    public void setPresenter(PayTypeBindWrapper.Presenter presenter) {
        this.presenter = (PayTypeBindPresenter) presenter;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(context instanceof AuthorizationCallback)) {
                throw new RuntimeException(context.toString()
                        + " must implement ClickCall");
            }
            clickCall = (AuthorizationCallback) context;
        }
    }

    /**
     * Inner class so it can reach send_code; it keeps that label locked and shows the remaining
     * seconds.
     */
    public class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Guarded in case the view field has been cleared while the timer is still running.
            if (send_code != null) {
                send_code.setClickable(false);
                // Whole seconds left come from integer division, so 59 500 ms shows as 59.
                send_code.setText("重新发送(" + Math.round(millisUntilFinished / 1000L) + "s)");
            }

        }

        @Override
        public void onFinish() {
            // At the end the label is re-enabled with its original text.
            if (send_code != null) {
                send_code.setClickable(true);
                send_code.setText("获取验证码");
            }
        }
    }
}
