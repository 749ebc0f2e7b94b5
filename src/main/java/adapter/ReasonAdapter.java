package adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

import java.util.List;

import app.adapter2.BaseItemAdapter;
import entity.ReasonItem;

/**
 * The report reasons of the live report screen, one cell each; a checked reason is shown
 * selected. getAccusationType joins the checked reasons' names for the report request.
 */
public class ReasonAdapter extends BaseItemAdapter<ReasonItem, RecyclerView.ViewHolder> {

    public ReasonAdapter(Context context, List<ReasonItem> data) {
        super(context, data);
    }

    public List<ReasonItem> getData() {
        return data;
    }

    /** The names of the checked reasons, comma separated; empty when none is checked. */
    public String getAccusationType() {
        StringBuilder builder = new StringBuilder();
        for (ReasonItem item : data) {
            if (item.isChecked()) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(item.getName());
            }
        }
        return builder.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_report_reason;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, ReasonItem item, int position) {
        TextView tvReason = holder.itemView.findViewById(R.id.tv_reason);
        tvReason.setText(item.getName());
        tvReason.setSelected(item.isChecked());
    }
}
