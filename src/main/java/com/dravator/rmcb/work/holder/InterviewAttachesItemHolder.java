/*
 * Binds one attachment tile for the interview list, using the bean's thumbnail as the image source
 * or its path when the thumbnail is empty. Types 1, 3 and 5 load that image, and 3 and 5 add the
 * player overlay. Types 2 and 4 show fixed drawables, and every other type is drawn as the add
 * tile. Taps on the image go to onAdd for type -1 and to onItemClick otherwise, whatever the edit
 * mode; the delete button removes the item straight from the adapter.
 */
package com.dravator.rmcb.work.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.list.adapter.AttachesAdapter;

import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.rmcb.R;
import com.dravator.rmcb.dao.model.response.work.AttachBean;

import click.guard.AppContext;
import click.guard.ImageLoader;

import ti.BaseItemViewHolder;
import ti.ItemHolder;

public class InterviewAttachesItemHolder extends ItemHolder<AttachesAdapter, BaseItemViewHolder, AttachBean> {
    private ImageView iv;
    private RelativeLayout rl_bg;
    private boolean isEdit;
    private AttachesAdapter.AttachDeleteListener listener;
    private AttachesAdapter.AttachItemClickListener itemClickListener;
    private AttachesAdapter adapter;
    public InterviewAttachesItemHolder(AttachesAdapter adapter) {
        super(adapter);
        // Read once at construction; later changes to the adapter's edit flag do not reach this
        // holder.
        isEdit = adapter.isEdit();
        listener = adapter.getDeleteListener();
        itemClickListener = adapter.getItemClickListener();
        this.adapter = adapter;
    }

    @Override
    public void bindData(BaseItemViewHolder viewHolder, AttachBean bean, int position) {
        viewHolder.setViewVisibility(R.id.iv_player, View.GONE);
        viewHolder.setViewVisibility(R.id.tv_attach_add, View.GONE);
        iv = (ImageView) viewHolder.getView(R.id.iv_pic);
        rl_bg = (RelativeLayout) viewHolder.getView(R.id.rl_bg);
        rl_bg.setBackground(AppContext.getApp().getResources().getDrawable(R.drawable.rmcb_shape_interview_bg));
        ImageLoadHelper.getInstance().resizeView(viewHolder.getContext(),iv,3,"1:1",70);
        if(isEdit){
            viewHolder.setViewVisibility(R.id.iv_delete, View.VISIBLE);
        }else{
            viewHolder.setViewVisibility(R.id.iv_delete, View.GONE);
        }
        // Example: a null thumbnail with path x.jpg loads x.jpg, while any non-empty thumbnail is
        // used instead of the path.
        String path;
        if(TextUtils.isEmpty(bean.getThumbnail())){
            path = bean.getPath();
        }else{
            path = bean.getThumbnail();
        }
        if(bean.getType() == 1){
            ImageLoader.loadImage(2,viewHolder.getContext(),iv,path);
        }else if(bean.getType() == 3){
            ImageLoader.loadImage(2,viewHolder.getContext(),iv,path);
            viewHolder.setViewVisibility(R.id.iv_player, View.VISIBLE);
        }else if(bean.getType() == 2){
            iv.setImageResource(R.drawable.rmcb_ic_music);
        }else if(bean.getType() == 4){
            iv.setImageResource(R.drawable.rmcb_ic_clue_file);
        }else if(bean.getType() == 5){
            ImageLoader.loadImage(2,viewHolder.getContext(),iv,path);
            viewHolder.setViewVisibility(R.id.iv_player, View.VISIBLE);
        }else{
            viewHolder.setViewVisibility(R.id.iv_delete, View.GONE);
            iv.setImageResource(R.drawable.rmcb_ic_add_attach);
            viewHolder.setViewVisibility(R.id.tv_attach_add, View.VISIBLE);
            // Cleared because the add tile is drawn without the background that is restored at the
            // start of each bind.
            rl_bg.setBackgroundResource(0);
        }
        // Replaced on every bind, so a reused view never keeps the previous bean's action; the
        // type check runs at tap time.
        iv.setOnClickListener(v -> {
            if(bean.getType() == -1){
                listener.onAdd(bean);
            }else{
                itemClickListener.onItemClick(position,bean);
            }
        });
        viewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position passed to this bind, not by looking up the bean.
                adapter.removeItem(position);
            }
        });
    }

}
