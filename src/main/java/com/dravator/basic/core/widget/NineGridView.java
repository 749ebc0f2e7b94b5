/*
 * setAdapter creates one center-cropped ImageView per image, up to MAX_COUNT, and starts loading
 * each through a NineGridImageLoader. onMeasure derives the column count and one shared cell size
 * from the child count and stores them in fields; onLayout then places child i at column i %
 * columns and row i / columns, with spacing between. Call setRounded before setAdapter, because
 * the outline is applied only while the views are created.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

/**
 * Up to nine images in a grid of three columns (two for four images); a single image takes the width that
 * its ratio (width / height) gives, the whole width in detailed mode and two thirds in a list. Images are
 * loaded through a GridImageLoader and a tap goes to the adapter's onImageClick.
 */
public class NineGridView extends ViewGroup {

    /** Loads one image of the grid. */
    public interface GridImageLoader {
        void loadImage(Context context, ImageView imageView, String url);

        Bitmap loadPlaceholder(String url);
    }

    /**
     * Images past the ninth are not shown, though a tap still passes the adapter's full list.
     */
    private static final int MAX_COUNT = 9;

    /**
     * 4dp between cells, in pixels.
     */
    private final int spacing;
    private final float cornerRadius;
    private NineGridViewAdapter adapter;
    /**
     * Used only when there is one image; 0 or less is treated as 1, which gives a square.
     */
    private float singleImageRatio = 1f;
    private boolean detailed;
    private boolean rounded;
    /**
     * Written by onMeasure and read by onLayout, so the layout follows the most recent measure.
     */
    private int columns;
    private int cellWidth;
    private int cellHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = (int) (4 * density);
        cornerRadius = 6 * density;
    }

    /**
     * Changes only the width of a single image.
     */
    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
        requestLayout();
    }

    /**
     * Read only in setAdapter, so it does not change images already added, and it requests no
     * layout.
     */
    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
        requestLayout();
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        // Old image views are removed first, so a null list leaves the grid empty with no height
        // beyond the padding.
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        if (images == null) return;
        GridImageLoader loader = new NineGridImageLoader(adapter.includeAnim);
        int count = Math.min(images.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (rounded) {
                imageView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                    }
                });
                imageView.setClipToOutline(true);
            }
            final int index = i;
            // Reads this.adapter and its list at tap time and passes the tapped index.
            imageView.setOnClickListener(v -> this.adapter.onImageClick(getContext(), this, index, this.adapter.getImageInfo()));
            addView(imageView);
            loader.loadImage(getContext(), imageView, images.get(i).getPath());
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            columns = 1;
            cellWidth = detailed ? width : width * 2 / 3;
            // E.g. width 900 in a list gives 600, and ratio 1.5 makes it 400 high; ratio 0 gives a
            // 600 square.
            cellHeight = (int) (cellWidth / (singleImageRatio > 0 ? singleImageRatio : 1f));
            height = cellHeight;
        } else if (count > 1) {
            // Four images go two by two, but the cell is still a third of the row, so that grid is
            // narrower than the row.
            columns = count == 4 ? 2 : 3;
            // E.g. width 900 and spacing 8 give square cells of 294 pixels.
            cellWidth = (width - spacing * 2) / 3;
            cellHeight = cellWidth;
            // Rounds up, e.g. 5 images in 3 columns need 2 rows; 4 images give 2 rows of 294 plus
            // one spacing, 596 high.
            int rows = (count + columns - 1) / columns;
            height = cellHeight * rows + spacing * (rows - 1);
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // The width is taken from the spec as given; with no images the height is only the
        // padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // E.g. child 4 in 3 columns sits at column 1, row 1, which is 302 pixels right of and
            // below the padding with the values above.
            int left = getPaddingLeft() + (i % columns) * (cellWidth + spacing);
            int top = getPaddingTop() + (i / columns) * (cellHeight + spacing);
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
