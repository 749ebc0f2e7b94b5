/*
 * Connects CqljPolicyFragment's four view fields to the views of an inflated layout and clears
 * them again. The constructor looks up each id under the given root view and assigns it to the
 * target; unbind drops the target and nulls the same four fields.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CqljPolicyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind sees null and throws.
     */
    public CqljPolicyFragment target;

    @UiThread
    public CqljPolicyFragment_ViewBinding(CqljPolicyFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named class, so a
        // layout mismatch fails at binding time.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CqljPolicyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above fires on any repeat call.
        this.target = null;

        target.flContainer = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
    }
}
