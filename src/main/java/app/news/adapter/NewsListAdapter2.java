/*
 * Maps news feed items of many content types onto registered row layouts and view-holder classes,
 * and keeps per-item counters for reads, visits, praises, comments and shares. The constructor
 * registers view types against layouts and holders, choosing some by list view type and edition
 * checks. resolveItemType then turns each item's content type, list pattern and nested beans into
 * a view type, and getItemLayout falls back to the no-picture layout for any type left
 * unregistered. Counters live in propertiesMap keyed by news id: updatePropertiesFromResult merges
 * server values keeping the larger of each count, updateProperties replaces one entry, and both
 * notify the data rows with PAYLOAD_DATA_CHANGE. Channel, list type and display flags are set by
 * the owner and read back through getters.
 */
package app.news.adapter;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import advert.EditionChecks;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.CityInfoPortHolder;
import com.dravator.basic.core.holder.CloudRctStyleHolder;
import com.dravator.basic.core.holder.LeaderCardHolder;
import com.dravator.basic.core.holder.MinshengExpressStyleHolder;
import com.dravator.basic.core.holder.NewsAdvertPictureHolder;
import com.dravator.basic.core.holder.NewsAdvertVideoHolder;
import com.dravator.basic.core.holder.NewsBigPicHolder;
import com.dravator.basic.core.holder.NewsFourPicHolder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsNRRPicHolder;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashCKHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle2Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle3Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle4Holder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoCQLJHolder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsShortVideoHolder;
import com.dravator.basic.core.holder.NewsSmallPicRightHolder;
import com.dravator.basic.core.holder.NewsSubRecommendHolder;
import com.dravator.basic.core.holder.NewsSubscribeLiveHolder;
import com.dravator.basic.core.holder.NewsSubscribeQAHolder;
import com.dravator.basic.core.holder.NewsSubscribeTakeHandHolder;
import com.dravator.basic.core.holder.NewsThreePicHolder;
import com.dravator.basic.core.holder.NewsThreePicL1R2Holder;
import com.dravator.basic.core.holder.NewsTwoPicHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.NewsVideoListHolder;
import com.dravator.basic.core.holder.ServiceItemBigPicHolder;
import com.dravator.basic.core.holder.ServiceNoPicHolder;
import com.dravator.basic.core.holder.ServicePictureHolder;
import com.dravator.basic.core.holder.ServiceStyleHolder;
import com.dravator.basic.core.holder.SubstationHolder;
import com.dravator.basic.core.holder.TopicChannelHolder;
import com.dravator.basic.core.holder.TopicNoPicHolder;
import com.dravator.basic.core.holder.TopicStyleHolder;
import com.dravator.basic.core.holder.TopicStyleJiaXiuHolder;
import com.dravator.basic.core.holder.TopicTimelineHolder;
import com.dravator.basic.core.holder.TopicWithPicRootHolder;
import com.dravator.basic.core.holder.TopicWithPicRootJiaXiuHolder;
import com.dravator.basic.core.holder.VerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.HashMap;
import java.util.List;

public class NewsListAdapter2 extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * 短视频样式
     */
    public static final int TYPE_SHORT_VIDEO = 105;

    public static final int TYPE_106 = 106;
    public static final int TYPE_107 = 107;

    public static final int TYPE_108 = 108;
    /**
     * 视频列表样式
     */
    public static final int TYPE_VIDEO_LIST = 101;
    public static final int TYPE_VIDEO = 103;
    public static final int TYPE_110 = 110;
    /**
     * 暗黑版视频
     */
    public static final int TYPE_DARK_VIDEO = 109;
    public static final int TYPE_TOPIC_CHANNEL = 102;
    public static final int TYPE_TOPIC_VERTICAL = 91;
    public static final int TYPE_TOPIC_HORIZONTAL = 92;
    public static final int TYPE_111 = 111;

    /**
     * Payload markers for item-change notifications so bound rows can take a partial update;
     * within this class only PAYLOAD_DATA_CHANGE is sent.
     */
    public static String AUDIO_PLAY_CHANGE_PAYLOAD = "PAYLOAD_AUDIO_PLAY_CHANGE";
    public static int PAYLOAD_1000 = 0x3E8;
    public static int PAYLOAD_DATA_CHANGE = 0x3E9;
    public static int PAYLOAD_1002 = 0x3EA;
    public static int PAYLOAD_1003 = 0x3EB;
    public static int PAYLOAD_1004 = 0x3EC;
    /**
     * Theme color read once at construction and used by getLikedDrawable and getCollectedDrawable
     * for tinting, so a theme change after construction is not picked up.
     */
    public final int tintColor;
    /**
     * Starts true only when EditionChecks.isEditionK() holds at construction; setVideoStyle can
     * change it later.
     */
    public boolean videoStyle;
    /**
     * These flags and counters are only stored here and handed back through their getters; nothing
     * else in this class reads them.
     */
    public boolean refreshing;
    public int channelIndex;
    public int sortOrder;
    public boolean showCount;
    /**
     * Counter beans keyed by news id; getNewsProperties reads it and the two update methods write
     * it. setPropertiesMap may swap in another map, and the update methods require it to be
     * non-null.
     */
    public HashMap<String, NewsPropertiesBean> propertiesMap = new HashMap<>();
    /**
     * When set to TYPE_VIDEO_LIST (101), resolveItemType sends content-type-4 articles to the
     * video list row whatever their list pattern.
     */
    public int listType;
    public ChannelBean channel;
    public boolean hasBanner;

    public NewsListAdapter2(Context context) {
        super(context);
        tintColor = AppThemeInstance.getInstance().getThemeColorRes();
        if (EditionChecks.isEditionK()) {
            videoStyle = true;
        }
        // A list view type of 2 picks the right-hand image layouts for types 1, 105, 31 and 211;
        // any other value picks the left-hand ones, with the same holder classes.
        if (AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            registerHolder(1, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerHolder(TYPE_SHORT_VIDEO, R.layout.news_item_short_video_right, NewsShortVideoHolder.class);
            registerHolder(31, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
            registerHolder(211, R.layout.service_item_photo_right, ServicePictureHolder.class);
        } else {
            registerHolder(1, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerHolder(TYPE_SHORT_VIDEO, R.layout.news_item_short_video_left, NewsShortVideoHolder.class);
            registerHolder(31, R.layout.news_item_one_photo_left, NewsSmallPicRightHolder.class);
            registerHolder(211, R.layout.service_item_photo_left, ServicePictureHolder.class);
        }
        // Several view types share a layout and holder (2, 7 and 10 all use the big-picture row)
        // because resolveItemType passes raw list pattern values through as view types.
        registerHolder(4, R.layout.news_item_no_pic, NewsNoPicHolder.class);

        registerHolder(5, R.layout.news_item_two_photo, NewsTwoPicHolder.class);
        registerHolder(3, R.layout.news_item_three_photo, NewsThreePicHolder.class);
        registerHolder(6, R.layout.news_item_four_photo, NewsFourPicHolder.class);
        registerHolder(301, R.layout.news_item_three_photo_left1_right2, NewsThreePicL1R2Holder.class);
        registerHolder(2, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerHolder(7, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerHolder(10, R.layout.news_item_one_photo_big, NewsBigPicHolder.class);
        registerHolder(501, R.layout.news_item_nuan_rong_rong, NewsNRRPicHolder.class);
        /* 视频 */
        if (EditionChecks.isEditionJ()) {
            // Type 103 is also what resolveItemType returns for video items with list pattern 8
            // or 10. Changing this holder changes how all of those items look.
            registerHolder(TYPE_VIDEO, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
        } else {
            registerHolder(TYPE_VIDEO, R.layout.news_item_video, NewsVideoHolder.class);
        }
        // Type 8 is reached only when a content type passes pattern 8 through unchanged;
        // content-type-4 articles and content type 14 turn pattern 8 into TYPE_VIDEO, and content
        // types 13 and 18 turn it into 13.
        registerHolder(8, R.layout.item_vertical_video, VerticalVideoHolder.class);
        registerHolder(14, R.layout.news_item_video, NewsVideoHolder.class);
        registerHolder(15, R.layout.news_item_one_photo_right, NewsSmallPicRightHolder.class);
        registerHolder(13, R.layout.item_subscribe_take_hand, NewsSubscribeTakeHandHolder.class);
        /* 直播 */
        registerHolder(17, R.layout.item_subscribe_live_video, NewsSubscribeLiveHolder.class);
        /* QA */
        registerHolder(42, R.layout.item_subscribe_qa, NewsSubscribeQAHolder.class);
        /* 快讯 */
        if (EditionChecks.isEditionHOrG() || EditionChecks.isEditionBOrZ()) {
            // View type 201 gets one of three layout and holder pairs by edition; the first
            // matching check wins, so an edition passing both the H/G or B/Z check and
            // isEditionLOrM gets style 4.
            registerHolder(201, R.layout.news_item_flash_style4, NewsRecommendFlashStyle4Holder.class);
        } else {
            if (EditionChecks.isEditionLOrM()) {
                registerHolder(201, R.layout.news_item_flash_ck, NewsRecommendFlashCKHolder.class);
            } else {
                registerHolder(201, R.layout.news_item_flash, NewsRecommendFlashHolder.class);
            }
        }
        // Types 20101 to 20103 are chosen in resolveItemType by the style card's channel code, not
        // by list pattern.
        registerHolder(20101, R.layout.news_item_flash_style2, NewsRecommendFlashStyle2Holder.class);
        registerHolder(20102, R.layout.news_item_flash_style3, NewsRecommendFlashStyle3Holder.class);
        registerHolder(20103, R.layout.service_item_style_card_one, SubstationHolder.class);
        /* 视频卡片 */
        registerHolder(202, R.layout.news_item_recommend_video, EditionChecks.isEditionNOrO() ? NewsRecommendHorizontalVideoCQLJHolder.class : NewsRecommendHorizontalVideoHolder.class);
        registerHolder(203, R.layout.news_item_recommend_video, NewsRecommendVerticalVideoHolder.class);
        registerHolder(204, R.layout.news_item_recommend_video, NewsSubRecommendHolder.class);
        /* 专题卡片 */
        registerHolder(2051, R.layout.topic_item_new_style, TopicNoPicHolder.class);
        registerHolder(2052, R.layout.topic_item_new_style, EditionChecks.isEditionS() ? TopicWithPicRootJiaXiuHolder.class : TopicWithPicRootHolder.class);
        //定制卡片
        registerHolder(206, R.layout.service_item_style_card_one, ServiceStyleHolder.class);
        registerHolder(207, R.layout.service_item_style_card_one, MinshengExpressStyleHolder.class);
        registerHolder(208, R.layout.service_item_style_card_one, CloudRctStyleHolder.class);

        registerHolder(209, R.layout.news_item_flash_style4, CityInfoPortHolder.class);

        // Vertical (91) and horizontal (92) topic styles pick the alternate holder under different
        // checks, isEditionXOrT and isEditionS respectively, and share TopicStyleHolder otherwise.
        registerHolder(91, R.layout.news_item_topic_style_vertical, EditionChecks.isEditionXOrT() ? TopicStyleJiaXiuHolder.class : TopicStyleHolder.class);
        registerHolder(92, R.layout.news_item_topic_style_horizontal, EditionChecks.isEditionS() ? TopicStyleJiaXiuHolder.class : TopicStyleHolder.class);
        registerHolder(12, EditionChecks.isEditionJ() ? R.layout.news_item_topic_style_timeline_yw : R.layout.news_item_topic_style_timeline, TopicTimelineHolder.class);
        registerHolder(102, R.layout.topic_item_more, TopicChannelHolder.class);
        registerHolder(TYPE_VIDEO_LIST, R.layout.news_item_video_list, NewsVideoListHolder.class);
        registerHolder(30, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        registerHolder(32, R.layout.news_item_three_photo, NewsThreePicHolder.class);
        registerHolder(210, R.layout.service_item_no_pic, ServiceNoPicHolder.class);
        registerHolder(212, R.layout.service_item_photo_big, ServiceItemBigPicHolder.class);
        // 领导留言
        registerHolder(6000, R.layout.layout_type_leader_detail_card, LeaderCardHolder.class);

        // resolveItemType returns 40002 for video adverts and 40001 for other adverts.
        registerHolder(40001, R.layout.layout_advert_picture, NewsAdvertPictureHolder.class);
        registerHolder(40002, R.layout.layout_advert_video, NewsAdvertVideoHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        // The item must be non-null here, unlike resolveItemType, which accepts null.
        return item.getId();
    }

    /**
     * Starts from the no-picture type 4 and refines it by content type, usually adopting the
     * item's list pattern as the view type. Some branches return at once and so skip the clean-up
     * at the end: NRR articles (501), content type 6 with a pattern other than 9, and content
     * types 24 (10) and 25 (1). Every other path goes through the non-positive fallback to 4 and
     * the 1005 and 6000 overrides.
     */
    @Override
    public int resolveItemType(NewsItemBean item) {
        if (item == null) {
            return 4;
        }
        int type = 4;
        if (item.isArticle()) {
            if (item.isNRR()) {
                return 501;
            }
            // Example: a content-type-4 article with pattern 8 becomes 101 when listType is 101,
            // and 103 otherwise; with pattern 2 and another listType it becomes 2.
            if (item.getContentType() == 4) {
                if (listType == TYPE_VIDEO_LIST) {
                    type = 101;
                } else if (item.getMListpattern() == 10 || item.getMListpattern() == 8) {
                    type = TYPE_VIDEO;
                } else {
                    type = item.getMListpattern();
                }
            } else if (item.getContentType() == 2 && item.getMListpattern() == 3) {
                // Content type 2 with pattern 3 uses the one-left, two-right three-picture row
                // (301) instead of the plain three-picture row 3.
                type = 301;
            } else {
                type = item.getMListpattern();
            }

        } else if (item.getContentType() == 6) {
            // Pattern 9 is split by the topic's cover style: 1 gives 91, 2 gives 92, anything else
            // keeps 9, which has no registration and falls back to the no-picture layout in
            // getItemLayout. getTopicBean() must be non-null here.
            if (item.getMListpattern() == 9) {
                NewsTopicBean topicBean = item.getTopicBean();
                if (topicBean.getCoverStyle() == 1) {
                    type = TYPE_TOPIC_VERTICAL;
                } else if (topicBean.getCoverStyle() == 2) {
                    type = TYPE_TOPIC_HORIZONTAL;
                } else {
                    type = item.getMListpattern();
                }
            } else {
                // Returned directly, so a pattern of 0 or below comes back unchanged rather than
                // as 4.
                return item.getMListpattern();
            }

        } else if (item.getContentType() == 7) {
            type = item.getMListpattern();
        } else if (item.isActivity()) {
            // isActivity and isSubscribeQA are tested only after the earlier content-type checks
            // fail, so an item matching an earlier content type never reaches them.
            type = item.getMListpattern();
        } else if (item.getContentType() == 11) {
            type = item.getMListpattern();
        } else if (item.getContentType() == 14) {
            if (item.getMListpattern() == 10 || item.getMListpattern() == 8) {
                type = TYPE_VIDEO;
            } else {
                type = item.getMListpattern();
            }

        } else if (item.getContentType() == 15) {
            type = item.getMListpattern();
        } else if (item.getContentType() == 13 || item.getContentType() == 18) {
            // For content types 13 and 18, pattern 8 maps to 13, the NewsSubscribeTakeHandHolder
            // row; other patterns pass through.
            if (item.getMListpattern() == 8) {
                type = 13;
            } else {
                type = item.getMListpattern();
            }
        } else if (item.getContentType() == 17) {
            type = 17;
        } else if (item.getContentType() == 102) {
            // Yields 102, the same value as TYPE_TOPIC_CHANNEL.
            type = item.getContentType();
        } else if (item.getContentType() == 20) {
            // getStyleCardBean() must be non-null. The card type picks the view type, and a card
            // type outside 1 to 9 leaves the default 4.
            StyleCardBean bean = item.getStyleCardBean();
            int objectType = bean.getCardType();
            String alias = bean.getShowType();
            if (objectType == 1) {
                // Channel codes must match exactly through TextUtils.equals, so a null or
                // differently cased code falls through to 201.
                if (TextUtils.equals(bean.getChannelCode(), "quanmeifenzhan")) {
                    //全媒分站快讯
                    type = 20103;
                } else if (TextUtils.equals(bean.getChannelCode(), "guiyangjiaxiu24h")) {
                    // 快讯2
                    type = 20101;
                } else if (TextUtils.equals(bean.getChannelCode(), "guiyangjiaxiurebang")) {
                    type = 20102;
                } else {
                    type = 201;
                }
            } else if (objectType == 2) {
                type = 202;
            } else if (objectType == 3) {
                type = 203;
            } else if (objectType == 4) {
                type = 204;
            } else if (objectType == 5) {
                // TextUtils.equals is false for a null show type, which therefore gives 2051.
                if (TextUtils.equals("2", alias)) {
                    type = 2052;
                } else {
                    type = 2051;
                }
            } else if (objectType == 6) {
                //服务卡片
                type = 206;
            } else if (objectType == 7) {
                // 民生快线
                type = 207;
            } else if (objectType == 8) {
                type = 208;
            } else if (objectType == 9) {
                type = 209;
            }
        } else if (item.getContentType() == 21) {
            // Example: pattern 1 gives 211, pattern 10 gives 212, and pattern 0 or 5 gives 210.
            if (1 == item.getMListpattern()) {
                type = 211;
            } else if (10 == item.getMListpattern()) {
                type = 212;
            } else {
                type = 210;
            }
        } else if (item.getContentType() == 30) {
            // A null UarDataBean leaves type 4; otherwise the bean's own list pattern, not the
            // item's, picks 30, 31 or 32, and any other pattern gives 4.
            UarDataBean bean = item.getUarDataBean();
            if (bean != null) {
                if (bean.getmListpattern() == 4) {
                    type = 30;
                } else if (bean.getmListpattern() == 1) {
                    type = 31;
                } else if (bean.getmListpattern() == 3) {
                    type = 32;
                } else {
                    type = 4;
                }
            }
        } else if (item.getContentType() == 22 ||
                item.getContentType() == 23 ||
                item.getContentType() == 26 ||
                item.getContentType() == 27) {
            type = item.getMListpattern();
        } else if (item.getContentType() == 24) {
            // Returned directly, as is 1 for content type 25, skipping the 1005 and 6000 overrides
            // below.
            return 10;
        } else if (item.getContentType() == 25) {
            return 1;
        } else if (item.isSubscribeQA()) {
            type = 42;
        } else if (item.getContentType() == 999) {
            // The row follows the picture count: a null or empty list gives 4, one picture gives
            // 1, two give 5, three give 3, and four or more give 4. getNewsRecommBean() must be
            // non-null.
            NewsRecommBean bean = item.getNewsRecommBean();
            if (bean.getPicList() == null || bean.getPicList().isEmpty()) {
                type = 4;
            } else if (bean.getPicList().size() == 1) {
                type = 1;
            } else if (bean.getPicList().size() == 2) {
                type = 5;
            } else if (bean.getPicList().size() == 3) {
                type = 3;
            } else {
                type = 4;
            }
        } else if (item.getContentType() == 40000) {
            // A null advert bean keeps type 4.
            AdvertBean bean = item.getAdvertBean();
            if (bean != null) {
                if (bean.isVideo()) {
                    type = 40002;
                } else {
                    type = 40001;
                }
            }
        } else if (item.getContentType() == 53) {
            // A null live bean gives 4; otherwise the live bean's pattern is used and, if 0 or
            // below, replaced by 4 just after.
            LiveNewBean newLiveBean = item.getNewLiveBean();
            if (newLiveBean != null) {
                type = newLiveBean.getmListpattern();
            } else {
                type = 4;
            }
        }
        // Catches missing or non-positive list patterns from the pass-through branches above.
        if (type <= 0) {
            type = 4;
        }
        // Overrides whatever the non-returning branches above chose for content type 1005.
        if (item.getContentType() == 1005) {
            type = 4;
        }
        // Checked last so it wins over every computed value, though not over the early returns
        // above.
        if (item.getContentType() == 6000) {
            return 6000;
        }
        return type;
    }

    @Override
    public int getItemLayout(int viewType) {
        // The parent returns 0 for a view type with no registration, for example 9 from a topic
        // with cover style 3. The no-picture holder is then registered for that type, so holder
        // creation for it has a class to use, and the no-picture layout is returned in place of 0.
        int res = super.getItemLayout(viewType);
        if (res == 0) {
            registerHolder(viewType, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        }
        return res == 0 ? R.layout.news_item_no_pic : res;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    /**
     * The channel getters return an empty string, or -1 for the type, when no channel is set.
     */
    public String getChannelId() {
        if (channel != null) {
            return channel.getId();
        }
        return "";
    }

    public String getChannelLongCode() {
        // Unlike the other channel getters, this one also turns a null long code into an empty
        // string.
        if (channel != null && channel.getLongCode() != null) {
            return channel.getLongCode();
        }
        return "";
    }

    public String getChannelName() {
        if (channel != null) {
            return channel.getName();
        }
        return "";
    }

    public String getChannelAlias() {
        if (channel != null) {
            return channel.getAlias();
        }
        return "";
    }

    public int getChannelType() {
        if (channel != null) {
            return channel.getChannelType();
        }
        return -1;
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public boolean isVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(boolean videoStyle) {
        this.videoStyle = videoStyle;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    public void setPropertiesMap(HashMap<String, NewsPropertiesBean> propertiesMap) {
        this.propertiesMap = propertiesMap;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Returns the stored bean for the item's id, or, when there is none or the map is null, a new
     * bean with that id that is not put into the map, so changes to it are kept only if passed to
     * updateProperties. mNewsItem must be non-null.
     */
    @NonNull
    public NewsPropertiesBean getNewsProperties(NewsItemBean mNewsItem) {
        HashMap<String, NewsPropertiesBean> map = getPropertiesMap();
        if (map != null) {
            NewsPropertiesBean newsPropertiesBean = map.get(mNewsItem.getId());
            if (newsPropertiesBean != null) {
                return newsPropertiesBean;
            }
        }
        return new NewsPropertiesBean(mNewsItem.getId());
    }

    /**
     * Wraps the id in a temporary NewsItemBean only to reuse the lookup by id in
     * getNewsProperties.
     */
    @NonNull
    public NewsPropertiesBean getNewsPropertiesById(String newsId) {
        return getNewsProperties(new NewsItemBean(newsId, 1));
    }

    /**
     * The unliked icon is returned untinted, with an edition-specific drawable for editions N and
     * O.
     */
    public Drawable getLikeDrawable() {
        Drawable drawable;
        if (EditionChecks.isEditionNOrO()) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_lj_video_like);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_no_like_60);
        }
        return drawable;
    }

    /**
     * Uses the matching edition-specific drawable and, unlike the unliked icon, tints it with
     * tintColor using SRC_ATOP; a missing drawable comes back as null.
     */
    public Drawable getLikedDrawable() {
        Drawable drawable;
        if (EditionChecks.isEditionNOrO()) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_lj_video_liked);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_like_60);
        }
        if (drawable != null) {
            drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    /**
     * The collect pair is the same for every edition; only the collected state below is tinted.
     */
    public Drawable getCollectDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_lj_video_collect);
    }

    public Drawable getCollectedDrawable() {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_lj_video_collected);
        if (drawable != null) {
            drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }


    /**
     * Merges server counters into propertiesMap field by field, keeping the larger of the local
     * and server values for the read, visit, praise, comment and share counts. Example: a local
     * comment count of 5 stays 5 against a server 3, and a server 7 raises it to 7. An unknown
     * key, or a known key holding null, stores the server bean as is.
     */
    public void updatePropertiesFromResult(NewsPropertiesResult result) {
        if (result == null) {
            return;
        }
        List<NewsPropertiesBean> newsPropertiesBeanList = result.getList();
        if (newsPropertiesBeanList == null || newsPropertiesBeanList.isEmpty()) {
            return;
        }

        for (NewsPropertiesBean newsPropertiesBean : newsPropertiesBeanList) {
            String key = newsPropertiesBean.getBeanId();
            // 若本地没有保存，或者接口返回的评论数大于等于本地保存的，则保存
            // 若本地保存的大于接口返回的，则不处理
            if (propertiesMap.containsKey(key)) {
                // The stored bean is updated in place, so for known keys any other field of the
                // server bean is dropped.
                NewsPropertiesBean curPropertiesBean = propertiesMap.get(key);
                if (null != curPropertiesBean) {
                    if (curPropertiesBean.getReadCount() < newsPropertiesBean.getReadCount()) {
                        curPropertiesBean.setReadCount(newsPropertiesBean.getReadCount());
                    }
                    if (curPropertiesBean.getVisitCount() < newsPropertiesBean.getVisitCount()) {
                        curPropertiesBean.setVisitCount(newsPropertiesBean.getVisitCount());
                    }
                    if (curPropertiesBean.getPraiseCount() < newsPropertiesBean.getPraiseCount()) {
                        curPropertiesBean.setPraiseCount(newsPropertiesBean.getPraiseCount());
                    }
                    if (curPropertiesBean.getCommentCount() < newsPropertiesBean.getCommentCount()) {
                        curPropertiesBean.setCommentCount(newsPropertiesBean.getCommentCount());
                    }
                    if (curPropertiesBean.getShareCount() < newsPropertiesBean.getShareCount()) {
                        curPropertiesBean.setShareCount(newsPropertiesBean.getShareCount());
                    }
                } else {
                    propertiesMap.put(key, newsPropertiesBean);
                }
            } else {
                propertiesMap.put(key, newsPropertiesBean);
            }
        }
        // Notifies every data row, offset past the header rows, with PAYLOAD_DATA_CHANGE so bound
        // rows can take a partial update; this runs even when no count changed.
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_DATA_CHANGE);
    }


    /**
     * Replaces the stored bean outright, so unlike updatePropertiesFromResult it can lower counts;
     * rows are notified only when the list holds data.
     */
    public void updateProperties(@NonNull NewsPropertiesBean bean) {
        String key = bean.getBeanId();
        propertiesMap.put(key, bean);
        if (getData().size() > 0) {
            notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_DATA_CHANGE);
        }
    }

    /**
     * Delegates to findHolder with the view type and news id and returns its result as a
     * BaseVideoListAdapter.
     */
    public BaseVideoListAdapter findHolder2(int viewType, String newsId) {
        return findHolder(viewType, newsId);
    }

    /**
     * The cast needs the holder found for viewType to be a NewsSubRecommendHolder, as registered
     * for type 204; a holder of another class throws ClassCastException.
     */
    public NewsSubRecommendHolder getSubRecommendHolder(int viewType, String newsId) {
        return (NewsSubRecommendHolder) findHolder(viewType, newsId);
    }
}
