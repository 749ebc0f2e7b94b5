/*
 * Feeds an AdapterView with group titles from MediaGroupItemBean items. The selected group is
 * drawn in the app theme color, with a highlighted background and a colored left line; the others
 * use the common title color on transparent backgrounds. The theme color is read once in the
 * constructor, so a later theme change does not reach this adapter. setItems only swaps the list
 * reference, so a caller that replaces the list must call notifyDataSetChanged to refresh the
 * view.
 */
package app.subscribe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class MediaGroupAdapter extends BaseAdapter {
    public List<MediaGroupItemBean> items;
    public Context context;
    public int themeColor;
    public MediaGroupAdapter(Context context) {
        this.context = context;
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
    }

    public void setItems(List<MediaGroupItemBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list, this returns the boxed Integer 0 instead of a bean.
        return items == null ? 0 : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and the recycled convertView is not used, so the
        // tag set below is not read back here.
        GroupViewHolder groupViewHolder = new GroupViewHolder();
        convertView = View.inflate(context, R.layout.item_subs_title, null);
        groupViewHolder.titleView = convertView.findViewById(R.id.tv_title);
        groupViewHolder.lineView = convertView.findViewById(R.id.left_line);
        convertView.setTag(groupViewHolder);
        groupViewHolder.titleView.setText(items.get(position).getName());
        // Both branches set the text color, the title background and the line background, so a
        // row's look depends only on isSelect.
        if (items.get(position).isSelect()) {
            groupViewHolder.titleView.setTextColor(themeColor);
            groupViewHolder.titleView.setBackgroundResource(R.color.login_register_bg);
            groupViewHolder.lineView.setBackgroundColor(themeColor);
        } else {
            groupViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.common_title));
            groupViewHolder.titleView.setBackgroundResource(R.color.transparent);
            groupViewHolder.lineView.setBackgroundResource(R.color.transparent);
        }
        return convertView;
    }

    public class GroupViewHolder {
        public TextView titleView;
        public View lineView;
    }
}
