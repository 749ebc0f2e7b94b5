/*
 * Wraps R.layout.activity_institutions, holding the left and right refresh layouts with their
 * recycler views and the shared empty view. The fields are filled by id lookups in the private
 * constructor. That constructor is reached only through bind, which both inflate overloads call
 * after inflating.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of R.layout.activity_institutions: the institution list beside the organ list, each refreshable. */
public final class ActivityInstitutionsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayoutLeft;
    public final RecyclerView recyclerViewLeft;
    public final SmartRefreshLayout refreshLayoutRight;
    public final RecyclerView recyclerViewRight;
    public final EmptyLayout emptyView;

    /**
     * Left and right are looked up by separate ids, so each refresh layout and list is its own
     * field; any id missing from the layout leaves that field null.
     */
    private ActivityInstitutionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.refreshLayoutLeft = rootView.findViewById(R.id.refresh_layout_left);
        this.recyclerViewLeft = rootView.findViewById(R.id.recycler_view_left);
        this.refreshLayoutRight = rootView.findViewById(R.id.refresh_layout_right);
        this.recyclerViewRight = rootView.findViewById(R.id.recycler_view_right);
        this.emptyView = rootView.findViewById(R.id.empty_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInstitutionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent to inflate sizes the root's layout params for it even when attachToParent
     * is false; with true, addView then places the root as the parent's last child.
     */
    public static ActivityInstitutionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_institutions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInstitutionsBinding bind(View root) {
        return new ActivityInstitutionsBinding((LinearLayout) root);
    }
}
