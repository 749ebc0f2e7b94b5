/*
 * Shows on-demand programs as rows with a cover, a title, a formatted duration and a play-state
 * icon. The icon depends on two inputs together: playingId, which the caller sets, and whether the
 * shared GSYVideoManager player is playing at bind time. The payload overload lets the caller
 * refresh only that icon by sending an Integer payload instead of rebinding the whole row.
 */
package app.rtf.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import java.util.List;

import advert.DateUtils2;
import app.imageloader.ImageLoaderFacade;

public class OnDemandAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public static int TYPE_ITEM = 1;

    /**
     * Id of the program the caller marks as current. TextUtils.equals treats two nulls as equal,
     * so while this is null, a row whose item id is also null can still match.
     */
    public String playingId;

    public OnDemandAdapter() {
        super(R.layout.rft_list_item_on_demand);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VodProgramBean item) {
        ImageView imgCover = holder.getView(R.id.iv_img);
        ImageView imgState = holder.getView(R.id.iv_play_state);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);

        tvTitle.setText(item.getTitle());

        tvTime.setText(DateUtils2.formatDuration(item.getPeriod()));

        ImageLoaderFacade.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getCoverImg())
                .into(imgCover);

        // ic_play appears only on the row matching playingId while the player is actually playing;
        // a paused or stopped player puts ic_pause on every row.
        if (TextUtils.equals(playingId, item.getId()) && GSYVideoManager.instance().isPlaying()) {
            imgState.setImageResource(R.drawable.ic_play);
        } else {
            imgState.setImageResource(R.drawable.ic_pause);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VodProgramBean item, @NonNull List<?> payloads) {
        // After the base call, each Integer payload reapplies the full-bind play-state rule to the
        // icon alone; payloads of other types are ignored.
        super.convert(holder, item, payloads);

        ImageView imgState = holder.getView(R.id.iv_play_state);

        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                if (TextUtils.equals(playingId, item.getId()) && GSYVideoManager.instance().isPlaying()) {
                    imgState.setImageResource(R.drawable.ic_play);
                } else {
                    imgState.setImageResource(R.drawable.ic_pause);
                }
            }
        }
    }

    public String getPlayingId() {
        return playingId;
    }

    /**
     * Storing the id refreshes no rows; the caller must notify the adapter, for example with an
     * Integer payload, before icons change.
     */
    public void setPlayingId(String playingId) {
        this.playingId = playingId;
    }
}
