/*
 * Wraps R.layout.fragment_fly_card_list, finding the pager and the empty holder under the
 * LinearLayout root when bound; inflate and bind both end in the private constructor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;

/** The views of R.layout.fragment_fly_card_list: the vertical card pager and the holder of the empty view. */
public final class FragmentFlyCardListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ViewPager2 viewPager2;
    public final RelativeLayout rlEmpty;

    /**
     * Only two lookups run; views inside rl_empty are not bound here and must be found from
     * rlEmpty itself.
     */
    private FragmentFlyCardListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.viewPager2 = rootView.findViewById(R.id.view_pager2);
        this.rlEmpty = rootView.findViewById(R.id.rl_empty);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFlyCardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root itself when attachToParent is true, so passing true
     * with a null parent throws NullPointerException.
     */
    public static FragmentFlyCardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fly_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFlyCardListBinding bind(View root) {
        return new FragmentFlyCardListBinding((LinearLayout) root);
    }
}
