package carousel;

import android.view.View;

/**
 * One page kind of a carousel: its layout and how an item fills it. Implementers fill the page in
 * one of the bind methods; each default hands on to the next, ending in onBind.
 */
public interface BannerHolder<E> {

    int getLayoutId();

    default void onItemBound(View view, E item) {
        bindData(view, item);
    }

    default void bindData(View view, E item) {
        bindView(view, item);
    }

    default void bindView(View view, E item) {
        onBind(view, item);
    }

    default void onBind(View view, E item) {
    }
}
