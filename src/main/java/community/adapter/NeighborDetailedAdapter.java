package community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.CommunityNoCommentHolder;
import com.dravator.basic.community.holder.NeighborDetailedCommentHolder;
import com.dravator.basic.community.holder.NeighborDetailedTopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

import java.util.List;

import app.news.adapter.MultiItemAdapter;

/**
 * A community post's page: the post itself (the row that carries the post as totalBean), its
 * comments and, when it has none, a "no comment" row (style 2). A tap on a row's praise or reply reaches the list's
 * item-child listener. selectedPosition holds the height of the post row once laid out.
 */
public class NeighborDetailedAdapter extends MultiItemAdapter<NeighborDetailedBean, XYBaseViewHolder> {
    public static final int STYLE_TOP = 0;
    public static final int STYLE_COMMENT = 1;
    public static final int STYLE_NO_COMMENT = 2;

    private int selectedPosition;

    public NeighborDetailedAdapter(Context context) {
        super(context);
        registerHolder(STYLE_TOP, R.layout.community_item_detailed_top, NeighborDetailedTopHolder.class);
        registerHolder(STYLE_COMMENT, R.layout.community_item_detailed_comment, NeighborDetailedCommentHolder.class);
        registerHolder(STYLE_NO_COMMENT, R.layout.community_item_no_comment, CommunityNoCommentHolder.class);
        setItemViewClickListener((adapter, view, position) -> setOnItemChildClick(view, position));
    }

    @Override
    public String getItemKey(NeighborDetailedBean item) {
        return item.getStyle() + "_" + item.getId();
    }

    @Override
    public int resolveItemType(NeighborDetailedBean item) {
        if (item.getTotalBean() != null) {
            return STYLE_TOP;
        }
        return item.getStyle() == STYLE_NO_COMMENT ? STYLE_NO_COMMENT : STYLE_COMMENT;
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    public void addItem(NeighborDetailedBean item) {
        addData(item);
    }

    public void addAll(List<NeighborDetailedBean> items) {
        if (items != null) {
            addData(items);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
