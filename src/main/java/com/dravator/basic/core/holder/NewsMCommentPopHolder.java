/*
 * Binds one comment row in a comment list: the avatar, name, region, date, praise state, body text
 * and a nested list of replies. bindData fills each view from one MNewsCommentResponse and routes
 * every tap to an ItemActionListener set by the caller. That listener is optional, and each
 * callback checks it for null. The nested reply list gets its own new adapter on every bind. The
 * body text is measured in a posted task because its width is only known after layout.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.CommentAdapter2;

import advert.DateUtils2;

import click.guard.ImageLoader;
import click.guard.StringUtils2;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import video.BaseVideoListAdapter;

public class NewsMCommentPopHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {
    /**
     * Optional receiver for praise, reply, expand and content taps; while it is null those taps do
     * nothing.
     */
    private ItemActionListener mItemActionListener;

    public NewsMCommentPopHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.mItemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final MNewsCommentResponse bean, final int position) {
        // The whole comment bean is posted on the default EventBus on every bind, including
        // rebinds while scrolling, so subscribers can receive the same comment many times.
        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
        Context context = holder.getContext();
        ImageView ivHead = holder.getImageView(R.id.iv_head);
        ImageLoader.loadImageWithPlaceholders(3, context, ivHead, bean.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        // An empty name uses INVISIBLE rather than GONE, so the name keeps its space and the row
        // layout does not shift.
        if (TextUtils.isEmpty(bean.getUserName())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, bean.getUserName());
        }

        String ipRegion = bean.getRegion();
        if (TextUtils.isEmpty(ipRegion)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            // The region is made visible again explicitly because a recycled row may have been set
            // GONE by an earlier comment that had no region.
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, ipRegion));
        }

        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatTime(bean.getCreateTime(), false));
        TextView mTvPraise = (TextView) holder.findView(R.id.tv_comment_praise);
        mTvPraise.setText(StringUtils2.formatCount(bean.getPraiseNum()));
        Drawable drawable;
        // Only an isPraise value of 0 counts as not praised; any other value shows the selected
        // icon and the red text.
        if (bean.getIsPraise() == 0) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small);
            mTvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.theme_second_text_color));
        } else {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small_selected);
            mTvPraise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_theme_red));
        }
        mTvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTvPraise.setCompoundDrawablePadding(4);
        // The lambda captures this bind's position and bean; the listener can be replaced at the
        // end of the method.
        mTvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, bean);
            }
        });

        LRecyclerView rlvChildComment = (LRecyclerView) holder.getView(R.id.rlv_child_comment);
        // A fresh child adapter and wrapper are built on every bind, so no reply state carries
        // over between recycled rows.
        CommentAdapter2 adapter1 = new CommentAdapter2(holder.getContext());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter1);
        if (bean.getList() != null && bean.getList().size() > 0) {
            rlvChildComment.setVisibility(View.VISIBLE);

            // When the server reports more than two replies but sent only two, a row holding only
            // the expand text is appended to the bean's own list. For example, childNum 5 with two
            // replies gives three rows. Because the list is changed in place, a rebind sees size 3
            // and does not add a second placeholder.
            if (bean.getChildNum() > 2 && bean.getList().size() == 2) {
                MNewsCommentResponse moreItemBean = new MNewsCommentResponse();
                moreItemBean.setContent(holder.getContext().getString(R.string.string_expand_more));
                bean.getList().add(moreItemBean);
            }

            rlvChildComment.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter1.setCommentMode(25);
            adapter1.resetAndAddAll(true, bean.getList());
            adapter1.setMCommentListener(new CommentAdapter2.MCommentListener() {
                @Override
                public void onPraiseClick(int subPosition, MNewsCommentResponse bean) {
                    // A praise tap on a reply only sets the expand flag on that reply bean and is
                    // not forwarded to the item listener.
                    bean.setHasExpand(true);
                }

                @Override
                public void onReplyClick(int subPosition, MNewsCommentResponse subBean) {
                    // Reply taps reach the listener only while the adapter reports praise as
                    // enabled, and they carry both the outer and the inner position.
                    if (mItemActionListener != null && getAdapter().isPraiseEnabled()) {
                        mItemActionListener.onChildItemClick(position, subPosition, subBean);
                    }
                }
            });
            adapter1.setItemClickListener((subPosition, data, v) -> {
                // the appended "expand more" item has no id
                if (TextUtils.isEmpty(((MNewsCommentResponse) adapter1.getDataList().get(subPosition)).getId())) {
                    // Taps on real replies do nothing in this listener; the placeholder asks for
                    // the full reply list using the parent comment id.
                    if (mItemActionListener != null) {
                        mItemActionListener.onExpandClick(position, bean.getId());
                    }
                }
            });
            rlvChildComment.setAdapter(lRecyclerViewAdapter);
            // Pull-to-refresh and load-more are off, so the nested list shows only the replies
            // already in the bean.
            rlvChildComment.setPullRefreshEnabled(false);
            rlvChildComment.setLoadMoreEnabled(false);
        } else {
            rlvChildComment.setVisibility(View.GONE);
        }

        String content = bean.getContent();
        ShrinkTextView tvCommentContent = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        // getWidth() is 0 until the view has been laid out, so the width is read in a posted task
        // that uses the position and bean captured at bind time.
        tvCommentContent.post(() -> {
            tvCommentContent.setTextWidth(tvCommentContent.getWidth());
            tvCommentContent.setCloseText(content);
            // Text of three or more lines sends taps through the ShrinkTextView listener, and
            // shorter text uses a plain click listener. Both reach onContentClick only while
            // praise is enabled.
            if (tvCommentContent.getLineCount() >= 3) {
                tvCommentContent.setContentListener(new ShrinkTextView.ExpandCollapseListener() {
                    @Override
                    public void onTextClick() {
                        if (mItemActionListener != null && getAdapter().isPraiseEnabled()) {
                            mItemActionListener.onContentClick(position, bean);
                        }
                    }

                    @Override
                    public void onToggleClick() {
                    }
                });
            } else {
                tvCommentContent.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isPraiseEnabled()) {
                        mItemActionListener.onContentClick(position, bean);
                    }
                });
            }
        });

        // A view keeps a single click listener, so when the adapter has an item-view listener it
        // replaces the praise listener set above and onPraiseClick is not called for this row.
        if (getAdapter().getItemViewClickListener() != null) {
            mTvPraise.setOnClickListener(v -> getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position));
        }
    }

    /**
     * Row callbacks; position is the adapter position captured when the row was bound.
     */
    public interface ItemActionListener {
        void onPraiseClick(int position, MNewsCommentResponse bean);

        void onChildItemClick(int position, int subPosition, MNewsCommentResponse bean);

        void onExpandClick(int position, String id);

        void onContentClick(int position, MNewsCommentResponse bean);
    }
}
