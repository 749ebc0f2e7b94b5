/*
 * Binds a live item from a subscription account: account header, cover, live title, live-state
 * badge, follow button and paywall icon, all read from the item's MediaBean. Most views are filled
 * only when that bean is present, but the paywall icon and the like views are set for every item.
 * The account header row is hidden whenever the adapter uses the video style.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import auth.UserSession;

import click.guard.ImageLoader;

import advert.DateUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

public class NewsSubscribeLiveHolder extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {


    public NewsSubscribeLiveHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

        MediaBean mediaBean = newsItemBean.getMediaBean();

        ImageView iv_subscribe_logo = holder.getImageView(R.id.iv_subscribe_logo);
        ImageView liveImgView = holder.getImageView(R.id.iv_atlas);
        TextView liveTxtView = holder.getTextView(R.id.tv_atlas);

        if (mediaBean != null) {
            if (getAdapter().isVideoStyle()) {
                //视频样式的直播不展示订阅号条目
                holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                holder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }

            int castState = mediaBean.getCastState();

            // With no head image URL the circle placeholder is set directly; otherwise ImageLoader
            // loads the URL with that same placeholder passed for both of its fallback drawables.
            if (TextUtils.isEmpty(mediaBean.getMediaHeadImg())) {
                iv_subscribe_logo.setImageResource(R.drawable.ic_circle_replace);
            } else {
                ImageLoader.load(3, iv_subscribe_logo.getContext(), iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }

            int ll_subscribe_info = R.id.ll_subscribe_info;
            holder.getView(ll_subscribe_info).setOnClickListener(v -> AppNavigator.openMedia(mediaBean));
            holder.setViewVisibility(ll_subscribe_info, getAdapter().isVideoStyle() ? View.GONE : View.VISIBLE);
            holder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

            TextView tv_subscribe_name = holder.getTextView(R.id.tv_subscribe_name);
            tv_subscribe_name.setText(mediaBean.getMediaName());
            tv_subscribe_name.setTextSize(16);
            tv_subscribe_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            TextView tv_time = holder.getTextView(R.id.tv_time);
            TextView tv_praise_count = holder.getTextView(R.id.tv_like);
            ImageView iv_praise = holder.getImageView(R.id.iv_like);

            TextView subscribe_live_title_tv = holder.getTextView(R.id.subscribe_live_title);

            final int subscribe_live_img = R.id.subscribe_live_img;
            // The head image is also loaded into a round view that stands in for the cover: it is
            // hidden when a cover URL exists and shown only when none does.
            holder.loadRoundImage(subscribe_live_img, mediaBean.getMediaHeadImg());
            final String coverImgUrl;
            // The small cover is preferred and the full cover is the fallback; either is drawn
            // into iv_pic with the 9:16 default.
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                coverImgUrl = mediaBean.getCoverImg_s();
            } else {
                coverImgUrl = mediaBean.getCoverImg();
            }
            final int iv_pic = R.id.iv_pic;
            final int vc_default_image_9_16 = R.drawable.vc_default_image_9_16;
            holder.setImage(iv_pic, coverImgUrl, vc_default_image_9_16, vc_default_image_9_16);
            if (!TextUtils.isEmpty(coverImgUrl)) {
                holder.setViewVisibility(subscribe_live_img, View.GONE);
            } else {
                holder.setViewVisibility(subscribe_live_img, View.VISIBLE);
            }
            holder.setTextOrHide(R.id.subscribe_live_name, mediaBean.getMediaName());

            iv_praise.setImageDrawable(ContextCompat.getDrawable(iv_praise.getContext(), mediaBean.getIsPraise() == 1 ? R.drawable.ic_praise : R.drawable.ic_white_praise));
            tv_praise_count.setText(String.valueOf(mediaBean.getPraiseCount()));
            tv_time.setText(DateUtils2.formatTime(mediaBean.getLastpublishTime(), false));
            subscribe_live_title_tv.setText(mediaBean.getTitle());

            int follow_btn = R.id.follow_btn;
            FollowButton btnFollow = (FollowButton) holder.getView(follow_btn);

            // The follow button shows only when the channel index is not 111, the item comes from
            // the same publish site and the session does not already hold this media id; its drawn
            // state still follows the bean's isSubScribe flag.
            boolean isFollowed = UserSession.getInstance().containsMediaId(mediaBean.getMediaId());

            if (getAdapter().getChannelIndex() != 111 && newsItemBean.fromSamePublishSite() && !isFollowed) {
                btnFollow.setVisibility(View.VISIBLE);
            } else {
                btnFollow.setVisibility(View.GONE);
            }
            btnFollow.setFollowed(mediaBean.getIsSubScribe() == 1);


            // The click handler is attached only if the adapter has an item-view listener at bind
            // time; the tap is passed to that listener with this item's position.
            if (getAdapter().getItemViewClickListener() != null) {
            holder.getView(follow_btn).setOnClickListener(v -> {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(),v, position);
                });
            }

            // Cast states 0, 1, 3 and 4 show the living badge, and 2 and 5 show the finished
            // badge; any other value leaves both views as they were.
            if (castState == 0 || castState == 1 || castState == 3 || castState == 4) {
                liveImgView.setImageDrawable(ContextCompat.getDrawable(liveImgView.getContext(), R.drawable.ic_live_living));
                liveTxtView.setText(R.string.live_living);
            } else if (castState == 2 || castState == 5) {
                liveImgView.setImageResource(R.drawable.ic_live_finished);
                liveTxtView.setText(R.string.live_finished);
            }
        }

        // A null bean, or a price of zero or less, hides the paywall icon.
        boolean isPayWall = mediaBean != null && mediaBean.getPrice() > 0;
        if (isPayWall) {
            holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }


        // The like count and icon are hidden for every item, whatever was written into them above.
        holder.setViewVisibility(R.id.tv_like, View.GONE);
        holder.setViewVisibility(R.id.iv_like, View.GONE);

    }


}
