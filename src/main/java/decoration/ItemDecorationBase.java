package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration that only sets gaps: a subclass gives the offsets of each adapter position.
 */
public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {

    /** The gaps around one item, in pixels. */
    public static class ItemOffsets {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class ItemOffsetsImpl extends ItemOffsets {
    }

    public abstract ItemOffsets getItemOffsets(int position, RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ItemOffsets offsets = getItemOffsets(position, parent);
        if (offsets != null) {
            outRect.set(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
    }
}
