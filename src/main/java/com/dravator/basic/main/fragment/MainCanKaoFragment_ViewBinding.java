/*
 * ButterKnife-style binding: the constructor runs the base bindings, then assigns ckHeader from
 * the required ck_iv_main_header view in source. unbind clears it before the base unbind, and a
 * second call throws IllegalStateException because target2 is already null.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class MainCanKaoFragment_ViewBinding extends MainFragment_ViewBinding {
    public MainCanKaoFragment target2;

    @UiThread
    public MainCanKaoFragment_ViewBinding(MainCanKaoFragment target, View source) {
        super(target, source);

        this.target2 = target;

        target.ckHeader = Utils.findRequiredViewAsType(source, R.id.ck_iv_main_header, "field 'ckHeader'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainCanKaoFragment target = this.target2;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.ckHeader = null;

        super.unbind();
    }
}
