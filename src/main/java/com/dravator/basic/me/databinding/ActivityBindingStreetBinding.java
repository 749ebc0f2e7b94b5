/*
 * Holds the layout's root LinearLayout with the search field and the list inside it, so the screen
 * reaches them without further lookups. Either inflate overload builds the views and passes the
 * root to bind. bind looks each child up once and throws if one is missing, so a built binding
 * holds no null view.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.me.R;

/**
 * View binding of R.layout.activity_binding_street: its root and the views that the screen uses.
 */
public final class ActivityBindingStreetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ListView listView;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ActivityBindingStreetBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ListView listView) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindingStreetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindingStreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here: the parent only supplies layout parameters, and the
        // view is added below. This way bind receives the layout's own root instead of the parent
        // that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_binding_street, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindingStreetBinding bind(@NonNull View rootView) {
        return new ActivityBindingStreetBinding((LinearLayout) rootView, find(rootView, R.id.et_search), find(rootView, R.id.list_view));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
