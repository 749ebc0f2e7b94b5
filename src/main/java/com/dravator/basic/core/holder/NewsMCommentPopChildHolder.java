/*
 * Binds one child comment inside a comment popup. It builds a head, either "user：" or "user reply
 * target：", then gives the head, the body and the formatted time to a ShrinkTimerTextView. That
 * view collapses or expands the text and reports taps to the adapter's comment listener. Items
 * without an id skip all of this and show the raw content with a smaller grey tail.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import advert.DateUtils2;

import app.news.adapter.CommentAdapter2;

public class NewsMCommentPopChildHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {
    public NewsMCommentPopChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }


    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse item, int position) {
        final CommentAdapter2 adapter = getAdapter();
        final ShrinkTimerTextView tv_comment_child_content = (ShrinkTimerTextView) holder.getView(R.id.tv_comment_child_content);
        String content = item.getContent();
        String timeStr = DateUtils2.formatTime(item.getCreateTime(), false);
        String headContent;
        // Level-2 comments always show just the user name and a full-width colon. Other levels
        // also show the reply target when one is named. For example, user "abc" with no target
        // gives "abc：", which is 4 characters.
        if (item.getLevel() == 2) {
            headContent = String.format("%s%s", item.getUserName(), "：");
        } else {
            if (TextUtils.isEmpty(item.getBeCommentName())) {
                headContent = String.format("%s%s", item.getUserName(), "：");
            } else {
                headContent = String.format("%s%s%s%s", item.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", item.getBeCommentName(), "：");
            }
        }
        if (!TextUtils.isEmpty(item.getId())) {
            // The head length tells the view how many leading characters belong to the head part.
            // It must match the string that is later prepended to content.
            tv_comment_child_content.setHeadContentLength(headContent.length());
            tv_comment_child_content.setTime(timeStr);
            // The work is posted so it runs after layout, when getWidth returns the measured
            // width. Before layout the width would be 0, and wrapping and line counts would be
            // wrong.
            tv_comment_child_content.post(() -> {
                tv_comment_child_content.setContentWidth(tv_comment_child_content.getWidth());
                // The item's hasExpand flag picks expanded or collapsed text, so a recycled row
                // reopens in the state the user left it.
                if (item.isHasExpand()) {
                    tv_comment_child_content.setExpandText(headContent + content);
                } else {
                    tv_comment_child_content.setCloseText(headContent + content);
                }
                // With 3 or more lines, the view's own shrink and expand callbacks report to the
                // adapter: collapsing is sent as a content click and expanding as onExpand.
                // Shorter text instead gets a plain click listener that reports a content click.
                // The listener is looked up again on each event, so a null listener just ignores
                // the tap.
                if (tv_comment_child_content.getLineCount() >= 3) {
                    tv_comment_child_content.setContentListener(new ShrinkTimerTextView.ContentListener() {
                        @Override
                        public void onContentShrink() {
                            if (adapter.getMCommentListener() != null) {
                                adapter.getMCommentListener().onContentClick(position, item);
                            }
                        }

                        @Override
                        public void onContentExpand() {
                            if (adapter.getMCommentListener() != null) {
                                adapter.getMCommentListener().onExpand(position, item);
                            }
                        }
                    });
                } else {
                    tv_comment_child_content.setOnClickListener(v -> {
                        if (adapter.getMCommentListener() != null) {
                            adapter.getMCommentListener().onContentClick(position, item);
                        }
                    });
                }
            });
        } else {
            // Characters from index 6 to the end are drawn at 80% size in grey #999999. The first
            // six keep the normal style.
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//0.8表示默认字体大小的80%
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_comment_child_content.setText(spannableString);
        }
    }

}
