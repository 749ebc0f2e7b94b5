/*
 * The clear icon calls delete and the cancel view calls cancel, and neither method receives the
 * tapped view. The list, the empty-state layout and the search field are bound as typed fields
 * only, with the page_loading id going into emptyLayout.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.subscribe.R;

/**
 * Binds the views of SubsSearchActivity into its fields and routes the clicks to cancel and delete;
 * unbind clears them and may run only once.
 */
public class SubsSearchActivity_ViewBinding implements Unbinder {
  public SubsSearchActivity target;

  public View ivClearView;

  public View cancelView;

  @UiThread
  public SubsSearchActivity_ViewBinding(SubsSearchActivity target) {
    // Requires the content view to be set, since the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsSearchActivity_ViewBinding(final SubsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", LRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'emptyLayout'", EmptyLayout.class);
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    // Looked up once, cast into delete_key, and kept in ivClearView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'delete'");
    target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // cancel has no field on the activity, so cancelView is its only reference and the only way
    // unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_subs = null;
    target.emptyLayout = null;
    target.searchkey = null;
    target.delete_key = null;

    // Listeners are cleared after the fields, so no later tap can call delete or cancel on the
    // unbound activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
