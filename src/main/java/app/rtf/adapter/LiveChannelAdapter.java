/*
 * Lists live channels through the shared multi-item adapter, registering one holder class against
 * one layout and mapping every channel to that single type.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftLiveHolder;

import app.news.adapter.MultiItemAdapter;

public class LiveChannelAdapter extends MultiItemAdapter<RTFLiveBean, XYBaseViewHolder> {

    public static final int TYPE_LIVE = 1;

    public LiveChannelAdapter(Context context) {
        super(context);

        registerHolder(TYPE_LIVE, R.layout.rft_live_item, RftLiveHolder.class);
    }


    /**
     * The channel id becomes the key the base adapter asks for; a channel with a null id yields a
     * null key.
     */
    @Override
    public String getItemKey(RTFLiveBean rtfVod) {
        // 设置直播 item 唯一 key
        return rtfVod.getId();
    }

    /**
     * Always TYPE_LIVE, the only type registered in the constructor.
     */
    @Override
    public int resolveItemType(RTFLiveBean item) {
        return TYPE_LIVE;
    }
}
