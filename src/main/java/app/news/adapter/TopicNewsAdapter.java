/*
 * Shows topic news as rows alternating in selected state, each with a topic title over a root
 * layout sized at a 16:9 ratio. updateData either replaces the item list or appends to it, and
 * then redraws everything. Row taps go to the OnTopicClickListener set through setClickListener.
 * The listener is read at tap time, so one set after binding still receives them.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class TopicNewsAdapter extends RecyclerView.Adapter<TopicNewsAdapter.TopicViewHolder> {

    /**
     * The list set in the constructor or by updateData is used directly, not copied. It must not
     * be null, and it must be mutable before an append.
     */
    public List<NewsItemBean> items;
    public OnTopicClickListener clickListener;
    public Context context;

    public TopicNewsAdapter(List<NewsItemBean> items) {
        this.items = items;
    }

    public static OnTopicClickListener listenerOf(TopicNewsAdapter adapter) {
        return adapter.clickListener;
    }

    /**
     * With first true the list reference is replaced. Otherwise the new items are added to the
     * current list with addAll. Either way notifyDataSetChanged rebinds every row.
     */
    public void updateData(boolean first, List<NewsItemBean> items) {
        if (first) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public OnTopicClickListener getClickListener() {
        return clickListener;
    }

    @Override
    @NonNull
    public TopicNewsAdapter.TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is kept for setRatioSize in onBindViewHolder, which has no context
        // of its own.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_new_style, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicNewsAdapter.TopicViewHolder holder, int position) {
        NewsItemBean item = items.get(position);
        // Only items with a topic bean are rendered; for other items the holder is not updated.
        if (item.getTopicBean() != null) {
            NewsTopicBean topic = item.getTopicBean();
            // Even positions are selected and odd ones are not. Position 0 is selected and 1 is
            // not, so the selected-state background alternates down the list.
            if (position % 2 == 0) {
                holder.rootLayout.setSelected(true);
            } else {
                holder.rootLayout.setSelected(false);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener means the tap is ignored.
                    if (listenerOf(TopicNewsAdapter.this) != null) {
                        listenerOf(TopicNewsAdapter.this).onTopicClick(item);
                    }
                }
            });
            // The root layout is sized through ImageLoadHelper using the "16:9" ratio.
            ImageLoadHelper.getInstance().setRatioSize(this.context, holder.rootLayout, 2, "16:9", 40.0F);
            holder.titleText.setText(topic.getTitle());
        }

    }

    @Override
    public int getItemCount() {
        // The count reads the current list, so it matches whatever updateData last set or
        // appended.
        return items.size();
    }

    public void setClickListener(OnTopicClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnTopicClickListener {

        void onTopicClick(NewsItemBean item);
    }

    /**
     * Looks up the row's views once, when the view is inflated. rootView is the whole item and
     * rootLayout is the inner root_view layout.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public RelativeLayout rootLayout;
        public TextView titleText;

        public TopicViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            rootLayout = itemView.findViewById(R.id.root_view);
            titleText = itemView.findViewById(R.id.tv_content);
        }
    }
}
