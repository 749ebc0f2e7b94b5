/*
 * Binds prize records into rows with an image, code and name, time and lottery title, plus a tip
 * and a bind button. Their visibility depends on expiry and on whether a phone number is present.
 * The bind button and two containers report taps as child clicks.
 */
package app.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.me.R;

public class PrizeListAdapter extends BaseQuickAdapter<PrizeListData, BaseViewHolder> {

    public PrizeListAdapter() {
        super(R.layout.recycler_item_prize_list);
        addChildClickViewIds(R.id.tv_bind);
        addChildClickViewIds(R.id.cl_prize_container);
        addChildClickViewIds(R.id.ll_activity_container);

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PrizeListData item) {
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        // Glide loads the image path into the icon view, scoped to the adapter's context.
        Glide.with(getContext())
                .load(item.getImgPath())
                .into(iv_icon);
        // Code and name are joined with a full-width colon, e.g. A1 and Cup give A1：Cup.
        holder.setText(R.id.tv_name,item.getItemCode()+"："+item.getObjName());
        holder.setText(R.id.tv_time,item.getCreateTime());
        holder.setText(R.id.tv_title,item.getLotteryName());
        //如果已经过期，那么显示过期
        if (item.isExpire()) {
            // Expired prizes show the expired tip and hide the bind button whatever the phone
            // state.
            holder.setText(R.id.tv_tip,R.string.prize_already_expire);
            holder.setGone(R.id.tv_tip,false);
            holder.setGone(R.id.tv_bind,true);
        }else {
            holder.setText(R.id.tv_tip,R.string.unbind_phone_cant_shop);
            // With no phone, both the tip and the bind button show; with a phone, both are hidden,
            // because setGone(true) removes the view.
            holder.setGone(R.id.tv_tip,TextUtils.isEmpty(item.getPhone())? false : true);
            holder.setGone(R.id.tv_bind,TextUtils.isEmpty(item.getPhone())? false : true);
        }
    }
}
