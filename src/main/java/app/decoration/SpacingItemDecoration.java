/*
 * Item decoration that gives every RecyclerView item a bottom gap and a left gap of the same
 * spacing. Items at layout positions divisible by three get no left gap.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;
        int pos = parent.getChildLayoutPosition(view);
        // Example with spacing 8: position 4 gets left 8 and bottom 8, while positions 0, 3 and 6
        // get left 0 and keep bottom 8.
        if(pos % 3 ==  0) {
            outRect.left = 0;
        }
    }
}
