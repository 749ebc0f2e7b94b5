package ti;

/**
 * Binds one kind of row of an adapter: the adapter that owns it, and bindData for each row.
 */
public abstract class ItemHolder<A, VH extends BaseItemViewHolder, T> {

    protected final A adapter;

    public ItemHolder(A adapter) {
        this.adapter = adapter;
    }

    public abstract void bindData(VH viewHolder, T bean, int position);
}
