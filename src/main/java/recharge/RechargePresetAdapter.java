/*
 * Holds the option list by reference and replaces a null list with an empty one, so counting and
 * binding need no null checks; setData swaps the list and redraws every row. Each row shows the
 * option's id and takes its selected look from the option's select flag. A tap only reports the
 * row; changing which option is selected and redrawing it is left to the listener.
 */
package recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import java.util.ArrayList;
import java.util.List;

/** The grid of recharge options; the selected one is marked, and a tap reports its position. */
public class RechargePresetAdapter extends RecyclerView.Adapter<RechargePresetAdapter.PresetHolder> {

    private final Context context;
    private List<RechargePresetBean> data;
    private OnItemClickListener onItemClickListener;

    public RechargePresetAdapter(Context context, List<RechargePresetBean> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setData(List<RechargePresetBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PresetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PresetHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_preset, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PresetHolder holder, int position) {
        RechargePresetBean bean = data.get(position);
        holder.name.setText(bean.getId());
        // The mark follows the view's selected state, so it moves only after an option's flag
        // changes and its row is bound again.
        holder.name.setSelected(bean.getSelect());
        holder.itemView.setOnClickListener(v -> {
            // Read at the click, so a row that has moved since binding reports its current index,
            // and a click on a row being removed is ignored.
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(index, data.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RechargePresetBean bean);
    }

    static class PresetHolder extends RecyclerView.ViewHolder {
        final TextView name;

        PresetHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_preset);
        }
    }
}
