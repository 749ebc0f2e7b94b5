/*
 * Renders live channels as a cover image plus a name, and marks the one whose id equals selectedId
 * with a check background and a larger cover frame. Selection lives only in selectedId, and
 * setSelectedId redraws every row so the old and the new selection both restyle.
 */
package app.rtf.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import app.imageloader.ImageLoaderFacade;
import click.guard.DensityUtils;

public class ChannelAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolder> {

    /**
     * Compared with each item's id through TextUtils.equals, so a null value matches only an item
     * whose id is also null.
     */
    public String selectedId;

    public ChannelAdapter() {
        super(R.layout.rtf_item_eerduos_channel);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, RTFLiveBean item) {
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        ImageView ivImgCover = baseViewHolder.getView(R.id.iv_img_cover);
        // Prefers the small cover from getCoverImg_s and falls back to getCoverImg when that is
        // null or empty.
        ImageLoaderFacade.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s())
                .into(ivImg);
        baseViewHolder.setText(R.id.tv_name, item.getChannelName());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImgCover.getLayoutParams();
        // The selected frame is 62 by 62 and the unselected frame is 52 by 52, both passed through
        // DensityUtils.toPx. Each branch sets the background and both dimensions, so a recycled
        // view never keeps the other state's size.
        if (TextUtils.equals(item.getId(), selectedId)) {
            ivImgCover.setBackgroundResource(R.drawable.ic_channel_check);
            layoutParams.height = (int) DensityUtils.toPx(62f);
            layoutParams.width = (int) DensityUtils.toPx(62f);
        } else {
            ivImgCover.setBackgroundResource(R.drawable.ic_channel_unchecked);
            layoutParams.height = (int) DensityUtils.toPx(52f);
            layoutParams.width = (int) DensityUtils.toPx(52f);
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
