package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;

import java.util.ArrayList;
import java.util.List;

import click.guard.ImageLoader;
import viewholder.BaseItemViewHolder;

/**
 * The newspaper issues to choose from: each cell shows the front page and its name. A
 * tap hands the issue to the item click listener.
 */
public class PaperAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, LastPeriodBean item, android.view.View view);
    }

    private final Context context;
    private final List<LastPeriodBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PaperAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the list when clear is true, else appends to it; a null list adds nothing. */
    public void setData(boolean clear, List<LastPeriodBean> list) {
        if (clear) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseItemViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_news_paper_period, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemViewHolder holder, int position) {
        LastPeriodBean item = data.get(position);
        ImageView ivPaper = holder.itemView.findViewById(R.id.iv_paper);
        ImageLoader.load(1, context, ivPaper, item.getPeriodImg(), R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
        TextView tvName = holder.itemView.findViewById(R.id.tv_paper_name);
        tvName.setText(item.getName());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
