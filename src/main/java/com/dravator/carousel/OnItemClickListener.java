package com.dravator.carousel;

/** A tap on a carousel or list item: the item and its position. */
public interface OnItemClickListener<E> {
    void onItemClick(E item, int position);
}
