package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * The radio/TV tab of editions without their own list (route /rft/rftFragment, arguments
 * "type" and "channel"): the channel list with its live carousel.
 */
public class RFTFragment extends RtfAywFragment {

    /**
     * Opens a channel: its live page when it has a stream address, else the page of a channel
     * without live (programme cards and on-demand lists).
     */
    public static void skipChannelDetail(RTFLiveBean bean, int rtfType) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", bean.getId());
        bundle.putInt("RTFType", rtfType);
        bundle.putString("roomId", bean.getRoomId());
        bundle.putInt("chatRoomType", bean.getChatRoomType());
        bundle.putInt("chatType", bean.getChatType());
        if (TextUtils.isEmpty(bean.getUrl())) {
            bundle.putParcelable("rftBean", bean);
            AppNavigator.navigateTo("/rft/RftWithOutLiveActivity", bundle);
        } else {
            bundle.putParcelable("RTFLiveBean", bean);
            AppNavigator.navigateTo("/rft/RftLiveDetailActivity", bundle);
        }
    }
}
