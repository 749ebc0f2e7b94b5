/*
 * Binds one NewsItemBean into a vertical-video row built on XYVerticalPlayer. On each bind it
 * configures the player and the lazy URL and cover, and it forwards every on-screen control to the
 * adapter's listener together with the row position. Playback callbacks switch the player's
 * progress view on or off, and a started preparation reports the play. The fields videoPlayer and
 * mPositionId are rewritten on every bind. The public update methods (praise, comment, share,
 * follow, network) act only when their id equals mPositionId, so updates for other items do not
 * touch this row. Article detail results cached in the adapter's extras, keyed by item id, are
 * applied after binding and again when payload 100 arrives.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import click.guard.LogUtil2;

import statistics.StatisticsManager;

import java.util.HashMap;
import java.util.List;

import app.news.comment.NewsCommentDialog;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.news.adapter.VerticalVideoAdapter;

import org.greenrobot.eventbus.EventBus;

import audioplayer.AudioPlayerManager;

public class NormalVerticalVideoHolder extends BaseVideoListAdapter<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * This field and mPositionId always describe the item from the most recent bindData call.
     */
    private XYVerticalPlayer videoPlayer;
    private String mPositionId;
    private NewsCommentDialog mCommentPop;

    public NormalVerticalVideoHolder(VerticalVideoAdapter adapter) {
        super(adapter);
    }

    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int pos) {
        // Set first, so later id-filtered updates are matched against the item bound now rather
        // than the one this reused holder showed before.
        mPositionId = item.getId();
        videoPlayer = (XYVerticalPlayer) holder.getView(R.id.video_view);
        videoPlayer.setShowChannelHomeBtn(getAdapter().isPraiseEnabled());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isCommentEnabled());
        videoPlayer.setItemId(item.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(item.getId());
        // setUpLazy only records the source. An empty play URL skips the call entirely.
        if (!TextUtils.isEmpty(item.getPlayUrl())) {
            videoPlayer.setUpLazy(item.getPlayUrl(), true, null, null, null);
        }
        videoPlayer.setTag(item);
        videoPlayer.setDetailed(false);
        videoPlayer.bindNewsItem(item);
        // Subscribe content takes its cover from the media bean; other content takes it from the
        // article bean. If the bean is missing, the cover stays "".
        String coverImg_s = "";
        if (NewsItemBean.isSubscribe(item.getContentType())) {
            if (item.getMediaBean() != null) {
                coverImg_s = item.getMediaBean().getCoverImg_s();
            }
        } else {
            if (item.getArticleBean() != null) {
                coverImg_s = item.getArticleBean().getCoverImg_s();
            }
        }
        // The placeholder is used only when a cover URL exists. For example, a subscribe item with
        // a null media bean gives "" and a default of 0.
        int defaultImg = 0;
        if (!TextUtils.isEmpty(coverImg_s)) {
            defaultImg = R.drawable.vc_default_image_9_16;
        }
        videoPlayer.loadCoverWithGlide(coverImg_s, defaultImg);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);

        // Each callback captures the pos and item of this bind, and checks the adapter listener
        // for null before forwarding.
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickListener() {
            @Override
            public void afterReleaseStopTracking(long progress) {
                // A seek is reported only for a positive progress. The video-changed notice and
                // the start-button click happen every time.
                if (progress > 0 && getAdapter().getListener() != null) {
                    getAdapter().getListener().onSeekTo(progress, pos);
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoChanged(item.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void backClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(pos);
                }
            }

            @Override
            public void commentClick(View view) {
                gotoCommentDetail(item.getArticleBean(), holder);
            }

            @Override
            public void channelHomeClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onHomeChannelClick(pos);
                }
            }

            @Override
            public void likeIconClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(pos);
                }
            }

            @Override
            public void followClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(pos);
                }
            }

            @Override
            public void mediaClick(View view) {
                if (getAdapter().getListener() != null) {
                    // Passes the player's current playback position so the media screen can
                    // continue from it.
                    getAdapter().getListener().onOpenMedia(pos, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void oneClick() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoChanged(item.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void praiseClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(pos);
                }
            }

            @Override
            public void shareClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(pos);
                }
            }

            @Override
            public void startTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().startTracking();
                }
            }

            @Override
            public void stopTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().stopTracking();
                }
            }

        });

        videoPlayer.setPlayPosition(pos);
        videoPlayer.setAutoFullWithSize(true);
        // Shows the cover while paused and releases the player when audio focus is lost.
        // Full-screen animation and touch gestures are turned off.
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                LogUtil2.info(hashCode() + "onStartPrepared: ");
                onVideoStart(holder, item, videoPlayer);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onPrepared: ");
                if (videoPlayer.getProgress() != null) {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtil2.info(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                LogUtil2.info(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onPlayError: ");
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickStartIcon: ");
                // The progress view follows the playing state as it reads when this callback runs:
                // visible if playing, hidden if not.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }
        });
        videoPlayer.hideInteractions();
        // Must come after the listener is set above, because bindDetailData may call commentClick
        // on it.
        bindDetailData(holder, item);
    }

    /**
     * Applies a cached ArticleDetailResult for this item, if the adapter's extras hold one under
     * the item id. It copies the comment and shield flags onto the article bean, so that
     * gotoCommentDetail later opens the dialog with them.
     */
    private void bindDetailData(XYBaseViewHolder holder, NewsItemBean item) {
        HashMap<String, Object> dataMap = getAdapter().getExtras();
        if (dataMap != null && dataMap.containsKey(item.getId())) {
            Object object = dataMap.get(item.getId());
            if (object instanceof ArticleDetailResult) {
                ArticleDetailResult result = (ArticleDetailResult) object;
                int isComment = result.getIsComment();
                int isShield = result.getIsShield();
                if (item.getArticleBean() != null) {
                    NewsArticleBean articleBean = item.getArticleBean();
                    articleBean.setIsComment(isComment);
                    articleBean.setIsShield(isShield);
                }
                // Reads the player from the holder's view rather than from the field.
                XYVerticalPlayer videoPlayer = (XYVerticalPlayer) holder.findView(R.id.video_view);
                videoPlayer.bindArticleDetail(result);
                // For sign type 2, the comment dialog opens automatically unless isComment is 0
                // and isShield is 1.
                if (item.getSignType() == 2) {
                    //如果开启评论
                    if (!(isComment == 0 && isShield == 1)) {
                        XYVerticalPlayer.ViewClickListener listener = videoPlayer.getViewClickActionInterface();
                        if (listener != null) {
                            listener.commentClick(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Relies on bindData having run, since videoPlayer is set only there.
     */
    public void showUI() {
        videoPlayer.setBottomVisibility(View.VISIBLE);
    }

    public void setVideoNetStatus(String id, String type) {
        if (videoPlayer != null) {
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Only the row whose id matches reacts. Type values other than "WIFI" and "MOBILE"
            // change nothing.
            if (TextUtils.equals(id, mPositionId)) {
                //如果是当前正在播放的
                //如果是wifi 隐藏
                if (TextUtils.equals(type, "WIFI")) {
                    videoPlayer.setNetworkBgStatus(View.GONE);
                } else if (TextUtils.equals(type, "MOBILE")) {
                    // On mobile data, while AudioPlayerManager reports playing, this clicks the
                    // start button of the full-screen player if one is shown, otherwise the inline
                    // one. It then restarts the progress timer. The network background is shown
                    // afterwards in every mobile case.
                    if (AudioPlayerManager.getInstance().isPlaying()) {
                        if (videoPlayer.isIfCurrentIsFullscreen()) {
                            //如果是全屏
                            GSYVideoControlView view = videoPlayer.getFullWindowPlayer();
                            if (view != null) {
                                view.getStartButton().performClick();
                                videoPlayer.startProgressTimer();
                            }
                        } else {
                            videoPlayer.getStartButton().performClick();
                            videoPlayer.startProgressTimer();
                        }

                    }
                    videoPlayer.setNetworkBgStatus(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Like the methods below, this ignores ids other than the bound item's. A match implies
     * bindData already set videoPlayer alongside mPositionId.
     */
    public void changePraise(String id, int count, int isPraise) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.updatePraise(isPraise, count);
        }
    }

    public void initComment(String id, int commentCount, int isComment, int isShield) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.setCommentAndShareState(commentCount, isComment, isShield);
        }
    }

    public void initShare(int count, String id) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.updateShareCount(count);
        }
    }

    public void changeFollowState(boolean isFollow, String id) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.setFollowState(isFollow);
        }
    }

    /**
     * Dismisses any open comment dialog first, so only one is held at a time.
     */
    private void gotoCommentDetail(NewsArticleBean articleBean, XYBaseViewHolder holder) {
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        mCommentPop = NewsCommentDialog.newInstance(articleBean.getId(), articleBean.getIsComment(), articleBean.getIsShield(), pageInfoBean(articleBean));
        // The dialog reports a count that is added to the article's stored total. For example, 10
        // stored plus 3 reported shows 13.
        mCommentPop.setCountListener(count -> {
            int resultCount = count + articleBean.getCommentCount();
            videoPlayer.updateCommentCount(resultCount);
        });
        mCommentPop.show(holder.getActivity().getSupportFragmentManager());
    }

    /**
     * A null article yields an empty PageInfoBean instead of failing.
     */
    private PageInfoBean pageInfoBean(NewsArticleBean articleBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (articleBean != null) {
            pageInfoBean.setContentType(articleBean.getContentType());
            pageInfoBean.setId(articleBean.getId());
            pageInfoBean.setTitle(articleBean.getTitle());
            pageInfoBean.setUrl(articleBean.getUrl());
            pageInfoBean.setPublishTime(articleBean.getPublishTime());
            pageInfoBean.setChannelId(articleBean.getChannelId());
            pageInfoBean.setChannelName(articleBean.getChannelName());
        }
        return pageInfoBean;
    }

    /**
     * Records a video-play statistic and posts an AddCountEvent for the item through the default
     * EventBus.
     */
    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean item, GSYBaseVideoPlayer videoPlayer) {
        StatisticsManager.getInstance().onVideoPlay(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
        //播放数
        EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), 0));
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int pos, List<Object> payloads) {
        super.bindDataPayloads(holder, item, pos, payloads);
        // Only the first payload is read, as an Integer. A value of 100 re-applies the cached
        // detail result, and anything else leaves the row as the parent left it.
        if (!payloads.isEmpty() && ((Integer) payloads.get(0)).intValue() == 100) {
            bindDetailData(holder, item);
        }
    }
}
