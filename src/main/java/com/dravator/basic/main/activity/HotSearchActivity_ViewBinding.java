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
 * Binds the views of HotSearchActivity and routes every bound click to one onViewClicked method.
 * The layout ids match the classify search screen.
 */
public class HotSearchActivity_ViewBinding implements Unbinder {
  public HotSearchActivity target;

  public View searchkeyView;

  public View ivClearView;

  public View tvSearchView;

  public View ivSpeechView;

  public View ivHistoryClearView;

  @UiThread
  public HotSearchActivity_ViewBinding(HotSearchActivity target) {
    // The root is the window's decor view, so content must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = f_2.c(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    // Clickable views are stored here so unbind can detach their listeners later.
    searchkeyView = view;
    view.setOnClickListener(new c() {
      @Override
      public void b(View p0) {
        // All five listeners share one handler, which has to distinguish views by id.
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
    // Non-clickable views are only assigned to the activity and never stored here.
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
    // iv_history_clear receives a click listener but no activity field.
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
    HotSearchActivity target = this.target;
    // An IllegalStateException on a second call keeps unbind to once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it stops referring to these views.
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

    // Each listener holds the target activity. The listener is detached before its view reference
    // is cleared.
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
