/*
 * Lays out one live channel card in a RecyclerView. Its width is a fixed share of the screen, and
 * its side margins depend on its position and the adapter's item count. It then shows the cover,
 * the channel name, the current program name unless the channel is shielded, and a live tag whose
 * color follows the theme when the channel has a URL.
 */
package com.dravator.basic.rft.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rtf.adapter.LiveChannelAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;

import click.guard.DensityUtil2;
import click.guard.ImageLoader;

public class RftLiveHolder extends BaseVideoListAdapter<LiveChannelAdapter, XYBaseViewHolder, RTFLiveBean> {

    public ImageView iv;
    private final  int marginSize = 12;
    public RftLiveHolder(LiveChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RTFLiveBean item, int position) {
        View rl = holder.getView(R.id.rl_root);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // 206/375 of the screen width, multiplied before dividing so integer math keeps precision:
        // a 1080px screen gives 222480 / 375 = 593px.
        layoutParams.width = DensityUtil2.getScreenWidth(rl.getContext()) * 206 / 375;

        // The cast needs the row's parent to be a RecyclerView; any other layout params type
        // throws ClassCastException.
        RecyclerView.LayoutParams rLayoutParams = (RecyclerView.LayoutParams) layoutParams;
        rLayoutParams.leftMargin = DensityUtil2.dp2px(3);
        rLayoutParams.rightMargin = DensityUtil2.dp2px(3);
        // Only the first matching branch applies, giving a 12dp outer margin instead of 3dp. With
        // 4 items, positions 0 and 1 get 12dp left and positions 2 and 3 get 12dp right. With 6
        // items, 0 and 1 get it on the left and 4 and 5 on the right. A single item gets only the
        // left 12dp.
        if(position ==0) {
            rLayoutParams.leftMargin = DensityUtil2.dp2px(marginSize);
        }else if(getAdapter().getItemCount() > 3 && position == 1){
            rLayoutParams.leftMargin = DensityUtil2.dp2px(marginSize);
        }else if(getAdapter().getItemCount() == 4 && position == 2) {
            rLayoutParams.rightMargin = DensityUtil2.dp2px(marginSize);
        }else if (position == getAdapter().getItemCount() - 1) {
            rLayoutParams.rightMargin = DensityUtil2.dp2px(marginSize);
        } else if(getAdapter().getItemCount() % 2 == 0 && getAdapter().getItemCount() > 5
                && position == getAdapter().getItemCount() - 2) {
            rLayoutParams.rightMargin = DensityUtil2.dp2px(marginSize);
        }else {
            rLayoutParams.leftMargin = DensityUtil2.dp2px(3);
            rLayoutParams.rightMargin = DensityUtil2.dp2px(3);
        }
        rl.setLayoutParams(rLayoutParams);

        iv = holder.getImageView(R.id.iv_img);
        ImageLoader.loadImageWithPlaceholders(2, holder.getContext(), iv, TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);

        holder.setTextOrHide(R.id.tv_name, item.getChannelName());
        TextView channelName = holder.getTextView(R.id.tv_channel_name);
        if (item.getShieldStatus() == 0) {
            channelName.setText(item.getLiveProgramName());
        } else {
            // A nonzero shield status clears the text instead of leaving a reused view's old
            // program name.
            channelName.setText("");
        }
        //直播地址标志
        ImageView liveTagIv = (ImageView) holder.getView(R.id.iv_live_tag);
        if(TextUtils.isEmpty(item.getUrl())){
            liveTagIv.setVisibility(View.INVISIBLE);

        }else {
            liveTagIv.setVisibility(View.VISIBLE);
            if(AppThemeInstance.getInstance().getThemeIndex() == 0){
                liveTagIv.setImageResource(R.drawable.ic_iv_push_url_tag_blue);
            }else {
                liveTagIv.setImageResource(R.drawable.ic_iv_push_url_tag_red);
            }
        }
    }
}
