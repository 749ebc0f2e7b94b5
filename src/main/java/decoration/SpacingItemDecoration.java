package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid or list: spacing between cells, edge along the outer sides and above the
 * first row, so every column keeps the same width. The first headerCount and last footerCount
 * adapter rows (header and footer views) get no gap.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int edge;
    private int headerCount;
    private int footerCount;

    public SpacingItemDecoration(int spacing, int edge) {
        this.spacing = spacing;
        this.edge = edge;
    }

    /** includeEdge gives the outer sides the same gap as between cells; otherwise none. */
    public SpacingItemDecoration(int spacing, boolean includeEdge) {
        this(spacing, includeEdge ? spacing : 0);
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position < headerCount || position >= itemCount - footerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column = 0;
        int spanSize = 1;
        boolean firstRow = position == headerCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            spanSize = Math.min(lookup.getSpanSize(position), spanCount);
            firstRow = lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(headerCount, spanCount);
        }
        // Each column's share of the horizontal gaps, so that all cells end up equally wide.
        float share = (2f * edge + (spanCount - 1) * spacing) / spanCount;
        int lastColumn = column + spanSize - 1;
        outRect.left = Math.round(edge + column * (spacing - share));
        outRect.right = Math.round(share - (edge + lastColumn * (spacing - share)));
        outRect.top = firstRow ? edge : 0;
        outRect.bottom = spacing;
    }
}
