/*
 * Binds the SubscribeBean carried inside a NewsItemBean to an account row. An item without a
 * SubscribeBean returns early, and nothing in the row is reset. When the adapter's tag is not
 * empty, it is highlighted within the name in color_4385f4. The follow state comes from
 * getIsSubscribe, and the badge from getIsVipAuthentication. A click on the follow button goes,
 * with the bound position, to the adapter's item view click listener.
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
import app.subscribe.SubscribeMoreAdapter2;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

/**
 * One media account row of SubscribeMoreAdapter2: logo, name (the adapter's tag highlighted),
 * description, verified badge and follow button.
 */
public class SubscribeItemHolder extends BaseVideoListAdapter<SubscribeMoreAdapter2, XYBaseViewHolder, NewsItemBean> {

    public SubscribeItemHolder(SubscribeMoreAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, final int position) {
        SubscribeBean bean = item.getSubscribeBean();
        if (bean == null) {
            return;
        }
        Context context = holder.getContext();
        ImageView ivLogo = holder.getImageView(R.id.iv_logo);
        // ic_circle_replace is passed for both drawable slots of loadImageWithPlaceholders.
        ImageLoader.loadImageWithPlaceholders(3, context, ivLogo, bean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView tvName = holder.getTextView(R.id.tv_name);
        String keyword = getAdapter().getTag();
        // With an empty tag, the name is set as plain text without highlighting.
        if (!TextUtils.isEmpty(keyword)) {
            tvName.setText(StringUtils2.highlightKeyword(ContextCompat.getColor(context, R.color.color_4385f4), bean.getName(), keyword));
        } else {
            tvName.setText(bean.getName());
        }
        holder.setTextOrHide(R.id.tv_summary, bean.getDescription());
        // Only the value 1 shows the badge, and on the next lines only 1 marks the account as
        // followed. Any other value hides the badge and shows the account as not followed.
        holder.setViewVisibility(R.id.iv_logo_v, bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton btnSubs = (FollowButton) holder.getView(R.id.btn_subs);
        btnSubs.setFollowed(bean.getIsSubscribe() == 1);
        // A user's own media account gets no follow button.
        btnSubs.setVisibility(!UserSession.getInstance().containsMediaId(item.getId()) ? View.VISIBLE : View.GONE);
        // The click listener is set even when the button is hidden. It checks the adapter's
        // listener at click time, when the click happens.
        holder.setOnClickListener2(R.id.btn_subs, v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
            }
        });
    }
}
