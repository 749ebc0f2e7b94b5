/*
 * Keeps a list of items for a RecyclerView and turns each change to it into the matching notify
 * call. Subclasses supply the view type, the layout for each type and the binding of a row through
 * convertItem. Click and long-click handlers are attached at bind time and look up the item by the
 * holder's position at the moment of the tap.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import viewholder.BaseItemViewHolder;

public abstract class BaseRecyclerAdapter<T, K extends BaseItemViewHolder> extends RecyclerView.Adapter<K> {

    public final Context context;
    /**
     * When a list is passed in, this is the caller's list object itself, so changes made to it
     * from outside show only after a notify call.
     */
    public final List<T> data;
    public LayoutInflater layoutInflater;
    /**
     * Overwritten on each onCreateViewHolder call, so it holds only the view inflated last.
     */
    public View itemView;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        // A null list is replaced by an empty ArrayList, so data is never null afterwards.
        this.data = data != null ? data : new ArrayList<>();
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context) {
        this.data = new ArrayList<>();
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    private void dispatchItemClick(int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, data.get(position));
        }
    }

    private boolean dispatchItemLongClick(int position, View view) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(position, data.get(position));
            // Returning false when no listener is set leaves the long press unconsumed.
            return true;
        }
        return false;
    }

    /**
     * 刷新数据方法
     *
     * @param position 位置   插入警队第一页pos等于0
     * @param t        数据   单个数据
     */
    public void addItem(int position, T t) {
        // position must lie in 0..size(); for example, with 3 items, 3 appends at the end and 4
        // throws IndexOutOfBoundsException.
        data.add(position, t);
        notifyItemInserted(position);
    }

    public void addItemFirst(T t) {
        data.add(0, t);
        notifyItemInserted(0);
    }

    /**
     * 刷新数据方法
     *
     * @param isClear 是否清空初始数据
     * @param pos     位置
     * @param list    数据   多个数据
     */
    public void addDataAt(boolean isClear, int pos, List<T> list) {
        if (isClear) {
            data.clear();
        }
        if (list != null) {
            // pos is checked against the list after the optional clear, so with isClear true only
            // 0 is valid; the whole list is then redrawn rather than a range notified.
            data.addAll(pos, list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public abstract int getItemType(int position);


    /**
     * 刷新数据方法
     *
     * @param isClear 是否清空初始数据
     * @param list    数据
     */
    public void setData(boolean isClear, List<T> list) {
        if (isClear) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }


    public void clearData() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void removeItemAt(int adapterPosition) {
        // Positions outside 0..count-1 are ignored without error.
        if (adapterPosition >= 0 && adapterPosition < getItemCount()) {
            data.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // Rows from the removed position onward are rebound so the positions given to
            // convertItem stay current.
            notifyItemRangeChanged(adapterPosition, getItemCount());
        }

    }

    public void removeItem(T item) {
        // indexOf compares with equals and finds only the first match, so of two equal items the
        // earlier one is removed; a missing item gives -1 and nothing changes.
        int index = data.indexOf(item);
        if (index >= 0 && index < getItemCount()) {
            data.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, getItemCount());
        }

    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convertItem(holder, position, data.get(position));
        // The listener reads getAdapterPosition at tap time because the position bound here goes
        // stale after insertions or removals that don't rebind this row; taps that report
        // NO_POSITION are dropped.
        holder.getItemView().setOnClickListener((View view) -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                dispatchItemClick(pos, view);
            }
        });
        holder.getItemView().setOnLongClickListener((View view) -> {
            int pos = holder.getAdapterPosition();
            return pos != RecyclerView.NO_POSITION && dispatchItemLongClick(pos, view);
        });
    }

    public abstract void convertItem(K holder, int position, T t);


    public abstract int getLayoutResId(int viewType);

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = layoutInflater.inflate(getLayoutResId(viewType), parent, false);
        // Every view type gets a plain BaseItemViewHolder; the types differ only in the layout
        // they inflate.
        return (K) new BaseItemViewHolder(context, itemView);
    }

    public OnItemClickListener2<T> onItemClickListener;

    public OnItemLongClickListener2<T> onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener2<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener2<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T t);
    }

    public interface OnItemLongClickListener2<T> {
        void onItemLongClick(int position, T t);
    }
}
