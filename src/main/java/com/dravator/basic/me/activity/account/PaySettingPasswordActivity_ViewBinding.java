/*
 * Wires PaySettingPasswordActivity's six view fields to its layout. Clicks on left_btn and
 * pay_setting_psw_complete_tv both go to the single onViewClicked, which tells them apart by id.
 * Each lookup fails at once if the view is absent. The two clickable views are kept in view1778
 * and view1789 so unbind can detach their listeners after nulling the activity's fields. A
 * repeated unbind throws.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.PasswordEditText;

public class PaySettingPasswordActivity_ViewBinding implements Unbinder {
    public PaySettingPasswordActivity target;

    /**
     * Holds left_btn so unbind can remove its click listener.
     */
    public View view1778;
    /**
     * Holds pay_setting_psw_complete_tv so unbind can remove its click listener.
     */
    public View view1789;

    @UiThread
    public PaySettingPasswordActivity_ViewBinding(PaySettingPasswordActivity target) {
        // Looks views up from the window decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySettingPasswordActivity_ViewBinding(final PaySettingPasswordActivity activity, View source) {
        this.target = activity;
        View view;

        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        activity.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        view1778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);

        // The complete button is both a field and a click target. Its debounced listener ignores
        // taps that come before the re-enable step posted to the main thread has run, which keeps
        // a quick double tap from calling onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.pay_setting_psw_complete_tv, "field 'pay_setting_psw_complete_tv' and method 'onViewClicked'");
        activity.pay_setting_psw_complete_tv = Utils.castView(view, R.id.pay_setting_psw_complete_tv, "field 'pay_setting_psw_complete_tv'", TextView.class);
        view1789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.pay_password_et = Utils.findRequiredViewAsType(source, R.id.pay_password_et, "field 'pay_password_et'", PasswordEditText.class);
        activity.pay_password_status = Utils.findRequiredViewAsType(source, R.id.pay_password_status, "field 'pay_password_status'", TextView.class);
        activity.psw_status_tv = Utils.findRequiredViewAsType(source, R.id.psw_status_tv, "field 'psw_status_tv'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PaySettingPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the check above.
        this.target = null;


        target.leftBtn = null;
        target.titleTv = null;
        target.pay_setting_psw_complete_tv = null;
        target.pay_password_et = null;
        target.pay_password_status = null;
        target.psw_status_tv = null;

        // Listeners are detached after the fields are nulled, and the holder fields are cleared
        // too.
        view1778.setOnClickListener(null);
        view1778 = null;
        view1789.setOnClickListener(null);
        view1789 = null;
    }
}
