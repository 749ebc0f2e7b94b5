/*
 * Connects EntryDetailFragment's five view fields to an inflated layout and routes taps on the
 * back and share buttons to onViewClicked. The constructor finds each view under the root, assigns
 * it to the target and keeps the two button views so unbind can remove their listeners. unbind
 * clears the target, nulls the fields and then detaches and drops the button listeners.
 */
package com.dravator.basic.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EntryDetailFragment_ViewBinding implements Unbinder {
    public EntryDetailFragment target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields before it removes the
     * listeners.
     */
    public View  leftButtonView;
    public View rightButtonView;

    @UiThread
    public EntryDetailFragment_ViewBinding(EntryDetailFragment target, View source) {
        this.target = target;

        // Looked up as a plain View first so the same object can carry the listener; castView then
        // checks it is an ImageButton, and either step throws if the layout lacks the id or the
        // type differs.
        View leftButtonz = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(leftButtonz, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftButtonView = leftButtonz;
        // DebouncingOnClickListener passes a tap on to doClick and ignores further taps until the
        // next frame, so a double tap does not run onViewClicked twice.
        leftButtonz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View leftButtonz) {
                target.onViewClicked(leftButtonz);
            }
        });

        View rightButtonz = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(rightButtonz, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightButtonView = rightButtonz;
        // Same routing as the back button; onViewClicked tells the two buttons apart by id.
        rightButtonz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View rightButtonz) {
                target.onViewClicked(rightButtonz);
            }
        });

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EntryDetailFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.rightBtn = null;
        target.emptyView = null;
        target.progressBar = null;
        target.mLayout = null;

        // Listeners are removed last, through the kept views, so the buttons no longer hold the
        // binding or the fragment.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
