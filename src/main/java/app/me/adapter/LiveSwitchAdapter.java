/*
 * Lists live recordings with their title and duration. The recording whose name equals playingName
 * gets the pause icon and every other one gets the play icon.
 */
package app.me.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.news.adapter.BaseNewsAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LiveRecordBean;
import com.dravator.basic.me.R;

/**
 * 描述：直播切换适配器
 */
public class LiveSwitchAdapter extends BaseNewsAdapter<LiveRecordBean, XYBaseViewHolder> {

    public String playingName;

    public LiveSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_live_switch;
    }

    @Override
    public void bindItem(XYBaseViewHolder xyBaseViewHolder, int position, LiveRecordBean bean) {
        // TextUtils.equals treats two nulls as equal, so while playingName is unset an item with a
        // null name shows the pause icon.
        xyBaseViewHolder.showImageResource(R.id.iv_play, TextUtils.equals(playingName, bean.getName()) ? R.drawable.ic_live_switch_pause : R.drawable.ic_live_switch_play);
        xyBaseViewHolder.setTextOrHide(R.id.tv_title, bean.getName());
        xyBaseViewHolder.setTextOrHide(R.id.tv_duration, bean.getDuration());
    }


    /**
     * Only stores the name; rows change icons the next time they are bound, since no notify call
     * is made here.
     */
    public void setPlayingName(String playingName) {
        this.playingName = playingName;
    }
}
