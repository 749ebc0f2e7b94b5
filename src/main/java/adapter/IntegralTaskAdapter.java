package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.IntegralTaskHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily points tasks, one row each, bound by IntegralTaskHolder.
 */
public class IntegralTaskAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {
    public final Context context;
    public final List<IntegralTaskBean> data = new ArrayList<>();
    private final IntegralTaskHolder binder = new IntegralTaskHolder(this);

    public IntegralTaskAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows on a refresh, appends them otherwise. */
    public void setData(List<IntegralTaskBean> list, boolean refresh) {
        if (refresh) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XYBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_task, parent, false));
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
