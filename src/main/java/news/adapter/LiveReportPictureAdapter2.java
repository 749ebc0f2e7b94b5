/*
 * Shows live report pictures in a grid, one image per cell, loaded through Glide with the square
 * 1:1 default as placeholder and error image.
 */
package news.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;

public class LiveReportPictureAdapter2 extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {
    public LiveReportPictureAdapter2() {
        super(R.layout.item_live_room_grid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // The thumbnail URL is preferred; when it is null or empty the original URL is loaded
        // instead, so a picture without a thumbnail still shows.
        RequestBuilder requestBuilder = Glide.with(getContext())
                .load(!TextUtils.isEmpty(item.getThumbnail()) ? item.getThumbnail() : item.getOriginal())
                .error(R.drawable.vc_default_image_1_1)
                .placeholder(R.drawable.vc_default_image_1_1);
        requestBuilder.into(ivImage);
    }
}
