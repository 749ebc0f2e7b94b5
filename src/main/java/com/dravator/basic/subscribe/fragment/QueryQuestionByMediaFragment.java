/*
 * Builds a RecyclerView of a media account's questions in code, asks QueryQuestionByMediaPresenter
 * for one page once the view exists, and hands that page to the adapter when
 * handleQueryQuestionByMedia receives it. A tap opens the question detail and passes along the
 * row's position. The detail answers with a QuestionPraiseEvent that carries the same position,
 * and onEvent updates the praise count of that row. The arguments are read in onCreateView, which
 * runs before onViewCreated sends the request, so the request uses the mediaId from the arguments.
 * Each EventBus registration in onCreateView is paired with the unregistration in onDestroyView.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.QuestionPraiseEvent;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.presenter.subscribe.QueryQuestionByMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.subscribe.MediaContentAdapter;

/**
 * The questions put to one media account (its "QUESTION" tab): a list of the questions; a tap opens
 * the question's detail, whose praise comes back to the row by its place.
 */
@Route(path = "/subscribe/fragment/QueryQuestionByMediaFragment")
public class QueryQuestionByMediaFragment extends BaseFragment2 implements QueryQuestionByMediaWrapper.View {
    public MediaContentAdapter<QueryQuestionDetailResponse> adapter;
    public QueryQuestionByMediaPresenter presenter;
    public String mediaId;
    /**
     * This is the row type the adapter gets when the arguments carry no "type".
     */
    public int type = 111;

    public static QueryQuestionByMediaFragment newInstance(int type, String mediaId) {
        QueryQuestionByMediaFragment fragment = new QueryQuestionByMediaFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("mediaId", mediaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt falls back to the field's current value, 111, when the key is missing.
            type = getArguments().getInt("type", type);
            mediaId = getArguments().getString("mediaId");
        }
        RecyclerView listView = new RecyclerView(requireContext());
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MediaContentAdapter<>(requireContext());
        adapter.setType(type);
        listView.setAdapter(adapter);
        adapter.setItemClickListener((position, item, view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", ((QueryQuestionDetailResponse) item).getId());
            bundle.putString("mediaId", mediaId);
            // The detail screen receives the position so that its praise event can name this row.
            bundle.putInt("media_position", position);
            AppNavigator.openPathWithActivityAndBundle("/subscribe/QuestionDetailActivity", getActivity(), bundle);
        });
        // EventBus throws when a subscriber registers twice, so this call depends on the
        // unregistration in onDestroyView before any new view is created.
        EventBus.getDefault().register(this);
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new QueryQuestionByMediaPresenter(requireContext(), this);
        presenter.start();
        QueryQuestionByMediaParams params = new QueryQuestionByMediaParams();
        params.mediaId = mediaId;
        // pageNum and pageSize are inherited from BaseFragment2, and only this one page is
        // requested.
        params.pageNum = pageNum;
        params.pageSize = pageSize;
        presenter.queryQuestionByMedia(params);
    }

    @Override
    public void handleQueryQuestionByMedia(QueryQuestionByCodeBean data) {
        adapter.addAll2(data.getList());
    }

    /** The praise given or taken back on the detail of the question at that place. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuestionPraiseEvent event) {
        // The event names a row by its position. When the adapter returns no item for that
        // position, the event is ignored.
        QueryQuestionDetailResponse item = adapter.getItemAt(event.getMediaPosition());
        if (item != null) {
            item.setPraiseCount(event.getPraiseNum());
            // Only the changed row is redrawn, not the whole list.
            adapter.notifyItemChanged(event.getMediaPosition());
        }
    }

    @Override
    public void setPresenter(QueryQuestionByMediaWrapper.Presenter presenter) {
        // This replaces the presenter made in onViewCreated, and the cast requires a
        // QueryQuestionByMediaPresenter.
        this.presenter = (QueryQuestionByMediaPresenter) presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (getContext() != null) {
            // The toast is shown only while a context is attached. The message is the only error
            // field that is used.
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // This matches the registration in onCreateView, so that a view created again for the same
        // fragment can register once more.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }
}
