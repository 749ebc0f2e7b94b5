/*
 * Adapter base for pages that share one layout: it acts as its own BannerHolder, so a subclass
 * supplies a layout id and fills each page in convert. Binding runs the base path first, which
 * sets listeners and calls the empty onItemBound, then calls convert with the item at the real
 * index.
 */
package carousel;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class SingleLayoutAdapter<E> extends BaseListAdapter<E> implements BannerHolder<E> {

    public final int layoutId;

    public SingleLayoutAdapter(int layoutId, List<E> data) {
        this(layoutId, data, false);

    }

    public SingleLayoutAdapter(int layoutId, List<E> data, boolean loop) {
        // this cannot be passed in the super constructor call, so null goes up first and the
        // binder is set right after.
        super(null, data, loop);
        this.layoutId = layoutId;
        super.itemBinder = this;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int realPosition = this.loop ? this.getRealPosition(position) : position;
        convert(holder, data.get(realPosition));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position, @NonNull List<Object> payloads) {
        // The base path ends in this class's two-argument onBindViewHolder, so convert runs first
        // and convertWithPayloads then gets the same item.
        super.onBindViewHolder(holder, position, payloads);
        int realPosition = this.loop ? this.getRealPosition(position) : position;
        convertWithPayloads(holder, data.get(realPosition), payloads);
    }

    public abstract void convert(@NonNull BaseRecyclerHolder holder, E item);

    public void convertWithPayloads(@NonNull BaseRecyclerHolder holder, E item, @NonNull List<Object> payloads) {

    }

    @Override
    public void onItemBound(View view, E item) {

    }


}
