/*
 * Binds appointed live rows from a news list: the title, a time, and an appoint or cancel control
 * made of an icon and a label. Whether a live counts as appointed comes from the server flag or
 * from LocalDataManager. The payload convert does a full rebind, so a payload change and a plain
 * change redraw a row the same way.
 */
package adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.me.R;

import app.local.LocalDataManager;

import java.util.List;

/**
 * Appointed live rows of the old news list: title, start time and the appoint/cancel icon.
 * listType 1 is the history list and hides the icon; the icon is the only clickable child.
 */
public class NewsAppointmentAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public final int listType;
    /**
     * The local record of appointments is created with the adapter's context. It counts alongside
     * the server's flag.
     */
    public final LocalDataManager appointStore;

    public NewsAppointmentAdapter(Context context, int listType) {
        super(R.layout.item_live_appointment);
        this.listType = listType;
        appointStore = new LocalDataManager(context);
        // Only the icon is registered, so taps on the label or the row body are not reported as
        // child clicks.
        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        NewsLiveBean live = item.getLiveBean();
        // The live's start time is used when present, otherwise the item's publish time.
        holder.setText(R.id.tv_time, live != null && live.getBegintime() != null ? live.getBegintime() : item.getPublishTime());
        ImageView operate = holder.getView(R.id.iv_operate);
        // Items without live data lose the control as well, and both the icon and the label are
        // hidden.
        if (listType == 1 || live == null) {
            operate.setVisibility(android.view.View.GONE);
            holder.setGone(R.id.tv_operate, true);
            return;
        }
        operate.setVisibility(android.view.View.VISIBLE);
        // Either source is enough. A flag other than 1 still counts as appointed when the local
        // store lists the live's id.
        boolean appointed = live.getIsAppointment() == 1 || appointStore.isAppointed(live.getId());
        operate.setImageResource(appointed ? R.drawable.ic_live_subscribe_cancel : R.drawable.ic_live_no_subscribe);
        holder.setGone(R.id.tv_operate, false);
        holder.setText(R.id.tv_operate, appointed ? R.string.live_subscribe_cancel : R.string.news_live_appointment);
    }

    /** The list redraws rows with a payload (666) after an appointment changes. */
    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item, @NonNull List<?> payloads) {
        // The payload is ignored and the row is fully rebound.
        convert(holder, item);
    }
}
