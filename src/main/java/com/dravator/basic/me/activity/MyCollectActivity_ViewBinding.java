/*
 * Connects MyCollectActivity's view fields to a root view and sends clicks on edit_ll,
 * left_back_iv and right_comment to onViewClick. The constructor looks up each required view by id
 * and casts it to the field's type. Each of the three clickable views is kept in its own field so
 * that unbind can detach its DebouncingOnClickListener after clearing the activity's fields.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravator.basic.me.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  public MyCollectActivity target;

  /**
   * Same view object as target.edit_ll, held here so unbind can still reach it after the activity
   * field is nulled.
   */
  public View editLlView;

  public View leftBackIvView;

  public View rightCommentView;

  /**
   * Uses the window's decor view as root, so the lookup spans the whole content layout and needs
   * that layout already set.
   */
  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type makes the lookup fail, with the quoted field description in the
    // error.
    target.mIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'mIndicatorTitle'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The view is looked up untyped first so the same instance can be cast into the field,
    // remembered, and given the click listener.
    view = Utils.findRequiredView(source, R.id.edit_ll, "field 'edit_ll' and method 'onViewClick'");
    target.edit_ll = Utils.castView(view, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
    editLlView = view;
    // The debouncing listener drops clicks that come too close together before forwarding the view
    // to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edit_iv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'edit_iv'", ImageView.class);
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'left_back_iv' and method 'onViewClick'");
    target.left_back_iv = Utils.castView(view, R.id.left_back_iv, "field 'left_back_iv'", ImageView.class);
    leftBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llChildEdit = Utils.findRequiredViewAsType(source, R.id.ll_child_edit, "field 'llChildEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.right_comment, "field 'right_comment' and method 'onViewClick'");
    target.right_comment = Utils.castView(view, R.id.right_comment, "field 'right_comment'", ImageView.class);
    rightCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Guards against a double unbind, so release must happen exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorTitle = null;
    target.mViewPager = null;
    target.edit_ll = null;
    target.edit_iv = null;
    target.edit_tv = null;
    target.left_back_iv = null;
    target.llChildEdit = null;
    target.right_comment = null;

    // Listeners are removed so that the views no longer call into the released activity.
    editLlView.setOnClickListener(null);
    editLlView = null;
    leftBackIvView.setOnClickListener(null);
    leftBackIvView = null;
    rightCommentView.setOnClickListener(null);
    rightCommentView = null;
  }
}
