/*
 * Shows places by name and narrows them as text is typed. setList keeps a full copy in allChannels
 * next to the shown data. The filter searches that copy and publishes its matches by replacing
 * only the shown data, so one search does not lose places that the next search needs. getChannel
 * reads the shown list, which may be narrowed.
 */
package adapter;

import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The places to choose from, by name. The filter shows only the places whose name holds the
 * typed text; an empty text shows them all again.
 */
public class ChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    /**
     * This is the full place list as last passed to setList, and only setList changes it. The
     * filter searches this list, not the shown data.
     */
    private final List<ChannelBean> allChannels = new ArrayList<>();
    private Filter channelFilter;

    public ChannelAdapter() {
        super(R.layout.item_location_channel);
    }

    @Override
    public void setList(@Nullable Collection<? extends ChannelBean> list) {
        allChannels.clear();
        if (list != null) {
            allChannels.addAll(list);
        }
        // The copy is taken before handing the list on, so allChannels holds the full set whatever
        // the shown data later becomes.
        super.setList(list);
    }

    /** The place shown at position, or null when there is none. */
    public ChannelBean getChannel(int position) {
        // The bounds are checked against the shown list. A position of -1, or one past the end,
        // returns null instead of throwing.
        return position >= 0 && position < getData().size() ? getData().get(position) : null;
    }

    public Filter getChannelFilter() {
        // The filter is built on first use and then reused for every later search.
        if (channelFilter == null) {
            channelFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Filter runs this method on a worker thread. The key is trimmed and
                    // lower-cased with Locale.ROOT, so " Bei " becomes "bei" and matches
                    // "Beijing".
                    String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                    List<ChannelBean> matched = new ArrayList<>();
                    for (ChannelBean channel : allChannels) {
                        String name = channel.getName();
                        // An empty key keeps every place. A place whose name is null is kept only
                        // in that case.
                        if (key.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(key))) {
                            matched.add(channel);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // setNewInstance is used rather than the overridden setList, which would
                    // overwrite allChannels with the matches. The new ArrayList gives the adapter
                    // its own list.
                    setNewInstance(new ArrayList<>((List<ChannelBean>) results.values));
                }
            };
        }
        return channelFilter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelBean channel) {
        holder.setText(R.id.tv_location_channel, channel.getName());
    }
}
