/*
 * Lists one day's programme guide and styles each row by comparing its start and end times with
 * the current clock. Future programmes are grey and disabled, the running one carries a live
 * status, and ended ones are enabled and can be highlighted only when replayable is true.
 * selectedBean, matched by id, marks what is being played. A tap on a different row sets it,
 * requests a full redraw and then calls the listener with the bean and its position.
 */
package app.rtf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.util.List;

import com.blankj.utilcode.util.TimeUtils;

public class EpgAdapter extends RecyclerView.Adapter<EpgAdapter.EpgViewHolder> {


    public final List<EPGBean> items;
    public final EPGFragment.OnProgramClickListener listener;
    /**
     * When false, programmes that have already ended are greyed out and disabled rather than
     * offered for replay.
     */
    public boolean replayable;
    /**
     * Matched against rows by getId() rather than by reference, so a fresh bean with the same id
     * still counts as selected.
     */
    public EPGBean selectedBean = null;
    /**
     * Assigned whenever a row in the live window is bound, so it stays null until such a row has
     * been bound.
     */
    public EPGBean playingBean = null;

    public Context context;

    public EpgAdapter(boolean replayable, List<EPGBean> items, EPGFragment.OnProgramClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.replayable = replayable;
    }

    @NonNull
    @Override
    public EpgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_pragram_item, parent, false);
        return new EpgViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(@NonNull EpgViewHolder holder, final int position) {
        holder.bean = items.get(position);

        holder.timeView.setText(TimeUtils.millis2String(holder.bean.getStartTime(), "HH:mm"));
        holder.titleView.setText(holder.bean.getTitle());
        // Hidden by default and shown only by the live branch and the selected-replay branch, so a
        // recycled row never keeps a stale status.
        holder.statusView.setVisibility(View.GONE);
        // Worked case with now at 10:00: a 09:00–11:00 programme lands in the live branch, an
        // 11:00 start lands in the future branch, and a programme that ended at 09:30 lands in the
        // ended branch.
        long now = System.currentTimeMillis();
        int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        // A start strictly after now means not yet aired. The row is disabled so taps on it are
        // not acted on.
        if (holder.bean.getStartTime() > now) {
            //未开播
            holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
            holder.timeView.setTypeface(Typeface.DEFAULT);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
            holder.titleView.setTypeface(Typeface.DEFAULT);
            holder.rootView.setEnabled(false);
        } else if (holder.bean.getEndTime() > now) {
            // In the live window the selected row is bold in the theme colour and any other live
            // row is plain black. Both get the live status text in the theme colour.
            if (selectedBean != null && selectedBean.getId().equals(holder.bean.getId())) {
                //正在播放直播
                holder.timeView.setTextColor(themeColor);
                holder.timeView.setTypeface(Typeface.DEFAULT_BOLD);
                holder.titleView.setTextColor(themeColor);
                holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                //直播中但未选中
                holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_black));
                holder.timeView.setTypeface(Typeface.DEFAULT);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_black));
                holder.titleView.setTypeface(Typeface.DEFAULT);
            }
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("直播中");
            holder.statusView.setTextColor(themeColor);
            // Records the live programme as a side effect of binding; binding another live row
            // overwrites it.
            playingBean = holder.bean;
            holder.rootView.setEnabled(true);
        } else {
            // Ended programme. It is enabled only in replayable mode, where the selected one is
            // shown bold in the theme colour with the playing status.
            if (replayable) {
                //已过时且可回看
                holder.rootView.setEnabled(true);
                if (selectedBean != null && selectedBean.getId().equals(holder.bean.getId())) {
                    //正在回看的节目
                    holder.timeView.setTextColor(themeColor);
                    holder.timeView.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.titleView.setTextColor(themeColor);
                    holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText("正在播放");
                    holder.statusView.setTextColor(themeColor);
                } else {
                    //已过时的直播
                    holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_black));
                    holder.timeView.setTypeface(Typeface.DEFAULT);
                    holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_black));
                    holder.titleView.setTypeface(Typeface.DEFAULT);
                }

            } else {
                //已过时的直播
                holder.timeView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                holder.timeView.setTypeface(Typeface.DEFAULT);
                holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
                holder.rootView.setEnabled(false);
                holder.titleView.setTypeface(Typeface.DEFAULT);
            }
        }

        // 绑定点击事件
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored when there is no listener or when the tapped programme is already
                // selected by id. Otherwise the selection is updated and the refresh requested
                // before the callback runs.
                if (listener != null && (selectedBean == null || !selectedBean.getId().equals(holder.bean.getId()))) {
                    selectedBean = holder.bean;
                    notifyDataSetChanged();//刷新界面 使播放效果生效
                    // position is the value captured when this row was bound.
                    listener.onProgramClick(holder.bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedBean(EPGBean bean) {
        // Sets the selection without refreshing, so rows restyle only after the caller triggers a
        // redraw.
        selectedBean = bean;
    }


    public class EpgViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView timeView;
        public TextView titleView;
        public TextView statusView;
        public EPGBean bean;

        public EpgViewHolder(View view) {
            super(view);
            rootView = view;
            timeView = view.findViewById(R.id.tv_time);
            titleView = view.findViewById(R.id.tv_title);
            statusView = view.findViewById(R.id.tv_status);
        }
    }
}
