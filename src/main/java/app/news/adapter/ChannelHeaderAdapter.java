/*
 * Keeps the ordered list of header blocks shown above a channel's news list and maps each block's
 * numeric type to a layout and a holder class through the base multi-item registry. Callers feed
 * blocks through addHeader or addOrUpdate, which append or prepend new blocks and replace ones
 * already present. removeByType and findPositionByType act on the first block of a given type. The
 * channel and news-properties fields hold state that holders can read back through the getters,
 * and setting the properties rebinds every data row with a change payload.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityCountdownPageTurningHolder;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.holder.MiddleNav1Holder;
import com.dravator.basic.core.holder.MiddleNavBbsHolder;
import com.dravator.basic.core.holder.MiddleNavCenterHolder;
import com.dravator.basic.core.holder.MiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNavServiceHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.PageTurningMiddleNavHolder;
import com.dravator.basic.core.holder.TopNewsStyle1Holder;
import com.dravator.basic.core.holder.TopNewsStyle2Holder;
import com.dravator.basic.core.holder.TopNewsStyle3Holder;
import com.dravator.basic.core.holder.TopNewsStyle4Holder;
import com.dravator.basic.core.holder.TopNewsStyle5Holder;
import com.dravator.basic.core.holder.TopNewsStyle6Holder;
import com.dravator.basic.core.holder.TopNewsStyle7Holder;
import com.dravator.basic.core.holder.TopNewsStyleCommonHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.List;

public class ChannelHeaderAdapter extends MultiItemAdapter<ChannelHeaderData, XYBaseViewHolder> {

    /**
     * Set through setChannel or directly, since the field is public; changing it does not rebind
     * any rows.
     */
    public ChannelBean channel;
    public NewsPropertiesResult newsProperties;

    public ChannelHeaderAdapter(Context context) {
        super(context);
        // Some types share one layout and differ only in holder. Others share both: 20009 and
        // 20012 map to the same holder, as do 20014, 20015, 20016 and 20019. So a type number does
        // not always mean a distinct view.
        registerHolder(20003, R.layout.layout_middle_nav, MiddleNavHolder.class);
        registerHolder(20008, R.layout.layout_middle_nav_1, MiddleNav1Holder.class);
        registerHolder(20011, R.layout.layout_middle_nav_center, MiddleNavCenterHolder.class);
        registerHolder(20017, R.layout.layout_middle_nav, MiddleNavBbsHolder.class);
        registerHolder(20001, R.layout.layout_top_news_style2, TopNewsStyle2Holder.class);
        registerHolder(20002, R.layout.layout_top_news_style4, TopNewsStyle4Holder.class);
        registerHolder(20004, R.layout.layout_middle_nav_service, MiddleNavServiceHolder.class);
        registerHolder(20005, R.layout.layout_today_news, NewsTodayHolder.class);
        registerHolder(20000, R.layout.layout_top_news_style_common, TopNewsStyleCommonHolder.class);
        registerHolder(20006, R.layout.layout_top_news_style1, TopNewsStyle1Holder.class);
        registerHolder(20007, R.layout.layout_top_news_style3, TopNewsStyle3Holder.class);
        registerHolder(20009, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        registerHolder(20012, R.layout.layout_top_news_style5, TopNewsStyle5Holder.class);
        registerHolder(20010, R.layout.layout_top_news_style6, TopNewsStyle6Holder.class);
        registerHolder(20013, R.layout.layout_top_news_style7, TopNewsStyle7Holder.class);

        registerHolder(20014, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20016, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20015, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20018, R.layout.layout_header_leader_topic, HeaderLeaderTopicHolder.class);
        registerHolder(20019, R.layout.layout_middle_nav, PageTurningMiddleNavHolder.class);
        registerHolder(20020, R.layout.layout_middle_nav_activity_countdown, ActivityCountdownPageTurningHolder.class);
    }

    public ChannelBean getChannel() {
        return channel;
    }

    /**
     * A linear scan returns the index in the data list of the first block with a matching type.
     * That index does not count header views. It returns null when no block matches, so callers
     * must check before unboxing.
     */
    public Integer findPositionByType(int type) {
        List<ChannelHeaderData> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == type) {
                return i;
            }
        }
        return null;
    }

    /**
     * The key is the text of the block's hashCode, so any two blocks with equal hash codes share a
     * key.
     */
    @Override
    public String getItemKey(ChannelHeaderData channelHeaderData) {
        return String.valueOf(channelHeaderData.hashCode());
    }

    public NewsPropertiesResult getNewsProperties() {
        return newsProperties;
    }

    @Override
    public int resolveItemType(ChannelHeaderData channelHeaderData) {
        return channelHeaderData.getType();
    }

    /**
     * Only the first block of the given type is removed. The loop breaks right after remove, so it
     * does not keep iterating the list it has just changed.
     */
    public void removeByType(int type) {
        List<ChannelHeaderData> data = getData();
        for (ChannelHeaderData datum : data) {
            if (datum.getType() == type) {
                remove(datum);
                break;
            }
        }
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }


    public void addHeader(ChannelHeaderData channelHeaderData) {
        addOrUpdate(false, channelHeaderData);
    }

    /**
     * New blocks are those that indexOf cannot find by equals. They go to the front when top is
     * true and to the end otherwise. For an existing block of type 20009 or 20012, the list slot
     * is overwritten and the row is notified with payload 20009; type 20020 does the same with
     * payload 20020, so the holder can refresh partly. Every other type goes through setData,
     * which replaces and rebinds the row. Positions add getHeaderLayoutCount: index 2 with one
     * header view notifies position 3.
     */
    public void addOrUpdate(boolean top, ChannelHeaderData channelHeaderData) {
        List<ChannelHeaderData> data = getData();
        if (data.isEmpty()) {
            if (top) {
                addData(0, channelHeaderData);
            } else {
                addData(channelHeaderData);
            }
        } else {
            int index = data.indexOf(channelHeaderData);
            if (index < 0) {
                if (top) {
                    addData(0, channelHeaderData);
                } else {
                    addData(channelHeaderData);
                }
            } else {
                if (channelHeaderData.getType() == 20009 ||
                        channelHeaderData.getType() == 20012) {
                    data.set(index, channelHeaderData);
                    notifyItemChanged(index + getHeaderLayoutCount(), 20009);
                } else if (channelHeaderData.getType() == 20020) {
                    data.set(index, channelHeaderData);
                    notifyItemChanged(index + getHeaderLayoutCount(), 20020);
                } else {
                    setData(index, channelHeaderData);
                }
            }
        }
    }


    /**
     * Rebinds every data row, starting after the header views, with
     * NewsListAdapter2.PAYLOAD_DATA_CHANGE so that bound holders can pick up the new properties.
     * With an empty list the count is zero and no row is rebound.
     */
    public void setNewsProperties(NewsPropertiesResult newsProperties) {
        this.newsProperties = newsProperties;
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(),
                NewsListAdapter2.PAYLOAD_DATA_CHANGE);
    }


}
