package viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one view type of app.adapter.MultiItemAdapter. The adapter creates it by reflection with
 * itself as the only constructor argument.
 */
public abstract class ItemHolder<A extends RecyclerView.Adapter, V extends BaseItemViewHolder, T> {

    private final A adapter;

    public ItemHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void bindData(V holder, T item, int position);
}
