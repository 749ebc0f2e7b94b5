/*
 * Extends the shared account list binding with the llSelect view for PresentListActivity. The base
 * constructor binds the common views first. unbind clears presentActivity and llSelect before
 * delegating to the base unbind, and throws if called again.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class PresentListActivity_ViewBinding extends AccountListBaseActivity_ViewBinding {
    public PresentListActivity presentActivity;

    @UiThread
    public PresentListActivity_ViewBinding(PresentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresentListActivity_ViewBinding(PresentListActivity target, View source) {
        super(target, source);
        this.presentActivity = target;
        // llSelect is bound as a plain View, and a missing view fails construction.
        target.llSelect = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    }

    @Override
    public void unbind() {
        PresentListActivity target = this.presentActivity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.presentActivity = null;
        target.llSelect = null;
        super.unbind();
    }
}
