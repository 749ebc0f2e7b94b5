/*
 * Wraps R.layout.fragment_government_service and holds twelve views of its LinearLayout root: the
 * tool bar, title and search icon, the head background, the refresh layout and scroll view, the
 * banner group, a category icon and name, the carousel, the list and the empty view. The private
 * constructor finds each one by id once. bind is the single way in, called directly or by either
 * inflate overload after inflating. The fields never change afterwards, so one binding serves for
 * as long as its view tree is in use.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.carousel.CarouselView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of R.layout.fragment_government_service: the tool bar over the head background, the banner group and the service list. */
public final class FragmentGovernmentServiceBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout llToolBar;
    public final TextView tvTitle;
    public final ImageView ivSearch;
    public final ImageView ivHeadBg;
    public final SmartRefreshLayout refreshLayout;
    public final NestedScrollView nestScrollView;
    public final RelativeLayout rlBannerContainer;
    public final ImageView ivServiceCategoryIcon;
    public final TextView tvServiceCategoryName;
    public final CarouselView2 cvBanner;
    public final RecyclerView recyclerView;
    public final EmptyLayout emptyView;

    private FragmentGovernmentServiceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.llToolBar = rootView.findViewById(R.id.ll_tool_bar);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.ivSearch = rootView.findViewById(R.id.iv_search);
        this.ivHeadBg = rootView.findViewById(R.id.iv_head_bg);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Containers such as the scroll view and the banner group are bound as well as single
        // views, so code can act on a whole group, such as hiding it, in one call.
        this.nestScrollView = rootView.findViewById(R.id.nest_scroll_view);
        this.rlBannerContainer = rootView.findViewById(R.id.rl_banner_container);
        this.ivServiceCategoryIcon = rootView.findViewById(R.id.iv_service_category_icon);
        this.tvServiceCategoryName = rootView.findViewById(R.id.tv_service_category_name);
        this.cvBanner = rootView.findViewById(R.id.cv_banner);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.empty_view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGovernmentServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater with attach false, so the root gets params for that
     * parent, while addView alone decides whether it joins.
     */
    public static FragmentGovernmentServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_government_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGovernmentServiceBinding bind(View root) {
        return new FragmentGovernmentServiceBinding((LinearLayout) root);
    }
}
