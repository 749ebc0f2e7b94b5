/*
 * Wires a HotSearchActivity to its layout: ten views are looked up under a root and assigned to
 * the activity, and five clickable ones, including a history-clear button kept only here, get
 * debouncing listeners that call onViewClicked. unbind then clears target, the activity's fields
 * and the listeners, and throws if run a second time.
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

public class HotSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which nulls it and treats an already-null value as a
   * repeat call.
   */
  public HotSearchActivity target;

  /**
   * The clickable views are remembered here because unbind nulls the activity's fields before it
   * detaches the listeners.
   */
  public View searchkeyView;

  public View ivClearView;

  public View tvSearchView;

  public View ivSpeechView;

  public View ivHistoryClearView;

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target) {
    // With no root given, the search covers the window's whole decor view, which must already hold
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description strings feed the exceptions thrown when the id is missing or the view has
    // another class.
    view = Utils.findRequiredView(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    searchkeyView = view;
    // Debouncing drops extra taps until the listener re-enables itself on the main thread; all
    // five listeners share onViewClicked, which must branch on the view it gets.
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
    // Views that are only shown, never clicked, are found and cast together.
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
    // No activity field is assigned for this button; only the binding keeps it, for its click.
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
    HotSearchActivity target = this.target;
    // target is null only after an earlier unbind, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then the listeners are removed through the
    // binding's own view copies.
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
