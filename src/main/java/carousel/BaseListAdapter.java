/*
 * Feeds a list to a RecyclerView whose pages fill a ViewPager2, inflating each page from the
 * layout id its BannerHolder supplies and passing each bound view and item to that holder. With
 * loop on, the adapter reports LOOP_MULTIPLIER times the real count and folds each adapter
 * position back to a real index with a modulo, so the pager can scroll far either way from
 * getStartPosition. Click and long-click listeners are attached at bind time with the real index,
 * so callbacks receive items by their index in data.
 */
package carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.carousel.OnItemClickListener;
import com.dravator.carousel.OnItemLongClickListener;

import java.util.List;

public class BaseListAdapter<E> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    /**
     * Number of virtual copies of the list shown when looping; with 4 items, getItemCount reports
     * 4000.
     */
    public static final int LOOP_MULTIPLIER = 1000;

    /**
     * Supplies the layout id and receives every bound view with its item; onCreateViewHolder and
     * onBindViewHolder both use it, so it must be set before the adapter is attached.
     */
    public BannerHolder<E> itemBinder;

    public OnItemClickListener<E> clickListener;

    public OnItemLongClickListener<E> longClickListener;


    public List<E> data;

    public boolean loop;

    /**
     * Looks up the item by the real index captured at bind time; if data has shrunk since then,
     * getItem returns null and the listener gets null with the old index.
     */
    private void dispatchItemClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(getItem(position), position);
        }
    }

    /**
     * Always returns true, which tells Android the long press is consumed, so no ordinary click
     * follows it, even when no long-click listener is set.
     */
    private boolean dispatchItemLongClick(int position, View view) {
        if (longClickListener != null) {

            longClickListener.onItemLongClick(getItem(position), position);
        }

        return true;
    }

    /**
     * Replaces the listeners on every bind, so a recycled view does not keep the index of the item
     * it showed before.
     */
    public void bindItemListeners(View v, int position) {
        v.setOnClickListener(view -> dispatchItemClick(position, view));
        v.setOnLongClickListener(view -> dispatchItemLongClick(position, view));
    }


    public BannerHolder<E> getItemBinder() {
        return itemBinder;
    }

    /**
     * Middle of the virtual range, computed whether or not loop is on. With 5 items: 5 * 1000 =
     * 5000, shifted right gives 2500, and 2500 % 5 = 0, so the pager opens on the first real item
     * with about 2500 pages on each side.
     */
    public int getStartPosition() {

        return (this.getRealItemCount() * LOOP_MULTIPLIER) >> 1;
    }

    @NonNull
    public List<E> getData() {
        return data;
    }

    @Nullable
    public E getItem(@IntRange(from = 0L) int position) {
        // Out-of-range indexes, negatives included, give null rather than throwing; data itself
        // must not be null here.
        if (position >= 0 && position < data.size()) {
            return this.data.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return loop ? this.getRealItemCount() * LOOP_MULTIPLIER : this.getRealItemCount();
    }

    public int getRealItemCount() {
        return data == null ? 0 : data.size();

    }

    public int getRealPosition(int position) {
        int realCount = this.getRealItemCount();
        // Folds a virtual position into 0..count-1, e.g. position 7 with 3 items gives 1; an empty
        // list maps every position to 0 instead of dividing by zero.
        return realCount == 0 ? 0 : position % realCount;

    }

    public boolean isLoop() {
        return this.loop;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        int realPosition = loop ? this.getRealPosition(position) : position;
        itemBinder.onItemBound(holder.itemView, data.get(realPosition));

        bindItemListeners(holder.itemView, realPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView.Adapter's default passes this on to the two-argument onBindViewHolder, so a
        // payload update rebinds the whole item.
        super.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemBinder.getLayoutId(), parent, false);
        // A page fills its ViewPager2, which accepts no other size.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseRecyclerHolder vh = new BaseRecyclerHolder(itemView);

        return vh;
    }

    public void setItemBinder(BannerHolder<E> holdView) {
        this.itemBinder = holdView;
    }

    public void setData(List<E> data) {
        // Keeps the caller's list reference; later edits to that same list need their own notify
        // call.
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnItemClickListener(OnItemClickListener<E> clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<E> clickListener) {
        this.longClickListener = clickListener;
    }

    public BaseListAdapter(BannerHolder<E> holdView, List<E> data) {
        this(holdView, data, false);
    }

    public BaseListAdapter(BannerHolder<E> holdView, List<E> data, boolean loop) {
        this.itemBinder = holdView;
        this.data = data;
        this.loop = loop;
    }
}
