/*
 * Lists street names for one group, or the user's own streets when no group id is given, and
 * returns the tapped street to the hosting activity. The request runs on a background thread once
 * the view exists. show fills a list of street objects and the adapter's names in step, so a
 * tapped position maps back to its street. Picking sets the activity result with the street id and
 * name and then finishes the activity, which closes the whole hosting screen and not only this
 * pane.
 */
package com.dravator.basic.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.params.community.RequestMyStreetParams;
import com.dravator.basic.dao.model.response.community.StreetListResponse;

import java.util.ArrayList;
import java.util.List;

import app.local.CommunityRepository;
import click.guard.ToastUtils2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 街道社区列表界面: the streets of one street group ("groupId" argument), or the user's own streets
 * without one. A tap picks the street: the activity finishes with "streetId" and "streetName".
 */
@Route(path = "/community/fragment/StreetsFragment")
public class StreetsFragment extends BaseFragment2 {
    /**
     * Kept in the same order as the adapter's names; pick reads the tapped position from here.
     */
    public final List<StreetListResponse> streets = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ArrayAdapter<String> adapter;

    /**
     * StreetSelectionFragment passes the group's id. An empty or null id makes loadStreets fetch
     * the user's own streets instead.
     */
    public static StreetsFragment newInstance(String groupId) {
        StreetsFragment fragment = new StreetsFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(streets.get(position)));
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null when the fragment has no arguments, which leads to the user's own streets.
        String groupId = getArguments() == null ? null : getArguments().getString("groupId");
        CommunityRepository repository = new CommunityRepository(requireContext());
        disposables.add(Observable.fromCallable(() -> loadStreets(repository, groupId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> ToastUtils2.showToast(e.getMessage())));
    }

    /** The streets of the group, or the user's streets when no group is given; runs off the main thread. */
    public StreetListResponse loadStreets(CommunityRepository repository, String groupId) {
        // TextUtils.isEmpty covers both null and "" here.
        if (TextUtils.isEmpty(groupId)) {
            return repository.getMyStreetList(new RequestMyStreetParams());
        }
        RequestGroupStreetListParams params = new RequestGroupStreetListParams();
        params.groupId = groupId;
        return repository.getGroupStreetList(params);
    }

    public void show(StreetListResponse result) {
        // Clearing both lists first keeps positions aligned when a new result replaces an earlier
        // one.
        streets.clear();
        adapter.clear();
        // A null list leaves the page empty.
        if (result.getList() != null) {
            for (StreetListResponse street : result.getList()) {
                streets.add(street);
                adapter.add(street.getName());
            }
        }
    }

    public void pick(StreetListResponse street) {
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, and in that case the tap does
        // nothing.
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("streetId", street.getId());
        data.putExtra("streetName", street.getName());
        // The extras go back to whichever activity started the host for a result, and the host
        // then closes.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
