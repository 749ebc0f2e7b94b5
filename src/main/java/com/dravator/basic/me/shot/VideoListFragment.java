/*
 * Lists shots page by page from ShootApi. Pull-to-refresh asks for page 1 and load-more asks for
 * pageNum + 1; each answer replaces the adapter's rows (page 1) or appends to them. pageNum
 * advances only when a page actually arrives, so a failed load-more asks for the same page next
 * time. The empty text is checked again after every answer, whether it succeeded or failed.
 */
package com.dravator.basic.me.shot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import app.api.ShootApi;
import click.guard.ImageLoader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import router.RouterHelper;

/**
 * The shots list (route /me/videoListFragment: the "lighthouse" tab of MainFragment and the page
 * of LightHouseActivity): the users' shots page by page, newest first; a tap opens the shot.
 */
@Route(path = "/me/videoListFragment")
public class VideoListFragment extends BaseFragment {

    /**
     * Sent as pageSize. Whether more pages follow comes from the server's isNextPage, not from
     * this count.
     */
    public static final int PAGE_SIZE = 20;

    public BaseQuickAdapter<ShotBean, BaseViewHolder> adapter;
    public SmartRefreshLayout refreshLayout;
    public TextView tvEmpty;
    /**
     * The last page that loaded. It starts at 1 and goes back to 1 only when a page-1 load
     * succeeds.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.me_no_content); // the layout is the comments' page
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ShotBean, BaseViewHolder>(R.layout.item_me_shot) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ShotBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_info, item.getUserName() + "  " + item.getCreatetime());
                ImageView cover = holder.getView(R.id.iv_cover);
                // Only the first image is used as the cover. A shot with a null or empty image
                // list has the cover hidden, so a recycled row does not show another shot's
                // picture.
                boolean hasImage = item.getImgList() != null && !item.getImgList().isEmpty();
                cover.setVisibility(hasImage ? View.VISIBLE : View.GONE);
                if (hasImage) {
                    ImageLoader.loadImage(3, getContext(), cover, item.getImgList().get(0).getPath());
                }
            }
        };
        // The id is read with getItem(position) at tap time and passed as the "id" extra that
        // ShotDetailsActivity reads.
        adapter.setOnItemClickListener((a, view, position) -> RouterHelper.getInstance()
                .build("/me/ShotDetailActivity")
                .withString("id", adapter.getItem(position).getId())
                .navigation(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> loadPage(1));
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(pageNum + 1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadPage(1);
    }

    public void loadPage(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        RetrofitManager.getInstance().create(ShootApi.class).getShootList(params).enqueue(new Callback<ShotListResoponse>() {
            @Override
            public void onResponse(@NonNull Call<ShotListResoponse> call, @NonNull Response<ShotListResoponse> response) {
                // The answer can arrive after the fragment's view is gone. This check keeps the
                // callback away from the refresh layout and empty text of a destroyed view.
                if (getView() == null) {
                    return;
                }
                ShotListResoponse body = response.body();
                if (body != null && body.getList() != null) {
                    // pageNum moves only here. For example, with pageNum 2, a failed request for
                    // page 3 leaves it at 2, so the next load-more asks for 3 again.
                    pageNum = page;
                    if (page == 1) {
                        adapter.setList(body.getList());
                    } else {
                        adapter.addData(body.getList());
                    }
                }
                // This one callback serves both gestures, so both indicators are ended. A null
                // body ends load-more as failed, and isNextPage false stops further load-more.
                refreshLayout.finishRefresh();
                if (body == null) {
                    refreshLayout.finishLoadMore(false);
                } else if (body.isNextPage()) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty text shows only when the adapter holds no shots after this answer, so
                // a failed later page keeps the earlier rows visible.
                tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<ShotListResoponse> call, @NonNull Throwable t) {
                if (getView() == null) {
                    return;
                }
                // Both indicators are ended as failed, because the callback cannot tell which
                // gesture started the request.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
