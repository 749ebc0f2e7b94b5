/*
 * Pages topic channels as fragments. Each page builds a NewsTopicBean from its channel and asks
 * the router for the channel list fragment, passing that topic along with the channel id and name
 * given at construction. Page count and page titles come from the same channel list.
 */
package news.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import java.util.List;

import router.RouterHelper;

public class TopicChannelPagerAdapter extends FragmentPagerAdapter {

    public String channelId;
    public String channelName;

    public List<TopicChannelBean> channels;

    public TopicChannelPagerAdapter(@NonNull FragmentManager fragmentManager,List<TopicChannelBean> channels,String channelId,String channelName) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.channels = channels;
        this.channelId = channelId;

        this.channelName = channelName;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; getItem and getPageTitle index the list directly.
        return channels == null ? 0 : channels.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        TopicChannelBean bean = channels.get(i);
        NewsTopicBean topicBean = new NewsTopicBean();
        topicBean.setTitle(bean.getName());
        topicBean.setId(bean.getId());
        topicBean.setGroupJsonUrl(bean.getGroupJsonUrl());
        topicBean.setTopicGroupType(bean.getTopicGroupType());
        topicBean.setVersion(bean.getVersion());
        // A version of 0 is replaced with the current time in milliseconds, so each call for such
        // a channel gives a different version.
        if(topicBean.getVersion()==0){
            topicBean.setVersion(System.currentTimeMillis());
        }

        // The router result is cast to Fragment, so the route must resolve to a Fragment.
        return (Fragment) RouterHelper.getInstance()
                .build("/news/topicChannelListFragment")
                .withParcelable("topicBean",topicBean)
                .withString("channelId", channelId)
                .withString("channelName",channelName)
                .navigation();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
