/*
 * Shows a paged list of lives matching the keyword from the fragment's arguments. onCreateView
 * wires the list, its tap handler and an end-of-list scroll check, then calls request(1). request
 * asks the presenter for a page, and handleLiveNewsList or handleError answer it and clear the
 * loading flag. pageNum, loading and lastPage are shared by these steps: the scroll check asks for
 * pageNum + 1 only when no request is pending and the last reply was a full page.
 */
package livefeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.LiveItemBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.presenter.news.LiveFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import live.train.adapter.LiveItemAdapter;
import net.dravator.live_train.R;

/**
 * The lives found for a search word (route /news/liveFragment, argument "searchKey"), ten a page;
 * the next page loads when the list is scrolled to its end, and a tap opens the live.
 */
@Route(path = "/news/liveFragment")
public class LiveFeedFragment extends BaseFragment2 implements LiveFragmentWrapper.View {

    /**
     * A reply with fewer lives than this marks the last page: 10 lives means more may follow,
     * while 7 stops further loads.
     */
    private static final int PAGE_SIZE = 10;

    private final LiveItemAdapter adapter = new LiveItemAdapter();
    private LiveFragmentWrapper.Presenter presenter;
    private String keyword;
    /**
     * Set when a page is requested rather than when it arrives, so handleLiveNewsList uses it to
     * choose between replacing and appending, and handleError steps it back.
     */
    private int pageNum = 1;
    private boolean loading;
    private boolean lastPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_train_list, container, false);
        if (getArguments() != null) {
            keyword = getArguments().getString("searchKey");
        }
        // A presenter already handed in through setPresenter is kept; otherwise one is created
        // with this fragment as its view.
        if (presenter == null) {
            presenter = new LiveFragmentPresenter(getContext(), this);
        }
        RecyclerView list = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> ARouter.getInstance().build("/news/liveDetail")
                .withString("contentId", adapter.getItem(position).getData().getId())
                .navigation());
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 skips upward scrolls and layout passes; with 20 items loaded (pageNum 2),
                // reaching position 19 requests page 3.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    request(pageNum + 1);
                }
            }
        });
        request(1);
        return view;
    }

    private void request(int page) {
        loading = true;
        pageNum = page;
        RequestLiveListParams params = new RequestLiveListParams();
        params.setPageNum(page);
        params.setPageSize(PAGE_SIZE);
        params.setKeyword(keyword);
        presenter.requestLiveNewsList(params);
    }

    @Override
    public void handleLiveNewsList(NewsLiveListResult data) {
        loading = false;
        // A null result or null list counts as an empty page, which also sets lastPage and, on
        // page 1, empties the list.
        List<NewsLiveBean> lives = data == null || data.list == null ? new ArrayList<>() : data.list;
        lastPage = lives.size() < PAGE_SIZE;
        List<LiveItemBean> items = new ArrayList<>();
        for (NewsLiveBean live : lives) {
            LiveItemBean item = new LiveItemBean();
            item.setData(live);
            items.add(item);
        }
        // Page 1 replaces whatever the adapter holds; later pages are appended after it.
        if (pageNum == 1) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        loading = false;
        // Stepping back makes the next end-of-list scroll ask for the failed page again; a failed
        // page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void setPresenter(LiveFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
