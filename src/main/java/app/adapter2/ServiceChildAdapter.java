/*
 * Lists the services of one group with a single row type: every ServiceBean maps to type 0, which
 * is registered with the service_list_child_item layout and ServiceItemHolder.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceItemHolder;

import app.news.adapter.MultiItemAdapter;

public class ServiceChildAdapter extends MultiItemAdapter<ServiceBean, XYBaseViewHolder> {

  public static final int TYPE_SERVICE = 0;

  public ServiceChildAdapter(Context context) {
    super(context);
    registerHolder(TYPE_SERVICE, R.layout.service_list_child_item, ServiceItemHolder.class);
  }

  @Override
  public String getItemKey(ServiceBean serviceBean) {
    // No per-item key is supplied.
    return null;
  }

  @Override
  public int resolveItemType(ServiceBean newsData) {
    return TYPE_SERVICE;
  }
}
