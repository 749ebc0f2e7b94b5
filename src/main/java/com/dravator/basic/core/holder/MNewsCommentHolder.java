/*
 * Binds a top-level comment row: the same header fields as the detail row, plus a nested
 * LRecyclerView of replies. Each bind creates a fresh CommentAdapter2 in mode 22 and loads it with
 * the comment's reply list. When there are more than two replies, it appends or refreshes an
 * id-less summary row showing the total. The comment text is set in a posted runnable once the
 * view is measured. If the outer adapter has an item click listener, the child adapter's listener
 * marks replies as expanded and forwards reply taps as a click on the nested list at this row's
 * position.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import advert.DateUtils2;
import click.guard.ImageLoader;
import click.guard.StringUtils2;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.CommentAdapter2;

public class MNewsCommentHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {
    public MNewsCommentHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse mNewsCommentResponse, int position) {

        Context mContext = holder.getContext();
        ImageView imageView = holder.getImageView(R.id.iv_head);
        ImageLoader.loadImageWithPlaceholders(3, mContext, imageView, mNewsCommentResponse.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        TextView tvChildCount = holder.getTextView(R.id.iv_comment_action);
        int childCount = mNewsCommentResponse.getChildNum();
        // A reply count of zero shows an empty string rather than "0".
        String childCountStr = childCount == 0 ? "" : "" + childCount;
        tvChildCount.setText(childCountStr);
        // Visibility follows the adapter's isPraiseEnabled flag, not the count.
        tvChildCount.setVisibility(getAdapter().isPraiseEnabled() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(mNewsCommentResponse.getUserName())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, mNewsCommentResponse.getUserName());
        }

        String commentIp = mNewsCommentResponse.getRegion();//评论ip地址
        if (TextUtils.isEmpty(commentIp)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, commentIp));
        }

        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatTime(mNewsCommentResponse.getCreateTime(), false));
        TextView tvPraiseNum = (TextView) holder.findView(R.id.tv_comment_praise);
        Drawable bottomPraiseDrawable;
        // An isPraise of 0 gives the default icon and black_comment text; any other value gives
        // the selected icon and text in the theme colour.
        if (mNewsCommentResponse.getIsPraise() == 0) {
            bottomPraiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraiseNum.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int mColorRes = AppThemeInstance.getInstance().getThemeColorRes();
            bottomPraiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (bottomPraiseDrawable != null) {
                bottomPraiseDrawable.setColorFilter(mColorRes, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraiseNum.setTextColor(mColorRes);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(bottomPraiseDrawable, null, null, null);
        tvPraiseNum.setText(StringUtils2.formatCount(mNewsCommentResponse.getPraiseNum()));
        // Unlike the detail row, the content is shown as is, with no reply prefix.
        String content = mNewsCommentResponse.getContent();

        LRecyclerView rlvChildComment = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A new child adapter is built on every bind, so its items and listener belong to this
        // binding only.
        CommentAdapter2 mCommentAdapter2 = new CommentAdapter2(holder.getContext());
        //创建Adapter
        LRecyclerViewAdapter commentChildAdapter = new LRecyclerViewAdapter(mCommentAdapter2);
        // A null or empty reply list hides the nested list entirely.
        if (mNewsCommentResponse.getList() != null && mNewsCommentResponse.getList().size() > 0) {
            rlvChildComment.setVisibility(View.VISIBLE);
            // The summary row is added only when more than two replies exist; e.g. a childNum of 5
            // adds a row whose content is string_child_total formatted with 5.
            if (mNewsCommentResponse.getChildNum() > 2) {
                //全部评论
                MNewsCommentResponse comment = new MNewsCommentResponse();
                // The summary row has only its content set, so its id is empty, which is what the
                // check below relies on.
                comment.setContent(String.format(holder.getContext().getString(R.string.string_child_total), mNewsCommentResponse.getChildNum()));
                // A list that already ends in a summary row (it has no id) has that row replaced,
                // so a rebind swaps the summary in place rather than adding another.
                if (TextUtils.isEmpty(mNewsCommentResponse.getList().get(mNewsCommentResponse.getList().size() - 1).getId())) {
                    mNewsCommentResponse.getList().set(mNewsCommentResponse.getList().size() - 1, comment);
                } else {
                    // Otherwise the summary is appended to the model's own list, which grows by
                    // one.
                    mNewsCommentResponse.getList().add(comment);
                }
            }
            rlvChildComment.setLayoutManager(new LinearLayoutManager(holder.getContext()));

            mCommentAdapter2.setCommentMode(22);
            // The child adapter receives the model's list itself, summary row included.
            mCommentAdapter2.resetAndAddAll(true, mNewsCommentResponse.getList());
            //设置Adapter
            rlvChildComment.setAdapter(commentChildAdapter);

            // Load-more and pull-to-refresh are turned off, so the nested list shows only the
            // supplied replies.
            rlvChildComment.setLoadMoreEnabled(false);
            rlvChildComment.setPullRefreshEnabled(false);
        } else {
            rlvChildComment.setVisibility(View.GONE);
        }


        ShrinkTextView tvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        // The text is set after layout so that the measured width is known.
        tvContent.post(() -> {
            tvContent.setTextWidth(tvContent.getWidth());
            tvContent.setCloseText(content);
        });

        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });

            tvPraiseNum.setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });


            // The child listener is installed only inside this check, because onContentClick calls
            // the item click listener without a null test of its own.
            mCommentAdapter2.setMCommentListener(new CommentAdapter2.MCommentListener() {

                @Override
                public void onExpand(int childPosition, MNewsCommentResponse child) {
                    // MNewsCommentChildHolder reads isHasExpand to choose between expanded and
                    // collapsed text, so this flag keeps a reply open when it is rebound.
                    child.setHasExpand(true);
                }

                @Override
                public void onContentClick(int childPosition, MNewsCommentResponse child) {
                    // A tap on a reply is reported as a click on the nested list view at the
                    // parent's position, not at the reply's own position.
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), rlvChildComment, position);

                }
            });
        }


    }


}
