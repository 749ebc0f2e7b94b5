package adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.IntegralTaskHolder;

/**
 * The daily points tasks, one row each, bound by IntegralTaskHolder.
 */
public class IntegralTaskAdapter extends BinderListAdapter<IntegralTaskBean> {

    public IntegralTaskAdapter(Context context) {
        super(context, R.layout.item_integral_task);
        binder = new IntegralTaskHolder(this);
    }
}
