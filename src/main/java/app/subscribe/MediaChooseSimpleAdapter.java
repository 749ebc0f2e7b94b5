/*
 * Lists MediaIdListBean entries in one layout, showing the name and a selection mark only for
 * beans whose select flag is 1.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

import app.news.adapter.BaseNewsAdapter;

public class MediaChooseSimpleAdapter extends BaseNewsAdapter<MediaIdListBean, XYBaseViewHolder> {

    public MediaChooseSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, MediaIdListBean item) {
        holder.setTextOrHide(R.id.tv_media_name, item.getName());
        // Visibility is set in both branches because holders are reused; any select value other
        // than 1 hides the mark.
        if (item.getSelect() == 1) {
            holder.setViewVisibility(R.id.iv_media_select, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.iv_media_select, View.GONE);
        }
    }

    @Override
    public int getItemLayout(int type) {
        return R.layout.item_media_pai_choose;
    }

    @Override
    public int getItemType(int position) {
        // Every row is type 0, which matches the single layout returned by getItemLayout.
        return 0;
    }
}
