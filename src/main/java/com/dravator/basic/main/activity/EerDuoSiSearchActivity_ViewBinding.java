/*
 * Binds the search screen of an EerDuoSiSearchActivity: thirteen views are found under a root and
 * stored on the activity, and seven of them get a debouncing listener that hands each click to the
 * activity's onViewClicked. unbind undoes both, first clearing target so a repeat call fails, then
 * nulling the activity's fields and detaching the seven listeners.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class EerDuoSiSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  public EerDuoSiSearchActivity target;

  /**
   * Each of the seven View fields mirrors a clickable view so its listener can still be removed in
   * unbind.
   */
  public View searchkeyView;

  public View ivClearView;

  public View ivHistoryClearView;

  public View tvSearchView;

  public View ivSpeechView;

  public View tvDeleteAllView;

  public View tvFinishView;

  @UiThread
  public EerDuoSiSearchActivity_ViewBinding(EerDuoSiSearchActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EerDuoSiSearchActivity_ViewBinding(final EerDuoSiSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and a view of the wrong class makes castView
    // throw; both errors quote the text given here.
    view = Utils.findRequiredView(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    searchkeyView = view;
    // Rapid repeat taps are dropped until the debouncing listener re-enables itself on the main
    // thread; each of the seven listeners calls the same onViewClicked, which tells the buttons
    // apart by the view passed in.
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
    // The history clear button is both stored on the activity and made clickable.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'iv_history_clear' and method 'onViewClicked'");
    target.iv_history_clear = Utils.castView(view, R.id.iv_history_clear, "field 'iv_history_clear'", ImageView.class);
    ivHistoryClearView = view;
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
    // Display-only views are found and cast in one step, with no listener.
    target.rv_search_records = Utils.findRequiredViewAsType(source, R.id.rv_search_records, "field 'rv_search_records'", RecyclerView.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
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
    // The delete-all and finish buttons, like the others, only forward to onViewClicked; what each
    // one does is decided there.
    view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'tv_delete_all' and method 'onViewClicked'");
    target.tv_delete_all = Utils.castView(view, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
    tvDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and without a listener; unbind also nulls it.
    target.layout_hot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layout_hot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EerDuoSiSearchActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields are nulled so the activity keeps no view references; then the
    // stored copies let the seven listeners be detached.
    target.etSearchkey = null;
    target.ivClear = null;
    target.iv_history_clear = null;
    target.tvSearch = null;
    target.rv_search_records = null;
    target.rv_hot = null;
    target.flBodySearch = null;
    target.emptyView = null;
    target.rlSearchHistory = null;
    target.ivSpeech = null;
    target.tv_delete_all = null;
    target.tv_finish = null;
    target.layout_hot = null;

    searchkeyView.setOnClickListener(null);
    searchkeyView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivHistoryClearView.setOnClickListener(null);
    ivHistoryClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSpeechView.setOnClickListener(null);
    ivSpeechView = null;
    tvDeleteAllView.setOnClickListener(null);
    tvDeleteAllView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
