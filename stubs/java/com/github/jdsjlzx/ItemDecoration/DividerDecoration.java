// Stand-in for LRecyclerView's DividerDecoration (com.github.jdsjlzx), not served by Maven Central:
// a line of the given height and colour under each item, inset by the given padding.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves a strip of the built height below every item and, on each draw, paints a rectangle of
 * the built colour there, spanning the list's width less its own padding and the built padding.
 * Height, padding and colour are read from resources through the Builder; any that are not set
 * stay 0.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int padding;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int padding;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(int heightRes) {
            height = context.getResources().getDimensionPixelSize(heightRes);
            return this;
        }

        public Builder setPadding(int paddingRes) {
            padding = context.getResources().getDimensionPixelSize(paddingRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color);
        }
    }
}
