package com.dravator.rmcb.core.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.rmcb.R;
import com.dravator.rmcb.dao.model.response.work.PhotoBean;

import app.adapter.PhotoAdapter;
import viewholder.BaseItemViewHolder;
import viewholder.ItemHolder;

/**
 * A picture of the atlas being written: the picture from its local path, a delete button that
 * hands the row's position to the adapter's PhotoClickListener, and the picture's caption.
 */
public class PhotoHolder extends ItemHolder<PhotoAdapter, BaseItemViewHolder, PhotoBean> {

    public PhotoHolder(PhotoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseItemViewHolder holder, PhotoBean item, int position) {
        ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_photo);
        Glide.with(ivPhoto).load(item.getPath()).placeholder(R.drawable.vc_default_image_4_3).into(ivPhoto);
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            if (getAdapter().getClickListener() != null) {
                getAdapter().getClickListener().onPhotoClick(holder.getAdapterPosition());
            }
        });
        // the caption that the atlas form asks of each picture is kept on the picture
        EditText caption = holder.itemView.findViewById(R.id.et_photo_title);
        if (caption.getTag() instanceof TextWatcher) {
            caption.removeTextChangedListener((TextWatcher) caption.getTag());
        }
        caption.setText(item.getTitle());
        TextWatcher keep = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setTitle(s.toString());
            }
        };
        caption.addTextChangedListener(keep);
        caption.setTag(keep);
    }
}
