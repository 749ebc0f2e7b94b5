/*
 * Binds one attachment tile from the bean's type code. It resets the shared views, picks the
 * image, icon and overlays, and wires clicks to the adapter's listeners. Types 1 and 3 load the
 * bean's cover through ImageLoader, and 3 also shows the player overlay. Types 2 and 4 use fixed
 * drawables, and any other type becomes the add tile. Edit mode and both listeners are read from
 * the adapter once, when the holder is built.
 */
package com.dravator.rmcb.work.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.list.adapter.AttachesAdapter;

import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.rmcb.R;
import com.dravator.rmcb.dao.model.response.work.AttachBean;

import click.guard.AppContext;

import app.media.ImageLoader;

import ti.BaseItemViewHolder;
import ti.ItemHolder;

public class AttachesItemHolder extends ItemHolder<AttachesAdapter, BaseItemViewHolder, AttachBean> {
    private RelativeLayout rl_bg;
    private ImageView iv;
    private boolean isEdit;
    private AttachesAdapter.AttachDeleteListener listener;
    private AttachesAdapter.AttachItemClickListener itemClickListener;
    public AttachesItemHolder(AttachesAdapter adapter) {
        super(adapter);
        // This is a snapshot taken once; if the adapter's edit flag changes later, this holder
        // keeps the value it was built with.
        isEdit = adapter.isEdit();
        listener = adapter.getDeleteListener();
        itemClickListener = adapter.getItemClickListener();
    }

    @Override
    public void bindData(BaseItemViewHolder viewHolder, AttachBean bean, int position) {
        viewHolder.setViewVisibility(R.id.iv_player, View.GONE);
        viewHolder.setViewVisibility(R.id.tv_attach_add, View.GONE);
        iv = (ImageView) viewHolder.getView(R.id.iv_pic);
        // Clears the listener left by an earlier bind of this view, so a bean that sets none below
        // does not inherit the previous bean's action.
        iv.setOnClickListener(null);
        rl_bg = (RelativeLayout) viewHolder.getView(R.id.rl_bg);
        // Restored on every bind because the add-tile branch removes the background with
        // setBackgroundResource(0).
        rl_bg.setBackground(AppContext.getApp().getResources().getDrawable(R.drawable.rmcb_shape_interview_bg));
        ImageLoadHelper.getInstance().resizeView(viewHolder.getContext(),iv,3,"1:1",70);
        if(isEdit){
            viewHolder.setViewVisibility(R.id.iv_delete, View.VISIBLE);
        }else{
            viewHolder.setViewVisibility(R.id.iv_delete, View.GONE);
        }
        if(bean.getType() == 1){
            ImageLoader.load(2,viewHolder.getContext(),iv,bean.getCover());
        }else if(bean.getType() == 2){
            iv.setImageResource(R.drawable.rmcb_ic_music);
        }else if(bean.getType() == 3){
            ImageLoader.load(2,viewHolder.getContext(),iv,bean.getCover());
            viewHolder.setViewVisibility(R.id.iv_player, View.VISIBLE);
        }else if(bean.getType() == 4){
            iv.setImageResource(R.drawable.rmcb_ic_clue_file);
        }else{
            // The add tile hides its delete button even in edit mode.
            viewHolder.setViewVisibility(R.id.iv_delete, View.GONE);
            iv.setImageResource(R.drawable.rmcb_ic_add_attach);
            viewHolder.setViewVisibility(R.id.tv_attach_add, View.VISIBLE);
            rl_bg.setBackgroundResource(0);
            iv.setOnClickListener(v -> {
                if(bean.getType() == 0){
                    listener.onAdd(bean);
                }
            });
        }
        if(!isEdit){
            // Set after the type branches, so in non-edit mode it replaces the add-tile listener
            // on the same view and the tap goes to onItemClick.
            viewHolder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position,bean);
                }
            });
        }
        viewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(bean);
            }
        });
    }
}
