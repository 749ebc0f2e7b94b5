/*
 * Looks up LabelNewsActivity's container and back button by id in the given root view and stores
 * them in the activity's fields; the one-argument constructor uses the window's decor view as that
 * root.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class LabelNewsActivity_ViewBinding implements Unbinder {
    public LabelNewsActivity target;

    @UiThread
    public LabelNewsActivity_ViewBinding(LabelNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LabelNewsActivity_ViewBinding(LabelNewsActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelNewsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call; the activity's view
        // fields are then set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.container = null;
        target.leftBtn = null;
    }
}
