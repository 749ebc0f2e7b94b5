/*
 * Wraps R.layout.fragment_fly_card, binding the channel indicator, the card pager and the home,
 * praise, comment and share views to final fields. Both inflate overloads inflate the layout
 * unattached and pass its root to bind, which casts it to LinearLayout and runs the private
 * constructor. That constructor does all ten id lookups once, so later reads of a field need no
 * search.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** The views of R.layout.fragment_fly_card: the channel indicator over the card pager, with the praise, comment, share and home actions. */
public final class FragmentFlyCardBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager2;
    public final ImageView ivHome;
    public final ImageView ivPraise;
    public final TextView tvPraise;
    public final TextView tvPraiseNum;
    public final ImageView ivComment;
    public final TextView tvComment;
    public final TextView tvCommentNum;
    public final ImageView ivShare;

    private FragmentFlyCardBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.magicIndicator = rootView.findViewById(R.id.magic_indicator);
        this.viewPager2 = rootView.findViewById(R.id.view_pager2);
        this.ivHome = rootView.findViewById(R.id.iv_home);
        // Praise and comment each have an icon, a text and a number view bound apart, so each can
        // be changed on its own.
        this.ivPraise = rootView.findViewById(R.id.iv_praise);
        this.tvPraise = rootView.findViewById(R.id.tv_praise);
        this.tvPraiseNum = rootView.findViewById(R.id.tv_praise_num);
        this.ivComment = rootView.findViewById(R.id.iv_comment);
        this.tvComment = rootView.findViewById(R.id.tv_comment);
        this.tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
        this.ivShare = rootView.findViewById(R.id.iv_share);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFlyCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFlyCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fly_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException when root is not a LinearLayout, and gives null fields for any ids
     * the view tree lacks.
     */
    public static FragmentFlyCardBinding bind(View root) {
        return new FragmentFlyCardBinding((LinearLayout) root);
    }
}
