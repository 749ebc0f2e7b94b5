/*
 * Binds ProgramBean items into rtf_item_eerduos_program rows that show the program name and a
 * cover image with a 3:2 placeholder.
 */
package app.rtf.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import app.imageloader.ImageLoaderFacade;

public class ProgramAdapter extends BaseQuickAdapter<ProgramBean, BaseViewHolder> {

    public ProgramAdapter() {
        super(R.layout.rtf_item_eerduos_program);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ProgramBean item) {
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        tvName.setText(item.getProgramName());
        // The small cover URL from getCover_s is used when it is non-empty; a null or empty value
        // falls back to getCover.
        ImageLoaderFacade.newBuilder(getContext())
                .placeholder(R.drawable.vc_default_image_3_2)
                .load(TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s())
                .into(ivImg);
    }
}
