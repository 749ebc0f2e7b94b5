/*
 * Shows the ad under a video's detail. setAdvertData rebuilds the single child: a VideoView that
 * starts playing, or an ImageView that Glide fills. The whole frame takes a click listener that
 * opens the ad's url. pause and resume reach the current video only, through the videoView field,
 * which is null for picture ads and when there is no ad.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.advert.AdvertBean;

/**
 * The ad under a video's detail (VideoDetailActivity): the channel's content-detail ad as its
 * video or its picture; a tap opens the ad's link. Without an ad the view is gone.
 */
public class DetailAvertView extends FrameLayout {

    public VideoView videoView;

    public DetailAvertView(Context context) {
        this(context, null);
    }

    public DetailAvertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The view starts hidden until setAdvertData gets an ad.
        setVisibility(GONE);
    }

    public void setAdvertData(@Nullable AdvertBean advert) {
        // Each call clears the previous ad's child and player, so pause and resume never reach an
        // old video.
        removeAllViews();
        videoView = null;
        if (advert == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A video is used only when the ad is flagged as video and has a url. A video ad with an
        // empty url falls back to the picture.
        if (advert.isVideo() && !TextUtils.isEmpty(advert.getVideoUrl())) {
            videoView = new VideoView(getContext());
            addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            videoView.setVideoURI(Uri.parse(advert.getVideoUrl()));
            videoView.start();
        } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            String picture = advert.getCoverPath();
            // getCoverPath wins; the first picList entry is used only when the cover is empty and
            // the list has entries. If both are missing, Glide is given the empty or null value.
            if (TextUtils.isEmpty(picture) && advert.getPicList() != null && !advert.getPicList().isEmpty()) {
                picture = advert.getPicList().get(0).getUrl();
            }
            Glide.with(this).load(picture).into(imageView);
        }
        // The listener covers the whole frame; a tap on an ad without a url does nothing.
        setOnClickListener(v -> {
            if (!TextUtils.isEmpty(advert.getAdvertUrl())) {
                AppNavigator.openAdvertUrl(getContext(), advert.getAdvertUrl());
            }
        });
    }

    /**
     * Does nothing for picture ads or when no ad is set.
     */
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Continues the current video through start; does nothing without a video.
     */
    public void resume() {
        if (videoView != null) {
            videoView.start();
        }
    }
}
