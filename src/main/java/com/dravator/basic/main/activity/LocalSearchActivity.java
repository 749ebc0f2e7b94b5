/*
 * Filters a list of icon items handed over in the start bundle by a typed keyword and shows the
 * matches in a three-column grid. initBundle stores the list, and initWidget colours the status
 * bar and title bar with the theme colour and wires up the search box. A search starts from the
 * search label or from the keyboard's search action and runs search, a case-insensitive substring
 * match over the stored items. Tapping a result sends service items and channel items to different
 * destinations.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityLocalSearchBinding;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import click.guard.ClickGuard;
import click.guard.ToastUtils2;

import app.adapter2.SubstationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import decoration.SpaceItemDecoration;

import app.dialog.IconItem;

@Route(path = "/main/GovernmentServiceSearchActivity")
public class LocalSearchActivity extends BaseRecyclerViewActivity<ActivityLocalSearchBinding> {

    /**
     * Set from the app theme in initWidget and used for the status bar and the title bar.
     */
    public int themeColor;
    /**
     * Stays null when no bundle arrives or it has no KEY_DATA entry; search then leaves the grid
     * unchanged.
     */
    public ArrayList<? extends IconItem> items;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // getParcelableArrayList returns null for a missing key, so items can still be null
            // after this line.
            items = bundle.getParcelableArrayList("KEY_DATA");
        }

        return super.initBundle(bundle);
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Converts 8 dp to pixels for the screen density, e.g. 16 px on a device with density 2.0.
        int spacing = (int) DeviceUtils.dp2px(this, 8);
        return new SpaceItemDecoration(spacing);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new SubstationAdapter(this);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();

        StatusBarUtils.setStatusBarColor(this, themeColor);
        StatusBarUtils.applyStatusBarMode(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleBarBackgroundColor(themeColor);
        titleBar.setTitleColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white));
        titleBar.setLeftButton(0, R.drawable.ic_back_white, view -> onBackClick(view));

        viewBinding.ivClearSearchText.setOnClickListener( v -> onClearClick(v));

        // The clear icon shows only while the box has text, and hides again when it empties,
        // including when onClearClick sets "".
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    viewBinding.ivClearSearchText.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.ivClearSearchText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        viewBinding.etSearch.setOnEditorActionListener( (v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        viewBinding.tvSearch.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        viewBinding.tvSearch.setOnClickListener( v -> onSearchClick(v));

        viewBinding.emptyLayout.setNoDataContent("暂无该搜索词相关结果");
        viewBinding.emptyLayout.setDrawableNoData(R.drawable.icon_no_search_result);
    }

    private void onClearClick(View v) {
        viewBinding.etSearch.setText("");
        // Empties the result grid as well as the box, so the old matches do not stay on screen.
        adapter.setList(new ArrayList<IconItem>());
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, by reusing the label's click path; returning false
        // leaves the action unconsumed for the framework.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewBinding.tvSearch.performClick();
        }

        return false;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        if (TextUtils.isEmpty(viewBinding.tvSearch.getText())) {
            ToastUtils2.show(getString(R.string.text_search_key_word));
            return;
        }
        // Hides the soft keyboard from the search box, then searches with the trimmed text.
        DeviceUtils.hideSoftInput(this, viewBinding.etSearch);
        search(viewBinding.etSearch.getText().toString().trim());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The base class has already seen the tap; a tap that ClickGuard flags as too quick is
        // then ignored here.
        if (ClickGuard.isFastClick()) {
            return;
        }

        IconItem item = (IconItem) adapter.getItem(position);
        // The two type checks are separate ifs, and an item of neither type does nothing.
        if(item instanceof ServiceBean){
            AppNavigator.handleServiceClick(this,(ServiceBean)item);
        }
        if(item instanceof ChannelBean){
            ChannelBean channelBean = (ChannelBean) item;
            // Channel type 5 opens through openChannel; any other type opens the detail screen
            // with the channel under the key "channel".
            if(channelBean.getChannelType() == 5){
                AppNavigator.openChannel(context,channelBean);
            }else{
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel",channelBean);
                AppNavigator.navigateTo("/main/SubstationDetailActivity", bundle);
            }
        }
    }

    public final void search(String key) {
        // Hides any earlier empty state first, so a new search does not show a stale no-result
        // message.
        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A key of only spaces gets the same toast as an empty one.
        if (TextUtils.isEmpty(key.trim())) {
            ToastUtils2.show(getString(R.string.text_search_key_word));
        } else {
            ((SubstationAdapter)adapter).setKeyword(key.toLowerCase(Locale.ROOT));
            if(items != null){
                List<IconItem> list = new ArrayList<>();
                for (IconItem item : items) {
                    // Both sides are lowercased with Locale.ROOT, so key "Tax" matches the name
                    // "Local tax office" because both contain "tax".
                    if (item.getName().toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT))) {
                        list.add(item);
                    }
                }
                adapter.setList(list);
                // The no-data layout appears only when items exist and none match; with null items
                // neither results nor an empty state change.
                if(list.isEmpty()){
                    viewBinding.emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
            }
        }
    }
}
