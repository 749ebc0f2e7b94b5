package adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

/**
 * The user's left messages, one row each, bound by LeaveMessageHolder; a row opens its letter with the account's
 * answer under it, as the account's own letters open it.
 */
public class LeaveMessageAdapter extends BinderListAdapter<LeaveMessageBean> {

    public LeaveMessageAdapter(Context context) {
        super(context, R.layout.item_leave_message);
        binder = new LeaveMessageHolder(this);
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Bundle letter = new Bundle();
        letter.putString("id", data.get(position).getId());
        holder.itemView.setOnClickListener(v ->
                AppNavigator.openPathWithActivityAndBundle("/subscribe/PrivateLettersDetailActivity", (Activity) context, letter));
    }
}
