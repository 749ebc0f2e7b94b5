/*
 * Keeps one list of items and shows each item as a row inflated from the single layout id given to
 * the constructor. The row's content is filled by the binder object, which gets the holder, the
 * item and its position. setData fills the list that getItemCount and onBindViewHolder both read.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import video.BaseVideoListAdapter;

/**
 * A list of rows of one layout, each bound by the subclass's holder binder (set in its constructor).
 */
public abstract class BinderListAdapter<K> extends RecyclerView.Adapter<XYBaseViewHolder> {
    public final Context context;
    public final List<K> data = new ArrayList<>();
    private final int layoutId;
    /**
     * This is read on every bind with no null check, so a subclass must assign it in its
     * constructor, before the first row is bound.
     */
    protected BaseVideoListAdapter<?, XYBaseViewHolder, K> binder;

    protected BinderListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** Replaces the rows on a refresh, appends them otherwise. */
    public void setData(List<K> list, boolean refresh) {
        if (refresh) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        // Both replacing and appending redraw every row. For example, appending 10 items to 20
        // rebinds all 30.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies the layout params.
        return new XYBaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        binder.bindData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
