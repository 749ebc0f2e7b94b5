/*
 * Binds one top-level comment row: avatar, reply count, author, region, date, praise state, the
 * shrinkable body and a nested list of the replies carried in the bean. When the bean reports more
 * than two replies, an extra marker row showing the total is kept at the end of the reply list.
 * Every bind builds a fresh CommentAdapter2 for the nested list. Taps on the count, the praise
 * text, the marker row and child praise all go to the owning adapter's item view click listener
 * with the parent row's position.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CommentBean;

import java.util.List;

import click.guard.ImageLoader;
import click.guard.StringUtils2;

import advert.DateUtils2;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.CommentAdapter2;

public class NewsCommentHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    public NewsCommentHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean bean, int position) {
        ImageLoader.loadImageWithPlaceholders(3, holder.getContext(),
                holder.getImageView(R.id.iv_head), bean.getHeadImg(),
                R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        //评论数
        TextView tvCommentCount = holder.getTextView(R.id.iv_comment_action);
        int commentNum = bean.getChildNum();
        // A count of zero shows an empty label rather than "0". Any other value shows as its
        // decimal text, so 7 becomes "7".
        tvCommentCount.setText(commentNum == 0 ? "" : commentNum + "");

        // The reply-count label is shown only when the owning adapter has praise enabled.
        // Otherwise it is removed from the layout.
        tvCommentCount.setVisibility(getAdapter().isPraiseEnabled() ? View.VISIBLE : View.GONE);

        // A missing name hides the label with INVISIBLE, so it still takes up space. An empty
        // region below uses GONE and gives its space up.
        if (TextUtils.isEmpty(bean.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, bean.getUsername());
        }
        String region = bean.getRegion();
        if (TextUtils.isEmpty(region)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may still be GONE from an
            // earlier bind.
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, region));
        }
        holder.setTextOrHide(R.id.tv_comment_date,
                DateUtils2.formatDate(bean.getCreateTime(), false));

        TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
        Drawable pravseIcon;
        // An isPraise of 0 uses the plain icon with comment black text. Any other value tints the
        // selected icon and the text with the theme colour.
        if (bean.getIsPraise() == 0) {
            pravseIcon = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int resColor = AppThemeInstance.getInstance().getThemeColorRes();
            pravseIcon = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (pravseIcon != null) {
                // SRC_ATOP keeps the icon's shape and only recolours its pixels with the theme
                // colour.
                pravseIcon.setColorFilter(resColor, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraise.setTextColor(resColor);
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(pravseIcon, null, null, null);
        tvPraise.setText(StringUtils2.formatCount(bean.getPraiseNum()));

        // Plain text is preferred. When it is empty, the content field is shown instead.
        String txt = bean.getTxt();
        if (TextUtils.isEmpty(txt)) {
            txt = bean.getContent();
        }
        // child comments
        LRecyclerView llMoreReply = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // Each bind creates a new child adapter and wrapper, so no reply adapter is reused from a
        // previous row.
        CommentAdapter2 adapter = new CommentAdapter2<>(holder.getContext());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        List<CommentBean> commentReplies = bean.getList();
        if (commentReplies != null && commentReplies.size() > 0) {
            llMoreReply.setVisibility(View.VISIBLE);
            // The bean's own list is changed in place, so the marker row persists across binds.
            // A list that already ends in a marker has it overwritten instead of appended. For
            // example, two replies plus a marker from an earlier bind stay at three entries.
            if (bean.getChildNum() > 2) {
                CommentBean commentBean = new CommentBean();
                commentBean.setViewAllReplies(true);
                // The marker text comes from a format resource filled with the total reply count.
                // A comment with 5 replies gets a marker built from 5.
                commentBean.setTxt(String.format(holder.getContext().getString(R.string.string_child_total), bean.getChildNum()));
                if (bean.getList().get(bean.getList().size() - 1).isViewAllReplies()) {
                    bean.getList().set(bean.getList().size() - 1, commentBean);
                } else {
                    bean.getList().add(commentBean);
                }
            }
            llMoreReply.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter.setCommentMode(12);
            adapter.resetAndAddAll(true, bean.getList());
            llMoreReply.setAdapter(lRecyclerViewAdapter);
            llMoreReply.setLoadMoreEnabled(false);
            llMoreReply.setPullRefreshEnabled(false);
        } else {
            llMoreReply.setVisibility(View.GONE);
        }
        ShrinkTextView textView = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        final String finalTxt = txt;
        // Width is read inside post() so the view has been laid out first. Reading it during
        // binding can return 0, which would break the shrink measurement.
        textView.post(() -> {
            textView.setTextWidth(textView.getWidth());
            textView.setCloseText(finalTxt);
        });
        // Without an item view click listener, none of the handlers below is attached.
        if (getAdapter().getItemViewClickListener() != null) {
            tvCommentCount.setOnClickListener(view->getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter)getAdapter(),view,position));
            tvPraise.setOnClickListener(view->getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter)getAdapter(),view,position));
            // Only child rows with an empty id forward the tap; the marker row built above is
            // never given an id. The nested list view and the parent's position are passed on, not
            // the child's.
            adapter.setItemClickListener((position1, item, view) -> {
                if (TextUtils.isEmpty(((CommentBean) adapter.getDataList().get(position1)).getId())) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter)getAdapter(),llMoreReply,position);
                }
            });
            adapter.setCommentListener(new CommentAdapter2.CommentListener() {
                @Override
                public void onPraiseClick(int childPosition, CommentBean comment) {
                    // A child praise tap is reported as a tap on the nested list at the parent's
                    // position. The child position and comment are dropped.
                    getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter)getAdapter(),llMoreReply,position);
                }

                @Override
                public void onReplyClick(int position, CommentBean comment) {
                    // Sets the expand flag that a child row reads to choose expanded text over
                    // collapsed text on its next bind.
                    comment.setHasExpand(true);
                }
            });
        }
    }


}
