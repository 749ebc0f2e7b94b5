/*
 * Shows channel entries in a multi-type list with a single row type: every ChannelBean maps to
 * type 0, which is registered with the news_item_channel layout and ChannelItemHolder.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ChannelItemHolder;

import app.news.adapter.MultiItemAdapter;

public class ChannelAdapter extends MultiItemAdapter<ChannelBean, XYBaseViewHolder> {

  public static final int TYPE_CHANNEL = 0;

  public ChannelAdapter(Context context) {
    super(context);
    registerHolder(TYPE_CHANNEL, R.layout.news_item_channel, ChannelItemHolder.class);

  }

  @Override
  public String getItemKey(ChannelBean channelBean) {
    // No per-item key is supplied.
    return null;
  }

  @Override
  public int resolveItemType(ChannelBean newsData) {
    return TYPE_CHANNEL;
  }
}
