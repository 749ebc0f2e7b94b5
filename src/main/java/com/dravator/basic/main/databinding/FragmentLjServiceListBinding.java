/*
 * Wraps R.layout.fragment_lj_service_list, exposing the constraint layout, the title background, a
 * top view, the service indicator, the service pager and the empty view. All six are looked up by
 * id in the private constructor. That constructor runs only from bind, which either inflate
 * overload calls after inflating the layout.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** The views of R.layout.fragment_lj_service_list: the title background, the service group indicator and the service pager. */
public final class FragmentLjServiceListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ConstraintLayout ctConst;
    public final ImageView ivTitleBg;
    /**
     * Held as plain View, so its type in the layout can change without this field changing.
     */
    public final View viewTop;
    public final MagicIndicator serviceMagicIndicator;
    public final ViewPager serviceViewpager;
    public final EmptyLayout emptyView;

    /**
     * Each lookup runs once; a missing id gives a null field that shows up only when code uses it.
     */
    private FragmentLjServiceListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ctConst = rootView.findViewById(R.id.ct_const);
        this.ivTitleBg = rootView.findViewById(R.id.iv_title_bg);
        this.viewTop = rootView.findViewById(R.id.view_top);
        this.serviceMagicIndicator = rootView.findViewById(R.id.service_magic_indicator);
        this.serviceViewpager = rootView.findViewById(R.id.service_viewpager);
        this.emptyView = rootView.findViewById(R.id.empty_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLjServiceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLjServiceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lj_service_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts to LinearLayout, so binding a root of another type throws ClassCastException.
     */
    public static FragmentLjServiceListBinding bind(View root) {
        return new FragmentLjServiceListBinding((LinearLayout) root);
    }
}
