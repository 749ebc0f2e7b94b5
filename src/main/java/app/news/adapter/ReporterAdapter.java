/*
 * Lists reporters, each with a name and an avatar. A click on the whole item is passed to an
 * optional listener. updateReporters either replaces the list or appends to it, then redraws
 * everything. When a reporter has no avatar url, the placeholder icon depends on whether it has a
 * media id.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import click.guard.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class ReporterAdapter extends RecyclerView.Adapter<ReporterAdapter.ReporterViewHolder> {
    public List<ReporterArrBean> reporters;
    public OnReporterClickListener listener;
    /**
     * Holds only the most recently created holder; binding uses the holder passed in, not this
     * field.
     */
    public ReporterViewHolder holder;
    public Context context;

    public ReporterAdapter(Context context, List<ReporterArrBean> reporters) {
        this.reporters = reporters;
        this.context = context;
    }

    /**
     * Only the item reaches the listener; without a listener the click does nothing.
     */
    private void dispatchClick(ReporterArrBean item, View view) {
        if (listener != null) {
            listener.onReporterClick(item);
        }
    }

    /**
     * A refresh replaces the list reference with items. Otherwise items are appended to the
     * current list, which must be non-null and accept additions.
     */
    public void updateReporters(boolean isRefresh, List<ReporterArrBean> items) {
        if (isRefresh) {
            reporters = items;
        } else {
            reporters.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<ReporterArrBean> getReporters() {
        return reporters;
    }

    @Override
    public void onBindViewHolder(ReporterViewHolder holder, int position) {
        ReporterArrBean reporterArrBean = reporters.get(position);
        // A fresh click listener per bind captures this position's bean, so a recycled view
        // reports the item it now shows.
        holder.contentView.setOnClickListener(v -> dispatchClick(reporterArrBean, v));
        holder.nameView.setText(reporterArrBean.getReporterName());
        // Empty avatar url: reporters with no media id get the report icon, the rest the media
        // report icon. Otherwise a circle-style image is loaded at scale 50.
        if (TextUtils.isEmpty(reporterArrBean.getReporterHeadImg())) {
            holder.avatarView.setImageResource(TextUtils.isEmpty(reporterArrBean.getReporterMediaId()) ? R.drawable.ic_report : R.mipmap.ic_media_report);
        } else {
            ImageLoader.loadImageWithScale(ImageLoader.STYLE_CIRCLE, context, holder.avatarView, reporterArrBean.getReporterHeadImg(), 50f);
        }
    }

    @Override
    public int getItemCount() {
        // Precondition: reporters is non-null, including after a refresh.
        return reporters.size();
    }

    @Override
    public ReporterViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_report, parent, false);
        // The background is set once, when the item view is created, not on each bind.
        view.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        holder = new ReporterViewHolder(view);
        return holder;
    }

    public void setOnReporterClickListener(OnReporterClickListener listener) {
        this.listener = listener;
    }

    public interface OnReporterClickListener {
        void onReporterClick(ReporterArrBean reporterArrBean);
    }

    public static class ReporterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public RelativeLayout rootLayout;
        public View contentView;

        /**
         * Child views are looked up once here so binding can reuse them; contentView is the item
         * view itself and serves as the click target.
         */
        public ReporterViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            avatarView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.ll_root);
        }
    }
}
