/*
 * Shows a live room's goods as plain TextView rows built in code, one per ShopBean. updateData and
 * clearData change the list that binding reads. A tap reports the row's current item and index to
 * the ShopActionListener.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.allive.ShopBean;

import java.util.ArrayList;
import java.util.List;

import listener.ShopActionListener;

/** The goods of a live room's shop; a tap on a row asks for its explanation. */
public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ShopBean> data = new ArrayList<>();
    private int type;
    private ShopActionListener listener;

    public ShopListAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(ShopActionListener listener) {
        this.listener = listener;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /** Replaces the rows when clear is set, else appends the page. */
    public void updateData(boolean clear, List<ShopBean> list) {
        // With clear set the page replaces the list; without it the page is appended. A null page
        // changes nothing but still redraws the rows.
        if (clear) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ShopBean getItem(int position) {
        // An index outside the list throws an IndexOutOfBoundsException.
        return data.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // The padding is in raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopBean shop = data.get(position);
        ((TextView) holder.itemView).setText(shop.getId());
        // Rows whose explain state is 3 are shown selected. Any other value clears the selection
        // on a recycled row.
        holder.itemView.setSelected(shop.getExplainState() == 3);
        holder.itemView.setOnClickListener(v -> {
            // The index is read at tap time and NO_POSITION is skipped. The item is looked up
            // fresh, so it matches the row after any moves.
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onExplainClick(data.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
