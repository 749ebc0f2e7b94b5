/*
 * Gives the screen direct references to a title, a time, an image list, a status text, a reply
 * text, and a no-reply text and image, all under one LinearLayout root. inflate creates the views,
 * and bind looks every child up once by id. If any is absent the lookup throws, so no field of a
 * built binding is null.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.me.R;

/**
 * View binding of R.layout.activity_feedback_detail: its root and the views that the screen uses.
 */
public final class ActivityFeedbackDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final RecyclerView recyclerViewImage;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvReplyContain;

    @NonNull
    public final TextView tvNoReply;

    @NonNull
    public final ImageView ivNoReply;

    /**
     * Private, so bind, which has checked every view, is the only way to build one.
     */
    private ActivityFeedbackDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTime, @NonNull RecyclerView recyclerViewImage, @NonNull TextView tvStatus, @NonNull TextView tvReplyContain, @NonNull TextView tvNoReply, @NonNull ImageView ivNoReply) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.recyclerViewImage = recyclerViewImage;
        this.tvStatus = tvStatus;
        this.tvReplyContain = tvReplyContain;
        this.tvNoReply = tvNoReply;
        this.ivNoReply = ivNoReply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, which would make it return the parent instead
        // of this layout's root; the parent still sets the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
        // The root cast is the first argument, so a root that is not a LinearLayout fails with
        // ClassCastException before any lookup. The children are then found left to right, and the
        // first missing id in this order is the one reported.
        return new ActivityFeedbackDetailBinding((LinearLayout) rootView, find(rootView, R.id.tv_title), find(rootView, R.id.tv_time), find(rootView, R.id.recycler_view_image), find(rootView, R.id.tv_status), find(rootView, R.id.tv_reply_contain), find(rootView, R.id.tv_no_reply), find(rootView, R.id.iv_no_reply));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the id's resource name so the missing view can be located in the
            // layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
