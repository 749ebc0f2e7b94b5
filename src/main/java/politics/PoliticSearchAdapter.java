/*
 * The layout is chosen once, by type. The view holder looks up the time and remove views, which
 * are null when the chosen layout lacks them, and bindItem uses those nulls to tell a result row
 * from a history row. The remove listener is read at click time, so it may be set after binding.
 */
package politics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;

import java.util.List;

/**
 * The two lists of the question search: type TYPE_RESULT shows found questions (title and time),
 * TYPE_HISTORY past searches (the words in the title) with a button that hands the row to the
 * remove listener.
 */
public class PoliticSearchAdapter extends PoliticBaseAdapter<PoliticContentBean, PoliticSearchAdapter.SearchViewHolder> {

    public static final int TYPE_RESULT = 0;
    public static final int TYPE_HISTORY = 1;

    private final int type;
    private OnRemoveListener onRemoveListener;

    public PoliticSearchAdapter(Context context, List<PoliticContentBean> items, int type) {
        super(context, items);
        this.type = type;
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public int getLayoutId() {
        // A history row uses its own layout; every other type value falls back to the result
        // layout.
        return type == TYPE_HISTORY ? R.layout.politic_item_search_history : R.layout.item_common_questions;
    }

    @Override
    public void bindItem(@NonNull SearchViewHolder holder, PoliticContentBean item, int position) {
        holder.title.setText(item.getTitle());
        if (holder.time != null) {
            holder.time.setText(item.getCreatetime());
            // a result row has no unit or status: their lines are not shown empty
            holder.itemView.findViewById(R.id.tv_unit).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tv_status).setVisibility(View.GONE);
        }
        if (holder.remove != null) {
            holder.remove.setOnClickListener(v -> {
                // The position is read at the click, not at binding, because removals since
                // binding shift it; NO_POSITION means the row is leaving the list, and the click
                // is then ignored.
                int pos = holder.getAdapterPosition();
                if (onRemoveListener != null && pos != RecyclerView.NO_POSITION) {
                    // Only the position and title are handed on; taking the row out of the list is
                    // left to the listener.
                    onRemoveListener.onRemove(pos, items.get(pos).getTitle());
                }
            });
        }
    }

    @Override
    public SearchViewHolder createViewHolder(View itemView) {
        return new SearchViewHolder(itemView);
    }

    public interface OnRemoveListener {
        void onRemove(int pos, String title);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public TextView remove;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content);
            time = itemView.findViewById(R.id.tv_time);
            remove = itemView.findViewById(R.id.tv_remove);
        }
    }
}
