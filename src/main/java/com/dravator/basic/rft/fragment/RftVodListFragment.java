/*
 * Pages through a channel's on-demand programmes via VodMoreListPresenter, 20 at a time. Scrolling
 * to the bottom asks for pageNum + 1. Each answer sets pageNum from the server's page number and
 * decides whether more pages exist; page 1 replaces the list and later pages append. lastPage also
 * serves as the in-flight guard for scroll loading. A tap opens the live or VOD screen and posts
 * an AddCountEvent.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.presenter.rtf.VodMoreListPresenter;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;
import com.dravator.basic.rft.R;

import org.greenrobot.eventbus.EventBus;

import advert.EditionChecks;
import app.rtf.adapter.VodListAdapter;

/**
 * A channel's on-demand programmes, a page at a time: a tap opens the programme's VOD detail (or
 * the live screen while it is living), as the "more" list does.
 */
@Route(path = "/rft/RftVodListFragment")
public class RftVodListFragment extends Fragment implements VodMoreListWrapper.View {
    private static final int PAGE_SIZE = 20;

    private VodMoreListWrapper.Presenter presenter;
    private VodListAdapter adapter;
    private String channelId;
    private int rftType;
    /**
     * Taken from the server's answer, not from the request.
     */
    private int pageNum = 1;
    /**
     * Also blocks repeat requests: it is set before a scroll-triggered load and cleared again by
     * handleError, or by an answer that has more pages.
     */
    private boolean lastPage;

    public static RftVodListFragment newInstance(String channelId, int rftType) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putInt("RTFType", rftType);
        RftVodListFragment fragment = new RftVodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_vod_list, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        channelId = args.getString("channelId");
        rftType = args.getInt("RTFType");
        RecyclerView list = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new VodListAdapter(getContext());
        adapter.setItemClickListener((position, item, v) -> openProgram((ProgramBean) item));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires when more pages may exist, the user scrolls down, and the last item is
                // visible.
                if (!lastPage && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    // Set before the request so the scroll events that follow do not trigger it
                    // again.
                    lastPage = true;
                    loadPage(pageNum + 1);
                }
            }
        });
        presenter = new VodMoreListPresenter(requireContext(), this);
        loadPage(1);
        return view;
    }

    private void loadPage(int page) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        // The channel's type is sent as the list type.
        params.setType(rftType);
        params.setChannelId(channelId);
        presenter.requestVodNoCategoryList(params);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult data) {
        if (data == null || data.getList() == null) return;
        // A server page number below 1 is treated as 1, so the list is reset. For example, 0 gives
        // pageNum 1 and resetAndAddAll(true, ...).
        pageNum = Math.max(1, data.getPageNum());
        // For example, page 2 of 3 leaves paging open, and page 3 of 3 closes it. A page count of
        // 0 also closes it.
        lastPage = data.getPageNum() >= data.getPages();
        adapter.resetAndAddAll(pageNum == 1, data.getList());
    }

    /**
     * Passes the channel and chat details in either case; the programme fields are added only for
     * the VOD branch.
     */
    private void openProgram(ProgramBean program) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", program.getChannelId());
        bundle.putInt("RTFType", rftType);
        bundle.putString("roomId", program.getRoomId());
        bundle.putInt("chatRoomType", program.getChatRoomType());
        bundle.putInt("chatType", program.getChatType());
        // isLiving 1 opens the live screen; any other value opens the VOD detail route that
        // EditionChecks picks for rftType.
        if (1 == program.getIsLiving()) {
            AppNavigator.navigateTo("/rft/RftLiveDetailActivity", bundle);
        } else {
            bundle.putString("programId", program.getId());
            bundle.putString("programCover", program.getCover());
            bundle.putString("programName", program.getProgramName());
            bundle.putString("share_url", program.getShareUrl());
            AppNavigator.navigateTo(EditionChecks.getVodDetailPath(rftType), bundle);
        }
        // Posted after either navigation. The second argument is 26 for rftType 2 and 27
        // otherwise.
        EventBus.getDefault().post(new AddCountEvent(program.getId(), 2 == rftType ? 26 : 27, 0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void setPresenter(VodMoreListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Clears the guard so the next scroll retries pageNum + 1, since pageNum is unchanged.
        lastPage = false;
    }
}
