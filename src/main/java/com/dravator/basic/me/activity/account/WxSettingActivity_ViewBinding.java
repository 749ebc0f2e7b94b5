/*
 * Binds WxSettingActivity's leftBtn, titleTv and right_btn, and routes right_btn clicks to
 * onViewClicked. leftBtn gets no listener, so only right_btn is kept, in view1915, for unbind to
 * detach. A missing view fails construction, and a second unbind throws.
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

public class WxSettingActivity_ViewBinding implements Unbinder {
    public WxSettingActivity target;

    public View view1915;

    @UiThread
    public WxSettingActivity_ViewBinding(WxSettingActivity target) {
        // Looks views up from the window decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxSettingActivity_ViewBinding(final WxSettingActivity activity, View source) {
        this.target = activity;
        View view;

        activity.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);

        // right_btn is fetched once as a plain View, then cast for the field, and the same view
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
        activity.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageButton.class);
        view1915 = view;
        // The debounced listener ignores taps that come before its re-enable step, posted to the
        // main thread, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        WxSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a repeated unbind is caught by the check above.
        this.target = null;


        target.leftBtn = null;
        target.titleTv = null;
        target.right_btn = null;

        view1915.setOnClickListener(null);
        view1915 = null;
    }
}
