/*
 * Keeps the current keyword and one adapter that lives as long as the fragment, so results set
 * before the view exists stay and appear once the list is attached. The host does the searching:
 * it gets searchPois and answers with setSearchResult.
 */
package com.dravator.lbsamap.locationPoint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.lbsamap.R;

import java.util.ArrayList;
import java.util.List;

import app.location.LocationPointAdapter;

/**
 * The search page of the location picker: each new keyword asks the listener for the first page
 * of places, the places come back through setSearchResult and are listed with the keyword
 * highlighted, and a tapped place goes to the listener. An empty keyword clears the list.
 */
public class AreaSelectDialog extends Fragment {

    /**
     * Implemented by the host: searchPois runs a search, and onLocationSelected gets the tapped
     * place with the keyword in force at the moment of the tap.
     */
    public interface LocationSearchListener {
        void onLocationSelected(LocationPointEntity selectedPlace, String keyword);

        void searchPois(String keyWord, int pageIndex);
    }

    private final LocationPointAdapter adapter = new LocationPointAdapter();
    private LocationSearchListener listener;
    private TextView emptyView;
    private String keyword = "";

    public void setLocationSearchListener(LocationSearchListener listener) {
        this.listener = listener;
    }

    public void onSearchKeyChanged(String key) {
        // The key is trimmed, so one made only of spaces counts as empty. The adapter gets the
        // keyword before the search starts, so rows bound later are highlighted with it.
        keyword = key == null ? "" : key.trim();
        adapter.setKeyword(keyword);
        if (TextUtils.isEmpty(keyword)) {
            setSearchResult(null);
        } else if (listener != null) {
            // Each change of keyword starts again at page 1; with no listener set, nothing is
            // searched.
            listener.searchPois(keyword, 1);
        }
    }

    /** A null list shows the empty text. */
    public void setSearchResult(List<LocationPointEntity> results) {
        // The adapter gets its own copy, so later changes to the caller's list do not reach it;
        // null clears the list.
        adapter.setList(results == null ? null : new ArrayList<>(results));
        if (emptyView != null) {
            // Shown for a null list and for an empty one alike; skipped while the view has not
            // been created yet.
            emptyView.setVisibility(results == null || results.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.lbsamap_fragment_location_search, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.rv_location_search);
        emptyView = root.findViewById(R.id.tv_location_search_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setHighlightEnabled(true);
        // No row starts out selected.
        adapter.setSelectedPosition(LocationPointAdapter.NO_POSITION);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onLocationSelected(adapter.getItem(position), keyword);
            }
        });
        return root;
    }
}
