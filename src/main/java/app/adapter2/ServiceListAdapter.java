/*
 * Lists service groups in a multi-type list with a single row type, registered to the
 * service_list_item layout and ServiceListHolder. It also carries an expanded flag that callers
 * read and set.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

import app.news.adapter.MultiItemAdapter;

public class ServiceListAdapter extends MultiItemAdapter<ServiceGroupBean, XYBaseViewHolder> {

  public static final int TYPE_SERVICE_GROUP = 0;

  public boolean expanded;

  public ServiceListAdapter(Context context) {
    super(context);
    registerHolder(TYPE_SERVICE_GROUP, R.layout.service_list_item, ServiceListHolder.class);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    // Only stores the flag and triggers no redraw, so rows reflect it after their next bind.
    this.expanded = expanded;
  }

  @Override
  public String getItemKey(ServiceGroupBean serviceGroupBean) {
    // No per-item key is supplied.
    return null;
  }

  @Override
  public int resolveItemType(ServiceGroupBean newsData) {
    return TYPE_SERVICE_GROUP;
  }
}
