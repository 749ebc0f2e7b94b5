/*
 * Connects an MCertificationActivity to its views. It finds left_btn and title_tv under the given
 * root, which is the window's decor view by default, and stores them in the activity's fields.
 * Back-button clicks reach target.onClick through a debouncing listener. unbind clears those
 * fields and the listener and can run only once.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.modle_media_certification.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the back button and the title, and sends back-button clicks to onClick.
 */
public class MCertificationActivity_ViewBinding implements Unbinder {
  public MCertificationActivity target;

  public View leftBtnView;

  @UiThread
  public MCertificationActivity_ViewBinding(MCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCertificationActivity_ViewBinding(final MCertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageView.class);
    // Kept apart from the target's field so unbind can still remove the listener after that field
    // is nulled.
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCertificationActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.tvTitle = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
