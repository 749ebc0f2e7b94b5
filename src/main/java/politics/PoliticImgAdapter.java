/*
 * Lists attachment items in MultiItemAdapter under one view type, TYPE_IMAGE, each drawn by
 * PoliticImgItemHolder with the detail image item layout.
 */
package politics;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticImgItemHolder;

import app.news.adapter.MultiItemAdapter;

public class PoliticImgAdapter extends MultiItemAdapter<AttachBean, XYBaseViewHolder> {

    public static final int TYPE_IMAGE = 0;

    public PoliticImgAdapter(Context context) {
        super(context);
        registerHolder(TYPE_IMAGE, R.layout.item_politic_detail_img_item, PoliticImgItemHolder.class);
    }
    @Override
    public int resolveItemType(AttachBean attachBean) {
        return TYPE_IMAGE;
    }

    /**
     * No item key is supplied for attachments; every item resolves to TYPE_IMAGE.
     */
    @Override
    public String getItemKey(AttachBean attachBean) {
        return null;
    }
}
