/*
 * Binds one child reply row of a comment list into a ShrinkTextView. It chooses the text (txt, or
 * content when txt is empty) and, when the row has an id, prefixes the author's name; a reply to
 * someone other than the first comment also gets the reply-to name. The text is applied in a
 * posted block so the view's real width is known first. Rows of three or more lines route content
 * taps and long presses to the adapter's comment listener, and shorter rows get a plain click.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;

import app.news.adapter.CommentAdapter2;

public class NewsCommentChildHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, CommentBean> {

    public NewsCommentChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    @TargetApi(24)
    public void bindData(XYBaseViewHolder holder, CommentBean bean, int position) {
        ShrinkTextView tvCommentContent = holder.getView(R.id.tv_comment_child_content);

        // View-all-replies rows use 12sp text in the secondary colour; every other row uses 16sp
        // in black.
        if (bean.isViewAllReplies()){
            tvCommentContent.setTextSize(12F);
            tvCommentContent.setContentColor(R.color.theme_second_text_color);
        } else {
            tvCommentContent.setTextSize(16F);
            tvCommentContent.setContentColor(R.color.theme_black);
        }

        String commentContent;
        if (TextUtils.isEmpty(bean.getTxt())){
            commentContent = bean.getContent();
        }else {
            commentContent = bean.getTxt();
        }
        String commentUser;
        // Without an id the content is shown with no name prefix. With an id, a reply to the first
        // comment reads "name：text", and any other reply reads "name\treply\treplyName：text".
        if (!TextUtils.isEmpty(bean.getId())) {
            if (TextUtils.equals(bean.getFirstCommentId(), bean.getReplyId())) {
                commentUser = String.format("%s%s", String.format("%s%s", bean.getUsername(), "："), commentContent);
            } else {
                commentUser = String.format("%s%s", String.format("%s%s%s%s", bean.getUsername(),
                        "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t",
                        bean.getReplyUsername(), "："), commentContent);
            }
        } else {
            commentUser =  commentContent;
        }

        // The head length is the username's length, or 0 when the name is empty. It is set before
        // the posted block runs.
        tvCommentContent.setHeadContentLength(!TextUtils.isEmpty(bean.getUsername()) ? bean.getUsername().length() : 0);
        String finalCommentUser = commentUser;
        // Posted so it runs after layout, when getWidth() returns the laid-out width. hasExpand
        // decides whether the text starts expanded or closed, and getLineCount is read only after
        // that text is set.
        tvCommentContent.post(()->{
            tvCommentContent.setTextWidth(tvCommentContent.getWidth());
            if (bean.isHasExpand()) {
                tvCommentContent.setExpandText(finalCommentUser);
            } else {
                tvCommentContent.setCloseText(finalCommentUser);
            }

            if (tvCommentContent.getLineCount() >= 3) {
                tvCommentContent.setContentListener(new ShrinkTextView.ExpandCollapseListener() {
                    @Override
                    public void onContentClick() {
                        if (getAdapter().getCommentListener() != null) {
                            getAdapter().getCommentListener().onReplyClick(position, bean);
                        }
                    }

                    @Override
                    public void onContentLongClick() {
                        if (getAdapter().getCommentListener() != null) {
                            getAdapter().getCommentListener().onItemLongClick(position, bean);
                        }
                    }
                });
            } else {
                // Rows shorter than three lines send a tap to onPraiseClick rather than
                // onReplyClick.
                tvCommentContent.setOnClickListener(v -> {
                    if (getAdapter().getCommentListener() != null) {
                        getAdapter().getCommentListener().onPraiseClick(position, bean);
                    }
                });
            }
        });
    }
}
