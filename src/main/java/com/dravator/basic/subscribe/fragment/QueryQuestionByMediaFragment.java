package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.presenter.subscribe.QueryQuestionByMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions put to one media account (its "QUESTION" tab): a list of the questions; a tap opens
 * the question's detail.
 */
@Route(path = "/subscribe/fragment/QueryQuestionByMediaFragment")
public class QueryQuestionByMediaFragment extends BaseFragment2 implements QueryQuestionByMediaWrapper.View {
    public final List<QueryQuestionDetailResponse> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public QueryQuestionByMediaPresenter presenter;
    public String mediaId;
    public int type;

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
            type = getArguments().getInt("type");
            mediaId = getArguments().getString("mediaId");
        }
        ListView listView = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", items.get(position).getId());
            bundle.putString("mediaId", mediaId);
            AppNavigator.openPathWithActivityAndBundle("/subscribe/QuestionDetailActivity", getActivity(), bundle);
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new QueryQuestionByMediaPresenter(requireContext(), this);
        presenter.start();
        QueryQuestionByMediaParams params = new QueryQuestionByMediaParams();
        params.mediaId = mediaId;
        params.pageNum = pageNum;
        params.pageSize = pageSize;
        presenter.queryQuestionByMedia(params);
    }

    @Override
    public void handleQueryQuestionByMedia(QueryQuestionByCodeBean data) {
        for (QueryQuestionDetailResponse item : data.getList()) {
            items.add(item);
            adapter.add(item.getUserName() + "\n" + item.getContent());
        }
    }

    @Override
    public void setPresenter(QueryQuestionByMediaWrapper.Presenter presenter) {
        this.presenter = (QueryQuestionByMediaPresenter) presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }
}
