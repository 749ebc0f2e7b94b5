/*
 * Shows on-demand programs with a cover, a title colored by selection and a check mark, using a
 * layout supplied by the caller. A full bind derives everything from item.isSelect(). The payload
 * overload lets callers send Integer codes that update only part of a row.
 */
package app.rtf.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import java.util.List;

public class VodSelectableAdapter extends BaseQuickAdapter<VodProgramBean, XYBaseViewHolder> {

    /**
     * Payload codes read only by the partial-bind overload; a full bind ignores them.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_PLAYING = 2;

    public VodSelectableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, VodProgramBean item) {
        holder.setTextOrHide(R.id.tv_name, item.getTitle());
        // Selected titles use the theme red and others the common title color; the TYPE_NORMAL
        // payload repeats this same rule.
        holder.setTextColor(R.id.tv_name,
                        ContextCompat.getColor(getContext(),item.isSelect() ? R.color.color_theme_red : R.color.common_title));
        holder.setImage(R.id.iv_img, item.getCoverImg());
        ImageView ivImg = holder.getView(R.id.iv_img);
        ImageLoadHelper.getInstance().loadImageWithRatio(holder.getContext(), ivImg, 2, "16:9", 75);
        // A full bind shows the check mark for selected items and hides it for unselected items.
        holder.setViewVisible(R.id.select_iv,item.isSelect());
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, VodProgramBean item, @NonNull List<?> payloads) {
        // After the base call, each Integer payload applies one partial update. TYPE_SELECTED
        // shows the check mark and TYPE_PLAYING hides it, both regardless of item.isSelect(),
        // while TYPE_NORMAL only recolors the title from isSelect(). Other codes and payloads that
        // are not Integers change nothing.
        super.convert(holder, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int type = (int) payload;
                    if(type == TYPE_SELECTED){
                        holder.setViewVisible(R.id.select_iv,true);
                    }else if(type == TYPE_PLAYING){
                        holder.setViewVisible(R.id.select_iv,false);
                    }else if(type == TYPE_NORMAL){
                        holder.setTextColor(R.id.tv_name,
                                ContextCompat.getColor(getContext(),
                                        item.isSelect() ? R.color.color_theme_red :
                                                R.color.common_title));
                    }
                }
            }
        }
    }
}
