/*
 * getItemOffsets reserves room beside each item and onDraw paints into that room, both asking
 * hidden, size and drawable for the same adapter position, so the two agree when the providers
 * answer alike for a position. The decoration keeps the Builder itself rather than copies of its
 * fields, so builder calls made after build still change later layouts and draws. A drawable wins
 * over the colour, a fixed size wins over the drawable's own size, and a size provider wins over
 * both.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between the rows (or, vertical, the columns) of a RecyclerView: a colour or a drawable
 * of a given size, with margins, under every item but the last unless asked, and none where the
 * visibility provider hides it. The app's several builder names all fill the one Builder below.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    /** True for an app or framework resource id, false for a colour or a pixel size. */
    static boolean isResId(int value) {
        // The top byte of a resource id names its package: 0x7f for the app, 0x01 for the
        // framework. E.g. 0x7f050012 gives 0x7f and counts as a resource, while 3 gives 0 and
        // stays a pixel size.
        int pkg = value >>> 24;
        return pkg == 0x7f || pkg == 0x01;
    }

    /**
     * Held by reference, not copied.
     */
    private final Builder<?> b;
    /**
     * Reused across draws; its colour is set before each filled rect.
     */
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        this.b = builder;
    }

    private boolean hidden(int position, RecyclerView parent) {
        // A child that is being removed or not yet bound has no position; it gets no space and no
        // line.
        if (position == RecyclerView.NO_POSITION) {
            return true;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // E.g. with 10 items, position 9 gets no divider unless showLastDivider was called; with
        // no adapter this rule is skipped.
        if (!b.showLast && adapter != null && position == adapter.getItemCount() - 1) {
            return true;
        }
        return b.visibilityProvider != null && b.visibilityProvider.shouldHideDivider(position, parent);
    }

    private Drawable drawable(int position, RecyclerView parent) {
        // The provider takes precedence over the fixed drawable; a null answer falls back to the
        // colour in onDraw.
        return b.drawableProvider != null ? b.drawableProvider.drawableProvider(position, parent) : b.drawable;
    }

    /**
     * Order: provider, then a fixed size (-1 means unset), then the drawable's intrinsic height
     * (width when vertical), else 1 pixel, e.g. a builder given only a colour yields 1.
     */
    private int size(int position, RecyclerView parent) {
        if (b.sizeProvider != null) {
            return b.sizeProvider.dividerSize(position, parent);
        }
        if (b.size >= 0) {
            return b.size;
        }
        Drawable d = drawable(position, parent);
        // A drawable with no intrinsic size reports -1, which getItemOffsets clamps to 0 and
        // onDraw skips.
        return d == null ? 1 : (b.vertical ? d.getIntrinsicWidth() : d.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hidden(position, parent)) {
            outRect.setEmpty();
            return;
        }
        // Clamped because a provider or an intrinsic size can be negative, and an inset may not
        // be.
        int size = Math.max(size(position, parent), 0);
        // Only position 0 gets leading space, and only with showFirst: size 2 then gives 2 above
        // and 2 below the first row.
        int first = position == 0 && b.showFirst ? size : 0;
        if (b.vertical) {
            // Vertical dividers sit to the right of each item, and to the left of the first.
            outRect.set(first, 0, size, 0);
        } else {
            outRect.set(0, first, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so off-screen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hidden(position, parent)) {
                continue;
            }
            int size = size(position, parent);
            if (size <= 0) {
                continue;
            }
            Rect r = new Rect();
            // A margin provider replaces both fixed margins.
            int start = b.marginProvider != null ? b.marginProvider.dividerLeftMargin(position, parent) : b.marginStart;
            int end = b.marginProvider != null ? b.marginProvider.dividerRightMargin(position, parent) : b.marginEnd;
            if (b.vertical) {
                r.set(child.getRight(), child.getTop() + start, child.getRight() + size, child.getBottom() - end);
            } else {
                // E.g. child left 0, right 1080, bottom 200, margins 16, size 2 gives the rect
                // (16, 200, 1064, 202), inside the bottom inset from getItemOffsets.
                r.set(child.getLeft() + start, child.getBottom(), child.getRight() - end, child.getBottom() + size);
            }
            Drawable d = drawable(position, parent);
            if (d != null) {
                d.setBounds(r);
                d.draw(c);
            } else {
                // The paint colour is set only here; the first-item rect below reuses it.
                paint.setColor(b.color);
                c.drawRect(r, paint);
            }
            // The leading divider fills the space getItemOffsets reserved before the first item,
            // with the same margins.
            if (position == 0 && b.showFirst) {
                if (b.vertical) {
                    r.set(child.getLeft() - size, child.getTop() + start, child.getLeft(), child.getBottom() - end);
                } else {
                    r.set(child.getLeft() + start, child.getTop() - size, child.getRight() - end, child.getTop());
                }
                if (d != null) {
                    d.setBounds(r);
                    d.draw(c);
                } else {
                    // d is still null, so the paint already carries the colour set above.
                    c.drawRect(r, paint);
                }
            }
        }
    }

    /** The settings of a divider; T is the concrete builder, so that calls chain. */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * Used whenever no drawable is set or a provider returns null.
         */
        int color = 0xFFEEEEEE;
        Drawable drawable;
        /**
         * -1 means unset; size() then falls back to the drawable's own size.
         */
        int size = -1;
        int marginStart;
        int marginEnd;
        boolean showLast;
        boolean showFirst;
        boolean vertical;
        VisibilityProvider visibilityProvider;
        DrawableProvider drawableProvider;
        SizeProvider sizeProvider;
        DividerDecorationBuilder.MarginProvider marginProvider;

        public Builder(Context context) {
            this.context = context;
        }

        /** A colour, or a colour resource; a colour whose alpha (0x7f or 0x01) only looks like a resource stays a colour. */
        public T color(int color) {
            try {
                this.color = isResId(color) ? ContextCompat.getColor(context, color) : color;
            } catch (Resources.NotFoundException e) {
                this.color = color;
            }
            // Setting a colour clears any drawable, which would otherwise win in onDraw.
            this.drawable = null;
            return (T) this;
        }

        public T colorResId(int colorRes) {
            // Throws for an unknown id, unlike color(), which falls back to the raw value.
            this.color = ContextCompat.getColor(context, colorRes);
            this.drawable = null;
            return (T) this;
        }

        public T colorRes(int colorRes) {
            return colorResId(colorRes);
        }

        public T drawable(int drawableRes) {
            // Does not clear the colour, which stays the fallback; whichever of color or drawable
            // is set last decides what is drawn.
            this.drawable = ContextCompat.getDrawable(context, drawableRes);
            return (T) this;
        }

        public T drawable(Drawable drawable) {
            this.drawable = drawable;
            return (T) this;
        }

        public T drawableRes(int drawableRes) {
            return drawable(drawableRes);
        }

        public T setDrawable(int drawableRes) {
            return drawable(drawableRes);
        }

        /** A size in pixels, or a dimension resource. */
        public T size(int size) {
            // E.g. size(2) stays 2 pixels, while a dimension resource is converted to pixels for
            // the current density.
            this.size = isResId(size) ? context.getResources().getDimensionPixelSize(size) : size;
            return (T) this;
        }

        public T setSize(int size) {
            return size(size);
        }

        public T sizeRes(int sizeRes) {
            return size(context.getResources().getDimensionPixelSize(sizeRes));
        }

        public T sizeResId(int sizeRes) {
            return sizeRes(sizeRes);
        }

        public T margin(int start, int end) {
            // Pixel values for both ends of every divider; ignored once a margin provider is set.
            this.marginStart = start;
            this.marginEnd = end;
            return (T) this;
        }

        public T marginRes(int marginRes) {
            // One resolved pixel value serves both ends.
            int px = context.getResources().getDimensionPixelSize(marginRes);
            return margin(px, px);
        }

        public T marginResId(int marginRes) {
            return marginRes(marginRes);
        }

        public T marginResId(int startRes, int endRes) {
            return margin(context.getResources().getDimensionPixelSize(startRes),
                    context.getResources().getDimensionPixelSize(endRes));
        }

        public T showLastDivider() {
            // Without this, the last item's divider is hidden both in layout and in drawing.
            this.showLast = true;
            return (T) this;
        }

        public T hideLast() {
            this.showLast = false;
            return (T) this;
        }

        public T showFirstDivider() {
            this.showFirst = true;
            return (T) this;
        }

        /** A divider above the first item too, so that a header is set apart. */
        public T showHeader() {
            return showFirstDivider();
        }

        /** Dividers between columns instead of rows. */
        public T vertical() {
            // Moves offsets and drawn rects to the item's right side, sized by width.
            this.vertical = true;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }

        public T hideDivider(VisibilityProvider provider) {
            return visibilityProvider(provider);
        }

        public T drawableProvider(DrawableProvider provider) {
            this.drawableProvider = provider;
            return (T) this;
        }

        /** Margins that change from row to row; they take the place of margin(start, end). */
        public T marginProvider(DividerDecorationBuilder.MarginProvider provider) {
            this.marginProvider = provider;
            return (T) this;
        }

        public T sizeProvider(SizeProvider provider) {
            this.sizeProvider = provider;
            return (T) this;
        }

        public HorizontalDividerItemDecoration build() {
            // Subclass builders can override this to return their own type, as DividerDecoration's
            // builders do.
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
