/*
 * Fills seven view fields of a PoliticsCommonQuestionsActivity from its layout, and unbind sets
 * them back to null. Each lookup is by id with a cast to the field's type. A missing id or a view
 * of another type throws at construction, with a message that names the field. No click listeners
 * are set, so unbind only has the target's fields to clear.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.module_politics.R;

/**
 * Binds the views of PoliticsCommonQuestionsActivity into its fields;
 * unbind clears them and may run only once.
 */
public class PoliticsCommonQuestionsActivity_ViewBinding implements Unbinder {
  public PoliticsCommonQuestionsActivity target;

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(PoliticsCommonQuestionsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(final PoliticsCommonQuestionsActivity target, View source) {
    this.target = target;

    // tvTitle is bound to tv_left_title and leftBtn is cast to ImageView, so the layout must match
    // these ids and types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvTitle'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'rlQuestions'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.s_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsCommonQuestionsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; nothing else is held here.
    target.tvTitle = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.emptyLayout = null;
    target.rlQuestions = null;
    target.refreshLayout = null;
    target.tvSearch = null;
  }
}
