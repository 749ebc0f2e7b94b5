/*
 * Lists program snippets and marks the selected one with a red title and a playing icon. The row
 * layout is fixed at construction from the app theme's list view type. The payload overload lets
 * callers restyle part of a row, swapping only the play icon or the title colour, instead of
 * rebinding it in full.
 */
package app.rtf.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import click.guard.ImageLoader;

import java.util.List;

import advert.DateUtils2;

public class VodSnippetAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {
    public VodSnippetAdapter() {
        // A list view type of 2 picks item_program_snippet, and any other value picks the
        // image-left layout. The theme is read once, so a later theme change needs a new adapter.
        super(AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2 ? R.layout.item_program_snippet : R.layout.item_program_snippet_image_left);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VodProgramBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        // Title colour and play icon both follow isSelect(), so a full bind always matches the
        // bean's selected flag.
        baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), item.isSelect() ? R.color.color_theme_red : R.color.common_title));
        baseViewHolder.setText(R.id.tv_period, DateUtils2.formatPeriod(item.getPeriod()));
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        ImageLoader.loadImageWithScale(ImageLoader.STYLE_NONE, getContext(), ivImg,
                TextUtils.isEmpty(item.getCoverImg_s()) ? item.getCoverImg() : item.getCoverImg_s(),
                R.drawable.vc_default_image_4_3);
        baseViewHolder.setImageResource(R.id.ivPlay, !item.isSelect()?R.drawable.ic_play_tv_program_snippet: R.drawable.ic_rft_video_playing);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VodProgramBean item, @NonNull List<?> payloads) {
        super.convert(baseViewHolder, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object obj : payloads) {
                // Integer payload 1 shows the playing icon, 2 shows the plain play icon, and 0
                // recolours the title from isSelect(). Other values change nothing. For example,
                // payload 1 swaps only the icon and leaves the title colour as it was.
                if (obj instanceof Integer) {
                    final int playType = (int) obj;
                    if (playType == 1) {
                        baseViewHolder.setImageResource(R.id.ivPlay, R.drawable.ic_rft_video_playing);
                    } else if (playType == 2) {
                         baseViewHolder.setImageResource(R.id.ivPlay, R.drawable.ic_play_tv_program_snippet);
                    } else if (playType == 0) {
                        baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), item.isSelect() ? R.color.color_theme_red : R.color.common_title));
                    }
                }
            }
        }
    }
}
