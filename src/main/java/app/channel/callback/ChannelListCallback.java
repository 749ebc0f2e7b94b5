/*
 * Receives the loaded channels in one call, split into top, middle and bottom lists plus a
 * separate list of the user's own channels.
 */
package app.channel.callback;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

public interface ChannelListCallback {
    void onChannelsLoaded(
            List<ChannelBean> topChannels,
            List<ChannelBean> middleChannels,
            List<ChannelBean> bottomChannels,
            ArrayList<ChannelBean> userChannels
    );
}
