/*
 * Binds RftVodMoreActivity's back button, title text, list and empty layout into the activity's
 * fields by looking each id up under a source view, and unbind nulls them again. No click
 * listeners are attached here, so unbind has nothing to detach.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

import butterknife.internal.Utils;

public class RftVodMoreActivity_ViewBinding implements Unbinder {
    public RftVodMoreActivity target;

    @UiThread
    public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target, View source) {
        this.target = target;

        target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodMoreActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.left_btn = null;
            target.title_tv = null;
            target.recyclerView = null;
            target.emptyLayout = null;

        }
    }
}
