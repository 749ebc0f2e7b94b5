/*
 * Builds a two-pane picker in code. On the left is a single-choice list of street group names, and
 * on the right a container holds a StreetsFragment for the chosen group. The groups load once on a
 * background thread after the view exists; show then fills in the names and opens the first
 * group's streets. A tap on a group replaces the right pane, so only one street list is shown at a
 * time, and picking a street is handled inside StreetsFragment.
 */
package com.dravator.basic.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;

import java.util.ArrayList;
import java.util.List;

import app.local.CommunityRepository;
import click.guard.ToastUtils2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 街道社区筛选界面: the street groups on the left; a tap on a group shows its streets
 * (StreetsFragment) on the right, where the street is picked.
 */
@Route(path = "/community/fragment/StreetSelectionFragment")
public class StreetSelectionFragment extends BaseFragment2 {
    /**
     * Kept in the same order as the adapter's names, so one list position indexes both.
     */
    public final List<StreetGroupListResponse> groups = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ArrayAdapter<String> adapter;
    /**
     * Generated at view creation because the container is built in code and the child transaction
     * needs an id to target.
     */
    public int streetsContainerId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ListView groupList = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_activated_1);
        groupList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        groupList.setAdapter(adapter);
        groupList.setOnItemClickListener((parent, view, position, id) -> showStreets(groups.get(position)));
        FrameLayout streetsContainer = new FrameLayout(requireContext());
        streetsContainerId = View.generateViewId();
        streetsContainer.setId(streetsContainerId);
        // Weights 1 and 2 give the group list one third of the width and the streets two thirds.
        layout.addView(groupList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        layout.addView(streetsContainer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommunityRepository repository = new CommunityRepository(requireContext());
        // Started in onViewCreated, so the adapter created in onCreateView already exists when
        // show runs.
        disposables.add(Observable.fromCallable(repository::getStreetGroupList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> ToastUtils2.showToast(e.getMessage())));
    }

    public void show(StreetGroupListResponse result) {
        // Both lists are cleared together so their positions stay aligned after a reload.
        groups.clear();
        adapter.clear();
        if (result.getList() != null) {
            for (StreetGroupListResponse group : result.getList()) {
                groups.add(group);
                adapter.add(group.getName());
            }
        }
        // With no groups the right pane stays empty.
        if (!groups.isEmpty()) {
            showStreets(groups.get(0));
        }
    }

    public void showStreets(StreetGroupListResponse group) {
        // The child fragment manager ties the street list to this fragment, and replace removes
        // the previous group's list. The commit allows state loss because the load result can
        // arrive after the fragment has saved its state.
        getChildFragmentManager().beginTransaction()
                .replace(streetsContainerId, StreetsFragment.newInstance(group.getId()))
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
