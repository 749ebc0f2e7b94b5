/*
 * Finds the eight shared views of the account list layout and writes them into the activity's
 * fields so the base class's initData can wire them: the title bar, the select row, the header
 * frame, the sticky header, the refresh layout, the list and the empty layout. No click listeners
 * are set here, because the activity adds its own. unbind may run only once, and it nulls every
 * field it set.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of AccountListBaseActivity (activity_account_list); subclasses' bindings extend it.
 */
public class AccountListBaseActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run. It is private, so only this class reads it.
     */
    private AccountListBaseActivity<?, ?> target;

    @UiThread
    public AccountListBaseActivity_ViewBinding(AccountListBaseActivity<?, ?> target) {
        // With no source view given, the search covers the activity's whole decor view, so this
        // form only works after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountListBaseActivity_ViewBinding(AccountListBaseActivity<?, ?> target, View source) {
        this.target = target;
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // llSelect is bound as a plain View, so any view type with the id ll_select fits. The
        // other fields are cast to their types and fail if the type differs.
        target.llSelect = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
        target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", StickyHeaderLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountListBaseActivity<?, ?> target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind reaches the exception above.
        this.target = null;
        target.leftBtn = null;
        target.titleTv = null;
        target.llSelect = null;
        target.flHeader = null;
        target.headerLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
