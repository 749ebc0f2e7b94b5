/*
 * Lists live report entries as scene video cards. Every item resolves to VIEW_TYPE_SCENE, the only
 * type registered, so each row uses one layout and LiveManySceneVideoHolder.
 */
package news.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.holder.LiveManySceneVideoHolder;

import app.news.adapter.MultiItemAdapter;

public class LiveManySceneVideoAdapter extends MultiItemAdapter<LiveReportBean, XYBaseViewHolder> {

    public static final int VIEW_TYPE_SCENE= 1;

    public LiveManySceneVideoAdapter(Context context) {
        super(context);
        registerHolder(VIEW_TYPE_SCENE, R.layout.item_live_manu_scene_video, LiveManySceneVideoHolder.class);
    }

    @Override
    public String getItemKey(LiveReportBean liveReportBean) {
        // The key is the report id, not the row position, so reordering the data keeps each row's
        // key.
        return liveReportBean.getId();
    }

    @Override
    public int resolveItemType(LiveReportBean liveReportBean) {
        return VIEW_TYPE_SCENE;
    }
}
