package com.dravator.basic.news.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.live.LiveReportBean;

import java.util.ArrayList;
import java.util.List;

import news.adapter.LiveReportMultiAdapter;

/** The live's image-text reports (图文): the reports that LiveActivity hands it, in LiveReportMultiAdapter's rows. */
public class LiveReportFragment extends Fragment {

    private List<LiveReportBean> reports = new ArrayList<>();
    private LiveReportMultiAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new LiveReportMultiAdapter(inflater.getContext());
        adapter.setList(reports);
        list.setAdapter(adapter);
        return list;
    }

    /** The reports to show, newest as the server orders them. */
    public void show(List<LiveReportBean> reports) {
        this.reports = reports == null ? new ArrayList<>() : reports;
        for (LiveReportBean report : this.reports) {
            if (report.getItemType() == 0) {
                report.setItemType(1); // a report that names no type is a text report (the adapter's type 1)
            }
        }
        if (adapter != null) {
            adapter.setList(this.reports);
        }
    }
}
