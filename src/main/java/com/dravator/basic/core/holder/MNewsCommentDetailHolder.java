/*
 * Binds a single comment in the detail view: avatar, reply count, user name, optional region line,
 * date, and a praise count whose icon and colour follow the praise state. The comment text goes
 * into a ShrinkTextView. Comments whose level is not 2 get a "name reply target：" prefix, with
 * only the user name marked as head. The text is set in a posted runnable once the view has a
 * width. Taps on the reply-count view and the praise count are forwarded to the adapter's item
 * click listener with the row position.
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

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import advert.DateUtils2;
import click.guard.ImageLoader;
import click.guard.StringUtils2;

import app.news.adapter.CommentAdapter2;

public class MNewsCommentDetailHolder extends BaseVideoListAdapter<CommentAdapter2, XYBaseViewHolder, MNewsCommentResponse> {
    public MNewsCommentDetailHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MNewsCommentResponse mNewsCommentResponse, int position) {

        Context mContext = holder.getContext();
        ImageView imageView = holder.getImageView(R.id.iv_head);
        ImageLoader.loadImageWithPlaceholders(3, mContext, imageView,  mNewsCommentResponse.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        // The view with id iv_comment_action is read as a TextView and carries the reply count; a
        // count of zero shows an empty string rather than "0".
        TextView tvChildCount = holder.getTextView(R.id.iv_comment_action);
        int childCount = mNewsCommentResponse.getChildNum();
        String childCountStr = childCount == 0 ? "" : "" + childCount;
        tvChildCount.setText(childCountStr);
        // Its visibility follows the adapter's isPraiseEnabled flag, not the reply count.
        tvChildCount.setVisibility(getAdapter().isPraiseEnabled() ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(mNewsCommentResponse.getUserName())) {
            // INVISIBLE keeps the name's layout space, so nearby views don't shift when the name
            // is missing.
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, mNewsCommentResponse.getUserName());
        }

        String commentIp = mNewsCommentResponse.getRegion();//评论ip地址
        // A null or empty region hides the line with GONE, removing its space; otherwise the
        // region is inserted into the from_format string resource.
        if (TextUtils.isEmpty(commentIp)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, commentIp));
        }

        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatTime(mNewsCommentResponse.getCreateTime(), false));

        String content = mNewsCommentResponse.getContent();
        TextView tvPraiseNum = (TextView) holder.findView(R.id.tv_comment_praise);
        Drawable bottomPraiseDrawable;
        // An isPraise of 0 means not praised: default icon and black_comment text. Any other value
        // uses the selected icon, tinted with the theme colour.
        if (mNewsCommentResponse.getIsPraise() == 0) {
            bottomPraiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_xs);
            tvPraiseNum.setTextColor(holder.getActivity().getResources().getColor(R.color.black_comment));
        } else {
            int mColorRes = AppThemeInstance.getInstance().getThemeColorRes();
            bottomPraiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_news_praise_selected_xs);
            if (bottomPraiseDrawable != null) {
                // SRC_ATOP recolours only the icon's opaque pixels, keeping its shape while
                // matching the theme colour.
                bottomPraiseDrawable.setColorFilter(mColorRes, PorterDuff.Mode.SRC_ATOP);
            }
            tvPraiseNum.setTextColor(mColorRes);
        }
       // The icon sits to the left of the formatted count.
       tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(bottomPraiseDrawable, null, null, null);
        tvPraiseNum.setText(StringUtils2.formatCount(mNewsCommentResponse.getPraiseNum()));

        // level不为2时在内容前拼接“用户名 回复文案 被评论人：”
        ShrinkTextView hlTextView = (ShrinkTextView) holder.getView(R.id.tv_comment_content);
        String center = "";
        // Level 2 shows bare content; other levels get the prefix, e.g. name "Ann", target "Bob"
        // and content "hi" give "Ann\t<reply>\tBob：hi".
        if(mNewsCommentResponse.getLevel() != 2){
            center = String.format("%s%s%s%s", mNewsCommentResponse.getUserName() + "\t",  holder.getContext().getString(R.string.string_comment_reply) + "\t", mNewsCommentResponse.getBeCommentName(), "：");
             content =  String.format("%s%s", center, content);
        }
        // An empty center means no prefix was added, so no head is marked; with a prefix, only the
        // user-name characters count as head.
        if (TextUtils.isEmpty(center)) {
            hlTextView.setHeadContentLength(0);
        } else {
            if (!TextUtils.isEmpty(mNewsCommentResponse.getUserName())) {
                hlTextView.setHeadContentLength(mNewsCommentResponse.getUserName().length());

            } else {
                hlTextView.setHeadContentLength(0);
            }
        }
        final String finalContent = content;
        // Width is read after layout, since getWidth() is zero before measurement.
        hlTextView.post(() -> {
            hlTextView.setTextWidth(hlTextView.getWidth());

            hlTextView.setCloseText(finalContent);

        });


        // Both click targets pass the tapped view and this row's position, so the listener can
        // tell the reply button from the praise count by the view.
        if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(),  v, position);
            });

            tvPraiseNum.setOnClickListener(v -> {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);

            });
        }


    }


}
