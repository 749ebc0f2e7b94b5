/*
 * Lists the user's past media applications. initData asks the presenter for them with empty
 * GetApplyRecordParams. The reply reaches handleApplyRecord, which replaces the adapter's rows and
 * shows empty_tv when none came. Each row shows the name and "kind · state", and tapping it opens
 * AuthInfoDetailActivity with that MediaDetailBean. Errors are toasted, and the empty text then
 * depends on what is already listed.
 */
package com.dravator.certification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.params.subscribe.GetApplyRecordParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.presenter.subscribe.RCGetAuditStatusPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RCGetAuditStatusWrapper;
import com.dravator.certification.activity.AuthGroupActivity;
import com.dravator.certification.activity.AuthInfoDetailActivity;
import com.dravator.certification.activity.RegisterCertificationActivity;
import com.dravator.modle_media_certification.R;

import click.guard.ToastUtils2;

/**
 * The user's media applications: name, kind and state of each; a row opens its detail.
 */
@Route(path = "/mc/activity/AuthInfoFragment")
public class AuthInfoFragment extends BasePresenterFragment<RCGetAuditStatusPresenter> implements RCGetAuditStatusWrapper.View {

    /**
     * Set in initViews; handleApplyRecord and handleError both use it, so initViews must have run
     * before a reply arrives.
     */
    private TextView emptyTv;
    /**
     * A final field built with the fragment, shared by initViews, the click listener and both
     * handlers.
     */
    private final BaseQuickAdapter<MediaDetailBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<MediaDetailBean, BaseViewHolder>(R.layout.work_item_text) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, MediaDetailBean item) {
                    holder.setText(R.id.tv_title, item.getName());
                    // Example: an item in state 2 shows its kind's name, then " · ", then the
                    // refused text; a state outside 0 to 2 shows mc_state_none.
                    holder.setText(R.id.tv_desc, getString(AuthGroupActivity.typeName(item.getAuthenticateType()))
                            + " · " + getString(RegisterCertificationActivity.statusText(item.getState())));
                }
            };

    @Override
    public int getLayoutId() {
        return R.layout.work_fragment_list;
    }

    @Override
    public void initViews() {
        emptyTv = findViewById(R.id.empty_tv);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getContext(), AuthInfoDetailActivity.class);
            // The key must match the one AuthInfoDetailActivity reads with getParcelableExtra.
            intent.putExtra("authenticate_response", adapter.getItem(position));
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Without a presenter no request is sent, and neither handler runs, so empty_tv is left as
        // the layout has it.
        if (presenter != null) {
            presenter.getApplyRecord(new GetApplyRecordParams());
        }
    }

    @Override
    public void setPresenter(RCGetAuditStatusWrapper.Presenter presenter) {
        this.presenter = (RCGetAuditStatusPresenter) presenter;
    }

    @Override
    public void handleApplyRecord(ApplyRecordListBean data) {
        adapter.setList(data.getList());
        // Checked on the adapter's data after setList, so an empty reply shows the empty text.
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        ToastUtils2.show(msg);
        // An error keeps the rows already shown; the empty text appears only if nothing had loaded
        // before.
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
