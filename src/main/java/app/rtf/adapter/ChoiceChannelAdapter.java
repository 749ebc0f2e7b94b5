/*
 * Lists ProgramBean entries through MultiItemAdapter for choosing a channel. Every entry uses the
 * one registered type, which inflates rft_choice_channel_item into an RftChoiceChannelHolder.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChoiceChannelHolder;

import app.news.adapter.MultiItemAdapter;

public class ChoiceChannelAdapter extends MultiItemAdapter<ProgramBean, XYBaseViewHolder> {

    public static final int TYPE_CHANNEL = 1;

    public ChoiceChannelAdapter(Context context) {
        super(context);
        registerHolder(TYPE_CHANNEL, R.layout.rft_choice_channel_item,
                RftChoiceChannelHolder.class);
    }

    @Override
    public int resolveItemType(ProgramBean itemEntity) {
        return TYPE_CHANNEL;
    }

    @Override
    public String getItemKey(ProgramBean programBean) {
        // The key is the program id, so entries that share an id also share a key.
        return programBean.getId();
    }

}
