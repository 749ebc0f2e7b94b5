/*
 * Binds each channel item to one image cell. The only view set is the image, and convert loads the
 * channel's thumbnail into it through the shared image loader.
 */
package news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import click.guard.ImageLoader;

public class ChannelNavAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolderKt> {

    public ChannelNavAdapter() {
        super(R.layout.item_zzgy_ask_politics_mid_nav);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolderKt, ChannelBean s) {
        ImageView img = baseViewHolderKt.getView(R.id.iv_img);
        // The same 1:1 default drawable is passed in both drawable arguments, so the cell shows
        // that default whichever one the loader applies.
        ImageLoader.loadImageWithPlaceholders(1, this.getContext(), img, s.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }
}
