package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's left messages, one row each, bound by LeaveMessageHolder.
 */
public class LeaveMessageAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {
    public final Context context;
    public final List<LeaveMessageBean> data = new ArrayList<>();
    private final LeaveMessageHolder binder = new LeaveMessageHolder(this);

    public LeaveMessageAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows on a refresh, appends them otherwise. */
    public void setData(List<LeaveMessageBean> list, boolean refresh) {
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
        return new XYBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leave_message, parent, false));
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
