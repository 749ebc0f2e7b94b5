/*
 * Generic RecyclerView adapter over a caller-supplied list. Subclasses provide one layout id,
 * build the holder from the inflated view and fill it in convertItem, while this class handles
 * list edits and clicks. Every position uses the same layout. A click first calls the
 * onItemClicked hook, then the optional listener.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The caller's list is kept by reference, so edits by either side show up here. It may be
     * null, which getItemCount treats as empty.
     */
    public List<T> items;
    public Context context;
    public OnItemClickListener2<T> listener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void addData(T item) {
        // Captures the old size so the new item's index is reported; for example, a list of 3
        // reports an insert at index 3.
        int startIndex = items.size();
        items.add(item);
        notifyItemRangeInserted(startIndex, 1);
    }

    public void clearData() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void removeItem(int position) {
        // Position must be a valid index; the whole list is redrawn rather than sending a single
        // removal notice.
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2<T> listener) {
        this.listener = listener;
    }

    public abstract void convertItem(@NonNull VH holder, T item, int position);

    public void onItemClicked(VH holder, int position, T item) {
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        convertItem(holder, items.get(position), position);
        // A new listener is attached on every bind, replacing the one from the view's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(holder, position, items.get(position));
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return createHolder(view);
    }

    public abstract VH createHolder(View view);

    public abstract int getLayoutId();

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T item);
    }
}
