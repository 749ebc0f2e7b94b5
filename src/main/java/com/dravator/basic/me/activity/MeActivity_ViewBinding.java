/*
 * Binds MeActivity's leftBtn and toolbar from its layout and routes debounced clicks on left_btn
 * to target.click. The constructor stores the clicked View in leftBtnView so that unbind can
 * detach its listener. unbind clears the activity's fields and that listener, and it throws if
 * called a second time.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeActivity_ViewBinding implements Unbinder {

    public MeActivity target;
    public View leftBtnView;

    @UiThread
    public MeActivity_ViewBinding(MeActivity target) {
        // The decor view is the search root, so both ids must exist in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeActivity_ViewBinding(final MeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if left_btn is missing, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeActivity target = this.target;
        // A null target shows the binding has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBtn = null;
        target.toolbar = null;

        // The listener is removed so the anonymous click handler no longer keeps the activity
        // reachable.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
    }
}
