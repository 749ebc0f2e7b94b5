/*
 * Binds the parts of a news list row that many row layouts share; subclasses do the per-layout
 * binding. bindData first styles the row root as a card or a plain background, based on the
 * adapter's channel alias, its list type and the theme's list style. It then tints the tag and
 * pinned views with the theme color. Subclasses call the public helpers, which look up views by id
 * and skip any the layout lacks. Clicks are routed to the adapter's item view click listener with
 * the row position, and payload refreshes re-run only the counters or the subscription header.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.NewsArticleUtils;
import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import click.guard.ColorUtils2;
import click.guard.StringUtils2;

import java.util.List;

import advert.ChannelUtil;
import advert.PublishTimeUtils;
import advert.TagBitmapUtils;
import advert.TitleColorUtils;
import advert.FeatureUtil;
import advert.EditionChecks;

import app.news.adapter.NewsListAdapter2;

import auth.UserSession;

/**
 * NewsCardViewHolder 继承该类，可以使用 多种列表样式
 *
 */
public abstract class NewsCardViewHolder  extends BaseVideoListAdapter<NewsListAdapter2, XYBaseViewHolder, NewsItemBean> {
    /**
     * Cached horizontal video channel style, where -1 means not yet resolved. It is only filled
     * when the adapter's channel has type 2. For any other channel the lookup repeats on each call
     * and the result stays false.
     */
    private int hVideoChannelStyle = -1;
    /**
     * Card side margin in pixels, read lazily from list_item_card_margin on the first card bound.
     * A value of 0 means not yet loaded, so a dimension that resolves to 0 is read again on every
     * bind.
     */
    private int horizontalMargin;
    /**
     * The edition flags are evaluated once per instance at construction, and the branches below
     * use them to vary the row per edition.
     */
    public final boolean isZjMediaCenter = EditionChecks.isEditionG();
    public final boolean isEeds = EditionChecks.isEditionHOrG();
    public final boolean isAiyw = EditionChecks.isEditionJ();
    public final boolean isNthh = EditionChecks.isEditionWOrX();
    public final boolean isZssm = EditionChecks.isEditionDOrCb();

    public NewsCardViewHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Null items leave the recycled row unchanged. Card styling always runs before theme coloring.
     */
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        if (data == null) {
            return;
        }
        bindCardMode(holder, data, position);
        setThemeColor(holder);
    }


    // 设置列表样式
    private void bindCardMode(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // Two exclusive paths. The cankaodygz channel, or list type 108, gets a per-position
        // transition name and a flat background; only position 0 during a refresh gets the
        // rounded-top white shape. Otherwise, for list types other than 109 under theme list style
        // 2, the row becomes a card with side margins. Early returns for content types 20 and 6
        // leave both the background and the margins untouched.
        String channelAlias = getAdapter().getChannelAlias();
        if ((!TextUtils.isEmpty(channelAlias) && TextUtils.equals(channelAlias, "cankaodygz")) || getAdapter().listType == 108) {
            View itemLayout = holder.getViewOrNull(R.id.rl_item_root);
            if (itemLayout != null) {
                // The position is part of the name so each row is a distinct shared-element
                // target; for example, row 3 becomes skipDetail3.
                itemLayout.setTransitionName("skipDetail" + position);
                if (position == 0 && getAdapter().refreshing) {
                    itemLayout.setBackgroundResource(R.drawable.shape_top_radius_12_white);
                } else {
                    itemLayout.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.empty_bg));
                }
            }
        } else if (getAdapter().listType != 109 && AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View itemLayout = holder.getViewOrNull(R.id.rl_item_root);
            if (itemLayout == null) {
                return;
            }
            // Style cards (content type 20) get the card shape only for card type 1 that is not a
            // substation card. Any other style card returns before the margins are set.
            if (bean.getContentType() == 20) {
                StyleCardBean styleCardBean = bean.getStyleCardBean();
                if (styleCardBean.getCardType() == 1 && !styleCardBean.isSubstation()) {
                    itemLayout.setBackgroundResource(R.drawable.shape_news_list_card);
                } else {
                    return;
                }
            } else if (bean.getContentType() == 6) {
                // 专题卡片样式后台有设置的时候用自己的
                if (bean.getMListpattern() == 12) {
                    return;
                }
                // Topics with cover style 1 or 2 keep their own look. Every other cover style
                // falls through to the card shape and margins.
                NewsTopicBean topic = bean.getTopicBean();
                int coverStyle = topic.getCoverStyle();
                if (coverStyle == 1 || coverStyle == 2) {
                    return;
                }
                itemLayout.setBackgroundResource(R.drawable.shape_news_list_card);
            } else {
                itemLayout.setBackgroundResource(R.drawable.shape_news_list_card);
            }
            // The cast requires the root's parent to use margin layout params. Both side margins
            // get the same value, and the params are set again so the new margins take effect.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemLayout.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
            itemLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * All three tag views take the theme color. The pinned label then gets either a fixed color
     * with no background when isNthh is set, or the theme color. In the second case it also gets a
     * rounded background built from 0.5 dp and 1 dp sizes, the theme color, and the theme color at
     * 6% alpha.
     */
    public void setThemeColor(XYBaseViewHolder holder) {
        int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        // special tag
        holder.setTextColor(R.id.tv_news_special1, themeColor);
        holder.setTextColor(R.id.tv_news_special2, themeColor);
        holder.setTextColor(R.id.tv_news_special3, themeColor);

        TextView topView = holder.getTextView(R.id.tv_top);
        if (topView != null) {
            if (isNthh) {
                topView.setTextColor(Color.parseColor("#B80011"));
                topView.setBackground(null);
            } else {
                topView.setTextColor(themeColor);
                topView.setBackground(ColorUtils2.createRoundRectDrawable(SizeUtils.dp2px(0.5f),
                        themeColor, ColorUtils.setAlphaComponent(themeColor, 0.06f), SizeUtils.dp2px(1.0f)));
            }
        }
    }

    /**
     * The HTML title is limited to two lines, and non radio/TV items get a per-id title color. The
     * trailing decoration is chosen by priority: an operation name tag first, then a live icon for
     * type 18, then a living icon for types 22 and 23 with a URL. After that, radio/TV programs
     * show the program name, and anything else gets plain text.
     */
    public void setTitle(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        SpannableTextView tvTitle = (SpannableTextView) holder.getTextView(R.id.tv_news_title);
        if (tvTitle == null) {
            return;
        }
        holder.limitTwoLines(tvTitle);
        if (!bean.isRadioAndTelevision()) {
            // 标题颜色
            TitleColorUtils.applyTitleColor(tvTitle, bean.getId());
        }
        CharSequence titleCs = Html.fromHtml(bean.getTitle());
        String operName;
        if (!TextUtils.isEmpty(operName = NewsArticleUtils.getOperationName(bean))) {
            // Posted so the tag bitmap is built after the title view is laid out. The bitmap
            // renders icon_vote_tag with the operation name and is appended at its own pixel width
            // and height.
            tvTitle.post(() -> {
                Bitmap tagBitmap = TagBitmapUtils.createTagBitmap(tvTitle, R.layout.icon_vote_tag, operName);
                tvTitle.appendImageSized(titleCs, new BitmapDrawable(holder.getContext().getResources(), tagBitmap), tagBitmap.getWidth(), tagBitmap.getHeight());
            });
        } else {
            if (bean.getContentType() == 18) {
                tvTitle.post(() -> {
                    Drawable drawable;
                    // Cast states 0, 1, 2, 3 and 5 pick the finished icon; any other state picks
                    // the broadcast icon.
                    int castState = bean.getMediaBean().getCastState();
                    if (castState == 1 || castState == 2 || castState == 5) {
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                    } else if (castState == 0 || castState == 3) {
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                    } else {
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                    }
                    // If the drawable cannot be loaded, the title text is still set without an
                    // icon, so the row does not keep a recycled title.
                    if (drawable != null) {
                        tvTitle.appendImage(titleCs, drawable);
                    } else {
                        tvTitle.setText(titleCs);
                    }
                });
            } else if (bean.getContentType() == 22 || bean.getContentType() == 23) {
                // Types 22 and 23 show the living icon only when the radio/TV bean has a non-empty
                // URL. This branch runs immediately instead of being posted.
                if (TextUtils.isEmpty(bean.getRadioTelevisionBean().getUrl())) {
                    tvTitle.setText(titleCs);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living2);
                    if (drawable != null) {
                        tvTitle.appendImage(titleCs, drawable);
                    } else {
                        tvTitle.setText(titleCs);
                    }
                }
            } else if (bean.isRadioAndTelevisionProgram()) {
                TelevisionRadioProgramBean tvRadioProgramBean = bean.getTvRadioProgramBean();
                // Program rows replace the item title with the program name. The whole title view
                // is hidden when that name is empty.
                tvTitle.setText(Html.fromHtml(tvRadioProgramBean.getProgramName()));
                tvTitle.setVisibility(TextUtils.isEmpty(tvRadioProgramBean.getProgramName()) ? View.GONE : View.VISIBLE);
            } else {
                tvTitle.setText(titleCs);
            }
        }
    }


    /**
     * 标题下方的标签
     */
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean bean) {
        // tally is a comma-separated list, and its first three entries fill special1 to special3.
        // Before splitting, 原创 is removed in edition J, and 书记稿 and 市长稿 are removed in every
        // edition, so a removed marker leaves an empty entry that hides its slot. Example:
        // "书记稿,热点" becomes ",热点", so special1 is hidden and special2 shows 热点.
        TextView special1 = (TextView) holder.getViewOrNull(R.id.tv_news_special1);
        TextView special2 = (TextView) holder.getViewOrNull(R.id.tv_news_special2);
        TextView special3 = (TextView) holder.getViewOrNull(R.id.tv_news_special3);
        String tally = bean.getTally();
        // An empty tally hides all three slots so a recycled row does not keep old tags.
        if (TextUtils.isEmpty(tally)) {
            if (special1 != null) {
                special1.setVisibility(View.GONE);
            }
            if (special2 != null) {
                special2.setVisibility(View.GONE);
            }
            if (special3 != null) {
                special3.setVisibility(View.GONE);
            }
        } else {
            if (EditionChecks.isEditionJ()) {
                tally = tally.replace("原创", "");
            }
            tally = tally.replace("书记稿", "");
            tally = tally.replace("市长稿", "");
            // split drops trailing empty strings, so "热点,," yields one entry and the length checks
            // hide slots 2 and 3.
            String[] tagArray = tally.split(",");
            if (special3 != null) {
                if (tagArray.length > 2 && !TextUtils.isEmpty(tagArray[2])) {
                    special3.setVisibility(View.VISIBLE);
                    special3.setText(tagArray[2]);
                } else {
                    special3.setVisibility(View.GONE);
                }
            }
            if (special2 != null) {
                if (tagArray.length > 1 && !TextUtils.isEmpty(tagArray[1])) {
                    special2.setVisibility(View.VISIBLE);
                    special2.setText(tagArray[1]);
                } else {
                    special2.setVisibility(View.GONE);
                }
            }
            if (special1 != null) {
                if (tagArray.length > 0 && !TextUtils.isEmpty(tagArray[0])) {
                    special1.setVisibility(View.VISIBLE);
                    special1.setText(tagArray[0]);
                } else {
                    special1.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Content type 53 uses the smart date-time formatter. Every other type uses the publish time
     * formatter with both flags false.
     */
    public String getDateTime(NewsItemBean bean) {
        if (bean.getContentType() == 53) {
            return DateFormatUtils.formatSmartDateTime(bean.getPublishTime());
        } else {
            return PublishTimeUtils.formatTime(bean.getPublishTime(), false, false);
        }
    }

    /**
     * Counters come from adapter.getNewsProperties for the item. Counts of zero or below clear the
     * text instead of showing 0. The comment count is also cleared when the item is shielded. Each
     * of these views is optional.
     */
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        TextView tvVisit = (TextView) holder.getViewOrNull(R.id.tv_visit);
        TextView tvPraise = (TextView) holder.getViewOrNull(R.id.tv_praise);
        TextView tvComment = (TextView) holder.getViewOrNull(R.id.tv_comment);
        TextView tvCollect = (TextView) holder.getViewOrNull(R.id.tv_collect);
        NewsListAdapter2 adapter = getAdapter();

        NewsPropertiesBean actualPropertiesBean = adapter.getNewsProperties(bean);
        if (tvPraise != null) {
            // The praise and collect icons switch between the adapter's filled and outline
            // drawables and sit on the start side of the text.
            Drawable praiseDrawable = actualPropertiesBean.isPraise() ? adapter.getLikedDrawable() :
                    adapter.getLikeDrawable();
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
            int praiseCount = actualPropertiesBean.getPraiseCount();
            if (praiseCount > 0) {
                tvPraise.setText(StringUtils2.formatCount(praiseCount));
            } else {
                tvPraise.setText("");
            }
        }
        if (tvComment != null) {
            int commentCount = actualPropertiesBean.getCommentCount();
            if (commentCount > 0 && !bean.isShield()) {
                tvComment.setText(StringUtils2.formatCount(commentCount));
            } else {
                tvComment.setText("");
            }
        }
        TextView tvCommentNum = (TextView) holder.getViewOrNull(R.id.tv_news_comment_num);

        if (tvCollect != null) {
            Drawable collectDrawable = actualPropertiesBean.isCollected() ? adapter.getCollectedDrawable() :
                    adapter.getCollectDrawable();
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(collectDrawable, null, null, null);
            int collectCount = actualPropertiesBean.getCollectCount();
            if (collectCount > 0) {
                tvCollect.setText(StringUtils2.formatCount(collectCount));
            } else {
                tvCollect.setText("");
            }
        }
    }

    /**
     * Applies only to non-video adapters showing subscription items. It shows the top media header
     * with a logo, a bold 16sp name and a verified badge when getIsVipAuthentication is 1, and it
     * hides the bottom media info. Otherwise both header variants are hidden. A null media bean
     * returns without changing any visibility.
     */
    public void setSubscribeHeader(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        View subscribeInfo = (LinearLayout) holder.getViewOrNull(R.id.ll_subscribe_info);
        LinearLayout propLayout = (LinearLayout) holder.getViewOrNull(R.id.ll_news_property);
        View subscribeInfoBottom = holder.getViewOrNull(R.id.ll_media_info_bottom);
        if (!getAdapter().isVideoStyle() && bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean == null) {
                return;
            }
            // 媒体名
            String mediaName = mediaBean.getMediaName();
            if (subscribeInfo != null) {
                subscribeInfo.setVisibility(View.VISIBLE);
            }
            if (subscribeInfoBottom != null) {
                subscribeInfoBottom.setVisibility(View.GONE);
            }
            if (holder.findView(R.id.iv_subscribe_logo) != null) {
                holder.loadRoundImageSized(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            }
            TextView tvSubscribeName = (TextView) holder.getViewOrNull(R.id.tv_subscribe_name);
            if (tvSubscribeName != null) {
                tvSubscribeName.setText(mediaName);
                tvSubscribeName.setTextSize(16);
                tvSubscribeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            holder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);

            FollowButton followBtn = (FollowButton) holder.getViewOrNull(R.id.follow_btn);
            if (followBtn != null) {
                // The follow button shows only outside channel index 111, for items from the same
                // publish site, when FeatureUtil.isFirstBasicFunction is false and the user
                // session does not already hold this media id.
                boolean alreadyFollowed = UserSession.getInstance().containsMediaId(mediaBean.getMediaId());
                if (getAdapter().getChannelIndex() != 111 && bean.fromSamePublishSite()
                        && !FeatureUtil.isFirstBasicFunction(holder.getContext()) && !alreadyFollowed) {
                    followBtn.setVisibility(View.VISIBLE);
                } else {
                    followBtn.setVisibility(View.GONE);
                }
                // The followed state is read from the local media follow table, separately from
                // the session check that decides visibility. The query runs synchronously during
                // binding.
                followBtn.setFollowed(AppDataBase.getInstance(holder.getContext()).mediaFollowDao().findByMediaId(mediaBean.getMediaId()) != null);
                setOnItemViewClickListener(followBtn, position);
            }
            if (subscribeInfo != null) {
                subscribeInfo.setOnClickListener(v -> openSubscribeMedia(mediaBean, v));
            }
        } else {
            if (subscribeInfo != null) {
                subscribeInfo.setVisibility(View.GONE);
            }
            if (subscribeInfoBottom != null) {
                subscribeInfoBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the media's page through AppNavigator.
     */
    private static void openSubscribeMedia(MediaBean mediaBean, View v) {
        AppNavigator.openMedia(mediaBean);
    }

    /**
     * Returns false when FeatureUtil.isFirstBasicFunction is true. Otherwise the bar shows for
     * horizontal video channels, for subscription items in editions N or O, and for video items
     * when isEeds or isZjMediaCenter is set. It also shows for isAiyw video items with list
     * pattern 10; every other case ends at false.
     */
    public boolean showBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean bean) {
        if (FeatureUtil.isFirstBasicFunction(holder.getContext())) {
            return false;
        } else {
            if (isHorizontalVideo2Channel()) {
                return true;
            }
            if (EditionChecks.isEditionNOrO()) {
                return bean.isSubscribe();
            } else if (isEeds || isZjMediaCenter) {
                return bean.isVideo();
            } else if (isAiyw && bean.isVideo() && bean.getMListpattern() == 10) {
                // 是否是横版大视频新闻List
                return true;
            }
        }
        return false;
    }

    /**
     * The sptuijian alias returns true without caching anything. Otherwise a channel of type 2
     * caches the theme's horizontal video style, and only style 2 counts. A null channel or
     * another channel type leaves the cache at -1, so the result is false.
     */
    private boolean isHorizontalVideo2Channel() {
        if (hVideoChannelStyle < 0) {
            ChannelBean channel = getAdapter().getChannel();
            if (channel != null) {
                if (TextUtils.equals(channel.getAlias(), "sptuijian")) {
                    return true;
                }
                if (channel.getChannelType() == 2) {
                    hVideoChannelStyle = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
                }
            }
        }
        return hVideoChannelStyle == 2;
    }

    /**
     * When the bar applies, the bottom container is shown only in editions N or O and the
     * operation bar is shown. When it does not apply, the container is shown and the bar hidden.
     * Share is handled here directly, while praise, comment and collect clicks go to the adapter's
     * listener.
     */
    public void setBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        if (showBottomShareCommentPraise(holder, bean)) {
            holder.setVisible(R.id.ll_bottom_container, EditionChecks.isEditionNOrO());
            holder.setVisible(R.id.ll_opr_bar, true);
            View shareLayout = holder.getViewOrNull(R.id.shareLayout);
            if (shareLayout != null) {
                shareLayout.setOnClickListener(v -> share(bean, holder));
            }
            View praiseLayout = holder.getViewOrNull(R.id.praiseLayout);
            if (praiseLayout != null) {
                setOnItemViewClickListener(praiseLayout, position);
            }
            View commentLayout = holder.getViewOrNull(R.id.commentLayout);
            if (commentLayout != null) {
                setOnItemViewClickListener(commentLayout, position);
            }
            View collectLayout = holder.getViewOrNull(R.id.collectLayout);
            if (collectLayout != null) {
                setOnItemViewClickListener(collectLayout, position);
            }
            handleBottomOprBtnVisible(bean, praiseLayout, commentLayout);
        } else {
            holder.setVisible(R.id.ll_bottom_container, true);
            holder.setVisible(R.id.ll_opr_bar, false);
        }
    }


    /**
     * Comments stay visible unless the source bean has isComment 0 and isShield 1. Praise is
     * visible only when openPraise is 1. Items that are neither articles nor subscriptions, or
     * that lack their bean, hide both. A hidden layout whose view tag is "1" becomes INVISIBLE to
     * keep its space rather than GONE, but for praise this rule is skipped in editions N and O.
     */
    public void handleBottomOprBtnVisible(NewsItemBean bean, View praiseLayout, View commentLayout) {
        boolean shieldComment = false;
        boolean openPraise = false;
        if (bean.isArticle()) {
            NewsArticleBean articleBean = bean.getArticleBean();
            if (articleBean != null) {
                shieldComment = !(articleBean.getIsComment() == 0 && articleBean.getIsShield() == 1);
                openPraise = articleBean.getOpenPraise() == 1;
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                shieldComment = !(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1);
                openPraise = mediaBean.getOpenPraise() == 1;
            }
        }
        if (praiseLayout != null) {
            if (EditionChecks.isEditionNOrO()) {
                praiseLayout.setVisibility(openPraise ? View.VISIBLE : View.GONE);
            } else {
                praiseLayout.setVisibility(openPraise ? View.VISIBLE :
                        TextUtils.equals("1", String.valueOf(praiseLayout.getTag())) ? View.INVISIBLE : View.GONE);
            }
        }
        if (commentLayout != null) {
            commentLayout.setVisibility(shieldComment ? View.VISIBLE :
                    TextUtils.equals("1", String.valueOf(commentLayout.getTag())) ? View.INVISIBLE : View.GONE);
        }
    }

    /**
     * Null views are ignored. The adapter's listener is looked up at click time, so a listener set
     * after binding still gets the click, together with the position captured when the row was
     * bound.
     */
    public void setOnItemViewClickListener(View view, int position) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });
        }
    }

    /**
     * Content types 22, 23, 26 and 27 return at once and keep their own bottom area. Pinned items,
     * where isTop is not 0, show the pinned label and hide the close button; all other items show
     * the close button instead.
     */
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        if (bean.getContentType() == 22 || bean.getContentType() == 23 ||
                bean.getContentType() == 26 || bean.getContentType() == 27) {
            return;
        }
        bindTagView(holder, bean);
        ImageView ivClose = (ImageView) holder.getViewOrNull(R.id.iv_news_close);
        if (bean.getIsTop() == 0) {
            holder.setViewVisibility(R.id.tv_top, View.GONE);
            if (ivClose != null) {
                ivClose.setVisibility(View.VISIBLE);
            }
        } else {
            holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
            if (ivClose != null) {
                ivClose.setVisibility(View.GONE);
            }
        }
        setOnItemViewClickListener(ivClose, position);
        TextView timeTv = holder.getTextView(R.id.tv_news_time);
        // In editions W or X the time is hidden and the close button gets the point icon with 10
        // dp of left padding. Topics also hide the time when isZssm or isEeds is set. Every other
        // case shows the text from getDateTime.
        if (EditionChecks.isEditionWOrX()) {
            timeTv.setVisibility(View.GONE);
            if (ivClose != null) {
                ivClose.setImageResource(R.drawable.ic_news_close_point);
                ivClose.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
            }
        } else if ((isZssm || isEeds) && bean.isTopic()) {
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(getDateTime(bean));
        }
        setNewsProperties(holder, bean, position);
        TextView sourceTv = holder.getTextView(R.id.tv_news_source);
        // The source is hidden for isAiyw and isZssm, and for names that are empty or only
        // whitespace. Editions N and O cap it to one line with a 10-character length filter, so a
        // 14-character name shows only its first 10.
        if (isAiyw || isZssm || TextUtils.isEmpty(bean.getSourceName()) || TextUtils.isEmpty(bean.getSourceName().trim())) {
            sourceTv.setVisibility(View.GONE);
        } else {
            if (EditionChecks.isEditionNOrO()) {
                sourceTv.setMaxLines(1);
                sourceTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }
            sourceTv.setVisibility(View.VISIBLE);
            sourceTv.setText(bean.getSourceName());
        }
        ImageView ivPayWall = (ImageView) holder.getViewOrNull(R.id.iv_paywall);
        if (ivPayWall != null) {
            // The paywall icon appears only for non-audio items with a positive pay amount.
            boolean visible = !bean.isAudio() && bean.getPayAmount() > 0;
            ivPayWall.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        TextView tvRelationChannel = (TextView) holder.getViewOrNull(R.id.tv_relation_channel);
        if (tvRelationChannel != null) {
            // A non-empty relation channel shows a themed chip with theme-color text, a rounded
            // fill of the theme color at 4% alpha sized with 12 dp, and a tinted right arrow.
            // Tapping it opens the item's channel by id, using the guide value as the name.
            String guideValue = getRelationChannel(bean);
            if (!TextUtils.isEmpty(guideValue)) {
                tvRelationChannel.setVisibility(View.VISIBLE);
                tvRelationChannel.setText(guideValue);
                @ColorInt
                int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
                tvRelationChannel.setTextColor(themeColor);
                tvRelationChannel.setBackground(ColorUtils2.createRoundRectDrawable(0, 0, ColorUtils.setAlphaComponent(themeColor, 0.04f), SizeUtils.dp2px(12)));
                Drawable arrowDrawable = ContextCompat.getDrawable(tvRelationChannel.getContext(), R.drawable.ic_right_arrow_red);
                if (arrowDrawable != null) {
                    arrowDrawable.setTint(themeColor);
                    tvRelationChannel.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
                }
                tvRelationChannel.setOnClickListener(view -> AppNavigator.openChannelByIdAndName(holder.getContext(), bean.getChannelId(), guideValue));
            } else {
                tvRelationChannel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * List type 110 in editions H or G returns the item's own channel name. Otherwise the guide
     * value for the item's channel id is returned only when the current channel is missing or has
     * recommendation off, and the value differs from the current channel's name. Example: a guide
     * value equal to the open channel's name returns null, so the row does not link back to the
     * channel already shown.
     */
    public String getRelationChannel(NewsItemBean bean) {
        if (getAdapter() != null && getAdapter().getListType() == 110 && EditionChecks.isEditionHOrG()
        ) {
            return bean.getChannelName();
        } else {
            String guideValue = ChannelUtil.getGuideValue(bean.getChannelId());
            if (!TextUtils.isEmpty(guideValue) && getAdapter() != null &&
                    ((getAdapter().getChannel() == null || !getAdapter().getChannel().isOpenRecommend()) && !TextUtils.equals(guideValue, getAdapter().getChannel() == null ? "" : getAdapter().getChannel().getName()))) {
                return guideValue;
            }
        }
        return null;
    }

    /**
     * Share info is built from the article bean for articles or from the media bean for
     * subscriptions. Any other item, or a missing bean, does nothing. The listener is registered
     * before the dialog opens from the holder's activity.
     */
    public void share(NewsItemBean bean, XYBaseViewHolder holder) {
        ShareInfo shareInfo = null;
        if (bean.isArticle() && bean.getArticleBean() != null) {
            shareInfo = ShareInfo.getShareInfo(bean.getArticleBean());
        } else if (bean.isSubscribe() && bean.getMediaBean() != null) {
            shareInfo = ShareInfo.getShareInfo(bean.getMediaBean());
        }
        if (shareInfo != null) {
            ShareUtils.getInstance().setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // A successful share adds one to the adapter-held share count for this item id
                    // and rewrites the row's share text if that view is a TextView. Start, error
                    // and cancel do nothing.
                    NewsPropertiesBean newsProperties = getAdapter().getNewsPropertiesById(bean.getId());
                    newsProperties.setShareCount(newsProperties.getShareCount() + 1);
                    View tvShare = holder.getViewOrNull(R.id.tv_share);
                    if (tvShare instanceof TextView) {
                        int count = newsProperties.getShareCount();
                        if (count > 0) {
                            ((TextView) tvShare).setText(StringUtils2.formatCount(count));
                        } else {
                            ((TextView) tvShare).setText("");
                        }
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
            ShareUtils.getInstance().showShareDialogWithSize(holder.getActivity(), shareInfo, false);
        }
    }

    /**
     * The base class handles the payloads first, and an empty payload list returns here. Each
     * Integer payload then selects a partial update: PAYLOAD_DATA_CHANGE rebinds only the
     * counters, and PAYLOAD_1000 rebinds the header for subscription items only. Payloads of other
     * types are ignored.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean bean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, bean, position, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                Integer payloadInt = (Integer) payload;
                if (payloadInt == NewsListAdapter2.PAYLOAD_DATA_CHANGE) {
                    //普通列表更新
                    setNewsProperties(holder, bean, position);
                } else if (payloadInt == NewsListAdapter2.PAYLOAD_1000) {
                    if (bean.isSubscribe()) {
                        setSubscribeHeader(holder, bean, position);
                    }
                }
            }
        }
    }
}
