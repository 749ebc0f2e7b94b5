/*
 * Holds one row's views and caches each lookup by id, so every setter finds a view only on its
 * first use. The setters return the holder so that calls can be chained.
 */
package grouped;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of the month-grouped record lists (app.me.adapter.MonthGroupedAdapter): finds a row's views
 * by id once and sets their text and colour.
 */
public class GroupedViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public GroupedViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V get(int id) {
        // A missing id caches null, so findViewById runs again on every later call for that id.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public GroupedViewHolder setText(int id, CharSequence text) {
        // setText and setTextColor require the id to name a TextView.
        TextView textView = get(id);
        textView.setText(text);
        return this;
    }

    public GroupedViewHolder setVisible(int id, int visibility) {
        get(id).setVisibility(visibility);
        return this;
    }

    public GroupedViewHolder setTextColor(int id, int color) {
        TextView textView = get(id);
        textView.setTextColor(color);
        return this;
    }
}
