/*
 * Binds the today-news timeline with one row layout for every item. A row has a time, a title, an
 * optional source line, an optional picture or inline video, and a date header that appears only
 * where the day changes from the row above. The three-argument bindItem stores the row's player in
 * a field, sets the line views and theme colours, and hands off to the four-argument overload for
 * content. That overload reads the previous data item's day key through dayKey. It then picks one
 * of six content branches, each taking title and times from a different bean on the item.
 */
package news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.news.R;

import advert.EditionChecks;
import advert.NewsTimeUtils;

import app.news.adapter.BaseNewsAdapter;

import click.guard.ImageLoader;

/**
 * <b>功能描述：今日新闻适配器<br></b>
 */
public class TodayNewsAdapter extends BaseNewsAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Day key of the row before the one being bound. Position 0 resets it, and each later row
     * sets it from the previous data item before comparing, so binding order does not matter.
     */
    public String lastDate = "";
    /**
     * Holds the player of the row bound most recently. Each three-argument bind reassigns it
     * before calling the overload, so calling the overload alone would set up whichever row was
     * bound last.
     */
    public XYVideoPlayer videoPlayer;

    public TodayNewsAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_today_news;
    }

    @Override
    public void bindItem(XYBaseViewHolder helper, int position, NewsItemBean item) {
        // This must run before the overload below, which shows, hides and sets up this field
        // instead of looking the player up again.
        videoPlayer = helper.getView(R.id.video_play);
        // Only the first row hides the top line. INVISIBLE, unlike GONE, keeps the view's space,
        // so the row keeps its layout.
        if (position == 0) {
            helper.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // List patterns 2, 7 and 10 have the helper load the picture view by that pattern and turn
        // on the media area. Every other pattern hides both the picture and the player.
        switch (item.getMListpattern()) {
            case 2:
            case 7:
            case 10:
                ImageLoadHelper.getInstance().loadImageByType(helper.getContext(), helper.getImageView(R.id.iv_pic), item.getMListpattern());
                bindItem(helper, position, item, true);
                break;
            default:
                bindItem(helper, position, item, false);
                break;
        }
        // The solemn theme switches both the dot icon and the time colour. Each bind sets them, so
        // a theme change shows up as rows rebind.
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            helper.showImageResource(R.id.iv_dot, R.drawable.ic_today_news_blue);
        } else {
            helper.showImageResource(R.id.iv_dot, R.drawable.ic_today_news_img);
        }
        helper.getTextView(R.id.tv_time).setTextColor(AppThemeInstance.getInstance().isSolemnStyle() ? ContextCompat.getColor(helper.getContext(), R.color.color_4385F4) : ContextCompat.getColor(helper.getContext(), R.color.color_F54D42));
        // The divider is hidden only on the last row, judged against getItemCount, which here is
        // the data list size.
        helper.getView(R.id.v_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getItemType(int i) {
        // A single view type, matching the one layout that getItemLayout returns.
        return 0;
    }

    /**
     * Fills a row's content. i is the adapter position and must index getDataList, because the
     * previous row's day key is read at i - 1. When showImageView is true, it chooses between
     * picture and player by content type; when false, both are hidden. Title, date and time come
     * from the bean of the first branch the item satisfies, tested in the same order as dayKey.
     */
    public void bindItem(XYBaseViewHolder helper, int i, NewsItemBean item, boolean showImageView) {
        // Example with days A, A, B: binding row 2 sets lastDate to row 1's key A, which differs
        // from B, so row 2 shows its date. Binding row 1 sets lastDate to row 0's key A, which
        // matches, so row 1 hides its date.
        if (i > 0) {
            lastDate = dayKey(getDataList().get(i - 1));
        }
        if (showImageView) {
            // 内容类型 4 为视频，显示播放器
            if (item.getContentType() == 4) {
                helper.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                helper.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            helper.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // The source line shows only for a non-empty source name when isEditionDOrCb is false. The
        // text is set either way, so a hidden view still holds the name.
        if (!TextUtils.isEmpty(item.getSourceName()) && !EditionChecks.isEditionDOrCb()) {
            helper.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
        } else {
            helper.getTextView(R.id.tv_author).setVisibility(View.GONE);
        }
        helper.getTextView(R.id.tv_author).setText(item.getSourceName());
        // Articles are tested first, so any item that isArticle accepts takes this branch, even if
        // its content type matches a later branch.
        if (item.isArticle()) {
            helper.getTextView(R.id.tv_title).setText(item.getArticleBean().getTitle());
            helper.getTextView(R.id.tv_date).setText(NewsTimeUtils.formatDate(item.getArticleBean().getPublishTime()));
            helper.getTextView(R.id.tv_time).setText(NewsTimeUtils.formatTime(item.getArticleBean().getPublishTime(), false));
            // The first row always shows its date and seeds lastDate from its own day key. Later
            // rows hide the date when their key equals the previous row's. Each branch below
            // repeats this rule.
            if (i == 0) {
                lastDate = NewsTimeUtils.formatTime(item.getArticleBean().getPublishTime(), true);
                helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(NewsTimeUtils.formatTime(item.getArticleBean().getPublishTime(), true))) {
                    helper.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = NewsTimeUtils.formatTime(item.getArticleBean().getPublishTime(), true);
                }
            }
            // Video articles set up the inline player. Its cover gets a white background, a
            // fill-to-fit scale, the article cover with the 16:9 default, and setUpLazy with the
            // article's play URL.
            if (item.getContentType() == 4) {
                videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                videoPlayer.loadImage(item.getArticleBean().getCoverImg_s(), R.drawable.vc_default_image_16_9);

                videoPlayer.setUpLazy(item.getArticleBean().getPlayUrl(), true, null, null, "");
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // The click uses this bind's helper instead of reading videoPlayer, because by the
                // time of the tap a later bind may have reassigned that field to another row.
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFullscreenClick(helper, v);
                    }
                });
                //播放条目ID
                videoPlayer.setPlayTag(item.getArticleBean().getId());
                //保存播放位置
                videoPlayer.setPlayPosition(i);
                //设置是否进入全屏显示
                videoPlayer.setAutoFullWithSize(true);
                // These player flags are set on every bind because the player view is recycled
                // with its row.
                videoPlayer.setShowPauseCover(true);
                videoPlayer.setReleaseWhenLossAudio(true);
                //全屏动画效果
                videoPlayer.setShowFullAnimation(false);
                //是否可以滑动调整
                videoPlayer.setIsTouchWiget(false);
            } else {
                // Non-video articles load the cover into the picture view with the rounded style.
                // The load runs even when showImageView has hidden that view.
                ImageLoader.loadImage(ImageLoader.STYLE_ROUNDED, helper.getContext(), helper.getImageView(R.id.iv_pic), item.getArticleBean().getCoverImg_s());
            }
        } else if (item.getContentType() == 6) {
                // Content type 6 takes title, cover and publish time from the topic bean. This
                // branch and the following ones load the cover regardless of list pattern.
                ImageLoader.loadImage(ImageLoader.STYLE_ROUNDED, helper.getContext(), helper.getImageView(R.id.iv_pic), item.getTopicBean().getMCoverImg_s());
                NewsTopicBean newsArticleBean = item.getTopicBean();
                helper.getTextView(R.id.tv_title).setText(newsArticleBean.getTitle());
                helper.getTextView(R.id.tv_date).setText(NewsTimeUtils.formatDate(newsArticleBean.getPublishTime()));
                helper.getTextView(R.id.tv_time).setText(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), false));
                if (i == 0) {
                    lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                } else {
                    if (lastDate.equals(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true))) {
                        helper.getTextView(R.id.tv_date).setVisibility(View.GONE);
                    } else {
                        helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                        lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    }
                }
        } else if (item.getContentType() == 7) {
                // Content type 7 takes cover, title and publish time from the live bean, which
                // must be present because nothing checks it here. Its publish time is used, not
                // its begin time.
                ImageLoader.loadImage(ImageLoader.STYLE_ROUNDED, helper.getContext(), helper.getImageView(R.id.iv_pic), item.getLiveBean().getMCoverImg_s());
                NewsLiveBean newsArticleBean = item.getLiveBean();
                helper.getTextView(R.id.tv_title).setText(newsArticleBean.getTitle());
                helper.getTextView(R.id.tv_date).setText(NewsTimeUtils.formatDate(newsArticleBean.getPublishTime()));
                helper.getTextView(R.id.tv_time).setText(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), false));
                if (i == 0) {
                    lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                } else {
                    if (lastDate.equals(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true))) {
                        helper.getTextView(R.id.tv_date).setVisibility(View.GONE);
                    } else {
                        helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                        lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    }
                }
        } else if (item.isActivity()) {
                // Activities reach this branch only if isArticle rejected them. They still read
                // the article bean, using its getMCoverImg_s getter instead of the getCoverImg_s
                // getter the article branch uses.
                ImageLoader.loadImage(ImageLoader.STYLE_ROUNDED, helper.getContext(), helper.getImageView(R.id.iv_pic), (item.getArticleBean()).getMCoverImg_s());
                NewsArticleBean newsArticleBean = item.getArticleBean();
                helper.getTextView(R.id.tv_title).setText(newsArticleBean.getTitle());
                helper.getTextView(R.id.tv_date).setText(NewsTimeUtils.formatDate(newsArticleBean.getPublishTime()));
                helper.getTextView(R.id.tv_time).setText(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), false));
                if (i == 0) {
                    lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                } else {
                    if (lastDate.equals(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true))) {
                        helper.getTextView(R.id.tv_date).setVisibility(View.GONE);
                    } else {
                        helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                        lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    }
                }
        } else if (item.isSubscribe()) {
                // Subscribe items take cover, title and publish time from the media bean.
                ImageLoader.loadImage(ImageLoader.STYLE_ROUNDED, helper.getContext(), helper.getImageView(R.id.iv_pic), (item.getMediaBean()).getCoverImg_s());
                MediaBean newsArticleBean = item.getMediaBean();
                helper.getTextView(R.id.tv_title).setText(newsArticleBean.getTitle());
                helper.getTextView(R.id.tv_date).setText(NewsTimeUtils.formatDate(newsArticleBean.getPublishTime()));
                helper.getTextView(R.id.tv_time).setText(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), false));
                if (i == 0) {
                    lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                } else {
                    if (lastDate.equals(NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true))) {
                        helper.getTextView(R.id.tv_date).setVisibility(View.GONE);
                    } else {
                        helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                        lastDate = NewsTimeUtils.formatTime(newsArticleBean.getPublishTime(), true);
                    }
                }
        } else if (item.getContentType() == 42) {
            // Content type 42 loads no cover. Its title is the question bean's content, and both
            // date and time come from its create time.
            SubscribeQABean newsArticleBean = item.getSubscribeQABean();
            helper.getTextView(R.id.tv_title).setText(newsArticleBean.getContent());
            helper.getTextView(R.id.tv_date).setText(NewsTimeUtils.formatDate(newsArticleBean.getCreateTime()));
            helper.getTextView(R.id.tv_time).setText(NewsTimeUtils.formatTime(newsArticleBean.getCreateTime(), false));
            if (i == 0) {
                lastDate = NewsTimeUtils.formatTime(newsArticleBean.getCreateTime(), true);
                helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(NewsTimeUtils.formatTime(newsArticleBean.getCreateTime(), true))) {
                    helper.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    helper.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = NewsTimeUtils.formatTime(newsArticleBean.getCreateTime(), true);
                }
            }
        }


    }


    /**
     * Fullscreen opens from the tapped row's player.
     */
    private void onFullscreenClick(XYBaseViewHolder helper, View v) {
        XYVideoPlayer player = helper.getView(R.id.video_play);
        player.startWindowFullscreen(helper.getContext(), false, true);
    }

    /**
     * Day key of an item, matching the branches used in bindItem.
     */
    private String dayKey(NewsItemBean item) {
        // The branch order matches the overload's chain, so a row is compared against the key of
        // the same bean the previous row displayed.
        if (item.isArticle()) {
            return NewsTimeUtils.formatTime(item.getArticleBean().getPublishTime(), true);
        } else if (item.getContentType() == 6) {
            return NewsTimeUtils.formatTime(item.getTopicBean().getPublishTime(), true);
        } else if (item.getContentType() == 7) {
            return NewsTimeUtils.formatTime(item.getLiveBean().getPublishTime(), true);
        } else if (item.isActivity()) {
            return NewsTimeUtils.formatTime(item.getArticleBean().getPublishTime(), true);
        } else if (item.isSubscribe()) {
            return NewsTimeUtils.formatTime(item.getMediaBean().getPublishTime(), true);
        } else if (item.getContentType() == 42) {
            return NewsTimeUtils.formatTime(item.getSubscribeQABean().getCreateTime(), true);
        }
        // Items matching no branch yield an empty string. The row after such an item shows its
        // date unless its own day key is also empty.
        return "";
    }


    @Override
    public int getItemCount() {
        // Counts only the data list, so getItemCount - 1 in the three-argument bind is the last
        // data row.
        return getDataList().size();
    }
}
