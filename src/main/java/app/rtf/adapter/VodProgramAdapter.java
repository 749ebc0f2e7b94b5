/*
 * Binds on-demand program entries into item_on_demand rows with a title, creation time, broadcast
 * period and cover image.
 */
package app.rtf.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import click.guard.ImageLoader;
import advert.DateUtils2;

public class VodProgramAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {

    public VodProgramAdapter() {
        super(R.layout.item_on_demand);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VodProgramBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        String time = DateUtils2.formatDateTime(item.getCreatetime(), false);
        baseViewHolder.setText(R.id.tv_time, time);
        // The period is formatted as yyyy-MM-dd and then placed into the period_format string
        // resource as its argument.
        baseViewHolder.setText(R.id.tv_period, getContext().getString(R.string.period_format,
                DateUtils2.formatDate(item.getPeriod(), "yyyy-MM-dd")));
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        // The cover falls back from the small image URL to the full one when the small URL is null
        // or empty, and a 4:3 placeholder is used.
        ImageLoader.loadImageWithScale(ImageLoader.STYLE_NONE, getContext(), ivImg,
                TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(),
                R.drawable.vc_default_image_4_3);
    }

}
