/*
 * Adds vertical space between the rows of a grid by giving each item outside the first row a top
 * offset. The number of items per row is read from the GridLayoutManager's span count, and other
 * layout managers count as one item per row.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row gaps of a service grid: 12dp above every row but the first.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowGap;

    public GridItemDecoration(Context context) {
        // Converts 12 dp to pixels, with the added 0.5 rounding to the nearest pixel: density 2.75
        // gives 33.5, which is cut to 33.
        rowGap = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // With 4 spans, positions 0 to 3 get no gap and position 4 on gets 12 dp; NO_POSITION (-1)
        // also gets none.
        outRect.top = position >= span ? rowGap : 0;
    }
}
