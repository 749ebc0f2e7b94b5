package adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

/**
 * The user's left messages, one row each, bound by LeaveMessageHolder.
 */
public class LeaveMessageAdapter extends BinderListAdapter<LeaveMessageBean> {

    public LeaveMessageAdapter(Context context) {
        super(context, R.layout.item_leave_message);
        binder = new LeaveMessageHolder(this);
    }
}
