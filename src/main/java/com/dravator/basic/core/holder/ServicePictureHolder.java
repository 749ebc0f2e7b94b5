/*
 * Extends the news card binding for a service with a picture. The title is tinted by service id,
 * and the service icon is loaded as a bitmap and placed inline with the service name at the
 * title's text size. A token stored on the title view links each asynchronous icon result to the
 * bind that asked for it. The description falls back to the service string resource when it is
 * empty.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import click.guard.ImageLoader;

import advert.TitleColorUtils;

import app.news.adapter.NewsListAdapter2;

public class ServicePictureHolder extends NewsCardViewHolder {

    public ServicePictureHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        if (newsItemBean.getServiceBean() != null) {
            ServiceBean serviceBean = newsItemBean.getServiceBean();
            TextView titleTextView = (TextView) holder.getView(R.id.tv_service_title);
            // Title colour is chosen from the service id.
            TitleColorUtils.applyTitleColor(titleTextView, serviceBean.getId());
            holder.setImage(R.id.iv_service_cover, serviceBean.getmCoverImg_s());
            SpannableTextView title = (SpannableTextView) holder.getTextView(R.id.tv_service_title);
            holder.limitTwoLines(title);
            // A fresh token per bind is stored on the title under its own id. If the view is
            // rebound before the icon arrives, the tag no longer matches this token, and the
            // earlier callback does nothing.
            final Object bindToken = new Object();
            title.setTag(R.id.tv_service_title, bindToken);
            // The service name is written into the title only from this callback, once the icon
            // bitmap is ready.
            ImageLoader.loadImageAs(Bitmap.class, 1, holder.getContext(), serviceBean.getIcon(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (title.getTag(R.id.tv_service_title) != bindToken) {
                        return;
                    }
                    float textSize = title.getTextSize();
                    // The icon is scaled to the text height while keeping its aspect ratio.
                    // Example: a 60×30 bitmap with a 40px text size gives ratio 2, so it is drawn
                    // at 80×40.
                    float ratio = resource.getWidth() * 1.0f / resource.getHeight();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(holder.getContext().getResources(), resource);
                    title.appendImageSized(serviceBean.getServicename(), bitmapDrawable, (int) (ratio * textSize), (int) textSize);
                }
            });

            holder.setTextOrHide(R.id.tv_service_description,
                    TextUtils.isEmpty(serviceBean.getDescription()) ?
                            holder.getContext().getString(R.string.service) :
                            serviceBean.getDescription());
        }
    }

}
