/*
 * Binds ReceivedCommentActivity's four view fields to views found under a root view, and sends
 * back-button taps to onViewClick. The one-argument constructor searches the window's decor view,
 * so the activity's content view must already be set. unbind nulls the same fields and removes the
 * click listener. A second call to unbind throws IllegalStateException, because target is cleared
 * on the first call.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public class ReceivedCommentActivity_ViewBinding implements Unbinder {
    public ReceivedCommentActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    public View viewLeftBtn;

    @UiThread
    public ReceivedCommentActivity_ViewBinding(ReceivedCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivedCommentActivity_ViewBinding(final ReceivedCommentActivity target, View source) {
        this.target = target;
        View view;
        // Fails with this description if the layout lacks the view, naming both the field and the
        // click method that need it.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClick'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        viewLeftBtn = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the previous tap has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivedCommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.emptyView = null;

        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
    }
}
