/*
 * Binds a top-level comment row in a comment pop-up: avatar, author, region, date, praise state,
 * shrinkable body and a nested list of the bean's replies. Taps are reported through a
 * CommentActionListener that the caller sets with setItemActionListener. Row praise, child praise,
 * opening the body and the view-more row each map to one of its methods. Several of these paths
 * also need praise enabled on the owning adapter. When the adapter has an item view click
 * listener, the praise tap goes there instead.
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

public class NewsCommentPopHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, CommentBean> {
    public NewsCommentPopHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    /**
     * May be null. Every call through it is guarded, so an unset listener means those taps are
     * ignored.
     */
    private CommentActionListener mItemActionListener;

    public void setItemActionListener(CommentActionListener itemActionListener) {
        this.mItemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean bean, final int position) {
        // Each bind posts the bean on the default EventBus, so subscribers receive it again
        // whenever the row is rebound while scrolling.
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), holder.getImageView(R.id.iv_head),
                bean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        // A missing name keeps the label's space with INVISIBLE. An empty region below is removed
        // with GONE.
        if (TextUtils.isEmpty(bean.getUsername())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, bean.getUsername());
        }
        String region = bean.getRegion();
        if (TextUtils.isEmpty(region)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            // Visibility is restored explicitly because a recycled row may still be GONE from an
            // earlier bind.
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, region));
        }
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatDate(bean.getCreateTime(), false));

        TextView tvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
        tvPraise.setText(StringUtils2.formatCount(bean.getPraiseNum()));
        Drawable pravseIcon;
        // An isPraise of 0 shows the plain icon in comment black. Any other value tints the
        // selected icon and the text with the theme colour using SRC_ATOP.
        if (bean.getIsPraise() == 0) {
            pravseIcon = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int resColor = AppThemeInstance.getInstance().getThemeColorRes();
            pravseIcon = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (pravseIcon != null) {
                pravseIcon.setColorFilter(resColor, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraise.setTextColor(resColor);
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(pravseIcon, null, null, null);
        tvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, bean);
            }
        });

        // child comments
        LRecyclerView llMoreReply = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A new child adapter is created per bind, and the listeners set on it capture this row's
        // position and bean.
        CommentAdapter2 adapter = new CommentAdapter2<>(holder.getContext());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        List<CommentBean> commentReplies = bean.getList();
        if (commentReplies != null && commentReplies.size() > 0) {
            llMoreReply.setVisibility(View.VISIBLE);

            // The expand-more row is added only when more than two replies exist and exactly two
            // are loaded. A list already holding that third row is therefore not extended again.
            // With childNum 5 and two replies, the list grows to three and stays at three on later
            // binds.
            if (bean.getChildNum() > 2 && bean.getList().size() == 2) {
                CommentBean commentBean = new CommentBean();
                commentBean.setTxt(holder.getContext().getString(R.string.string_expand_more));
                bean.getList().add(commentBean);
            }
            llMoreReply.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter.setCommentMode(15);
            adapter.resetAndAddAll(true, bean.getList());
            adapter.setCommentListener(new CommentAdapter2.CommentListener() {
                @Override
                public void onPraiseClick(int childPosition, CommentBean commentReply) {
                    // Child praise is forwarded as onChildReplyClick with both the parent and
                    // child positions, and only when praise is enabled on the adapter.
                    if (mItemActionListener != null && getAdapter().isPraiseEnabled()) {
                        mItemActionListener.onChildReplyClick(position, childPosition, commentReply);
                    }
                }

                @Override
                public void onReplyClick(int position, CommentBean comment) {
                    comment.setHasExpand(true);
                }
            });
            adapter.setItemClickListener((position1, item, view) -> {
                // Only child rows with an empty id trigger onViewMoreReplies; the appended row is
                // never given an id. The parent comment's position and id are passed.
                if (TextUtils.isEmpty(((CommentBean) adapter.getDataList().get(position1)).getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onViewMoreReplies(position, bean.getId());
                    }
                }
            });
            llMoreReply.setAdapter(lRecyclerViewAdapter);
            llMoreReply.setPullRefreshEnabled(false);
            llMoreReply.setLoadMoreEnabled(false);
        } else {
            llMoreReply.setVisibility(View.GONE);
        }

        String txt = TextUtils.isEmpty(bean.getTxt()) ? bean.getContent() : bean.getTxt();
        final ShrinkTextView textView = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        final String finalTxt = txt;
        textView.post(() -> {
            textView.setTextWidth(textView.getWidth());
            textView.setCloseText(finalTxt);
            // Text of three or more lines reports onReplyClick when expanded and does nothing when
            // collapsed. Shorter text reports onReplyClick on a plain tap. Both paths need a
            // listener and praise enabled.
            if (textView.getLineCount() >= 3) {
                textView.setContentListener(new ShrinkTextView.ExpandCollapseListener() {
                    @Override
                    public void onExpand() {
                        if (mItemActionListener != null && getAdapter().isPraiseEnabled()) {
                            mItemActionListener.onReplyClick(position, bean);
                        }
                    }

                    @Override
                    public void onCollapse() {
                    }
                });
            } else {
                textView.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isPraiseEnabled()) {
                        mItemActionListener.onReplyClick(position, bean);
                    }
                });
            }
        });
        //Item View点击
        if (getAdapter().getItemViewClickListener() != null) {
            // When the adapter has an item view click listener, this replaces the praise listener
            // set above. mItemActionListener.onPraiseClick is then not called for that row.
            tvPraise.setOnClickListener(view -> getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), view, position));
        }
    }


    /**
     * Callbacks for taps in a pop-up comment row. In this holder, commentPosition is always the
     * position of the top-level row at the time its listeners were attached.
     */
    public interface CommentActionListener {
        void onViewMoreReplies(int commentPosition, String commentId);

        void onReplyClick(int commentPosition, CommentBean comment);

        void onPraiseClick(int commentPosition, CommentBean comment);

        void onChildReplyClick(int commentPosition, int childPosition, CommentBean comment);
    }

}
