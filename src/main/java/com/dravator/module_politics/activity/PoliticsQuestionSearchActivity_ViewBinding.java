/*
 * Fills nine view fields of a PoliticsQuestionSearchActivity from its layout. Four of them get a
 * debouncing listener that forwards to onViewClicked: the search box, its clear icon, the search
 * button and the history clear icon. Every lookup requires its id and casts to the field's type,
 * so a layout that drops or retypes one of these views fails here. The four ...View fields keep
 * those views so unbind can detach their listeners, which capture target, and so release the
 * activity.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.module_politics.R;

/**
 * Binds the views of PoliticsQuestionSearchActivity into its fields and routes the clicks to onViewClicked;
 * unbind clears them and may run only once.
 */
public class PoliticsQuestionSearchActivity_ViewBinding implements Unbinder {
  public PoliticsQuestionSearchActivity target;

  /**
   * This field and the next three hold only the views that carry listeners, and unbind is their
   * only other user.
   */
  public View etSearchKeyView;

  public View ivClearView;

  public View tvSearchView;

  public View ivHistoryClearView;

  @UiThread
  public PoliticsQuestionSearchActivity_ViewBinding(PoliticsQuestionSearchActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsQuestionSearchActivity_ViewBinding(final PoliticsQuestionSearchActivity target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    // The search box takes clicks itself, so a tap on the field also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.etSearchKey, "field 'etSearchKey' and method 'onViewClicked'");
    target.etSearchKey = Utils.castView(view, R.id.etSearchKey, "field 'etSearchKey'", EditText.class);
    etSearchKeyView = view;
    // p0 is the clicked view, which lets one onViewClicked handle all four views by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rlQuestions, "field 'rlQuestions'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rlHistory, "field 'rlHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSearchHistory is only bound and gets no listener, like the other views fetched with
    // findRequiredViewAsType.
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlSearchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'ivHistoryClear' and method 'onViewClicked'");
    target.ivHistoryClear = Utils.castView(view, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
    ivHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsQuestionSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's nine fields are cleared first, and then the listeners of the four stored views.
    target.emptyLayout = null;
    target.etSearchKey = null;
    target.refreshLayout = null;
    target.rlQuestions = null;
    target.rlHistory = null;
    target.ivClear = null;
    target.rlSearchHistory = null;
    target.tvSearch = null;
    target.ivHistoryClear = null;

    // Listeners are removed only from the four stored views, because the other five never had one.
    etSearchKeyView.setOnClickListener(null);
    etSearchKeyView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivHistoryClearView.setOnClickListener(null);
    ivHistoryClearView = null;
  }
}
