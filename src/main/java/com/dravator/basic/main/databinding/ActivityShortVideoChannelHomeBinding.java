/*
 * Wraps R.layout.activity_short_video_channel_home, looking up the close icon, the channel logo
 * and name, the refresh layout and the list once, when bound. The two inflate overloads and bind
 * form one path: inflate builds the view tree, and bind casts its root to LinearLayout. The
 * private constructor then stores the root and the found children in final fields.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of R.layout.activity_short_video_channel_home: the channel head (logo, name, close button) over the refreshable video list. */
public final class ActivityShortVideoChannelHomeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView closePageIv;
    public final ImageView channelLogoIv;
    public final TextView channelNameTv;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Each field holds the first view in the root's subtree whose id matches, or null when none
     * does.
     */
    private ActivityShortVideoChannelHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closePageIv = rootView.findViewById(R.id.close_page_iv);
        this.channelLogoIv = rootView.findViewById(R.id.channel_logo_iv);
        this.channelNameTv = rootView.findViewById(R.id.channel_name_tv);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityShortVideoChannelHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the same bind path serves both cases; when attachToParent is
     * true, the root is then appended with addView, which needs a non-null parent.
     */
    public static ActivityShortVideoChannelHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_short_video_channel_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShortVideoChannelHomeBinding bind(View root) {
        return new ActivityShortVideoChannelHomeBinding((LinearLayout) root);
    }
}
