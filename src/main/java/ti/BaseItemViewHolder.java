/*
 * A row holder that caches its child views by id, so repeated binds of a recycled row skip
 * findViewById.
 */
package ti;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that finds its child views by id once and keeps them.
 */
public class BaseItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        // A view missing from the row is stored as null, which reads back as absent. Its lookup
        // therefore repeats on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setViewVisibility(int id, int visibility) {
        View view = getView(id);
        // Ids not found in the row are skipped instead of throwing.
        if (view != null) view.setVisibility(visibility);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
