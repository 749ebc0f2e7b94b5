/*
 * Pages through a programme's on-demand episodes via RftProgramVodListPresenter, 20 at a time.
 * Scrolling to the bottom requests the next page. Each answer marks the episode whose id equals
 * vodId as selected. Page 1 replaces the list and later pages append to it. The fields loading,
 * lastPage, pageNum and requestedPage together decide whether and which page to load. The host
 * drives this fragment from outside through setVideoListStatus, setFromNewRft and reFresh.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.rtf.RftProgramVodListPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;
import com.dravator.basic.rft.R;

import org.greenrobot.eventbus.EventBus;

import app.rtf.adapter.VodProgramAdapter2;

/**
 * A programme's on-demand episodes, a page at a time. A tap posts a ChangeVodProgramEvent, which
 * the detail screen plays; the episode playing is marked selected.
 */
@Route(path = "/rft/RftProgramVodListFragment")
public class RftProgramVodListFragment extends Fragment implements RftProgramVodListWrapper.View {
    /**
     * Also serves as the end test: a page with fewer than 20 items is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private RftProgramVodListWrapper.Presenter presenter;
    private VodProgramAdapter2 adapter;
    private View emptyView;
    private String programId;
    private String vodId;
    private int rtfType;
    /**
     * pageNum is the last page shown, and requestedPage is the page in flight. pageNum only
     * advances when an answer arrives, so a failed request is retried for the same page.
     */
    private int pageNum = 1;
    private int requestedPage = 1;
    private boolean lastPage;
    /**
     * Blocks further scroll-triggered requests while one is in flight.
     */
    private boolean loading;
    /**
     * When true, no first episode is auto-played. It must be set before the first page's answer to
     * have any effect.
     */
    private boolean fromNewRft;

    public static RftProgramVodListFragment newInstance(String programId, String vodId, int rtfType) {
        Bundle args = new Bundle();
        args.putString("programId", programId);
        args.putString("vodId", vodId);
        args.putInt("RTFType", rtfType);
        RftProgramVodListFragment fragment = new RftProgramVodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_program_vod_list, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        programId = args.getString("programId");
        vodId = args.getString("vodId");
        rtfType = args.getInt("RTFType");
        emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter = new VodProgramAdapter2(getContext());
        // rtfType 2 shows audio rows; any other value shows video rows.
        adapter.setViewType(rtfType == 2 ? VodProgramAdapter2.TYPE_AUDIO : VodProgramAdapter2.TYPE_VIDEO);
        adapter.setItemClickListener((position, item, v) -> EventBus.getDefault().post(new ChangeVodProgramEvent((VodProgramBean) item)));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when nothing is in flight, more pages may exist, the user
                // scrolls down, and the last item is visible. For example, with 20 items and last
                // visible position 19, 19 >= 19 requests page 2.
                if (!loading && !lastPage && dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    load(pageNum + 1);
                }
            }
        });
        presenter = new RftProgramVodListPresenter(requireContext(), this);
        load(1);
        return view;
    }

    private void load(int page) {
        // Set before the request so scroll events arriving meanwhile do not send duplicates.
        loading = true;
        requestedPage = page;
        VodProgramListParams params = new VodProgramListParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        params.setProgramId(programId);
        presenter.requestVodProgramList(params);
    }

    @Override
    public void handleVodProgramList(VodProgramListResult data) {
        loading = false;
        // A null answer clears loading but leaves the list, lastPage and pageNum untouched.
        if (data == null || data.getList() == null) return;
        // For example, 20 items means more may follow and 7 means this is the last page. A final
        // page of exactly 20 leads to one more request, which returns fewer items and then sets
        // lastPage.
        lastPage = data.getList().size() < PAGE_SIZE;
        for (VodProgramBean bean : data.getList()) bean.setSelect(TextUtils.equals(bean.getId(), vodId));
        // The requested page is committed only after it has arrived.
        pageNum = requestedPage;
        // Passing true on page 1 replaces the list; later pages are appended.
        adapter.resetAndAddAll(pageNum == 1, data.getList());
        // 默认播放第一个视频 when the detail screen handed no episode (not the no-live page's list, nor the More list's)
        if (pageNum == 1 && programId != null && !fromNewRft && TextUtils.isEmpty(vodId) && !data.getList().isEmpty()) {
            // Only on page 1, so loading further pages never restarts playback.
            EventBus.getDefault().post(new ChangeVodProgramEvent(data.getList().get(0)));
        }
        // The empty view is judged by the adapter's total, so an empty later page keeps the
        // existing list on screen.
        setEmptyViewState(adapter.getItemCount() == 0);
    }

    /** Marks the episode vodId selected while it plays (playing true), or clears the mark. */
    public void setVideoListStatus(String vodId, boolean playing) {
        // vodId is kept so that pages loaded later are marked too. It is null while nothing plays.
        this.vodId = playing ? vodId : null;
        // Before the view exists, only vodId is stored.
        if (adapter == null) return;
        for (VodProgramBean bean : adapter.getDataList()) bean.setSelect(playing && TextUtils.equals(bean.getId(), vodId));
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be called before page 1's answer arrives to suppress the auto-play.
     */
    public void setFromNewRft(boolean fromNewRft) {
        this.fromNewRft = fromNewRft;
    }

    public void setEmptyViewState(boolean empty) {
        if (emptyView != null) emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Shows another programme's episodes from the first page. */
    public void reFresh(String programId, int rtfType) {
        // Changes the programme and row type, clears lastPage, and starts again from page 1.
        // pageNum follows once the answer arrives.
        this.programId = programId;
        this.rtfType = rtfType;
        if (adapter != null) adapter.setViewType(rtfType == 2 ? VodProgramAdapter2.TYPE_AUDIO : VodProgramAdapter2.TYPE_VIDEO);
        lastPage = false;
        // Before onCreateView has run there is no presenter, so no request is sent.
        if (presenter != null) load(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed with the view; onCreateView builds a new one and loads from page 1.
        if (presenter != null) presenter.destroy();
    }

    @Override
    public void setPresenter(RftProgramVodListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Clearing loading lets the next scroll retry the same page, because pageNum has not
        // moved. The empty view shows only if nothing is listed.
        loading = false;
        setEmptyViewState(adapter == null || adapter.getItemCount() == 0);
    }
}
