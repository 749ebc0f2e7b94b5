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

import g.c;
import g.f_2;

/**
 * Binds the views of ClassifySearchActivity and sends every bound click to its single
 * onViewClicked. unbind undoes all of it.
 */
public class ClassifySearchActivity_ViewBinding implements Unbinder {
  public ClassifySearchActivity target;

  public View searchkeyView;

  public View ivClearView;

  public View tvSearchView;

  public View ivSpeechView;

  public View ivHistoryClearView;

  @UiThread
  public ClassifySearchActivity_ViewBinding(ClassifySearchActivity target) {
    // This uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifySearchActivity_ViewBinding(final ClassifySearchActivity target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = f_2.c(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    searchkeyView = view;
    view.setOnClickListener(new c() {
      @Override
      public void b(View p0) {
        // Every listener calls the same method, so onViewClicked has to tell views apart by their
        // ids.
        target.onViewClicked(p0);
      }
    });
    view = f_2.e(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = f_2.c(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new c() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f_2.e(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = f_2.c(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new c() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are only assigned to the target and not kept here.
    target.rvSearchRecords = f_2.f(source, R.id.rv_search_records, "field 'rvSearchRecords'", RecyclerView.class);
    target.rvHotSearch = f_2.f(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.flBodySearch = f_2.f(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    target.emptyView = f_2.f(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlSearchHistory = f_2.f(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    view = f_2.e(source, R.id.iv_speech, "field 'ivSpeech' and method 'onViewClicked'");
    target.ivSpeech = f_2.c(view, R.id.iv_speech, "field 'ivSpeech'", ImageView.class);
    ivSpeechView = view;
    view.setOnClickListener(new c() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotSearch = f_2.f(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
    // iv_history_clear is bound for clicks only. The activity has no field for it.
    view = f_2.e(source, R.id.iv_history_clear, "method 'onViewClicked'");
    ivHistoryClearView = view;
    view.setOnClickListener(new c() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifySearchActivity target = this.target;
    // A second unbind throws instead of doing nothing. Each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to these views.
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

    // Each anonymous listener holds the target activity. Removing the listeners, then dropping the
    // views, releases both.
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
