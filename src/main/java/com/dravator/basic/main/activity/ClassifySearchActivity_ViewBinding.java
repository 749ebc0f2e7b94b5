/*
 * Connects the views of a ClassifySearchActivity to its fields and click handling. The constructor
 * looks each view up under a root, stores it on the activity, and gives five of them a debouncing
 * listener that forwards every click to the activity's onViewClicked. unbind later reverses all of
 * it and may run only once per binding.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassifySearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which is how a second unbind call is
   * detected.
   */
  public ClassifySearchActivity target;

  /**
   * The five View fields keep the clickable views so unbind can still detach their listeners after
   * the activity's own fields are nulled.
   */
  public View searchkeyView;

  public View ivClearView;

  public View tvSearchView;

  public View ivSpeechView;

  public View ivHistoryClearView;

  @UiThread
  public ClassifySearchActivity_ViewBinding(ClassifySearchActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifySearchActivity_ViewBinding(final ClassifySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and castView throws if the view
    // is not of the named class; the quoted text names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    searchkeyView = view;
    // A debouncing listener ignores further clicks until it re-enables itself on the main thread,
    // so a fast double tap reaches onViewClicked once; all five listeners call that same method,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views need no listener, so each is found and cast in one call.
    target.rvSearchRecords = Utils.findRequiredViewAsType(source, R.id.rv_search_records, "field 'rvSearchRecords'", RecyclerView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
    target.ivSpeech = Utils.castView(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
    ivSpeechView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
    // This view is only clickable: no activity field holds it, so it is kept just in this binding.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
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
    ClassifySearchActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the listeners are then
    // removed through this binding's own copies.
    target.etSearchkey = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.rvSearchRecords = null;
    target.rvHotSearch = null;
    target.flBodySearch = null;
    target.emptyView = null;
    target.rlSearchHistory = null;
    target.ivSpeech = null;
    target.tvHotSearch = null;

    searchkeyView.setOnClickListener(null);
    searchkeyView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSpeechView.setOnClickListener(null);
    ivSpeechView = null;
    ivHistoryClearView.setOnClickListener(null);
    ivHistoryClearView = null;
  }
}
