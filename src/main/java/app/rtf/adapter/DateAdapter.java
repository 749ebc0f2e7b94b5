/*
 * Shows a strip of EPG dates and marks the selected one with the app theme colour and a visible
 * line. Selection is an index into dates. A tap on an unselected row moves the index, redraws all
 * rows and then reports the tapped DateBean to the listener, while setSelectedIndex moves it with
 * no callback. The theme colour and the Context are captured when a holder is created and then
 * reused by each bind.
 */
package app.rtf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    public final EPGFragment.OnDateSelectListener listener;
    public final List<EPGFragment.DateBean> dates;

    /**
     * Index into dates of the highlighted row, starting at the first date.
     */
    public int selectedIndex = 0;
    public Context context;
    public int itemColor;

    public DateAdapter(List<EPGFragment.DateBean> dates, EPGFragment.OnDateSelectListener listener) {
        this.dates = dates;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pragram_date_item, parent, false);
        itemColor = AppThemeInstance.getInstance().getThemeColorRes();
        return new DateViewHolder(view);
    }

    private void onItemClick(int position, DateViewHolder holder, View it) {
        // With no listener a tap does nothing, not even a visual change. A tap on the row that is
        // already selected is ignored too, so the listener fires only when the selection really
        // changes.
        if (listener != null && position != selectedIndex) {
            selectedIndex = position;
            notifyDataSetChanged();
            listener.onDateSelected(holder.date);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        EPGFragment.DateBean dateBean = dates.get(position);
        holder.date = dateBean;
        String label = dateBean.label;
        // The label is shown when it is set; otherwise the text from getDate is shown.
        holder.dateView.setText(label == null ? dateBean.getDate() : label);
        holder.lineView.setBackgroundColor(itemColor);

        // 设置选中状态
        if (selectedIndex == position) {
            // The selected row gets theme-coloured text and a visible line. The else branch resets
            // both, because holders are recycled between selected and unselected positions.
            holder.dateView.setTextColor(itemColor);
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.theme_black));
            holder.lineView.setVisibility(View.GONE);
        }
        // 绑定点击事件
        holder.rootView.setOnClickListener(it -> onItemClick(position, holder, it));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int index) {
        // Redraws every row but does not notify the listener, so loading data for the new date is
        // left to the caller.
        selectedIndex = index;
        notifyDataSetChanged();
    }


    public class DateViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView dateView;
        public final View lineView;

        public EPGFragment.DateBean date;

        public DateViewHolder(View view) {
            super(view);
            rootView = view;
            dateView = view.findViewById(R.id.tv_date);
            lineView = view.findViewById(R.id.line);
        }
    }
}
