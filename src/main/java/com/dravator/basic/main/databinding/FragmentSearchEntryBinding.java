/*
 * Wraps R.layout.fragment_search_entry and holds the refresh layout, the entry card, an image,
 * title and description, a paragraph container, three sub texts, the related-term card, the more
 * and change texts, and the result list. The private constructor finds all thirteen by id under
 * the LinearLayout root. inflate inflates unattached and calls bind, and bind casts the root and
 * runs that constructor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of R.layout.fragment_search_entry: the matching entry card with its paragraphs, the related terms and the result list. */
public final class FragmentSearchEntryBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final CardView cvEntry;
    public final ImageView ivImg;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final LinearLayout llEntryContainer;
    /**
     * The three sub texts are separate fixed fields, not a list, so code sets each one by name.
     */
    public final TextView tvSub1;
    public final TextView tvSub2;
    public final TextView tvSub3;
    public final CardView cvRelatedTerm;
    public final TextView tvMore;
    public final TextView tvChange;
    public final RecyclerView recyclerView;

    private FragmentSearchEntryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.cvEntry = rootView.findViewById(R.id.cv_entry);
        this.ivImg = rootView.findViewById(R.id.iv_img);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvDesc = rootView.findViewById(R.id.tv_desc);
        // The container is bound as one LinearLayout, so views added to it at run time are reached
        // through it, not through fields here.
        this.llEntryContainer = rootView.findViewById(R.id.ll_entry_container);
        this.tvSub1 = rootView.findViewById(R.id.tv_sub1);
        this.tvSub2 = rootView.findViewById(R.id.tv_sub2);
        this.tvSub3 = rootView.findViewById(R.id.tv_sub3);
        this.cvRelatedTerm = rootView.findViewById(R.id.cv_related_term);
        this.tvMore = rootView.findViewById(R.id.tv_more);
        this.tvChange = rootView.findViewById(R.id.tv_change);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it after
     * inflating.
     */
    public static FragmentSearchEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSearchEntryBinding bind(View root) {
        return new FragmentSearchEntryBinding((LinearLayout) root);
    }
}
