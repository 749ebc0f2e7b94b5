/*
 * Binds one reply row inside a comment's nested reply list. It builds the display string from the
 * reply's fields and tells the ShrinkTextView how many leading characters form the user-name head.
 * Once the view has been laid out, it sets the collapsed or expanded text and wires taps to the
 * adapter's comment listener. Text and click setup run in a posted runnable because both depend on
 * the view's measured width and the line count that follows from it.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import app.news.adapter.CommentAdapter2;

public class MNewsCommentChildHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {

    public MNewsCommentChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse mNewsCommentResponse, int position) {
        ShrinkTextView tvContent = (ShrinkTextView) holder.getView(R.id.tv_comment_child_content);
        /**
         * 有id时拼接显示内容：level为2显示“用户名：内容”，
         * 否则显示“用户名 回复文案 被评论人：内容”；无id时直接显示内容
         */
        String replyContent = mNewsCommentResponse.getContent();
        if (!TextUtils.isEmpty(mNewsCommentResponse.getId())) {
            // With level 2 the row reads user name, full-width colon, then content, e.g. name
            // "Ann" and content "hi" give "Ann：hi".
            String top = String.format("%s%s", String.format("%s%s", mNewsCommentResponse.getUserName(), "："), replyContent);

            // Other levels put the reply wording, wrapped in tab characters, between the user name
            // and the replied-to name, e.g. "Ann\t<reply>\tBob：hi".
            String center = String.format("%s%s",
                  String.format("%s%s%s%s", mNewsCommentResponse.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", mNewsCommentResponse.getBeCommentName(), "："), replyContent);

            replyContent = mNewsCommentResponse.getLevel() ==2 ?top:
                    center;
        }

        // The head length counts only the user-name characters, not the colon or reply wording;
        // rows without an id show plain content with no head.
        if (!TextUtils.isEmpty(mNewsCommentResponse.getId()) && !TextUtils.isEmpty(mNewsCommentResponse.getUserName())) {
            tvContent.setHeadContentLength(mNewsCommentResponse.getUserName().length());
        } else {
            tvContent.setHeadContentLength(0);
        }
        final String finalReplyContent = replyContent;
        // getWidth() is zero until layout, so the width, the text and the line count are read only
        // after the view has been measured.
        tvContent.post(() -> {
            tvContent.setTextWidth(tvContent.getWidth());
            // isHasExpand is set to true by the onExpand handler that MNewsCommentHolder installs,
            // so a rebound row keeps its expanded state.
            if (mNewsCommentResponse.isHasExpand()) {
                tvContent.setExpandText(finalReplyContent);
            } else {
                tvContent.setCloseText(finalReplyContent);
            }

            //3行及以上显示展开收起控件 否者显示公共显示可回复的文本框
            if (tvContent.getLineCount() >= 3) {
                // Long rows route taps through the ShrinkTextView's own listener, which tells a
                // content tap from an expand tap; each forwards the position and item only when
                // the adapter has a comment listener.
                tvContent.setContentListener(new ShrinkTextView.ExpandCollapseListener() {
                    @Override
                    public void onContentClick() {
                        if (getAdapter().getMCommentListener() != null){
                            getAdapter().getMCommentListener().onContentClick(position, mNewsCommentResponse);
                        }
                    }

                    @Override
                    public void onExpand() {
                        if (getAdapter().getMCommentListener() != null){
                            getAdapter().getMCommentListener().onExpand(position, mNewsCommentResponse);
                        }
                    }
                });
            } else {
                // Shorter rows treat any tap on the view as a content click.
                tvContent.setOnClickListener(v -> {
                    if (getAdapter().getMCommentListener() != null){
                        getAdapter().getMCommentListener().onContentClick(position, mNewsCommentResponse);
                    }
                });
            }

        });


    }


}
