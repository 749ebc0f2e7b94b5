/*
 * Lists on-demand programs as either video or audio rows. Both row kinds are bound by the same
 * holder class using different layouts. The type applies to the whole adapter: resolveItemType
 * ignores the item and returns viewType, so changing it affects every row. selectMode is only
 * stored here for other code to read.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftProgramListHolder;

import app.news.adapter.MultiItemAdapter;

public class VodProgramAdapter2 extends MultiItemAdapter<VodProgramBean, XYBaseViewHolder> {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    public int viewType = TYPE_VIDEO;
    public boolean selectMode = false;

    public VodProgramAdapter2(Context context) {
        super(context);

        registerHolder(TYPE_VIDEO, R.layout.item_rft_video, RftProgramListHolder.class);
        registerHolder(TYPE_AUDIO, R.layout.rft_audio_item, RftProgramListHolder.class);
    }

    @Override
    public String getItemKey(VodProgramBean rtfVod) {
        // 节目 Item 唯一 key
        return rtfVod.getId();
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int resolveItemType(VodProgramBean item) {
        return viewType;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Changing the type rebinds nothing, so the list must be refreshed before the other layout
     * appears. Only TYPE_VIDEO and TYPE_AUDIO have holders registered here.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
