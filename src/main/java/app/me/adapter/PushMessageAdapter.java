/*
 * Binds push message entries through BaseQuickAdapter to one row layout, showing the title and a
 * time chosen by whether the message was scheduled.
 */
package app.me.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;

import java.util.List;

public class PushMessageAdapter extends BaseQuickAdapter<PushMsgChildEntity, BaseViewHolder> {

    public PushMessageAdapter() {
        super(R.layout.list_item_push_message);
    }

    @Override
    public void convert(BaseViewHolder helper, PushMsgChildEntity item) {
        // An empty or null title is cleared and its view set gone, so a recycled row does not keep
        // an earlier title.
        if(TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_push_title,"");
            helper.setGone(R.id.tv_push_title,true);
        }else {
            helper.setText(R.id.tv_push_title,item.getTitle());
            helper.setGone(R.id.tv_push_title,false);
        }

        // isTiming 1 marks a scheduled push, which shows its scheduled time; any other value shows
        // the creation time.
        if(item.getIsTiming()==1){
            helper.setText(R.id.tv_push_msg_time,item.getTiming());
        }else {
            helper.setText(R.id.tv_push_msg_time,item.getCreatetime());
        }


    }

    /**
     * Uses the same layout and hands the initial data list to BaseQuickAdapter.
     */
    public PushMessageAdapter(List<PushMsgChildEntity> data) {
        super(R.layout.list_item_push_message, data);
    }
}
