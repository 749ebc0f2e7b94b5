/*
 * Base for simple list adapters. Subclasses supply the layout id, a view holder factory and
 * bindItem. This class inflates rows with the constructor's context, binds items by position and
 * reports row clicks, with position and item, to an optional listener. A null item list counts as
 * empty, so binding is never reached then.
 */
package politics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class PoliticBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    public List<T> items;
    public OnItemClickListener2<T> listener;

    public PoliticBaseAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getLayoutId();

    public abstract void bindItem(@NonNull VH holder, T item, int position);

    public abstract VH createViewHolder(View itemView);

    /**
     * Empties the caller's own list object rather than replacing it, and does nothing when no list
     * is set.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * pos must be a valid index, or List.remove throws.
     */
    public void removeItem(int pos) {
        items.remove(pos);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createViewHolder(itemView);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        bindItem(holder, items.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check skips a click on a row whose captured position no longer exists,
                // for example after items shrank and before the row was rebound.
                if(listener != null && items.size() > position) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    public void setListener(OnItemClickListener2<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T item);
    }

}
