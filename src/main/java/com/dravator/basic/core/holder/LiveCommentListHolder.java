/*
 * Binds one row of a comment list, choosing among three containers by comment type: chat for types
 * up to 2, a gift line for 3 and an activity card for 4. It first resolves the display name from
 * the comment's site id and nicknames. When the comment belongs to the signed-in user, the name
 * and avatar may come from the session's user info instead. The user's own chat messages are drawn
 * on the right and everyone else's on the left.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.news.adapter.LiveCommentAdapter;

import auth.UserSession;

import click.guard.AppContext;
import click.guard.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.ActivityInfoBean;
import com.dravator.basic.dao.model.response.live.GiftRecordEntity;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import advert.DateUtils2;

import span.UrlImageSpan;

import o2o.O2ONavigator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName LiveCommentListHolder
 * @Description 点播直播评论评论消息的holder
 */
public class LiveCommentListHolder extends BaseVideoListAdapter<LiveCommentAdapter, XYBaseViewHolder, LiveCommentBean> {
    /**
     * Reassigned in every bindData call, so these fields hold the views of the most recently bound
     * row.
     */
    public ImageView ivLeft, ivRight;
    public RelativeLayout rl_chat_view;
    public RelativeLayout rl_gift_view;
    public RelativeLayout rl_activity_view;
    /**
     * Display name resolved in bindData. The gift branch declares a local of the same name, so the
     * gift line shows the gift record's username instead.
     */
    private String userName;

    public LiveCommentListHolder(LiveCommentAdapter liveCommentAdapter) {
        super(liveCommentAdapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, LiveCommentBean commentBean, final int pos) {
        rl_chat_view = holder.findView(R.id.rl_chat_view);
        rl_gift_view = holder.findView(R.id.rl_gift_view);
        rl_activity_view = holder.findView(R.id.rl_activity_view);

        // The self check below matches when the comment's user id equals this id, or equals it
        // without its first three characters. For example, session id abc123 matches 123.
        String userId = UserSession.getInstance().getUserId();
        //获取我的id

        if (commentBean.getSiteId().equals(AppThemeInstance.getInstance().getAppTheme().getSiteId())) { //判断是不是原创的跟帖(站点id相同)
            userName = commentBean.getUserName();
        } else {
            if (TextUtils.isEmpty(commentBean.getNewUserName())) { //判断跟帖中的昵称是否为空
                userName = commentBean.getUserName(); //不是原创的跟帖且昵称为空
            } else {
                userName = commentBean.getNewUserName(); //不是原创的跟帖且昵称不为空 用新昵称
            }
        }


        //这条评论如果是自己的评论

        if (isOwnComment(userId, commentBean)) {
            //判断用户名的状态
            if (UserSession.getInstance().getUserInfo().getUsernameStatus() == 3 &&
                    !TextUtils.isEmpty(commentBean.getDftName())) {
                // A username status of 3 switches to the comment's dftName, but only when that
                // name is non-empty; otherwise the name resolved above stays.
                userName = commentBean.getDftName();
            }
            //头像的显示状态
            if (UserSession.getInstance().getUserInfo().getHeadimgStatus() == 3) {
                // Writes the session avatar into the comment bean itself, so the chat branch below
                // loads it and the bean keeps it afterwards.
                commentBean.setUserHead(UserSession.getInstance().getUserInfo().getHeadimg());
            }

        }

        //type不大于2时显示聊天消息
        if (commentBean.getType() <= 2) {
            // Each branch sets all three containers, because a recycled row may still show the
            // container of a different type.
            rl_chat_view.setVisibility(View.VISIBLE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.GONE);
            ivLeft = holder.getImageView(R.id.iv_logo_left);
            ivRight = holder.getImageView(R.id.iv_logo_right);
            holder.setText(R.id.tv_user_left, userName);
            holder.setText(R.id.tv_date_left, DateUtils2.formatTime(commentBean.getCreatetime(), "yyyy-MM-dd HH:mm"));
            // Both date views get the same formatted time, whichever side the message is drawn on.
            holder.setText(R.id.tv_date_right, DateUtils2.formatTime(commentBean.getCreatetime(), "yyyy-MM-dd HH:mm"));
            //根据用户id，判断是左还是右边
            if (isOwnComment(userId, commentBean)) {
                // The unused avatar is INVISIBLE rather than GONE, so it still takes up its space
                // in the layout.
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                // the name stands at the row's side, over its text
                ((TextView) holder.findView(R.id.tv_user_left)).setGravity(Gravity.END);
                if (!TextUtils.isEmpty(commentBean.getUserHead())) {
                    ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), ivRight, commentBean.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    // Without an avatar URL the circle placeholder is set directly, so a recycled
                    // row does not keep the previous user's image.
                    ivRight.setImageResource(R.drawable.ic_circle_replace);
                }
                holder.setViewVisibility(R.id.ll_text_left, View.GONE);
                holder.setViewVisibility(R.id.ll_text_right, View.VISIBLE);
                holder.setText(R.id.tv_content_right, commentBean.getContent());
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                ((TextView) holder.findView(R.id.tv_user_left)).setGravity(Gravity.START);
                if (!TextUtils.isEmpty(commentBean.getUserHead())) {
                    ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), ivLeft, commentBean.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivLeft.setImageResource(R.drawable.ic_circle_replace);
                }
                holder.setViewVisibility(R.id.ll_text_left, View.VISIBLE);
                holder.setViewVisibility(R.id.ll_text_right, View.GONE);
                holder.setText(R.id.tv_content_left, commentBean.getContent());

            }
        } else if (commentBean.getType() == 3) {//礼物
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.VISIBLE);
            rl_activity_view.setVisibility(View.GONE);
            holder.setText(R.id.tv_date_gift, DateUtils2.formatTime(commentBean.getCreatetime(), "yyyy-MM-dd HH:mm"));
            GiftRecordEntity giftBean = commentBean.getGiftRecord();

            String content;
            String userName = giftBean.getUsername();
            String counts = "x";
            // Names longer than 10 characters are cut to their first 9 plus two dots; for example,
            // the 12-character abcdefghijkl becomes abcdefghi..
            if (giftBean.getUsername().length() > 10) {
                userName = giftBean.getUsername().substring(0, 9) + "..";
            }
            // The star is a marker that setGiftContentText replaces with the gift icon, and the x
            // before the count lets it color the count. For example, gift Rose with count 3 gives
            // 送出Rose ★  x3.
            content = "送出" + giftBean.getGiftName() + " " + "\u2605" + "  " + counts + giftBean.getGiftCount();

            // A trailing space is added to the name here, and setGiftContentText adds two more
            // before the content.
            setGiftContentText(holder.getTextView(R.id.tv_content), userName + " ", content, giftBean.getPresentIcon(), pos);
        } else if (commentBean.getType() == 4) {
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.VISIBLE);
            ActivityInfoBean activityInfoBean = commentBean.getActivityInfo();
            if (activityInfoBean == null) {
                // Returns after the activity container has been made visible, without filling its
                // texts or images.
                return;
            }
            // The activity row shows the resolved comment name but takes its avatar from the
            // activity info.
            holder.setText(R.id.tv_user_activity, userName);
            ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), holder.getImageView(R.id.iv_logo_activity), commentBean.getActivityInfo().getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            ImageLoader.loadImageWithPlaceholders(2, holder.getContext(), holder.getImageView(R.id.iv_cover_activity), activityInfoBean.getCoverImg(), R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
            holder.setText(R.id.tv_title_activity, activityInfoBean.getTitle());
            holder.setText(R.id.tv_time_activity, DateUtils2.formatTime(activityInfoBean.getCreatetime(), "yyyy-MM-dd HH:mm"));

            holder.getImageView(R.id.iv_cover_activity).setOnClickListener(v -> {
                // The URL is read again at tap time; when O2ONavigator handles it, the news-item
                // fallback below is skipped.
                String url = commentBean.getActivityInfo() == null ? "" : commentBean.getActivityInfo().getUrl();
                if (O2ONavigator.handleClientUrl(holder.getContext(), url)) return;
                NewsArticleBean articleBean = new NewsArticleBean();
                articleBean.setTitle(activityInfoBean.getTitle());
                NewsItemBean itemBean = new NewsItemBean();
                // The fallback opens a news item built from the activity's id, title and content
                // type. The content type must be a decimal integer string, since it goes through
                // Integer.parseInt.
                itemBean.setContentType(Integer.parseInt(activityInfoBean.getContentType()));
                itemBean.setId(activityInfoBean.getId());
                itemBean.setArticleBean(articleBean);
                AppNavigator.openNewsItem(holder.getContext(), itemBean);
            });
            //活动
        }
    }


    private boolean isOwnComment(String userId, LiveCommentBean commentBean) {
        // An empty or null session id never matches, so when no user id is available every chat
        // message is drawn on the left.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String commentUserId = commentBean.getUserId();
        // equals is called on the session id, so a null comment user id gives false rather than an
        // exception.
        return userId.equals(commentUserId) || (userId.length() > 3 && userId.substring(3).equals(commentUserId));
    }

    private void setGiftContentText(TextView goodTimeTextView, String userName, String content, String presentIcon, int pos) {
        // The whole text gets the base color first; the spans below then recolor the name and the
        // count.
        goodTimeTextView.setTextColor(goodTimeTextView.getContext().getResources().getColor(R.color.color_tit_66_99));
        //找到图片Mark所在的那个字符所在的位置，并且替换成目标图片
        String con = userName + "  " + content;
        SpannableString spannableString = new SpannableString(con);

        // Colors from index 0 through the name and its trailing space. EXCLUSIVE_INCLUSIVE means
        // text inserted at the span's end would take the color too.
        spannableString.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.newsLiveName)), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // lastIndexOf finds the x just before the count, because the content ends with x and the
        // count. The span runs to the end, so for ...x3 it colors x3.
        spannableString.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.newsLiveName)), con.lastIndexOf("x"), con.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        String regex = "\u2605";
        Pattern pattern11 = Pattern.compile(regex);
        Matcher matcher11 = pattern11.matcher(con);
        int start = -1;
        int end = -1;
        // Every star in the text gets an image span that loads presentIcon, so a star inside a
        // gift name would also become the icon.
        while (matcher11.find()) {
            start = matcher11.start();
            end = matcher11.end();
            spannableString.setSpan(new UrlImageSpan(presentIcon, goodTimeTextView), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        goodTimeTextView.setText(spannableString);
    }

}
