/*
 * Binds live-stream entries into a fixed row layout: a themed circular border, title, start time,
 * cover image with a blurred copy behind it, a subscribe button and a live-state badge. The mode
 * fixed at construction decides how the subscribe button looks, and appointment state is read from
 * a LocalDataManager built from the context. A partial refresh with PAYLOAD_REFRESH_SUBSCRIBE
 * redraws only the button, so a subscribe change shows without reloading images. Taps on the
 * operate icon are reported as child clicks.
 */
package app.me.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import advert.DateUtils2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.imageloader.ImageLoaderFacade;
import app.local.LocalDataManager;
import click.guard.DensityUtils;
import imagerequest.ImageRequest;

import java.util.List;

public class LiveAppointmentAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    /**
     * Payload matched in the partial convert; any other payload is ignored.
     */
    public static final int PAYLOAD_REFRESH_SUBSCRIBE = 0x29a;

    /**
     * Fixed per adapter; it picks between the hidden, subscribed and cancel button looks.
     */
    public final int mode;
    public LocalDataManager             subscribeHelper;
    /**
     * Built once and shared by every row's circle view.
     */
    public GradientDrawable             circleBorder;

    public LiveAppointmentAdapter(Context context, int mode) {
        super(R.layout.item_live_appointment);
        this.mode = mode;
        subscribeHelper = new LocalDataManager(context);
        initCircleBorder(context);
        // Registers the operate icon so its taps reach the child-click listener.
        addChildClickViewIds(R.id.iv_operate);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        // The same drawable instance is set on every row.
        holder.getView(R.id.view_circle).setBackground(circleBorder);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, com.dravator.basic.core.utils.DateFormatUtils.formatSmartDateTime(item.getStartTime()));
        RCImageView ivBackground = holder.getView(R.id.iv_background);
        RCImageView ivImage = holder.getView(R.id.iv_image);
        // One builder feeds both image views; the cover load uses the 16:9 default image for
        // placeholder and error.
        ImageRequest.Builder builder = ImageLoaderFacade.newBuilder(getContext())
                .load(item.getCoverImg());
        ImageRequest.Builder imageBuilder = builder
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        imageBuilder.into(ivImage);
        // The background reuses the same request without placeholders
        imageBuilder
                .placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(ivBackground);
        // Button and badge are drawn by the same methods the partial refresh and later binds use.
        updateSubscribeIcon(holder, item);
        updateLiveStateIcon(holder, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Only an Integer equal to the refresh constant triggers work; each matching
                // payload redraws the icon again.
                if (payload instanceof Integer && (Integer) payload == PAYLOAD_REFRESH_SUBSCRIBE)
                    updateSubscribeIcon(holder, item);
            }
        }
    }

    public final void updateSubscribeIcon(BaseViewHolder holder, LiveNewBean item) {
        ImageView view = holder.getView(R.id.iv_operate);
        // The defaults are the unsubscribed icon and the appointment word, kept when the item is
        // not appointed.
        int id = R.drawable.ic_live_no_subscribe;
        int word = R.string.news_live_appointment;
        // Mode 1 hides the operate icon. Mode 2 shows the subscribed icon for appointed items. Any
        // other mode shows a cancel icon instead. The icon's word goes with it.
        if (mode == 1) {
            view.setVisibility(View.GONE);
            holder.setGone(R.id.tv_operate, true);
            return;
        }
        // Appointment state is looked up by item id on every call, so a change in the local store
        // shows on the next bind or refresh payload.
        if (subscribeHelper.isAppointed(item.getId())) {
            id = mode == 2 ? R.drawable.ic_live_subscribe : R.drawable.ic_live_subscribe_cancel;
            word = mode == 2 ? R.string.news_live_appointed : R.string.live_subscribe_cancel;
        }
        view.setImageResource(id);
        holder.setText(R.id.tv_operate, word);
    }


    public final void updateLiveStateIcon(BaseViewHolder holder, LiveNewBean item) {
        ImageView view = holder.getView(R.id.iv_state);
        // State 1 is preview and 2 is living; any other value, unknown ones included, falls back
        // to the replay badge.
        switch (item.getLiveState()) {
            case 1:
                view.setImageResource(R.drawable.ic_live_preview);
                holder.setText(R.id.tv_live_state_word, R.string.live_state_preview);
                break;
            case 2:
                view.setImageResource(R.drawable.ic_live_living2);
                holder.setText(R.id.tv_live_state_word, R.string.live_living);
                break;
            default:
                view.setImageResource(R.drawable.ic_live_review);
                holder.setText(R.id.tv_live_state_word, R.string.subscribe_xc_replay);
                break;
        }
    }

    public final void initCircleBorder(Context context) {
        circleBorder = new GradientDrawable();
        // The stroke is 1.5 dp converted and truncated to whole pixels, in the theme instance's
        // color value.
        circleBorder.setStroke((int) DensityUtils.dpToPx(1.5f), AppThemeInstance.getInstance().getThemeColorRes());
        circleBorder.setColor(ContextCompat.getColor(context, R.color.white));
        // OVAL with a white fill and stroke draws a ring that is a true circle only on a square
        // view.
        circleBorder.setShape(GradientDrawable.OVAL);
    }
}
