/*
 * Abstract base for multi-type RecyclerView lists built on BaseQuickAdapter. Subclasses supply a
 * layout per view type, a view type per position and the binding for each item. The base turns
 * adapter positions into data positions by subtracting the header count, skips header rows and
 * four listed view types, and then calls bindItem, or convertPayload for partial updates. It also
 * wraps list edits such as add, reset and remove, and sends row clicks to an ItemClickListener,
 * redrawing the clicked row afterwards.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewsAdapter<T, K extends XYBaseViewHolder> extends BaseQuickAdapter<T, K> {


    /**
     * Kept for subclasses. The inflater below is built from the same context.
     */
    public final Context context;
    public LayoutInflater inflater;

    public View emptyView;



    public ItemClickListener itemClickListener;

    public ItemViewClickListener itemViewClickListener;


    public BaseNewsAdapter(final Context context) {
        // Layout id 0 is passed because layouts are not taken from the superclass default;
        // onCreateDefViewHolder asks getItemLayout for each view type.
        super(0);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseNewsAdapter(final Context context, List<T> datas) {
        super(0, datas);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(@NonNull K holder, T item) {

    }

    /**
     * Returns the layout resource for a view type; onCreateDefViewHolder calls it once per new
     * holder.
     */
    public abstract int getItemLayout(int viewType);

    /**
     * Receives the position that getDefItemViewType hands over and returns the view type for that
     * row.
     */
    public abstract int getItemType(int viewType);

    /**
     * position is the data index, already shifted past the headers, and item is the element at
     * that index.
     */
    public abstract void bindItem(K holder, int position, T item);

    @Override
    public void onBindViewHolder(@NonNull K holder, int adapterPosition) {
        // Headers come before the data, so adapter position 2 with one header is data index 1. A
        // negative result is a header row, which returns before the superclass binds anything.
        final int position = adapterPosition - getHeaderLayoutCount();
        if (position < 0) {
            return;
        }
        super.onBindViewHolder(holder, adapterPosition);
        int type = holder.getItemViewType();
        //不填充数据
        if (type == 268436002
                || type == 268435729
                || type == 268436821
                || type == 268436275) {
            // Rows of these four view types get no bindItem call and no click listener.
            return;
        }
        // getItem is given the data index, not the adapter position.
        bindItem(holder, position, getItem(position));
        // The click listener is only attached when one was set before this bind; setting it later
        // affects only rows bound afterwards.
        if (itemClickListener != null) {
            // The listener reads the positions at click time. notifyItemClicked then redraws the
            // row.
            holder.getItemView().setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                int inner = current - getHeaderLayoutCount();
                // A holder that now falls in the header range, or reports NO_POSITION (-1),
                // ignores the click.
                if (inner < 0) {
                    return;
                }
                notifyItemClicked(inner, holder, current, v);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int adapterPosition, @NonNull List<Object> payloads) {
        final int position = adapterPosition - getHeaderLayoutCount();
        if (position < 0) {
            return;
        }

        super.onBindViewHolder(holder, adapterPosition, payloads);
        int type = holder.getItemViewType();
        //不填充数据
        if (type == 268436002
                || type == 268435729
                || type == 268436821
                || type == 268436275) {
            return;
        }
        // Partial updates go to convertPayload rather than bindItem, using the same header offset
        // and type filter as the full bind.
        convertPayload(holder, position, getItem(position), payloads);
    }

    /**
     * Empty by default; subclasses override it to apply payloads. position is the data index.
     */
    public void convertPayload(K baseViewHolder, int position, T item, List<Object> payloads) {

    }

    @NonNull
    @Override
    public K onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getItemLayout(viewType));
    }

    public void setItemViewClickListener(ItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getDefItemViewType(int position) {
        return getItemType(position);
    }


    public void addItem(int position, T t) {
        addData(position, t);
    }

    public void addFirst(T t) {
        addData(0, t);
    }

    public void addLast(T t) {
        addData(t);
    }

    /**
     * A null list is ignored.
     */
    public void addAll2(List<T> list) {
        if (list != null) {
            addData(list);
        }

    }


    /**
     * With pullToRefresh the data is first replaced by an empty list, so position must then be 0
     * for the insert to fit. A null list after a reset leaves the adapter empty.
     */
    public void resetAndInsertAt(boolean pullToRefresh, int position, List<T> list) {
        if (pullToRefresh) {
            setList(new ArrayList<>());
        }
        if (list != null) {
            addData(position, list);
        }
    }

    /**
     * Same reset rule, but appends to the end; a refresh with a null list only clears.
     */
    public void resetAndAddAll(boolean pullToRefresh, List<T> list) {
        if (pullToRefresh) {
            setList(new ArrayList<>());
        }
        if (list != null) {
            addData(list);
        }
    }

    public void clearData() {
        setList(new ArrayList<>());
    }

    public void removeItem(int position) {
        removeAt(position);
    }

    public void deleteElement(T t) {
        remove(t);
    }


    /**
     * innerPosition is the data index, passed to the listener with the item and the holder's root
     * view. position is the adapter index, used to redraw that row after the listener returns.
     */
    private void notifyItemClicked(int innerPosition, XYBaseViewHolder holder, int position, View v) {
        itemClickListener.itemClick(innerPosition, getItem(innerPosition), holder.rootView);
        notifyItemChanged(position);
    }

    @Override
    public void setOnItemClick(@NonNull View v, int position) {
        super.setOnItemClick(v, position);
        // The header count is added back before notifyItemChanged; with two headers, data index 0
        // redraws adapter row 2.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public interface ItemClickListener<T> {
        void itemClick(int position, T t, View view);
    }

    public interface ItemViewClickListener {
        void itemViewClick(BaseNewsAdapter baseAdapter, View view, int position);
    }

    public List<T> getDataList() {
        return getData();
    }

    public T getItemAt(int position) {
        // Returns null for any index outside the data instead of calling getItem out of range, so
        // both -1 and size() give null.
        if (position >= 0 && position < getData().size()) {
            return getItem(position);
        }
        return null;
    }

    public ItemViewClickListener getItemViewClickListener() {
        return itemViewClickListener;
    }

    public interface ItemUpdateListener<T> {
        void onItemUpdated(int position, T t);
    }


}
