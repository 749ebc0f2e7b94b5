package community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.CommunityListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityListBean;

import app.news.adapter.MultiItemAdapter;

/**
 * The posts of a community, one row each (CommunityListHolder). selectedId is the keyword that
 * titles highlight (a search); loading says whether rows show their plate's name; hasMore whether
 * the image grids open at the first level.
 */
public class CommunityListAdapter extends MultiItemAdapter<CommunityListBean, XYBaseViewHolder> {
    public static final int TYPE_POST = 1;

    private String selectedId;
    private boolean loading;
    private boolean more;

    public CommunityListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_POST, R.layout.community_item_list, CommunityListHolder.class);
    }

    @Override
    public String getItemKey(CommunityListBean item) {
        return item.getId();
    }

    @Override
    public int resolveItemType(CommunityListBean item) {
        return TYPE_POST;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean hasMore() {
        return more;
    }

    public void setHasMore(boolean more) {
        this.more = more;
    }
}
