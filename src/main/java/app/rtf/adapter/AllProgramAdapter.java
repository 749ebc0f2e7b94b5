/*
 * Shows ProgramBean entries through MultiItemAdapter as one-photo-left rows bound by
 * AllProgramHolder, with the single registered type returned for every entry.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.AllProgramHolder;

import app.news.adapter.MultiItemAdapter;

public class AllProgramAdapter extends MultiItemAdapter<ProgramBean, XYBaseViewHolder> {

    public static final int TYPE_ONE_PHOTO = 1;

    public AllProgramAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ONE_PHOTO, R.layout.news_item_one_photo_left,
                AllProgramHolder.class);
    }

    @Override
    public int resolveItemType(ProgramBean itemEntity) {
        return TYPE_ONE_PHOTO;
    }

    @Override
    public String getItemKey(ProgramBean programBean) {
        // Each program is keyed by its own id, so two beans with the same id produce the same key.
        return programBean.getId();
    }

}
