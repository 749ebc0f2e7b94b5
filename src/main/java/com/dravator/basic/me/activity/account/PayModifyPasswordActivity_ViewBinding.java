/*
 * Connects PayModifyPasswordActivity's four view fields to its layout and routes clicks on
 * left_btn to onViewClicked, in ButterKnife's Unbinder form. Construction looks up each view and
 * fails at once if one is missing. unbind clears the fields and the listener and may run only
 * once.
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

public class PayModifyPasswordActivity_ViewBinding implements Unbinder {
    public PayModifyPasswordActivity target;

    public View view1778;

    @UiThread
    public PayModifyPasswordActivity_ViewBinding(PayModifyPasswordActivity target) {
        // The one-argument form searches the whole window decor view, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayModifyPasswordActivity_ViewBinding(final PayModifyPasswordActivity activity, View source) {
        this.target = activity;
        View view;

        // left_btn is both a bound field and a click target, so it is fetched once, cast, and kept
        // in view1778 so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        activity.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        view1778 = view;
        // DebouncingOnClickListener ignores taps that arrive before its re-enable step, posted to
        // the main thread, has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        activity.pay_modify_et = Utils.findRequiredViewAsType(source, R.id.pay_modify_et, "field 'pay_modify_et'", PasswordEditText.class);
        activity.pay_modify_prompt_tv = Utils.findRequiredViewAsType(source, R.id.pay_modify_prompt_tv, "field 'pay_modify_prompt_tv'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PayModifyPasswordActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.leftBtn = null;
        target.titleTv = null;
        target.pay_modify_et = null;
        target.pay_modify_prompt_tv = null;

        view1778.setOnClickListener(null);
        view1778 = null;
    }
}
