/*
 * Binds one reply inside a nested comment list. A row with an id gets a name head, the formatted
 * time and the body in a ShrinkTimerTextView, expanded or collapsed according to the bean's expand
 * flag. A row without an id is drawn as plain styled text. Expanding, collapsing or tapping short
 * text is reported through the owning adapter's comment listener.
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
import com.dravator.basic.dao.model.response.news.CommentBean;

import advert.DateUtils2;

import app.news.adapter.CommentAdapter2;

public class NewsCommentPopChildHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, CommentBean> {
    public NewsCommentPopChildHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(XYBaseViewHolder holder, CommentBean bean, final int position) {
        CommentAdapter2 adapter = getAdapter();
        final ShrinkTimerTextView contentText = (ShrinkTimerTextView) holder.getView(R.id.tv_comment_child_content);
        String txt = TextUtils.isEmpty(bean.getTxt()) ? bean.getContent() : bean.getTxt();
        final String contentTime = DateUtils2.formatDate(bean.getCreateTime(), false);

        String tempContent;
        // Only the author's name is shown in two cases: a reply whose reply id equals the first
        // comment id, or a reply with no target name. Otherwise both names are joined around the
        // reply label, separated by tabs.
        if (TextUtils.equals(bean.getFirstCommentId(), bean.getReplyId())) {
            tempContent = String.format("%s%s", bean.getUsername(), "：");
        } else {
            if (TextUtils.isEmpty(bean.getReplyUsername())) {
                tempContent = String.format("%s%s", bean.getUsername(), "：");
            } else {
                tempContent = String.format("%s%s%s%s", bean.getUsername(),
                        "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t",
                        bean.getReplyUsername(), "：");
            }
        }
        final String finalTemContent = tempContent;
        if (!TextUtils.isEmpty(bean.getId())) {
            // The head length tells the view how many leading characters belong to the name part.
            // For a username Ann, the head "Ann：" gives 4.
            contentText.setHeadContentLength(finalTemContent.length());
            contentText.setTime(contentTime);
            // This runs in post() so getWidth() returns the laid-out width instead of 0.
            contentText.post(() -> {
                contentText.setTextWidth(contentText.getWidth());
                if (bean.isHasExpand()) {
                    contentText.setExpandText(finalTemContent + txt);
                } else {
                    contentText.setCloseText(finalTemContent + txt);
                }
                // Text of three or more lines gets expand and collapse callbacks. Expanding
                // reports onReplyClick and collapsing reports onPraiseClick, both with this row's
                // position. Shorter text reports onPraiseClick on a plain tap.
                if (contentText.getLineCount() >= 3) {
                    contentText.setContentListener(new ShrinkTimerTextView.ExpandCollapseListener() {
                        @Override
                        public void onExpand() {
                            if (adapter.getCommentListener() != null) {
                                adapter.getCommentListener().onReplyClick(position, bean);
                            }
                        }

                        @Override
                        public void onCollapse() {
                            if (adapter.getCommentListener() != null) {
                                adapter.getCommentListener().onPraiseClick(position, bean);
                            }
                        }
                    });
                } else {
                    contentText.setOnClickListener(v -> {
                        if (adapter.getCommentListener() != null) {
                            adapter.getCommentListener().onPraiseClick(position, bean);
                        }
                    });
                }
            });

        } else {
            SpannableString spannableString = new SpannableString(txt);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            // The first six characters keep the normal style, and the rest is drawn at 70% size in
            // grey. For a 10-character text, characters 6 to 9 are styled.
            spannableString.setSpan(sizeSpan, 6, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);
        }
    }


}
