/*
 * Lists programs in a two-column pull-to-refresh grid with paging, loaded through a
 * VodMoreListPresenter. initData reads the type, category, channel and title from the intent,
 * builds the toolbar and grid, then requests page 1. Results and errors come back through
 * handleChoiceListResult and handleError, which update the adapter, the paging state and the empty
 * layout. Whether a category id was given decides which kind of request is sent. Tapping an item
 * opens a live or on-demand detail screen and posts a count event.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.rtf.adapter.ChoiceChannelAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.presenter.rtf.VodMoreListPresenter;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;

import advert.EditionChecks;

import click.guard.ToastUtils2;

import java.util.List;

import decoration.SpacingItemDecoration;

import com.yhao.floatwindow.FloatWindow;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rft/RftVodMoreActivity")
public class RftVodMoreActivity extends BaseActivity<VodMoreListPresenter> implements VodMoreListWrapper.View{
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    @BindView(R2.id.recyclerview)
    public LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyLayout;


    /**
     * Filled by setPresenter, or created lazily by loadPage on first use.
     */
    public VodMoreListWrapper.Presenter vodMorePresenter;
    public ChoiceChannelAdapter adapter;
    public LRecyclerViewAdapter wrapperAdapter;
    /**
     * Read from the RTFType extra, defaulting to 1. It is sent with every request, forwarded on
     * item taps, and picks the detail route and the count code.
     */
    public int rftType;
    public String title;
    public String categoryId;
    public String channelId;

    @Override
    public int getContentView() {
        return R.layout.activity_vod_more;
    }

    @Override
    public void setPresenter(VodMoreListWrapper.Presenter iPresenter) {
        this.vodMorePresenter = iPresenter;
    }

    /**
     * Shows the loading state before retrying, so the error view does not stay up while page 1
     * reloads.
     */
    private void onEmptyRetry(View v) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(1);
    }

    public final void loadPage(int page) {
        if (vodMorePresenter == null) {
            vodMorePresenter = new VodMoreListPresenter(context, this);
        }
            // TextUtils.isEmpty treats null and "" alike: a real category id selects the category
            // request. Otherwise the channel id is sent, even when it is itself null or empty.
            if (!TextUtils.isEmpty(categoryId)){
                VodMoreListParams choiceListParams = new VodMoreListParams();
                choiceListParams.setPageNum(page);
                choiceListParams.setPageSize(pageSize);
                choiceListParams.setType(rftType);
                choiceListParams.setCategoryId(categoryId);
                vodMorePresenter.requestChoiceList(choiceListParams);
            }else {
                ChoiceListParams choiceListParams = new ChoiceListParams();
                choiceListParams.setPageNum(page);
                choiceListParams.setPageSize(pageSize);
                choiceListParams.setType(rftType);
                choiceListParams.setChannelId(channelId);
                vodMorePresenter.requestVodNoCategoryList(choiceListParams);
            }

    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // Ends the refresh or load-more indicator before the list changes.
        recyclerView.refreshComplete(pageSize);
        List<ProgramBean> programListBeans = result.getList();
        // pageNum comes from the server's reply, not from the page that was requested, and the
        // next load-more asks for the page after it.
        pageNum = result.getPageNum();
        // The flag is true only for page 1, which tells the adapter to reset before adding; later
        // pages are added to what is already there.
        adapter.resetAndAddAll(pageNum == 1, programListBeans);
        // Example: with 3 pages, the replies for pages 1 and 2 leave load-more enabled, and the
        // reply for page 3 turns it off.
        recyclerView.setNoMore(pageNum >= result.getPages());
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(9);
        }

    }


    @Override
    public void handleError(final boolean isFooter, final String action, final int errorCode, final String msg) {
        ToastUtils2.show(msg);
        // Stops the refresh or load-more indicator even on failure, so the list can be pulled
        // again.
        recyclerView.refreshComplete(pageSize);
        // Every error shows the message. The error layout is shown only when no items are loaded,
        // whether or not it came from the footer.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }



    /**
     * Must run before any result arrives, because both result handlers use adapter and
     * recyclerView.
     */
    public final void setupRecyclerView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(context,2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(12)));
        adapter = new ChoiceChannelAdapter(context);
        // LRecyclerView takes the item adapter wrapped in LRecyclerViewAdapter, which lets it add
        // its refresh header and load-more footer.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setItemClickListener((position, item, view1) -> onItemClick(position, item, view1));
        recyclerView.setOnRefreshListener(() -> onRefresh());
        recyclerView.setOnLoadMoreListener(() -> onLoadMore());

    }
    private void onRefresh() {
        loadPage(1);
    }

    private void onLoadMore() {
        // The next page is requested without advancing pageNum. handleChoiceListResult then
        // overwrites it with the page the server reports.
        loadPage(pageNum + 1);
    }
    private void onItemClick(int position, Object item, View view) {
        ProgramBean programListBean = (ProgramBean) item;
        // Only an isLiving value of exactly 1 opens the live screen, which gets channel, type and
        // chat room data. Any other value opens the on-demand detail route chosen from rftType,
        // with the program's id, cover, name and share link added.
        if (1 == programListBean.getIsLiving()) {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programListBean.getChannelId());
            bundle.putInt("RTFType", rftType);
            bundle.putString("roomId", programListBean.getRoomId());
            bundle.putInt("chatRoomType", programListBean.getChatRoomType());
            bundle.putInt("chatType", programListBean.getChatType());
            AppNavigator.navigateTo("/rft/RftLiveDetailActivity", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programListBean.getChannelId());
            bundle.putString("programId", programListBean.getId());
            bundle.putString("programCover", programListBean.getCover());
            bundle.putInt("RTFType", rftType);
            bundle.putString("programName", programListBean.getProgramName());
            bundle.putString("share_url", programListBean.getShareUrl());
            bundle.putString("roomId", programListBean.getRoomId());
            bundle.putInt("chatRoomType", programListBean.getChatRoomType());
            bundle.putInt("chatType", programListBean.getChatType());
            AppNavigator.navigateTo(EditionChecks.getVodDetailPath(rftType), bundle);
        }
        // After either navigation, a count event for the program is posted; rftType 2 sends one
        // code and every other type sends the other.
        if (2 == rftType)
            EventBus.getDefault().post(new AddCountEvent(programListBean.getId(), 26, 0));
        else
            EventBus.getDefault().post(new AddCountEvent(programListBean.getId(), 27, 0));
    }

    @Override
    public void initData() {
        // Tears down any floating window that is still open before this screen loads.
        if (FloatWindow.get() != null) {
            FloatWindow.destroy();
        }
        // pageSize must be set before loadPage, which copies it into the request and later passes
        // it to refreshComplete.
        pageSize = 20;
        rftType = getIntent().getIntExtra("RTFType", 1);
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        channelId = getIntent().getStringExtra("channelId");
        setupToolbar();
        setupRecyclerView();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(1);
        emptyLayout.setOnLayoutClickListener(v -> onEmptyRetry(v));
    }

    public final void setupToolbar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(view -> onBackClick(view));
        // A null or empty title falls back to the string resource.
        if (TextUtils.isEmpty(title))
            title_tv.setText(getText(R.string.rft_choice_channel));
        else
            title_tv.setText(title);

    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
