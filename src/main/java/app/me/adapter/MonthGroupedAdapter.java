package app.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import grouped.GroupedViewHolder;

/**
 * The account record lists (coins, cash, rewards, gifts): rows grouped by month, each group under
 * a header with its month ("yyyy-MM"), a group with no rows showing the empty row. Subclasses bind
 * the rows; appendData puts new records into the group of their month.
 */
public abstract class MonthGroupedAdapter<T> extends RecyclerView.Adapter<GroupedViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_EMPTY = 3;

    public Context context;
    public ArrayList<GoldListMonthBean<T>> monthGroups = new ArrayList<>();
    /** When set, the first append with no groups yet puts an undated group first. */
    public boolean insertEmptyGroup;

    public MonthGroupedAdapter(Context context) {
        this.context = context;
    }

    public abstract void bindItemView(GroupedViewHolder vh, int oIndex, int iIndex);

    public void bindFooter(GroupedViewHolder vh, int oIndex) {
    }

    /** The layout of the row shown in a group with no rows; 0 shows nothing. */
    public int getEmptyLayoutId(int oIndex, int iIndex) {
        return R.layout.item_empty;
    }

    /** The month ("yyyy-MM") of a record's time "yyyy-MM-dd HH:mm:ss". */
    public String getGroupDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return time.length() >= 7 ? time.substring(0, 7) : time;
    }

    public void appendData(List<T> data) {
        if (insertEmptyGroup && monthGroups.size() == 0) {
            monthGroups.add(newGroup(null));
        }
        if (data != null) {
            for (T bean : data) {
                String date = getGroupDate(getItemTime(bean));
                GoldListMonthBean<T> group = monthGroups.isEmpty() ? null : monthGroups.get(monthGroups.size() - 1);
                if (group == null || !TextUtils.equals(group.getDate(), date)) {
                    group = newGroup(date);
                    monthGroups.add(group);
                }
                group.getList().add(bean);
            }
        }
        notifyDataChanged();
    }

    /** The time that a record is grouped by; subclasses that use appendData name it. */
    public String getItemTime(T bean) {
        return null;
    }

    public void addData(List<T> data) {
        appendData(data);
    }

    public void clear() {
        monthGroups.clear();
        notifyDataChanged();
    }

    public void clearData() {
        clear();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public GoldListMonthBean<T> newGroup(String date) {
        GoldListMonthBean<T> group = new GoldListMonthBean<>();
        group.setDate(date);
        group.setList(new ArrayList<>());
        return group;
    }

    /** The month header over the row at this position, for a pinned header. */
    public String getGroupDateAt(int position) {
        int[] place = locate(position);
        return place == null ? null : monthGroups.get(place[0]).getDate();
    }

    /** {group, row in group or -1 for the header, view type} of an adapter position. */
    public int[] locate(int position) {
        int start = 0;
        for (int o = 0; o < monthGroups.size(); o++) {
            GoldListMonthBean<T> group = monthGroups.get(o);
            boolean header = !TextUtils.isEmpty(group.getDate());
            int rows = rowCount(o);
            if (header && position == start) {
                return new int[]{o, -1, TYPE_HEADER};
            }
            int first = start + (header ? 1 : 0);
            if (position < first + rows) {
                int size = group.getList() == null ? 0 : group.getList().size();
                return new int[]{o, position - first, size == 0 ? TYPE_EMPTY : TYPE_CHILD};
            }
            start = first + rows;
        }
        return null;
    }

    private int rowCount(int o) {
        List<T> list = monthGroups.get(o).getList();
        if (list == null || list.isEmpty()) {
            return getEmptyLayoutId(o, 0) == 0 ? 0 : 1;
        }
        return list.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int o = 0; o < monthGroups.size(); o++) {
            count += (TextUtils.isEmpty(monthGroups.get(o).getDate()) ? 0 : 1) + rowCount(o);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[2];
    }

    @NonNull
    @Override
    public GroupedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.item_gold_month
                : viewType == TYPE_EMPTY ? getEmptyLayoutId(0, 0) : R.layout.item_cash_child;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GroupedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupedViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[2] == TYPE_HEADER) {
            holder.setText(R.id.tv_month, monthGroups.get(place[0]).getDate());
        } else if (place[2] == TYPE_CHILD) {
            bindItemView(holder, place[0], place[1]);
        }
    }
}
