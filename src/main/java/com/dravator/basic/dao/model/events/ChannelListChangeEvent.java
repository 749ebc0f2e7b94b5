/*
 * Carries the new channel list, the channel to select and a flag. The list is kept as the
 * reference passed in, so later changes to it show through the event.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

/** The news channel list changed: the new list and the channel to select. */
public class ChannelListChangeEvent {

    /**
     * This field is public and has no getter, so receivers read it directly.
     */
    public boolean isChangeChannel;
    private List<ChannelBean> channelList;
    private ChannelBean selectChannel;

    public ChannelListChangeEvent(List<ChannelBean> channelList, ChannelBean selectChannel, boolean isChangeChannel) {
        this.channelList = channelList;
        this.selectChannel = selectChannel;
        this.isChangeChannel = isChangeChannel;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public ChannelBean getSelectChannel() {
        return selectChannel;
    }
}
