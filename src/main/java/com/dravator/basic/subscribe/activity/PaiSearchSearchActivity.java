/*
 * Runs a keyword search scoped to a media id and keeps a history of recent keywords, stored under
 * "PAIPAI" with SpUtils. A keyword typed and confirmed with Enter, or picked from the history
 * list, goes with mediaId to PaiSearchFragment, which sits in search_container. The history field
 * mirrors the stored list: each add, delete or clear rewrites the whole list. Loading a non-empty
 * history hides the results container, and emptying the search text loads it again.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.basic.subscribe.fragment.PaiSearchFragment;

import click.guard.SpUtils;
import click.guard.ToastUtils2;

import app.subscribe.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.BaseNewsAdapter;

@Route(path = "/subscribe/PaiSearchSearchActivity")
public class PaiSearchSearchActivity extends BaseActivity {
    /**
     * Intent key for the media id passed to each search; it stays null when the extra is absent.
     */
    public static final String MEDIA_ID_EXTRA = "DoctorSearchSearchActivity_mediaId";
    @BindView(R2.id.cet_search)
    public com.dravator.basic.common.widget.ClearableEditText searchEditText;
    @BindView(R2.id.iv_service_back)
    public ImageView ivBack;
    @BindView(R2.id.recyclerview)
    public LRecyclerView recyclerview;
    @BindView(R2.id.search_container)
    public FrameLayout flBodySearch;
    public PaiSearchFragment searchFragment;
    public List<String> history = new ArrayList<>();
    public String keyword;
    public String mediaId;
    public SearchHistoryAdapter historyAdapter;
    public com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration itemDecoration;

    /**
     * Static entry point the anonymous TextWatcher uses to reload history.
     */
    public static void showHistory(PaiSearchSearchActivity activity) {
        activity.loadHistory();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_search;
    }

    @Override
    public void initData() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_left_back_black);
        if (getIntent() != null) {
            mediaId = getIntent().getStringExtra(MEDIA_ID_EXTRA);
        }
        searchEditText.setHint(getString(R.string.string_search_keyword));
        searchEditText.requestFocus();

        // The fragment is fetched by route path and cast, so anything but a PaiSearchFragment
        // under that path throws a ClassCastException here.
        searchFragment = (PaiSearchFragment) AppNavigator.getFragmentByPath("/subscribe/fragment/PaiSearchFragment");
        switchFragment(R.id.search_container, searchFragment);
        initListeners();
        initRecyclerView();
        // Called last because loadHistory fills historyAdapter, which initRecyclerView creates.
        loadHistory();
    }

    public final void initRecyclerView() {
        itemDecoration = ListDividers.createStyledDivider(this);
        historyAdapter = new SearchHistoryAdapter(context);
        recyclerview.setAdapter(new LRecyclerViewAdapter(historyAdapter));
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setNoMore(true);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // Searching from a history entry does not call saveHistory, so the stored order
                // does not change.
                keyword = (String) item;
                searchEditText.setText(keyword);
                flBodySearch.setVisibility(View.VISIBLE);
                searchFragment.doSearch(searchEditText.getText().toString(), mediaId);
            }
        });
        historyAdapter.setItemViewClickListener(new BaseNewsAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseNewsAdapter adapter, View view, int position) {
                // Only the delete button counts; the same position is removed from the in-memory
                // list and the adapter's list, then the shortened list is stored.
                if (view.getId() == R.id.del) {
                    history.remove(position);
                    adapter.getDataList().remove(position);
                    adapter.notifyDataSetChanged();
                    SpUtils.putList(context, "PAIPAI", history);
                }
            }
        });
    }

    /**
     * Acts only on Enter key-down, so the matching key-up does nothing, and it returns false so
     * the key event is never consumed.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (event != null && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                keyword = searchEditText.getText().toString();
                toggleSoftInput(false);
                searchFragment.doSearch(keyword, mediaId);
                flBodySearch.setVisibility(View.VISIBLE);
                saveHistory();
            } else {
                ToastUtils2.show(R.string.string_search_keyword);
            }
        }
        return false;
    }

    /**
     * Sends an empty keyword to the fragment with the current mediaId after hiding the keyboard.
     */
    private void onClearSearch() {
        toggleSoftInput(false);
        searchEditText.clearFocus();
        searchFragment.doSearch("", mediaId);
    }

    public final void saveHistory() {
        // A repeated keyword is taken out first so it moves to the front instead of appearing
        // twice.
        if (history.contains(keyword)) {
            history.remove(keyword);
            history.remove(keyword);
        }
        // Keep at most 10 entries, newest first
        if (history.size() == 10) {
            history.remove(9);
        }
        history.add(0, keyword);
        SpUtils.putList(context, "PAIPAI", history);
    }

    public final void loadHistory() {
        // Replaces the in-memory list with the stored one, discarding any unsaved changes.
        history = SpUtils.getList(context, "PAIPAI");
        // With no stored history the results container keeps its visibility and the adapter is
        // left as it is.
        if (history.isEmpty()) {
            return;
        }
        flBodySearch.setVisibility(View.GONE);
        historyAdapter.resetAndAddAll(true, history);
    }

    public final void initListeners() {
        searchEditText.setOnKeyListener(this::onSearchKey);
        searchEditText.setOnEditTextClearListener(this::onClearSearch);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied field reloads history; typing never triggers a search on its
                // own.
                if (TextUtils.isEmpty(s)) {
                    showHistory(PaiSearchSearchActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static boolean getDarkModeStatus(Context context) {
        // Masks uiMode down to its night bits, so only an explicit night setting counts as dark
        // and an undefined night mode returns false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    @OnClick({R2.id.iv_service_back, R2.id.iv_history_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_history_clear) {
            // Clears the memory list, the adapter and the stored list together so the three stay
            // in step.
            history.clear();
            historyAdapter.clearData();
            SpUtils.putList(context, "PAIPAI", history);
        } else if (view.getId() == R.id.iv_service_back) {
            finish();
        }
    }
}
