package com.dravator.carousel;

/** A long press on a carousel or list item: the item and its position. */
public interface OnItemLongClickListener<E> {
    void onItemLongClick(E item, int position);
}
