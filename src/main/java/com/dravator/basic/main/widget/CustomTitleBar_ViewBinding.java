/*
 * Connects a CustomTitleBar to the views inside source: the constructor looks up each required
 * view by id, casts it to the field's type, stores it on the target, and wires six clickable views
 * to target.click through debouncing listeners. Those six views are also kept here, because unbind
 * needs them to remove the listeners after it has nulled the target's fields. Construction binds
 * and a single unbind releases; after that the object holds neither the target nor any view.
 */
package com.dravator.basic.main.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the title bar's slots, middle views and tab row from layout_nav_top, and routes clicks on
 * the five slots and the add-channel button to click. unbind clears all of them.
 */
public class CustomTitleBar_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the binding as released.
     */
    public CustomTitleBar target;

    /**
     * Kept only so unbind can reach the views whose listeners it installed, since the target's own
     * fields are nulled before the listeners are removed.
     */
    public View rlyNavTopLeft1View;
    public View rlyNavTopLeft2View;
    public View rlyNavTopMiddleView;
    public View rlyNavTopRight1View;
    public View rlyNavTopRight2View;
    public View ivAddChannelView;

    @UiThread
    public CustomTitleBar_ViewBinding(final CustomTitleBar target, View source) {
        this.target = target;

        // One variable reused for each clickable view in turn.
        View view;
        target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrainLayout, "field 'constrainLayout'", ConstraintLayout.class);
        // Looked up as a plain View first, so the same reference can be cast for the field, kept
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.rly_nav_top_left1, "field 'rlyNavTopLeft1' and method 'click'");
        target.rlyNavTopLeft1 = Utils.castView(view, R.id.rly_nav_top_left1, "field 'rlyNavTopLeft1'", RelativeLayout.class);
        rlyNavTopLeft1View = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the one handler, which tells the views apart by id.
                target.click(v);
            }
        });
        // Same pattern for each remaining slot: find, cast into the target field, remember for
        // unbind, route to click.
        view = Utils.findRequiredView(source, R.id.rly_nav_top_left2, "field 'rlyNavTopLeft2' and method 'click'");
        target.rlyNavTopLeft2 = Utils.castView(view, R.id.rly_nav_top_left2, "field 'rlyNavTopLeft2'", RelativeLayout.class);
        rlyNavTopLeft2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle' and method 'click'");
        target.rlyNavTopMiddle = Utils.castView(view, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle'", RelativeLayout.class);
        rlyNavTopMiddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_nav_top_right1, "field 'rlyNavTopRight1' and method 'click'");
        target.rlyNavTopRight1 = Utils.castView(view, R.id.rly_nav_top_right1, "field 'rlyNavTopRight1'", RelativeLayout.class);
        rlyNavTopRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_nav_top_right2, "field 'rlyNavTopRight2' and method 'click'");
        target.rlyNavTopRight2 = Utils.castView(view, R.id.rly_nav_top_right2, "field 'rlyNavTopRight2'", RelativeLayout.class);
        rlyNavTopRight2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Plain field bindings follow; among them only ivAddChannel also gets a listener.
        target.llTabContent = Utils.findRequiredViewAsType(source, R.id.ll_tab_content, "field 'llTabContent'", LinearLayout.class);
        target.ivNavTopLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_left1, "field 'ivNavTopLeft1'", ImageView.class);
        target.ivNavTopLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_left2, "field 'ivNavTopLeft2'", ImageView.class);
        target.ivNavTopRight1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right1, "field 'ivNavTopRight1'", ImageView.class);
        target.ivNavTopRight2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right2, "field 'ivNavTopRight2'", ImageView.class);
        target.ivNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_middle, "field 'ivNavTopMiddle'", ImageView.class);
        target.ivSearchBox = Utils.findRequiredViewAsType(source, R.id.iv_search_box, "field 'ivSearchBox'", ImageView.class);
        // The sixth and last clicked view; unbind removes its listener along with the five slots'.
        view = Utils.findRequiredView(source, R.id.iv_add_channel, "field 'ivAddChannel' and method 'click'");
        target.ivAddChannel = Utils.castView(view, R.id.iv_add_channel, "field 'ivAddChannel'", ImageView.class);
        ivAddChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.tv_nav_top_middle, "field 'tvNavTopMiddle'", TextView.class);
        target.tvPullChannel = Utils.findRequiredViewAsType(source, R.id.tv_pull_channel, "field 'tvPullChannel'", TextView.class);
        target.searchNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.search_nav_top_middle, "field 'searchNavTopMiddle'", TextView.class);
        target.magicIndicatorNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_nav_top_middle, "field 'magicIndicatorNavTopMiddle'", MagicIndicator.class);
        target.magicIndicatorContent = Utils.findRequiredViewAsType(source, R.id.magic_indicator_content, "field 'magicIndicatorContent'", MagicIndicator.class);
        target.flCustomContainer = Utils.findRequiredViewAsType(source, R.id.fl_custom_container, "field 'flCustomContainer'", FrameLayout.class);
        target.vfHotWords = Utils.findRequiredViewAsType(source, R.id.vf_hot_words, "field 'vfHotWords'", ViewFlipper.class);
        // rootView is bound as a plain View, so no class is checked for it.
        target.rootView = Utils.findRequiredView(source, R.id.ll_root, "field 'rootView'");
        target.llyNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.ll_nav_top_middle, "field 'llyNavTopMiddle'", LinearLayout.class);
        // The last lookup; like every one above, a missing view here fails the whole constructor.
        target.rlNavTopIndicator = Utils.findRequiredViewAsType(source, R.id.rl_nav_top_indicator, "field 'rlNavTopIndicator'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the fields below can still be reached
        // through it.
        CustomTitleBar target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so even if a later step throws the binding is already
        // marked released.
        this.target = null;

        // Nulling the target's fields means the title bar object no longer holds the layout's
        // views.
        target.constrainLayout = null;
        target.rlyNavTopLeft1 = null;
        target.rlyNavTopLeft2 = null;
        target.rlyNavTopMiddle = null;
        target.rlyNavTopRight1 = null;
        target.rlyNavTopRight2 = null;
        target.llTabContent = null;
        target.ivNavTopLeft1 = null;
        target.ivNavTopLeft2 = null;
        target.ivNavTopRight1 = null;
        target.ivNavTopRight2 = null;
        target.ivNavTopMiddle = null;
        target.ivSearchBox = null;
        target.ivAddChannel = null;
        target.tvNavTopMiddle = null;
        target.tvPullChannel = null;
        target.searchNavTopMiddle = null;
        target.magicIndicatorNavTopMiddle = null;
        target.magicIndicatorContent = null;
        target.flCustomContainer = null;
        target.vfHotWords = null;
        target.rootView = null;
        target.llyNavTopMiddle = null;
        target.rlNavTopIndicator = null;

        // The listeners hold the target, so they are removed from the views as well.
        rlyNavTopLeft1View.setOnClickListener(null);
        rlyNavTopLeft1View = null;
        rlyNavTopLeft2View.setOnClickListener(null);
        rlyNavTopLeft2View = null;
        rlyNavTopMiddleView.setOnClickListener(null);
        rlyNavTopMiddleView = null;
        rlyNavTopRight1View.setOnClickListener(null);
        rlyNavTopRight1View = null;
        rlyNavTopRight2View.setOnClickListener(null);
        rlyNavTopRight2View = null;
        // Each stored view is dropped after its listener is removed, so this binding keeps no view
        // either.
        ivAddChannelView.setOnClickListener(null);
        ivAddChannelView = null;
    }
}
