/*
 * Fills broadcast channel cards with the channel name, the current programme name, a rounded cover
 * and a live tag. Parts for which the bean has no data are hidden.
 */
package app.rtf.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import click.guard.ImageLoader;

public class RtfBroadcastAdapter extends BaseQuickAdapter<RTFLiveBean, BaseViewHolderKt> {

    public RtfBroadcastAdapter() {
        super(R.layout.rtf_broadcast_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolder, RTFLiveBean item) {
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        TextView tvChannelName = baseViewHolder.getView(R.id.tv_channel_name);
        TextView tvProgramName = baseViewHolder.getView(R.id.tv_program_name);
        tvChannelName.setText(item.getChannelName());
        String liveProgramName = item.getLiveProgramName();
        // A null or empty programme name hides the line. The else branch re-shows it because a
        // recycled view may arrive hidden.
        if (TextUtils.isEmpty(liveProgramName)) {
            tvProgramName.setVisibility(View.GONE);
        } else {
            tvProgramName.setVisibility(View.VISIBLE);
            tvProgramName.setText(liveProgramName);
        }
        // The cover prefers the small image URL, and the same 4:3 default drawable is passed for
        // both drawable arguments.
        ImageLoader.loadImageWithPlaceholders(ImageLoader.STYLE_ROUNDED, getContext(), ivImg,
                TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(),
                R.drawable.vc_default_image_4_3, R.drawable.vc_default_image_4_3);
        ImageView ivLiveTag = baseViewHolder.getView(R.id.iv_live_tag);
        // The live tag is shown only when the channel has a non-empty url.
        if (TextUtils.isEmpty(item.getUrl())){
            ivLiveTag.setVisibility(View.GONE);
        }else {
            ivLiveTag.setVisibility(View.VISIBLE);
        }
    }
}
