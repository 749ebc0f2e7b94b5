/*
 * Binds a selectable media-name row from a MediaIdListBean: the name, a tick shown when the item
 * is selected, and a trailing flag icon chosen from the media id.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

public class MediaPaiNameHolder extends BaseVideoListAdapter {
    public MediaPaiNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        MediaIdListBean itemBean = (MediaIdListBean) bean;
        ImageView ivCheckState = holder.getImageView(R.id.iv_select_tag);
        TextView tvMediaName = holder.getTextView(R.id.tv_media_name);
        tvMediaName.setText(itemBean.getName());
        // Only a select value of 1 shows the tick; any other value hides it.
        ivCheckState.setVisibility(itemBean.getSelect() == 1 ? View.VISIBLE : View.GONE);
        // The icon has three cases: a media id equal to the literal "persion" gets the personal
        // flag, a null or empty id gets no icon, and any other id gets the media flag.
        // TextUtils.equals accepts a null id without throwing.
        if (TextUtils.equals(itemBean.getMediaId(), "persion")) {
            //个人
            Drawable drawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMediaName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (TextUtils.isEmpty(itemBean.getMediaId())) {
            // The drawables are cleared explicitly so that a recycled row does not keep the flag
            // from an item it showed before.
            tvMediaName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            //媒体
            Drawable drawable = tvMediaName.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMediaName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
