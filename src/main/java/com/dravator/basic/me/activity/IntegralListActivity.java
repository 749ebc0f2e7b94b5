/*
 * Base for the points list screens: a subclass supplies the title, the request and how one row is
 * drawn, and this class builds the list, creates an IntegralPresenter and makes the request once
 * in initData. The subclass's handle method passes the rows to showList, which fills the adapter
 * and shows the empty text when there are no rows. The presenter is released in onDestroy.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.presenter.user.IntegralPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralWrapper;
import com.dravator.basic.me.R;

import java.util.List;

/**
 * The points list screens (IntegralDetailActivity, IntegralRuleActivity): a title, one list of
 * rows loaded once through IntegralPresenter, and an empty text when there are none.
 */
public abstract class IntegralListActivity<T> extends BaseActivity implements IntegralWrapper.View {

    /**
     * Set in initData and again through setPresenter; nulled in onDestroy after destroy is called
     * on it.
     */
    public IntegralWrapper.Presenter integralPresenter;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public TextView tvEmpty;

    public abstract int getTitleRes();

    /** Asks the presenter for the rows; the answer comes back in a handle method. */
    public abstract void requestList(IntegralWrapper.Presenter presenter);

    /**
     * Called by the adapter for each row it binds; it writes into the views of the item_integral
     * row layout.
     */
    public abstract void convertRow(BaseViewHolder holder, T item);

    @Override
    public int getContentView() {
        return R.layout.activity_integral_list;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(getTitleRes());
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter only forwards to convertRow, so each subclass draws rows without
        // an adapter class of its own.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_integral) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, T item) {
                convertRow(holder, item);
            }
        };
        recyclerView.setAdapter(adapter);
        // The presenter is created after the adapter and empty text exist, because its answer ends
        // in showList or handleError, which use both.
        integralPresenter = new IntegralPresenter(this, this);
        requestList(integralPresenter);
    }

    public void showList(List<T> list) {
        // A null list keeps whatever rows are already shown, while an empty list clears them;
        // either way the empty text is then set from the adapter's data.
        if (list != null) {
            adapter.setList(list);
        }
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(IntegralWrapper.Presenter presenter) {
        this.integralPresenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // On error the rows already shown stay, and the empty text appears only if there are none;
        // no message is shown.
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before initData created the presenter, and the
        // reset keeps destroy from being called a second time.
        if (integralPresenter != null) {
            integralPresenter.destroy();
            integralPresenter = null;
        }
    }
}
