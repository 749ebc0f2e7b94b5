/*
 * Binds one live-stream entry from the item's MediaBean, and binds nothing when that bean is null.
 * It looks up each view and stores it in a field, then fills the name, like icon and count, HTML
 * title, time, avatar and cover. Last, it sets the status icon and text from castState. isSelf is
 * read from the adapter once at construction, and it decides whether forbid and pause notices
 * appear. The view fields and castState are overwritten on every bind, so they always describe the
 * most recently bound item.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import click.guard.ImageLoader;

import advert.DateUtils2;

import app.news.adapter.ReporterLiveAdapter;

public class NewsReporterLiveHolder extends BaseVideoListAdapter<ReporterLiveAdapter, XYBaseViewHolder, NewsItemBean> {
    private ImageView ivPic;
    private ImageView ivStatus;
    private TextView tvStatus;
    private TextView tvCount;
    private ImageView ivAvatar;
    private TextView tvException;
    private TextView tvName;
    private ImageView ivLike;
    private TextView tvLike;
    private TextView tvTitle;
    private TextView tvTime;
    /**
     * castState holds the MediaBean cast state of the last bound item; it drives the status switch
     * below.
     */
    private int castState;
    private boolean isSelf;
    private ReporterLiveAdapter adapter;

    public NewsReporterLiveHolder(ReporterLiveAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
        // The adapter's isLive flag is read only here, so if the flag changes later this holder
        // does not see it.
        isSelf = adapter.isLive();

    }

    private String getString(XYBaseViewHolder holder, int resId) {
        return holder.getContext().getResources().getString(resId);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int pos) {
        MediaBean msBean = data.getMediaBean();
        if (msBean != null) {
            castState = msBean.getCastState();
            ivPic = (ImageView) holder.getView(R.id.iv_pic);
            ivStatus = holder.getImageView(R.id.iv_status);
            tvStatus = holder.getTextView(R.id.tv_status);
            tvCount = holder.getTextView(R.id.tv_count);
            ivAvatar = holder.getImageView(R.id.iv_avatar);
            tvException = holder.getTextView(R.id.tv_exception);
            tvName = holder.getTextView(R.id.tv_name);
            ivLike = holder.getImageView(R.id.iv_like);
            tvLike = holder.getTextView(R.id.tv_like);
 
            tvTitle = holder.getTextView(R.id.tv_title);
            tvTime = holder.getTextView(R.id.tv_time);
            tvName.setText(msBean.getMediaName());
            // Only an isPraise value of exactly 1 shows the selected like icon; any other value
            // shows the white one.
            ivLike.setImageResource(msBean.getIsPraise() == 1 ? R.drawable.ic_live_like_selected : R.drawable.ic_white_praise);
            tvLike.setText(String.valueOf(msBean.getPraiseCount()));
            // An empty or null title clears the text explicitly, so no earlier title stays on the
            // view.
            if(!TextUtils.isEmpty(msBean.getTitle())){
                // A "red" font colour in the title becomes "#4385F4" before the text is parsed as
                // HTML. The word "red" elsewhere in the title is kept.
                if(msBean.getTitle().contains("red")){
                    String text = msBean.getTitle().replaceAll("(color\\s*=\\s*['\"]?)red\\b", "$1#4385F4");
                    tvTitle.setText(Html.fromHtml(text));
                }else{
                    tvTitle.setText(Html.fromHtml(msBean.getTitle()));
                }
            }else{
                tvTitle.setText("");
            }
            tvTime.setText(DateUtils2.formatTime(msBean.getLastpublishTime(), false));
            // The avatar is always loaded, but it is shown only when there is no cover image.
            ImageLoader.loadImage(3, holder.getContext(), ivAvatar, msBean.getMediaHeadImg());
            // The cover source is chosen in order: getCoverImg_s, then getCoverImg, then the 9:16
            // default drawable. Only the default case makes the avatar visible.
            if (!TextUtils.isEmpty(msBean.getCoverImg_s())) {
                ImageLoader.loadImageWithPlaceholders(7, holder.getContext(), ivPic, msBean.getCoverImg_s(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
                ivAvatar.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(msBean.getCoverImg())) {
                ImageLoader.loadImageWithPlaceholders(7, holder.getContext(), ivPic, msBean.getCoverImg(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
                ivAvatar.setVisibility(View.GONE);
            }else{
                holder.showImageResource(R.id.iv_pic,R.drawable.vc_default_image_9_16);
                ivAvatar.setVisibility(View.VISIBLE);
            }

            // Any cast state other than 0 to 5 matches no case, and none of the status views are
            // changed.
            switch (castState) {
                case 0:
                case 1:
                case 3:
                case 4:
                    // INVISIBLE keeps the exception label's space in the layout, so the
                    // neighbouring views do not shift when a notice appears.
                    tvException.setVisibility(View.INVISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_live_living);
                    tvStatus.setText(R.string.live_living);
                    // Only isSelf adapters show notices. For example, castState 1 shows
                    // R.string.live_forbid, 3 or 4 shows R.string.live_pause, and 0 leaves the
                    // label hidden.
                    if (isSelf) {
                        if (castState == 1 || castState == 3 || castState == 4) {
                            tvException.setVisibility(View.VISIBLE);
                            tvException.setText(castState == 1 ? R.string.live_forbid : R.string.live_pause);
                        }
                    }
                    break;
                // States 2 and 5 show the finished icon and text. The viewer count is removed with
                // GONE, so its space collapses.
                case 2:
                case 5:
                    tvException.setVisibility(View.INVISIBLE);
                    ivStatus.setImageResource(R.drawable.ic_live_finished);
                    tvStatus.setText(R.string.live_finished);
                    tvCount.setVisibility(View.GONE);
                    break;
            }                                      
        }


    }
}
