package com.dravator.basic.common.base;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The app's list view holder: the adapter library's holder, with the holder's adapter position. */
public class BaseViewHolderKt extends BaseViewHolder {

    public BaseViewHolderKt(View view) {
        super(view);
    }

    public int getHolderPosition() {
        return getAdapterPosition();
    }
}
