package com.dravator.basic.subscribe.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

/**
 * The media accounts of one group code ("code" argument); a tap opens the account's page.
 */
@Route(path = "/subscribe/JiaXiuMediaFragment")
public class JiaXiuMediaFragment extends BaseFragment2 implements IBaseView<Object> {
    public final List<SubscribeBean> medias = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public BasePresenter<JiaXiuMediaFragment> presenter;
    @Autowired
    public String code;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
        ListView listView = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("mediaId", medias.get(position).getId());
            AppNavigator.openPathWithActivityAndBundle("/subscribe/MediaDetailActivity", getActivity(), bundle);
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new MediaPresenter(requireContext(), this);
        presenter.start();
        MediaItemListParams params = new MediaItemListParams();
        params.setCode(code);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.request(params, RequestGroupMediaListByCodeLogic.class);
    }

    public void showMedias(SubscribeRecommendListResult result) {
        if (result.getList() == null) {
            return;
        }
        for (SubscribeBean media : result.getList()) {
            medias.add(media);
            adapter.add(media.getName());
        }
    }

    @Override
    public void setPresenter(Object presenter) {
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

    /** Hands the accounts of RequestGroupMediaListByCodeLogic to the screen. */
    public static class MediaPresenter extends BasePresenter<JiaXiuMediaFragment> {
        public MediaPresenter(Context context, JiaXiuMediaFragment view) {
            super(context, view);
        }

        @Override
        public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            if (TextUtils.equals(tag, RequestGroupMediaListByCodeLogic.class.getName())) {
                mView.showMedias((SubscribeRecommendListResult) response);
            }
        }
    }
}
