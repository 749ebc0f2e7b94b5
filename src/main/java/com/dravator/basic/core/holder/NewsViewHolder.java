/*
 * Abstract base for news list rows: it binds one NewsItemBean into an XYBaseViewHolder and hands
 * the type-specific layout to subclass hooks. bindData runs in a fixed order: it resets the row,
 * clamps the title, sends the item to at most one bind hook chosen by content type, then applies
 * the decorations shared by every type. bindDataPayloads does partial refreshes instead. A string
 * payload redraws only the audio button, and an integer payload redraws only the title. The audio
 * button reads global state from AudioPlayerManager's list player to mark the item that is playing
 * now.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

import audioplayer.AudioPlayerManager;


public abstract class NewsViewHolder extends NewsCardViewHolder {

    public NewsViewHolder(NewsListAdapter2 newsListAdapter2) {
        super(newsListAdapter2);
    }

    /**
     * Hook that bindData calls before any other binding on a reused row. It does nothing by
     * default, so a subclass overrides it to clear leftovers from the previous item.
     */
    public void resetView(XYBaseViewHolder holder, NewsItemBean item, int pos) {

    }

    public abstract void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);


    public abstract void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public abstract void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public abstract void bindUar(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public abstract void bindLive(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean newsItem, int pos) {

    }

    public abstract void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public abstract void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public abstract void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public abstract void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItem, int pos);

    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean newsItem, int pos) {

    }

    /**
     * Rows whose layout has no play icon skip all of this.
     */
    public void setAudioPlayButtonState(XYBaseViewHolder holder, NewsItemBean newsItem, int pos) {
        ImageView imagePlay = holder.getImageView(R.id.iv_play_news);
        if (imagePlay == null) {
            return;
        }

        // The button appears only when the adapter's channel type is 4 and the item's content type
        // is 5.
        boolean isRequestFlow = getAdapter().getChannelType() == 4 && newsItem.getContentType() == 5;
        // the pay state is read but does not change the button
        if ((newsItem.getContentType() != 1 || newsItem.getArticleBean().getLinkType() != 0
                || newsItem.getArticleBean().getPayAmount() != 0) && newsItem.getContentType() == 11
                && newsItem.getMediaBean() != null && newsItem.getMediaBean().getLinkType() == 0) {
            newsItem.getMediaBean().getPrice();
        }
        // A list type of 107 hides the button even when the type check above passes.
        if (!isRequestFlow || ((NewsListAdapter2) getAdapter()).listType == 107) {
            imagePlay.setVisibility(View.GONE);
            return;
        }
        imagePlay.setVisibility(View.VISIBLE);
        ListAudioPlayer audioHelper = AudioPlayerManager.getInstance().getListAudioPlayer();
        // The red icon marks this row only when the list player's current entry has the same id.
        // If the playlist is empty or there is no player, the icon falls back to gray.
        if (audioHelper != null && audioHelper.getPlayList().size() > 0) {
            NewsItemBean playBean = audioHelper.getPlayList().get(audioHelper.getPlayPosition());
            if (playBean != null && TextUtils.equals(playBean.getId(), newsItem.getId())) {
                imagePlay.setImageResource(R.drawable.ic_playing_red);
            } else {
                imagePlay.setImageResource(R.drawable.ic_play_gray);
            }
        } else {
            imagePlay.setImageResource(R.drawable.ic_play_gray);
        }

        if (isRequestFlow) {
            // The click captures pos and the adapter's live data list. Playback then starts at
            // this row within the whole channel list.
            imagePlay.setOnClickListener(v -> AudioPlayerManager.getInstance().playChannelAudio((BaseActivity) holder.context, getAdapter().getChannel().getId(), getAdapter().getSortOrder(), ((NewsListAdapter2) getAdapter()).getDataList(), pos));
        } else {
            holder.getView(R.id.iv_play_news).setOnClickListener(v -> AudioPlayerManager.getInstance().playListAudio((BaseActivity) holder.getActivity(), getAdapter().getSortOrder(), ((NewsListAdapter2) getAdapter()).getDataList(), pos));
        }
    }

    /**
     * The listener is looked up at click time, not at bind time. It may therefore be set or
     * replaced after binding, and a null listener makes the click do nothing.
     */
    @Override
    public void setOnItemViewClickListener(View view, int viewType) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, viewType);
                }
            });
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int pos) {
        // Runs the parent binding first. A null item stops here, so none of the hooks below ever
        // sees a null item.
        super.bindData(holder, item, pos);
        if (item == null) {
            return;
        }
        // Tags the holder with the app theme version that was current when it was bound.
        holder.setTag(AppThemeInstance.getInstance().getAppTheme().getVersion());
        resetView(holder, item, pos);

        TextView tvTitle = holder.getTextView(R.id.tv_news_title);
        if (tvTitle != null) {
            holder.limitTwoLines(tvTitle);
        }
        // Content type 30 bypasses setTitle and setBottomInfo, so bindUar alone fills that row.
        if (item.getContentType() == 30) {
            bindUar(holder, item, pos);
        } else {
            setTitle(holder, item, pos);
            setBottomInfo(holder, item, pos);
            // The first matching test wins, so the order of these checks decides which hook runs.
            // An item that matches none of them gets no type hook but still receives the shared
            // decorations below.
            if (item.isArticle()) {
                bindArticle(holder, item, pos);
            } else if (item.getContentType() == 6) {
                bindTopic(holder, item, pos);
            } else if (item.getContentType() == 7) {
                bindLive(holder, item, pos);
            } else if (item.getContentType() == 53) {
                bindNewLive(holder, item, pos);
            } else if (item.isActivity()) {
                bindActivity(holder, item, pos);
            } else if (item.isSubscribe()) {
                bindSubscribe(holder, item, pos);
            } else if (item.isRadioAndTelevision()) {
                bindRadioTelevision(holder, item, pos);
            } else if (item.isPartyNews()) {
                bindPartyNews(holder, item, pos);
            } else if (item.isRadioAndTelevisionProgram()) {
                bindTvRadioProgram(holder, item, pos);
            }
        }
        // These run for every non-null item, type 30 included, after the type hook has filled its
        // views.
        setAdapterType(holder, item, pos);
        setSubscribeHeader(holder, item, pos);
        setBottomShareCommentPraise(holder, item, pos);
        setAudioPlayButtonState(holder, item, pos);
        setVideoPlayBtnPosition(holder);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int pos, List<Object> payloads) {
        super.bindDataPayloads(holder, item, pos, payloads);
        // Each payload in the list is applied in turn. Payload objects of any other type are
        // ignored.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    //这里是部分刷新
                    String str = (String) payload;
                    if (TextUtils.equals(str, NewsListAdapter2.AUDIO_PLAY_CHANGE_PAYLOAD)) {
                        setAudioPlayButtonState(holder, item, pos);
                    }
                } else if (payload instanceof Integer) {
                    int itemType = (int) payload;
                    if (itemType == NewsListAdapter2.PAYLOAD_1002) {
                        setTitle(holder, item, pos);
                    }
                }
            }
        }
    }
}
