/*
 * Binds one news item to a full-screen vertical video row. It sets up the player, an optional paid
 * other-site overlay whose logo is turned into a QR code, click routing, and playback callbacks.
 * Most user actions are passed to the adapter's listener along with the row position, and the
 * start of playback records a play and posts a count event. bindData stores the last bound player
 * and media id in fields. The update methods that take an id act on that player only when the id
 * matches, so they rely on bindData having run first. A payload bind with value 100 re-applies
 * media detail cached in the adapter's extras.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import com.bumptech.glide.request.target.CustomViewTarget;

import click.guard.ImageLoader;
import click.guard.LogUtil2;
import click.guard.QrCodeUtils;

import statistics.StatisticsManager;

import java.util.HashMap;
import java.util.List;

import app.news.comment.CommentListDialog;

import app.news.adapter.VerticalVideoAdapter;

import org.greenrobot.eventbus.EventBus;

import audioplayer.AudioPlayerManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * The type arguments name the owning adapter, the row holder and the item type. getAdapter()
 * supplies the listener, the feature flags and the extras map used below.
 */
public class MediaVerticalVideoHolder extends BaseVideoListAdapter<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * At most one comment dialog is held at a time; opening another dismisses this one first.
     */
    private CommentListDialog mCommentPop;
    /**
     * Holds the media bean id of the last bound item. The id-taking update methods compare their
     * argument against it.
     */
    private String mPositionId;
    private NewsItemBean itemBean;

    public MediaVerticalVideoHolder(VerticalVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * Player of the most recently bound row. Each bindData overwrites it, and it stays null until
     * the first bind.
     */
    private XYVerticalPlayer videoPlayer;

    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean item, int posit) {
        // itemBean records the last item bound.
        itemBean = item;
        XYVerticalPlayer videoPlayer = viewHolder.getView(R.id.video_view);
        this.videoPlayer = videoPlayer;
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setPlayTag(item.getId());
        MediaBean mediaBean = item.getMediaBean();
        // mediaBean is dereferenced without a null check, so every bound item must carry one.
        mPositionId = mediaBean.getId();
        // The three live-state views are always hidden for this row type, which also clears them
        // on a recycled row.
        viewHolder.setViewVisibility(R.id.live_announce, View.GONE);
        viewHolder.setViewVisibility(R.id.live_finish, View.GONE);
        viewHolder.setViewVisibility(R.id.live_offlive, View.GONE);
        FrameLayout view = viewHolder.getView(R.id.base_layout);

        // The overlay shows only for a paid item (pay amount above 0) that is not from the same
        // original site. Otherwise the else branch hides it, so a recycled row does not keep a
        // previous item's overlay.
        if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
            view.setVisibility(View.VISIBLE);

            // An empty listener makes the overlay clickable, so taps on it are consumed and do not
            // reach the player beneath.
            view.setOnClickListener(v -> {
            });

            // The close icon finishes the host activity instead of only hiding the overlay.
            viewHolder.getView(R.id.ic_other_close).setOnClickListener(v -> viewHolder.getActivity().finish());

            OtherSiteResult otherSiteResult = item.getResult();
            // Without a result, the else branch hides the logo and name so a recycled row shows no
            // stale app info.
            if (otherSiteResult != null) {

                ImageView otherAppLogo = (ImageView) viewHolder.getView(R.id.other_app_logo);
                viewHolder.setViewVisibility(R.id.other_app_logo, View.VISIBLE);
                viewHolder.setViewVisibility(R.id.other_app_name, View.VISIBLE);

                // The logo loads as a Bitmap and is embedded in a QR code of the download URL.
                // Only a non-null QR bitmap replaces the image; cleared or failed loads leave the
                // view unchanged.
                ImageLoader.loadTarget(Bitmap.class, 1, viewHolder.getContext(), otherSiteResult.getLogo(), new CustomViewTarget<ImageView, Bitmap>(otherAppLogo) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Bitmap bitmap = QrCodeUtils.createQrCode(viewHolder.getContext(), otherSiteResult.getDownloadUrl(), resource);
                        if (bitmap != null) {
                            otherAppLogo.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onResourceCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });

                ImageLoader.attachView(viewHolder.getContext(), otherAppLogo);

                // A long press opens the download URL through ACTION_VIEW. With an empty URL it
                // returns false, so the long press is not consumed.
                otherAppLogo.setOnLongClickListener(v -> {
                    if (otherSiteResult == null || TextUtils.isEmpty(otherSiteResult.getDownloadUrl())) {
                        return false;
                    }
                    Uri uri = Uri.parse(otherSiteResult.getDownloadUrl());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    viewHolder.getActivity().startActivity(intent);
                    return true;
                });

                TextView otherAppName = viewHolder.getTextView(R.id.other_app_name);
                otherAppName.setText(otherSiteResult.getName());
            } else {
                viewHolder.setViewVisibility(R.id.other_app_logo, View.GONE);
                viewHolder.setViewVisibility(R.id.other_app_name, View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }

        videoPlayer.setShowChannelHomeBtn(getAdapter().isPraiseEnabled());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isCommentEnabled());
        videoPlayer.setItemId(item.getId());
        videoPlayer.setLooping(true);
        videoPlayer.bindNewsItem(item);
        // With an empty play URL setUpLazy is skipped, so this bind sets no playback source.
        if (!TextUtils.isEmpty(item.getPlayUrl())) {
            videoPlayer.setUpLazy(item.getPlayUrl(), true, null, null, null);
        }
        // The tag holds the item, so gotoCommentDetail reads the media bean of whichever item the
        // player shows when comments are tapped.
        videoPlayer.setTag(item);
        videoPlayer.setDetailed(false);

        String coverUrl = mediaBean.getCoverImg_s();
        videoPlayer.loadCoverWithGlide(coverUrl, TextUtils.isEmpty(coverUrl) ? 0 : R.drawable.vc_default_image_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);

        // Each callback checks for a null adapter listener and passes the posit captured at bind
        // time, not a position looked up later.
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickListener() {
            @Override
            public void backClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(posit);
                }
            }

            @Override
            public void commentClick(View view) {
                gotoCommentDetail(viewHolder);
            }

            @Override
            public void followClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(posit);
                }
            }

            @Override
            public void mediaClick(View view) {
                // While playing, the listener is told first and the start-button click toggles
                // playback off. onOpenMedia then receives the manager's position read after that
                // toggle.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onVideoChanged(item.getId(), videoPlayer);
                    }
                    videoPlayer.getStartButton().performClick();
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onOpenMedia(posit, videoPlayer.getGSYVideoManager().getCurrentPosition());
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
                    getAdapter().getListener().onPraiseClick(posit);
                }
            }

            @Override
            public void shareClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(posit);
                }
            }

            @Override
            public void channelHomeClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onHomeChannelClick(posit);
                }
            }

            @Override
            public void likeIconClick(View view) {
                // The like icon routes to the same onPraiseClick as the praise button.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(posit);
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

            @Override
            public void afterReleaseStopTracking(long time) {
                // time is the seek target from releasing the progress bar. A value of 0 or less
                // skips only the seek; the listener is still notified and playback still toggles.
                if (time > 0 && getAdapter().getListener() != null) {
                    getAdapter().getListener().onSeekTo(time, posit);
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoChanged(item.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }
        });
        videoPlayer.setPlayPosition(posit);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // The progress bar's visibility tracks playback: it is shown on completion, stop,
        // fullscreen stop and start error, and hidden once prepared or resumed.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Unqualified hashCode() resolves to this callback object, and each bind creates a
                // new one, so the prefix tells bindings apart in the log.
                LogUtil2.info(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                LogUtil2.info(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickStartIcon: ");
                // Visibility follows the play state as reported at the moment this callback runs.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                LogUtil2.info(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onPlayError: ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                LogUtil2.info(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                LogUtil2.info(hashCode() + "onStartPrepared: ");
                // Play statistics and the count event fire each time preparation starts, before
                // the first frame is shown.
                onVideoStart(viewHolder, item, videoPlayer);
            }
        });
        // Interactions are hidden first; bindDetailData then applies any cached media detail on
        // top of the plain bind.
        videoPlayer.hideInteractions();
        bindDetailData(viewHolder, item);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder viewHolder, NewsItemBean item, int posit, List<Object> payloads) {
        super.bindDataPayloads(viewHolder, item, posit, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be an Integer or the cast throws. Values
            // other than 100 change nothing.
            int type = (int) payloads.get(0);
            // payload 100 refreshes the media detail
            if (type == 100) {
                bindDetailData(viewHolder, item);
            }
        }
    }

    /**
     * Looks up the item id in the adapter's extras and uses only a MediaBean value, which replaces
     * the media bean on the item passed as posit and is pushed to the player. Null extras, a
     * missing key or another value type leave the row unchanged.
     */
    private void bindDetailData(XYBaseViewHolder viewHolder, NewsItemBean posit) {
        HashMap<String, Object> extras = getAdapter().getExtras();
        if (extras != null && extras.containsKey(posit.getId())) {
            Object object = extras.get(posit.getId());
            if (object instanceof MediaBean) {
                MediaBean mediaBean = (MediaBean) object;
                posit.setMediaBean(mediaBean);
                XYVerticalPlayer videoPlayer = viewHolder.findView(R.id.video_view);
                videoPlayer.setMediaDetail(mediaBean);
            }
        }
    }

    /**
     * An item whose media bean is null opens no dialog.
     */
    private void gotoCommentDetail(XYBaseViewHolder holder) {
        XYVerticalPlayer player = holder.getView(R.id.video_view);
        MediaBean mediaBean = ((NewsItemBean) player.getTag()).getMediaBean();
        if (mediaBean == null) {
           return;
        }
        // Dismissing the old dialog first keeps only one on screen.
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        mCommentPop = CommentListDialog.newInstance(
                mediaBean.getId(),
                mediaBean.getIsComment(),
                mediaBean.getIsShield(),
                pageInfoBean(mediaBean)
        );
        // Adds the reported number to the media bean's stored count without writing the sum back;
        // for example, a stored 10 and a reported 3 display 13.
        mCommentPop.setCountListener(commentNum -> {
            int num = mediaBean.getCommentCount();
            num = num + commentNum;
            player.updateCommentCount(num);
        });
        mCommentPop.show(holder.getActivity().getSupportFragmentManager());
    }

    /**
     * A null bean yields an empty PageInfoBean rather than null, so the dialog always gets an
     * object.
     */
    private PageInfoBean pageInfoBean(MediaBean infoItem) {
        PageInfoBean pageBean = new PageInfoBean();
        if (infoItem != null) {
            pageBean.setContentType(infoItem.getContentType());
            pageBean.setContentId(infoItem.getId());
            pageBean.setTitle(infoItem.getTitle());
            pageBean.setUrl(infoItem.getUrl());
            pageBean.setPublishTime(infoItem.getPublishTime());
            pageBean.setMediaId(infoItem.getMediaId());
            pageBean.setChannelId(infoItem.getChannelId());
        }
        return pageBean;
    }

    /**
     * Acts only when mediaId matches the last bound media id. videoPlayer is used without a null
     * check, so a bind must have happened first.
     */
    public void changeFollowState(boolean isFollow, String mediaId) {
        if (TextUtils.equals(mediaId, mPositionId)) {
            videoPlayer.setFollowState(isFollow);
        }
    }

    public void initComment(String newsId, int backComNum, int backShareNum, int backPraiseNum) {
        // This uses the same gate, comparing newsId with the stored media id, and then sets the
        // comment, share and praise counts together.
        if (TextUtils.equals(newsId, mPositionId)) {
            videoPlayer.setCommentAndShareState(backComNum, backShareNum, backPraiseNum);
        }
    }


    public void initShare(int backShareNum, String mediaId) {
        if (TextUtils.equals(mediaId, mPositionId)) {
            videoPlayer.updateShareCount(backShareNum);
        }
    }

    public void changePraise(String mediaId, int backNum, int praiseNum) {
        if (TextUtils.equals(mediaId, mPositionId)) {
            // praiseNum is passed to updatePraise first and backNum second.
            videoPlayer.updatePraise(praiseNum, backNum);
        }
    }

    /**
     * Unlike the other update methods, this one returns early when no player exists and ignores an
     * empty id. Types other than "WIFI" and "MOBILE" change nothing.
     */
    public void setVideoNetStatus(String mPlayId, String type) {
        if (videoPlayer == null) {
            return;
        }
        if (!TextUtils.isEmpty(mPlayId) && TextUtils.equals(mPlayId, mPositionId)) {
            if (TextUtils.equals(type, "WIFI")) {
                videoPlayer.setNetworkBgStatus(View.GONE);
            } else if (TextUtils.equals(type, "MOBILE")) {
                // pause the running playback when switching to mobile data
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    // In fullscreen the visible controls belong to the full-window player, so its
                    // start button is clicked; if no such player exists, nothing is paused.
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        GSYVideoControlView fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                        if (fullWindowPlayer != null) {
                            fullWindowPlayer.getStartButton().performClick();
                            videoPlayer.startProgressTimer();
                        }
                    } else {
                        videoPlayer.getStartButton().performClick();
                        videoPlayer.startProgressTimer();
                    }
                }
                // The network notice is shown on mobile data whether or not anything was playing.
                videoPlayer.setNetworkBgStatus(View.VISIBLE);
            }
        }
    }

    /**
     * Needs a prior bind, since videoPlayer is not checked for null.
     */
    public void showUI() {
        videoPlayer.setBottomVisibility(View.VISIBLE);
    }

    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean bean, GSYBaseVideoPlayer player) {
        StatisticsManager.getInstance().recordPlay(bean.getId(), bean.getTitle(), bean.getChannelId(),
                bean.getChannelName());
        // Records the play under the item's id, title and channel, then posts a count event for
        // the id and content type with 0 as the third value.
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), bean.getContentType(), 0));
    }


    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }
}
