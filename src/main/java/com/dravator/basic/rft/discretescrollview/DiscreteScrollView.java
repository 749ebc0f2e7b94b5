/*
 * Extends RecyclerView into a horizontal strip laid out by DiscreteScrollLayoutManager, with a
 * snap helper that centres one card. The constructor wires a scroll listener. State changes go to
 * onStateChanged, which reports a drag start and, once the strip is idle, records the centred card
 * as currentPosition and reports the end. Movements go to onMoved, which computes the centre
 * card's offset and reports it with the old and new positions. setSlideOnFling swaps the snap
 * helper, and getCurrentItem asks the helper which view is centred.
 */
package com.dravator.basic.rft.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal card strip that snaps the nearest card to the centre. With slide-on-fling a fling
 * may pass several cards; without it a fling moves one card. Listeners hear when a scroll starts,
 * while it moves (the card in the centre and the one coming next) and when it settles.
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * Held with a raw type, so each listener is called with whatever ViewHolder the adapter
     * produced. A listener typed to a holder subclass must match the adapter's holders.
     */
    private final List<ScrollStateChangeListener> listeners = new ArrayList<>();
    /**
     * Never null after construction, because the constructor calls setSlideOnFling(false).
     */
    private SnapHelper snapHelper;
    /**
     * Adapter position of the card last settled in the centre. It stays NO_POSITION until the
     * first movement or idle event sets it.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The strip is laid out by DiscreteScrollLayoutManager, which is horizontal and whose
        // horizontal scrolling can be switched off.
        setLayoutManager(new DiscreteScrollLayoutManager(context));
        // Starts in one-card-per-fling mode, and ensures snapHelper is set before any scroll
        // callback can run.
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                onStateChanged(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onMoved();
            }
        });
    }

    public void setSlideOnFling(boolean slideOnFling) {
        // A RecyclerView takes one fling listener at a time. The old helper is detached first,
        // since attaching a second helper would throw IllegalStateException.
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        // LinearSnapHelper lets fling velocity carry across several cards before snapping;
        // PagerSnapHelper stops at the neighbouring card.
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        listeners.add(listener);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        listeners.remove(listener);
    }

    /** The adapter position of the card in the centre, or NO_POSITION for an empty strip. */
    public int getCurrentItem() {
        // The snap helper's target is the child nearest the centre, which is what counts as the
        // current card.
        View center = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return center == null ? NO_POSITION : getChildAdapterPosition(center);
    }

    @SuppressWarnings("unchecked")
    private void onStateChanged(int newState) {
        // Looked up for the last settled position. It is null when that card is not laid out or
        // currentPosition is still NO_POSITION, and then no start event fires.
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        if (newState == SCROLL_STATE_DRAGGING && holder != null) {
            for (ScrollStateChangeListener listener : listeners) {
                listener.onScrollStart(holder, currentPosition);
            }
        } else if (newState == SCROLL_STATE_IDLE) {
            // currentPosition is refreshed only on idle, so during a scroll it keeps the card the
            // scroll began from.
            currentPosition = getCurrentItem();
            holder = findViewHolderForAdapterPosition(currentPosition);
            if (holder != null) {
                for (ScrollStateChangeListener listener : listeners) {
                    listener.onScrollEnd(holder, currentPosition);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onMoved() {
        View center = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (center == null) {
            return;
        }
        int newPosition = getChildAdapterPosition(center);
        // Seeds currentPosition on the first movement, so the first onScroll reports the same card
        // as both current and new.
        if (currentPosition == NO_POSITION) {
            currentPosition = newPosition;
        }
        // How far the centre card is from the middle of the strip, in card widths (-1..1).
        float offset = (getWidth() / 2f - (center.getLeft() + center.getRight()) / 2f) / Math.max(1, center.getWidth());
        // Take a 1000 px strip and a 300 px card spanning 400 to 700. The offset is (500 − 550) /
        // 300 ≈ −0.17, negative while the card sits right of the middle. Either holder may be null
        // if its card is not laid out.
        ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
        ViewHolder next = findViewHolderForAdapterPosition(newPosition);
        for (ScrollStateChangeListener listener : listeners) {
            listener.onScroll(offset, currentPosition, newPosition, current, next);
        }
    }

    /**
     * onScroll's scrollPosition is the centre card's offset in card widths, and its holders may be
     * null. onScrollStart and onScrollEnd are only called with a non-null holder.
     */
    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
