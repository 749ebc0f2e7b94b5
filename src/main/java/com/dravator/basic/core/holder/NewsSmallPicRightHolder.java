/*
 * Binds the small-picture-right news list item for each content kind the base holder dispatches.
 * Each bind method fills the iv_news_pic cover from its own bean and may turn on overlays such as
 * iv_audio, iv_play, the live-state badge or the paywall icon. resetView is the only method here
 * that hides those overlays, sets the cover aspect ratio from the app theme and wires the close
 * button, so the bind methods only add to that reset state. setAdapterType adds a praise counter
 * only for list type 111, and bindTvRadioProgram drives a live countdown through
 * CountdownTextView.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import click.guard.StringUtils2;

import advert.DateUtils2;
import advert.TitleColorUtils;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

public class NewsSmallPicRightHolder extends NewsViewHolder {

    public NewsSmallPicRightHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsArticleBean articleBean = bean.getArticleBean();
        holder.setImage(R.id.iv_news_pic, articleBean.getMCoverImg_s());
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsArticleBean articleBean = bean.getArticleBean();
        final int iv_news_pic = R.id.iv_news_pic;

        holder.setImage(iv_news_pic, articleBean.getMCoverImg_s());
        holder.loadBackgroundImage(iv_news_pic, articleBean.getMCoverImg_s());


        // iv_audio is only ever made visible here; within this class only resetView hides it
        // again.
        if (bean.getContentType() == 5) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        // The play badge appears for content type 4 or for any article flagged containVideo == 1,
        // so a non-video type with an embedded video still shows it.
        holder.setViewVisibility(R.id.iv_play, bean.getContentType() == 4 || articleBean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsLiveBean liveBean = bean.getLiveBean();
        holder.setImage(R.id.iv_news_pic, liveBean.getMCoverImg_s());
    }

    @Override
    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        holder.setImage(R.id.iv_news_pic, bean.getMCoverImg_s());
    }


    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsRecommBean newsRecommBean = bean.getNewsRecommBean();
        if (newsRecommBean != null) {
            // Only the first entry of the picture list is used as the cover; a null recommendation
            // bean leaves the image as it was.
            holder.setImage(R.id.iv_news_pic, newsRecommBean.getPicList().get(0));
        }
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        RadioTelevisionBean radioTelevisionBean = bean.getRadioTelevisionBean();
        holder.setImage(R.id.iv_news_pic, radioTelevisionBean.getCoverImg_s());

        // 标签
        bindTagView(holder, bean);

        // Content types 22 and 23 replace the time slot with the channel name and fill the source
        // slot with the news_item_tv string for 22 or the news_item_radio string for 23; any other
        // type shows the formatted creation time and leaves the source text untouched.
        if (bean.getContentType() == 22 || bean.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, radioTelevisionBean.getChannelName());
            if (bean.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatPublishTime(radioTelevisionBean.getCreatetime(), false, false));
        }
    }


    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        MediaBean mediaBean = bean.getMediaBean();
        holder.setImage(R.id.iv_news_pic, mediaBean.getCoverImg_s());

        if (bean.getContentType() == 15) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }

        // Types 13 and 14, or a containVideo flag of 1, show the play badge; for example type 15
        // with containVideo 0 shows the audio badge and hides the play badge.
        boolean isVideoType = bean.getContentType() == 14 || bean.getContentType() == 13 || mediaBean.getContainVideo() == 1;
        holder.setViewVisibility(R.id.iv_play, isVideoType ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        NewsTopicBean topicBean = bean.getTopicBean();
        holder.setImage(R.id.iv_news_pic, topicBean.getMCoverImg_s());
    }

    @Override
    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindTvRadioProgram(holder, bean, position);
        TelevisionRadioProgramBean tvRadioProgramBean = bean.getTvRadioProgramBean();
        // Passes the 16:9 default drawable as the fallback image for the program cover.
        holder.setImage(R.id.iv_news_pic, tvRadioProgramBean.getCover_s(), R.drawable.vc_default_image_16_9);
        LinearLayout tvRadioLayout = (LinearLayout) holder.findView(R.id.tvRadioLayout);
        // Both the countdown layout and the state badge start hidden, so each branch below turns
        // on exactly one of them.
        tvRadioLayout.setVisibility(View.GONE);
        ImageView iv_live_state = (ImageView) holder.findView(R.id.iv_live_state);
        iv_live_state.setVisibility(View.GONE);

        // An empty countdown threshold means there is no pre-start stage at all: the item is shown
        // as live right away.
        if (TextUtils.isEmpty(tvRadioProgramBean.getLiveCountDown())) {
            iv_live_state.setVisibility(View.VISIBLE);
            iv_live_state.setImageResource(R.drawable.ic_live_living2);
            return;
        }
        CountdownTextView countdownTextView = (CountdownTextView) holder.getTextView(R.id.countdownTv);
        // seconds counts from now to the program's start time; zero or less means the start has
        // already passed.
        long seconds = DateUtils2.getSecondsUntil(tvRadioProgramBean.getStartTime());
        if (seconds <= 0) {
            //直播中
            iv_live_state.setVisibility(View.VISIBLE);
            iv_live_state.setImageResource(R.drawable.ic_live_living2);
        } else {
            // The remaining time is cut to whole minutes and compared with the threshold, which is
            // also read as minutes. Example: a start 25 minutes away gives 1500 s and totalMinute
            // 25; with a threshold of "30" the countdown is shown, with "20" the notice badge is
            // shown instead.
            int totalSeconds = (int) seconds;
            int totalMinute = totalSeconds / 60;
            int countDown = Integer.parseInt(tvRadioProgramBean.getLiveCountDown());
            if (totalMinute > countDown) {
                //预告
                iv_live_state.setVisibility(View.VISIBLE);
                iv_live_state.setImageResource(R.drawable.ic_live_notice);
            } else {
                //显示倒计时
                tvRadioLayout.setVisibility(View.VISIBLE);
                // The listener closes over tvRadioLayout, iv_live_state and countdownTextView of
                // this binding; start() then begins the ticking.
                countdownTextView.setStartTime(tvRadioProgramBean.getStartTime()).setOnCountdownListener(new CountdownTextView.OnCountdownListener() {
                    @Override
                    public void onTick(long seconds, long totalSeconds) {
                        // Formats the remaining seconds as minutes:seconds, each zero-padded to
                        // two digits; the variable hours holds the minutes part. Example: 754
                        // gives "12:34", 65 gives "01:05", and minutes are not capped, so 3700
                        // gives "61:40".
                        String hours;
                        long minutes = seconds / 60;
                        if (minutes < 10) {
                            hours = "0" + minutes;
                        } else {
                            hours = "" + minutes;
                        }
                        String minutesString;
                        long seconds1 = seconds % 60;
                        if (seconds1 < 10) {
                            minutesString = "0" + seconds1;
                        } else {
                            minutesString = "" + seconds1;
                        }
                        countdownTextView.setText(String.format("%s:%s", hours, minutesString));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the item switches to the same live badge used
                        // for a program that has already started.
                        tvRadioLayout.setVisibility(View.GONE);
                        //直播中
                        iv_live_state.setVisibility(View.VISIBLE);
                        iv_live_state.setImageResource(R.drawable.ic_live_living2);

                    }
                }).start();
            }
        }

    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        UarDataBean uarDataBean = bean.getUarDataBean();
        if (uarDataBean != null) {
            final int iv_news_pic = R.id.iv_news_pic;
            ImageView imageView = holder.getImageView(iv_news_pic);
            // These items use a fixed 5:8 cover ratio rather than the theme list ratio that
            // resetView applies.
            ImageLoadHelper.getInstance().setViewRatio(holder.getContext(), imageView, "5:8");
            holder.setImage(iv_news_pic, uarDataBean.getmCoverImg_s());

            final int tv_news_title = R.id.tv_news_title;
            holder.setTextOrHide(tv_news_title, uarDataBean.getTitle());
            TextView newsTitleView = (TextView) holder.getView(tv_news_title);
            TitleColorUtils.applyTitleColor(newsTitleView, uarDataBean.getId());

            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatPublishTime(uarDataBean.getPublishTime(), false, false));
            holder.setTextOrHide(R.id.tv_news_source, uarDataBean.getSourceName());

            // 标签
            bindTagView(holder, bean);

            // Content type 5 counts as audio and always hides the paywall icon, even when a pay
            // amount is set; otherwise the paywall shows only for a pay amount above zero.
            if (bean.getContentType() == 5) {
                holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
                holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
            } else if (uarDataBean.getPayAmount() > 0.0) {
                holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
            }

            // A pinned item (isTop non-zero) shows the top label and also hides the close button.
            if (bean.getIsTop() == 0) {
                holder.setViewVisibility(R.id.tv_top, View.GONE);
            } else {
                holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                holder.setViewVisibility(R.id.iv_news_close, View.GONE);
            }

            holder.setViewVisibility(R.id.iv_play, bean.getContentType() == 4 || uarDataBean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // Runs the base reset before applying this layout's own defaults.
        super.resetView(holder, bean, position);
        ImageView imageView = holder.getImageView(R.id.iv_news_pic);
        // The cover aspect ratio comes from the app theme's list-view ratio string, which is in
        // the same form as the "5:8" used in bindUar.
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoadHelper.getInstance().setViewRatio(holder.getContext(), imageView, listviewRatio);
        holder.setRoundRadius(3);

        int iv_news_close = R.id.iv_news_close;
        // The close button appears only when the adapter's listType is 107 and the item is not
        // fixed; every other list hides it.
        holder.setViewVisibility(iv_news_close, ((NewsListAdapter2) getAdapter()).listType == 107 && !bean.isFixed()? View.VISIBLE :View.GONE );

        View ivClose = holder.getView(iv_news_close);
        // The click forwards to the adapter's item-view listener with the position captured when
        // this reset ran, and does nothing if no listener is set at click time.
        ivClose.setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(),v, position);
            }
        });
        // These overlays are hidden on every reset; the bind methods turn on only those that apply
        // to the current item.
        holder.setViewVisibility(R.id.iv_audio, View.GONE);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
        holder.setViewVisibility(R.id.tvRadioLayout, View.GONE);
        holder.setViewVisibility(R.id.ll_opr_bar, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // List type 111 shows a praise counter with a filled or an empty praise icon; every other
        // list hides tv_praise_count.
        if (((NewsListAdapter2) getAdapter()).listType == 111) {
            TextView tv_praise_count = holder.getTextView(R.id.tv_praise_count);
            tv_praise_count.setVisibility(View.VISIBLE);
            tv_praise_count.setText(StringUtils2.formatCount(bean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (bean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
