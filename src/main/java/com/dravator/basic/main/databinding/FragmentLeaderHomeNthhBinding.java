/*
 * Wraps R.layout.fragment_leader_home_nthh and holds only its LinearLayout root, since no child
 * view is looked up.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** The views of R.layout.fragment_leader_home_nthh: the leader page root. */
public final class FragmentLeaderHomeNthhBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * There are no findViewById calls, so code that needs a child must search getRoot itself.
     */
    private FragmentLeaderHomeNthhBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLeaderHomeNthhBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens through addView after inflating, so attachToParent true with a null parent
     * throws NullPointerException.
     */
    public static FragmentLeaderHomeNthhBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_leader_home_nthh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any root that is not a LinearLayout makes the cast throw ClassCastException.
     */
    public static FragmentLeaderHomeNthhBinding bind(View root) {
        return new FragmentLeaderHomeNthhBinding((LinearLayout) root);
    }
}
