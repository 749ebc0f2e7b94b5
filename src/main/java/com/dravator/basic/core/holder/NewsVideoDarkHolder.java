/*
 * Adds dark-style behaviour to a video news row: share and read counts, share, comment and praise
 * actions, and a mask that dims every row whose item is not selected. Selection lives on each
 * NewsItemBean. Starting a video selects its item and clears the first other selected item it
 * finds. Stopping a video sets selection from the adapter's dark-selected flag. When a video ends,
 * fullscreen is left, the audio player is released and an autoplay event is posted. Rows whose
 * selection was cleared are refreshed with payload 888, which bindDataPayloads answers by
 * redrawing only the mask.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import click.guard.StringUtils2;

import java.util.List;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.DarkNewsListAdapter;

import org.greenrobot.eventbus.EventBus;

import audioplayer.AudioPlayerManager;

public class NewsVideoDarkHolder extends NewsVideoHolder {

    public NewsVideoDarkHolder(DarkNewsListAdapter adapter) {
        super(adapter);
    }

    private void convertProperties(XYBaseViewHolder helper, NewsItemBean itemBean) {
        // Counts come from the adapter's properties lookup by content id. Each text view is
        // optional in the layout and skipped when absent.
        NewsPropertiesBean newsPropertiesBean = getAdapter().getNewsPropertiesById(itemBean.getContentId());
        TextView shareTextView = (TextView) helper.getViewOrNull(R.id.tv_share);
        if (shareTextView != null) {
            final int shareCount = newsPropertiesBean.getShareCount();
            // A zero count shows empty text instead of "0"; other counts go through formatCount.
            if (shareCount == 0) {
                shareTextView.setText("");
            } else {
                shareTextView.setText(StringUtils2.formatCount(shareCount));
            }
        }
        TextView visitTextView = (TextView) helper.getViewOrNull(R.id.tv_visit_dark);
        if (visitTextView != null) {
            int readCount = newsPropertiesBean.getReadCount();
            if (readCount == 0) {
                visitTextView.setText("");
            } else {
                visitTextView.setText(StringUtils2.formatCount(readCount));
            }
        }
    }

    private void convertSelectPlay(XYBaseViewHolder helper, NewsItemBean itemBean) {
        // Unselected rows are masked, and the inherited player's network background is hidden for
        // them.
        helper.getView(R.id.view_mask).setVisibility(itemBean.isSelect() ? View.GONE : View.VISIBLE);

        if (!itemBean.isSelect()) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        }
    }

    @Override
    public void onVideoEnd(XYBaseViewHolder helper, NewsItemBean itemBean, GSYBaseVideoPlayer videoPlayer, int position) {
        // The fullscreen flag is read before leaving fullscreen, so the posted event reports
        // whether the video was in fullscreen when it ended.
        boolean fullscreen = videoPlayer.isIfCurrentIsFullscreen();
        if (fullscreen) {
            videoPlayer.onBackFullscreen();
        }
        AudioPlayerManager.release();
        EventBus.getDefault().post(new NewsListVideoAutoPlayEvent(position, fullscreen, ""));

    }

    @Override
    public void onVideoStart(XYBaseViewHolder helper, NewsItemBean itemBean, GSYBaseVideoPlayer videoPlayer) {
        super.onVideoStart(helper, itemBean, videoPlayer);
        itemBean.setSelect(true);
        convertSelectPlay(helper, itemBean);


        // Only the first other selected item is cleared before the loop stops. It is refreshed
        // with payload 888 so that just its mask is updated.
        for (int i = 0; i < ((NewsListAdapter2) getAdapter()).getData().size(); i++) {
            NewsItemBean item = (NewsItemBean) ((NewsListAdapter2) getAdapter()).getData().get(i);
            if (item != itemBean) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    getAdapter().notifyItemChanged(((NewsListAdapter2) getAdapter()).getItemPosition(item), 888);
                    break;
                }
            }
        }
    }

    @Override
    public void onVideoStop(XYBaseViewHolder helper, NewsItemBean itemBean, GSYBaseVideoPlayer videoPlayer) {
        super.onVideoStop(helper, itemBean, videoPlayer);
        // After a stop the item's selection follows the adapter's isDarkSelected flag rather than
        // always being cleared.
        itemBean.setSelect(((DarkNewsListAdapter) getAdapter()).isDarkSelected());
        convertSelectPlay(helper, itemBean);

    }

    @Override
    public void setBottomInfo(XYBaseViewHolder helper, NewsItemBean itemBean, int position) {
        // The bottom info in this style is the share and read counts.
        setNewsProperties(helper, itemBean, position);
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder helper, NewsItemBean itemBean, int position) {
        super.setNewsProperties(helper, itemBean, position);
        convertProperties(helper, itemBean);
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(final XYBaseViewHolder helper, final NewsItemBean itemBean, final int position) {
        super.bindData(helper, itemBean, position);
        // The inherited player is set with setShowSmall(false), and its cover gets a black
        // background.
        videoPlayer.setShowSmall(false);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        helper.getView(R.id.fl_share).setOnClickListener(v -> share(itemBean, helper));
        helper.getView(R.id.fl_comment).setOnClickListener(v -> AppNavigator.openNewsItem(helper.getContext(), itemBean));
        // Praise and title taps go to the adapter's item view click listener with this position.
        setOnItemViewClickListener(helper.getView(R.id.fl_praise), position);
        setOnItemViewClickListener(helper.getView(R.id.tv_news_title), position);
        handleBottomOprBtnVisible(itemBean, helper.getViewOrNull(R.id.fl_praise), helper.getView(R.id.fl_comment));
        // Runs last so a recycled row's mask matches the selection of the item it now shows.
        convertSelectPlay(helper, itemBean);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, NewsItemBean itemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(helper, itemBean, position, payloads);
        // Only an Integer payload of 888, as sent from onVideoStart, triggers the mask redraw;
        // other payloads are left to the superclass.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    if ((Integer) payload == 888) {
                        convertSelectPlay(helper, itemBean);
                    }
                }
            }
        }
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }
}
