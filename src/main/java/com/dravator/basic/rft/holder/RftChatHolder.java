/*
 * Renders one chat message, placing messages whose sender id equals the logged-in user's id on the
 * right and all others on the left. Each side picks one of three bodies by resource type: 1 goes
 * to handlePicMsg, 2 to handleAudioMsg, and anything else to handleTxtMsg. Left-side rows also
 * choose the name line and avatar from the comment type, with types 1 to 3 showing the host
 * picture. Because views are reused, binds reset the visibility and colors that an earlier item
 * may have changed.
 */
package com.dravator.basic.rft.holder;

import com.alibaba.android.arouter.launcher.ARouter;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.rtf.adapter.ChatAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.AudioMsgPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.imageloader.ImageLoaderFacade;

import auth.UserSession;

import click.guard.DensityUtils;
import click.guard.ImageLoader;

import java.text.SimpleDateFormat;

import audioplayer.AudioPlayerManager;

public class RftChatHolder extends BaseVideoListAdapter<ChatAdapter, XYBaseViewHolder, MessageBean> {

    /**
     * Avatar views from the most recent bind. Each call overwrites them, so they do not belong to
     * any single row.
     */
    public ImageView ivLeft;
    public ImageView ivRight;

    public RftChatHolder(ChatAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, MessageBean item, int position) {

        // Hidden first because only left-side comment type 3 turns the vote tag on, and a reused
        // view may still show it.
        holder.setViewVisibility(R.id.iv_vote_tag, View.GONE);
        // equals is called on the message's user id, so that id must not be null here.
        if (item.getUserId().equals(UserSession.getInstance().getUserId())) {

            ivRight = holder.getImageView(R.id.iv_img_right);
            holder.setViewVisibility(R.id.iv_img_right, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_img_left, View.INVISIBLE);
            if (!TextUtils.isEmpty(item.getUserHeadImg())) {

                ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), ivRight, item.getUserHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            } else {
                ivRight.setImageResource(R.drawable.ic_circle_replace);
            }
            if (item.getResourceType() == 1) {
                //图片资源
                handlePicMsg((RCImageView) holder.getView(R.id.iv_right_comment), item);
            } else if (item.getResourceType() == 2) {
                //音频资源
                handleAudioMsg((AudioMsgPlayer) holder.getView(R.id.ap_right), item);
            } else {
                //文字
                handleTxtMsg(holder.getTextView(R.id.tv_right_comment), item);
            }
            // Cuts from the last colon onward, so "10:15:30" shows "10:15". If there is no colon,
            // the whole value is shown as it is.
            if (!TextUtils.isEmpty(item.getCreatetime()) && item.getCreatetime().contains(":")) {
                int index = item.getCreatetime().lastIndexOf(":");
                holder.setTextOrHide(R.id.tv_right_time, item.getCreatetime().substring(0, index));
            } else {
                holder.setTextOrHide(R.id.tv_right_time, item.getCreatetime());
            }
            // Only one of the two comment blocks is shown per row. Both are set on each bind, so a
            // reused view that switches sides shows the right one.
            holder.setViewVisibility(R.id.ll_right_comment, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_left_comment, View.GONE);
        } else {
            holder.setViewVisibility(R.id.iv_img_left, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_img_right, View.INVISIBLE);
            // Name and time are made visible again here because comment type 3 below hides them,
            // and a reused view could keep that state.
            holder.setViewVisibility(R.id.tv_left_name, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_left_time, View.VISIBLE);
            if (item.getResourceType() == 1) {
                //图片资源
                handlePicMsg((RCImageView) holder.getView(R.id.iv_left_comment), item);
            } else if (item.getResourceType() == 2) {
                //音频资源
                handleAudioMsg((AudioMsgPlayer) holder.getView(R.id.ap_left), item);
            } else {
                //文字
                handleTxtMsg(holder.getTextView(R.id.tv_left_comment), item);
            }
            if (!TextUtils.isEmpty(item.getCreatetime()) && item.getCreatetime().contains(":")) {
                int index = item.getCreatetime().lastIndexOf(":");
                holder.setTextOrHide(R.id.tv_left_time, item.getCreatetime().substring(0, index));
            } else {
                holder.setTextOrHide(R.id.tv_left_time, item.getCreatetime());
            }
            holder.setViewVisibility(R.id.ll_left_comment, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_right_comment, View.GONE);
            ivLeft = holder.getImageView(R.id.iv_img_left);
            if (item.getCommentType() == 1) {
                holder.setTextOrHide(R.id.tv_left_name, "主持人");
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
            } else if (item.getCommentType() == 2) {
                holder.setTextOrHide(R.id.tv_left_name, "主持人 回复：" + item.getToUserName());
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
            } else if (item.getCommentType() == 3) {
                holder.setViewVisibility(R.id.tv_left_name, View.GONE);
                holder.setViewVisibility(R.id.tv_left_time, View.GONE);
                holder.setViewVisibility(R.id.iv_vote_tag, View.VISIBLE);
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
                // Resource type 0 is a text body. handleTxtMsg has already set the default color,
                // so this override must come after it.
                if (item.getResourceType() == 0)
                    holder.getTextView(R.id.tv_left_comment).setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
            } else {
                holder.setTextOrHide(R.id.tv_left_name, item.getUserName());
                if (!TextUtils.isEmpty(item.getUserHeadImg())) {

                    ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), ivLeft, item.getUserHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivLeft.setImageResource(R.drawable.ic_circle_replace);
                }
            }
        }
    }

    /**
     * Sets the text and resets the color to the common title color on every bind, which undoes the
     * theme color a type-3 vote message may have left on a reused view.
     */
    private void handleTxtMsg(TextView tv_right_comment, MessageBean item) {
        tv_right_comment.setTextColor(tv_right_comment.getContext().getResources().getColor(R.color.common_title));
        tv_right_comment.setText(item.getTxt());
    }

    /**
     * Sizes a picture message to fit a square whose side is the screen width minus 140dp. A tap
     * opens the photo detail route with the picture path.
     */
    private void handlePicMsg(RCImageView rc, MessageBean item) {
        int screenWdith = (int) (DensityUtils.getScreenWidth(rc.getContext()) - DensityUtils.dp2px(140.0F));
        rc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/news/photoDetail").withString("picString", item.getResourcePath()).withInt("photo_index", 0).navigation();
            }
        });
        // Width over height. With a 500px limit, a 300x600 image (0.5) becomes 250x500 and an
        // 800x400 image (2.0) becomes 500x250. A zero height is shown as a square.
        float picWH = item.getResourceHeight() > 0 ? (float) item.getResourceWidth() / (float) item.getResourceHeight() : 1F;
        int width = screenWdith, height = screenWdith;
        if (picWH < 1) {
            // Narrow picture: width is the limit times the ratio, and dividing back by the ratio
            // brings the height to about the limit.
            width = (int) (screenWdith * picWH);
            if (width > screenWdith) {
                width = screenWdith;
            }
            height = (int) (width / picWH);
            if (height > screenWdith) {
                height = screenWdith;
            }
        } else {
            // Wide or square picture: width stays at the limit and height is the limit divided by
            // the ratio.
            height = (int) (screenWdith / picWH);
            if (height > screenWdith) {
                height = screenWdith;
            }
        }
        ViewGroup.LayoutParams layoutParams = rc.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;

        ImageLoaderFacade.newBuilder(rc.getContext()).placeholder(R.drawable.vc_default_image_9_16).load(item.getResourcePath()).into(rc);
    }

    private void handleAudioMsg(AudioMsgPlayer ap, MessageBean item) {
        // Binding any audio message stops whatever the shared player is playing, so scrolling an
        // audio row into view ends current playback.
        if (AudioPlayerManager.instance().isPlaying()) {
            AudioPlayerManager.stopPlaying();
        }
        // The length goes through Integer.valueOf and is formatted as a Date value, so it is read
        // as milliseconds and only minutes and seconds are printed; 65000 shows 1:05 in a
        // whole-hour time zone.
        SimpleDateFormat format = new SimpleDateFormat("m:ss");

        String time = format.format(Integer.valueOf(item.getResourceLength()));
        ap.getCurrentTimeTextView().setText(time);
        ap.setUp(item.getResourcePath(), false, "");
    }

}
