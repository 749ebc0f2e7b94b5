/*
 * Shows the letters in a RecyclerView built in code. They are loaded through the nested
 * LettersPresenter, which runs QueryGiveMeMessageLogic and sends its reply, picked out by tag, to
 * showLetters. The media id comes from the arguments, or from the host activity's intent when the
 * arguments give none. The presenter is created in onViewCreated. The request goes out on every
 * onResume, which in the fragment lifecycle comes after onViewCreated, so the presenter always
 * exists when the request is sent. onDestroyView destroys the presenter together with the view.
 */
package com.dravator.basic.subscribe.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.subscribe.QueryGiveMeMessageLogic;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.wrapper.IBaseView;

import app.subscribe.MediaContentAdapter;
import presenter.BasePresenter;

/**
 * The private letters the signed-in user sent to a media account (its "MESSAGE" tab); a tap opens
 * the letter with its reply. The list loads again at each return, so an answered letter shows it.
 */
@Route(path = "/subscribe/fragment/ServicePrivateLettersFragment")
public class ServicePrivateLettersFragment extends BaseFragment2 implements IBaseView<Object> {
    public MediaContentAdapter<QueryMessageByMediaListBean> adapter;
    public BasePresenter<ServicePrivateLettersFragment> presenter;
    public String mediaId;

    public static ServicePrivateLettersFragment newInstance() {
        return new ServicePrivateLettersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mediaId = getArguments().getString("mediaId");
        }
        // newInstance sets no arguments, so a fragment made by newInstance always takes its
        // mediaId from the activity's intent.
        if (TextUtils.isEmpty(mediaId) && getActivity() != null) {
            mediaId = getActivity().getIntent().getStringExtra("mediaId");
        }
        RecyclerView listView = new RecyclerView(requireContext());
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MediaContentAdapter<>(requireContext());
        adapter.setType(208);
        listView.setAdapter(adapter);
        adapter.setItemClickListener((position, item, view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", ((QueryMessageByMediaListBean) item).getId());
            // The detail screen gets the letter's id together with the mediaId of this list.
            bundle.putString("mediaId", mediaId);
            AppNavigator.openPathWithActivityAndBundle("/subscribe/PrivateLettersDetailActivity", getActivity(), bundle);
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new LettersPresenter(requireContext(), this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        QueryMessageByMediaParams params = new QueryMessageByMediaParams();
        params.mediaId = mediaId;
        // pageNum and pageSize are inherited from BaseFragment2, and only that one page is
        // fetched.
        params.pageNum = pageNum;
        params.pageSize = pageSize;
        // The logic class is passed here, and its class name is the tag that handleSuccessReply
        // checks.
        presenter.request(params, QueryGiveMeMessageLogic.class);
    }

    public void showLetters(QueryMessageByMediaBean bean) {
        adapter.resetAndAddAll(true, bean.getList());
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
        // The presenter goes with the view, and the next onViewCreated creates a new one.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroyView();
    }

    /** Hands the letters of QueryGiveMeMessageLogic to the screen. */
    public static class LettersPresenter extends BasePresenter<ServicePrivateLettersFragment> {
        public LettersPresenter(Context context, ServicePrivateLettersFragment view) {
            super(context, view);
        }

        @Override
        public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
            // Every error is passed straight to the fragment, which shows its message in a toast.
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            // Replies are told apart by their tag, which is the logic class's full name. A reply
            // with any other tag is ignored.
            if (TextUtils.equals(tag, QueryGiveMeMessageLogic.class.getName())) {
                // The cast requires QueryGiveMeMessageLogic to answer with a
                // QueryMessageByMediaBean.
                mView.showLetters((QueryMessageByMediaBean) response);
            }
        }
    }
}
