/*
 * Shows two paged lists side by side: institutions on the left and, on the right, the
 * organisations for the selected institution's id. initWidget builds both adapters, the title bar
 * and the refresh layouts, and initData then sends the first institution request through the
 * presenter and wires the item clicks. The presenter answers through handleInstitutionListResult,
 * handleOrganListResult or handleError, which update the adapters and end the matching refresh
 * layout state through finishRefreshLayout. labelId and pageNum are shared by the institution
 * result, the institution click and requestOrgans, so each organ request uses whatever labelId was
 * set last.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.InstitutionParams;
import com.dravator.basic.dao.model.params.main.OrganParams;
import com.dravator.basic.dao.presenter.main.InstitutionListPresenter;
import com.dravator.basic.dao.wrapper.main.InstitutionListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityInstitutionsBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import click.guard.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import app.adapter2.InstitutionMenuAdapter;
import app.adapter2.OrganAdapter;

import router.RouterHelper;

import advert.DateUtils2;

@Route(path = "/main/activity/InstitutionsActivity")
public class InstitutionsActivity extends BaseTitleActivity<ActivityInstitutionsBinding> implements InstitutionListWrapper.View {

    /**
     * Created lazily in initData; results come back through the InstitutionListWrapper.View
     * methods of this activity.
     */
    public InstitutionListPresenter presenter;
    public OrganAdapter organAdapter;
    public InstitutionMenuAdapter institutionAdapter;
    /**
     * Page counter for the left list, starting at 1; left load-more advances it, handleError steps
     * it back when that load fails, and nothing here resets it.
     */
    public int institutionPageNum = 1;
    /**
     * Id of the selected institution, sent as the label id in every organ request; set from the
     * first institution of page 1 and on each institution click.
     */
    public String labelId;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The null check keeps an existing presenter if initData runs again.
        if (presenter == null) {
            presenter = new InstitutionListPresenter(context, this);
        }
        requestInstitutions();

        // Both adapters come from initWidget; if they were still null here, the listener calls
        // below would throw.
        binding.recyclerViewLeft.setAdapter(institutionAdapter);
        binding.recyclerViewRight.setAdapter(organAdapter);

        institutionAdapter.setOnItemClickListener(this::onInstitutionClick);
        organAdapter.setOnItemClickListener(this::onOrganClick);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (institutionAdapter == null) {
            institutionAdapter = new InstitutionMenuAdapter();
            // The first row starts selected, matching the labelId that handleInstitutionListResult
            // takes from the first institution of page 1.
            institutionAdapter.setSelectedPosition(0);
        }
        if (organAdapter == null) {
            organAdapter = new OrganAdapter();
        }
        titleBar.setTitle(getString(R.string.institution));
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        titleDivider.setVisibility(View.GONE);
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        setupRefresh();
    }

    /**
     * Clears the right pane at once so the old organisations do not stay visible while the new
     * page loads; an institution without an id shows the empty view with type 9 and sends no
     * request.
     */
    private void onInstitutionClick(BaseQuickAdapter adapter, View view, int position) {
        institutionAdapter.setSelectedPosition(position);
        InstitutionBean ins = (InstitutionBean) adapter.getItem(position);
        organAdapter.setList(new ArrayList<>());
        if (ins == null || StringUtils2.isEmpty(ins.getId())) {
            binding.emptyView.setErrorType(9);
        } else {
            binding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            labelId = ins.getId();
            // Calling the listener directly resets pageNum to 1 and turns load-more back on, even
            // if the previous label had run out of data.
            refreshListener.onRefresh(binding.refreshLayoutRight);
        }

    }

    /**
     * Kept in a field so onInstitutionClick can reuse it; refresh restarts at page 1 and clears
     * the no-more-data flag, while load-more advances pageNum before requesting.
     */
    public OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
            requestOrgans();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advanced before the request; if that request fails while loading, handleError steps
            // it back so the same page is asked for again.
            pageNum++;
            requestOrgans();
        }
    };

    /**
     * Opens an organisation's detail page on the in-app web route: the URL is built from the
     * dept_detail_url format string with the fixed base address, the creation date as yyyy/MM/dd
     * and the organisation id, and getHtmlTitle is set to true. A null item does nothing.
     */
    private void onOrganClick(BaseQuickAdapter adapter, View view, int position) {
        OrganBean item = (OrganBean) adapter.getItem(position);
        if (item != null) {
            String date = DateUtils2.formatDate(item.getCreateTime(), "yyyy/MM/dd");
            String url = getString(R.string.dept_detail_url, "https://portal.example/", date, item.getId());
            RouterHelper.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(16, item.getName(), url))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        }
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Asks for left page institutionPageNum with 20 rows per page and type 2; called on start and
     * on each left load-more.
     */
    public final void requestInstitutions() {
        InstitutionParams params = new InstitutionParams();
        params.setPageNum(institutionPageNum);
        params.setPageSize(20);
        params.setType(2);
        presenter.requestInstitutionListResult(params);
    }

    /**
     * Asks for right page pageNum with 10 rows per page, filtered by the current labelId.
     */
    public final void requestOrgans() {
        OrganParams params = new OrganParams();
        params.setPageNum(pageNum);
        params.setPageSize(10);
        params.setLabelId(labelId);
        presenter.requestOrganListResult(params);
    }

    @Override
    public void setPresenter(InstitutionListWrapper.Presenter presenter) {

    }

    /**
     * If either side was loading more, its counter steps back so the next attempt asks for the
     * same page. For example, a failed load of page 3 leaves pageNum at 2, and the next load-more
     * asks for 3 again. Then every pending state on both layouts is ended as failed.
     */
    @Override
    public void handleError(boolean showLoading, String message, int code, String msg) {
        if (binding.refreshLayoutLeft.getState() == RefreshState.Loading) institutionPageNum--;
        if (binding.refreshLayoutRight.getState() == RefreshState.Loading) pageNum--;
        binding.refreshLayoutLeft.finishLoadMore(false);
        binding.refreshLayoutRight.finishRefresh(false);
        binding.refreshLayoutRight.finishLoadMore(false);
    }

    @Override
    public void handleInstitutionListResult(List<InstitutionBean> institutions) {
        boolean isRefreshSuccess = true;
        boolean isNoMore = false;
        // Empty result: if rows are already shown, a later page came back empty, so the list ends
        // as no-more-data and load-more is disabled; if nothing is shown, load-more simply ends.
        if (institutions == null || institutions.size() == 0) {
            if (!institutionAdapter.getData().isEmpty()) {
                isRefreshSuccess = false;
                isNoMore = true;
            } else isRefreshSuccess = false;
        } else if (institutionPageNum == 1) {
            // The first page replaces the list, takes its first id as labelId and loads that
            // institution's organisations right away.
            institutionAdapter.setList(institutions);
            labelId = institutions.get(0).getId();
            requestOrgans();
        } else {
            // Later pages are appended and end the load-more state.
            institutionAdapter.addData(institutions);
            isRefreshSuccess = false;
        }
        finishRefreshLayout(binding.refreshLayoutLeft, isRefreshSuccess, isNoMore);
    }

    @Override
    public void handleOrganListResult(List<OrganBean> organs) {
        // Cases: an empty page 1 ends as refresh with no more data; an empty page 3 ends load-more
        // with no more data and disables it; a non-empty page 1 replaces the list and ends the
        // refresh; a non-empty page 2 is appended and ends load-more.
        boolean isRefreshSuccess = false;
        boolean isNoMore = true;
        if (organs == null || organs.size() == 0) {
            // An empty first page still ends a pending refresh.
            isRefreshSuccess = pageNum == 1;
            // The empty view appears only when no rows are listed, so an empty later page keeps
            // the rows already shown.
            if (organAdapter.getData().isEmpty()) binding.emptyView.setErrorType(9);
        } else {
            isNoMore = false;
            if (pageNum == 1) {
                // A first page counts as refresh success; later pages finish through the other
                // branch.
                isRefreshSuccess = true;
                organAdapter.setList(organs);
            } else organAdapter.addData(organs);
        }
        finishRefreshLayout(binding.refreshLayoutRight, isRefreshSuccess, isNoMore);
    }

    // Ends the refresh or load-more state of the layout, disabling further loading when there is no more data
    public void finishRefreshLayout(@NotNull RefreshLayout refreshLayout, boolean isRefreshSuccess, boolean isNoMore) {
        if (isRefreshSuccess) {
            if (isNoMore) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else refreshLayout.finishRefresh();
        } else {
            // On the load-more path, no-more-data also turns off load-more and over-scroll drag;
            // only the right pane's onRefresh turns load-more back on.
            if (isNoMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableOverScrollDrag(false);
            } else refreshLayout.finishLoadMore();
        }
    }

    public final void setupRefresh() {
        // The left footer follows the content once there is no more data, and its accent and
        // primary colours are set to 0.
        binding.refreshLayoutLeft.setEnableFooterFollowWhenNoMoreData(true);
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setAccentColor(0);
        footer.setPrimaryColor(0);
        binding.refreshLayoutLeft.setRefreshFooter(footer);
        // Auto load-more is off on both sides, so a new page is requested only when the user pulls
        // up.
        binding.refreshLayoutLeft.setEnableAutoLoadMore(false);
        binding.refreshLayoutRight.setEnableAutoLoadMore(false);
        binding.refreshLayoutLeft.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; handleError steps it back if the load fails.
                institutionPageNum++;
                requestInstitutions();
            }
        });
        binding.refreshLayoutRight.setOnRefreshLoadMoreListener(refreshListener);
    }
}
