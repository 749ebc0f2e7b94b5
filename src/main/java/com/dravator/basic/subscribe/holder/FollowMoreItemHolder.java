/*
 * Binds one row of a follow-more user list from a SubscribeBean, with the owning FollowMoreAdapter
 * passed to the BaseVideoListAdapter superclass and read back through getAdapter(). bindData fills
 * the logo, the name (highlighted with the adapter's search keyword when one is set), a
 * verification badge and a follow button, and routes follow-button clicks to the adapter's item
 * click listener. bindDataPayloads runs on partial refreshes and, for the integer payload 11,
 * re-applies only the follow state without redrawing the rest of the row.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import auth.UserSession;

import click.guard.ImageLoader;
import click.guard.StringUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.subscribe.FollowMoreAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

/**
 * description：关注更多用户item holder
 */
public class FollowMoreItemHolder extends BaseVideoListAdapter<FollowMoreAdapter, XYBaseViewHolder, SubscribeBean> {


    /**
     * The adapter passed here is the one getAdapter() returns later, and both the keyword and the
     * click listener are read from it.
     */
    public FollowMoreItemHolder(FollowMoreAdapter followMoreAdapter) {
        super(followMoreAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeBean bean, final int position) {
        Context context = holder.getContext();
        ImageView iv_logo = holder.getImageView(R.id.iv_logo);
        // The same circle drawable is passed for both placeholder arguments, so a missing or
        // loading logo shows one fallback image.
        ImageLoader.loadImageWithPlaceholders(3, context, iv_logo, bean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tv_name = holder.getTextView(R.id.tv_name);
        // Highlighting is used only when the adapter keyword is non-empty; with a null or empty
        // keyword the name is set as plain text.
        if (!TextUtils.isEmpty(getAdapter().getKeyword()))
            tv_name.setText(StringUtils2.highlightKeyword(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4), bean.getName(), getAdapter().getKeyword()));
        else
            tv_name.setText(bean.getName());
        // The summary is hidden on every bind, whatever the bean holds.
        holder.setViewVisibility(R.id.tv_summary, View.GONE);
        // Only the value 1 shows the badge; 0 or any other value hides it.
        holder.setViewVisibility(R.id.iv_logo_v, bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton btnSubs = (FollowButton) holder.getView(R.id.btn_subs);
        btnSubs.setFollowed(bean.getIsSubscribe() == 1);
        // The follow button is hidden when the user session already contains this bean's id as a
        // media id, and shown otherwise.
        btnSubs.setVisibility(!UserSession.getInstance().containsMediaId(bean.getId()) ? View.VISIBLE : View.GONE);
        // The position is the one captured at bind time, and the adapter is cast to
        // BaseNewsAdapter for the listener; with no listener set the click does nothing.
        holder.setOnClickListener2(R.id.btn_subs, v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, SubscribeBean bean, int position, List<Object> payloads) {
        // The superclass handles the payloads first, then this override adds the follow-state
        // refresh.
        super.bindDataPayloads(holder, bean, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // The instanceof check keeps payloads of other types from failing the int cast;
                // payloads other than the integer 11 are ignored here.
                if (payload instanceof Integer && ((int) payload == 11)) {
                    FollowButton btnSubs = (FollowButton) holder.getView(R.id.btn_subs);
                    btnSubs.setFollowed(bean.getIsSubscribe() == 1);
                }
            }
        }
    }
}
