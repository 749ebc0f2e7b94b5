/*
 * Builds its list view in code, then, once the view exists, creates a MediaPresenter and loads the
 * accounts of code. MediaPresenter sorts each reply by its tag. An account list fills the adapter,
 * while a follow or unfollow reply shows a toast and loads the whole list again so the buttons
 * show the new states. The presenter lives from onViewCreated to onDestroyView and is made anew
 * for each view.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.subscribe.R;

import app.subscribe.FollowMoreAdapter;
import auth.UserSession;
import click.guard.ToastUtils2;
import presenter.BasePresenter;

/**
 * The media accounts of one group code ("code" argument); a tap opens the account's page, its button follows or
 * unfollows it.
 */
@Route(path = "/subscribe/JiaXiuMediaFragment")
public class JiaXiuMediaFragment extends BaseFragment2 implements IBaseView<Object> {
    public FollowMoreAdapter adapter;
    /**
     * Null until onViewCreated, so load and follow must not run before the view is created.
     */
    public BasePresenter<JiaXiuMediaFragment> presenter;
    @Autowired
    public String code;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An argument named code overrides any value already in the field; with no arguments, the
        // field is left as it is.
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
        RecyclerView listView = new RecyclerView(requireContext());
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new FollowMoreAdapter(requireContext(), 0);
        listView.setAdapter(adapter);
        // A row tap opens the account's detail screen, passing its id as mediaId; the item is cast
        // to SubscribeBean.
        adapter.setItemClickListener((position, item, view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("mediaId", ((SubscribeBean) item).getId());
            AppNavigator.openPathWithActivityAndBundle("/subscribe/MediaDetailActivity", getActivity(), bundle);
        });
        // Every item-view click the adapter reports is passed to follow with the account at that
        // position.
        adapter.setItemViewClickListener((list, view, position) -> follow(adapter.getItemAt(position)));
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is made here, after onCreateView, so the adapter its replies fill already
        // exists.
        presenter = new MediaPresenter(requireContext(), this);
        presenter.start();
        load();
    }

    public void load() {
        MediaItemListParams params = new MediaItemListParams();
        params.setCode(code);
        // pageNum and pageSize are inherited from BaseFragment2. MediaPresenter expects the reply
        // to this request to carry the class name of RequestGroupMediaListByCodeLogic as its tag.
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.request(params, RequestGroupMediaListByCodeLogic.class);
    }

    public void showMedias(SubscribeRecommendListResult result) {
        adapter.resetAndAddAll(true, result.getList());
    }

    /** Follows the account, or unfollows it when followed, as the accounts' search does; a guest is sent to log in. */
    public void follow(SubscribeBean media) {
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(getActivity());
            return;
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(media.getId());
        params.setUserId(UserSession.getInstance().getUserId());
        // isSubscribe 1 sends an unfollow and any other value a follow; the logic class chosen
        // here is what MediaPresenter later reads from the reply tag.
        presenter.request(params, media.getIsSubscribe() == 1 ? DelFollowMediaLogic.class : FollowMediaLogic.class);
    }

    /** The follow is answered: the accounts load again with their states. */
    public void showFollowed(boolean followed) {
        // followed is true only for a FollowMediaLogic reply, so an unfollow shows the unfollow
        // text.
        ToastUtils2.show(getString(followed ? R.string.string_focus : R.string.cancle_focus));
        load();
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // The toast is skipped once the fragment has no context to show it in.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed with each view, and onViewCreated makes a new one for the
        // next view.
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
            // Passes isOnNext through as the screen's tokenError argument.
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            // Replies are told apart by tag. The account-list tag shows accounts, and any other
            // reply whose params are FollowMediaParams is a follow or unfollow. For example, tag
            // DelFollowMediaLogic with FollowMediaParams gives showFollowed(false). Replies
            // matching neither are ignored.
            if (TextUtils.equals(tag, RequestGroupMediaListByCodeLogic.class.getName())) {
                mView.showMedias((SubscribeRecommendListResult) response);
            } else if (params instanceof FollowMediaParams) {
                mView.showFollowed(TextUtils.equals(tag, FollowMediaLogic.class.getName()));
            }
        }
    }
}
