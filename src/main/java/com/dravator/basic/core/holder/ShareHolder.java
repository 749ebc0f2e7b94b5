/*
 * Binds one share option by setting its icon drawable resource and its title.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ShareUtils;

import app.news.adapter.ShareAdapter;

public class ShareHolder extends BaseVideoListAdapter<ShareAdapter, XYBaseViewHolder, ShareUtils.ShareItem> {


    public ShareHolder(ShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ShareUtils.ShareItem shareItem, int position) {
        ImageView iconImg = (ImageView) holder.getView(R.id.share_icon);
        iconImg.setImageResource(shareItem.getIconRes());
        holder.setTextOrHide(R.id.share_name, shareItem.getTitle());
    }
}
