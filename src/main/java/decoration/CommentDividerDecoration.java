/*
 * Lays out and draws a horizontal line below each row but the last. getItemOffsets reserves the
 * line's height under a row, and onDraw paints the line into that reserved space. Both use the
 * same position test and dividerHeight, so the gap and the drawn line always match. The left
 * indent applies only to the drawn line, not to the rows.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line under every row of a vertical list except the last, drawn with the given
 * drawable (a 1 px light grey line when none is given) and indented from the left by the given
 * number of dp.
 */
public class CommentDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int leftPadding;

    public CommentDividerDecoration(Context context) {
        this(context, 0, 0);
    }

    public CommentDividerDecoration(Context context, int dividerRes) {
        this(context, dividerRes, 0);
    }

    public CommentDividerDecoration(Context context, int dividerRes, int leftPaddingDp) {
        // A res id of 0 means none was given; a lookup that returns null also falls back to the
        // grey line.
        Drawable drawable = dividerRes == 0 ? null : ContextCompat.getDrawable(context, dividerRes);
        divider = drawable != null ? drawable : new ColorDrawable(0xFFEEEEEE);
        // Converts dp to pixels and rounds: 16 dp at density 2.0 gives 32 px, and 5 dp at density
        // 1.5 gives 7.5, which rounds to 8 px.
        leftPadding = Math.round(leftPaddingDp * context.getResources().getDisplayMetrics().density);
    }

    private int dividerHeight() {
        // A ColorDrawable reports an intrinsic height of -1, so it is raised to 1 px here; taller
        // drawables keep their own height.
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last adapter position (itemCount - 1) gets no gap, and a view with NO_POSITION, such
        // as one being removed, gets none either.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The indent is added to the list's own left padding, but the line still stops at the
        // right padding.
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The line starts at the row's bottom edge, inside the gap reserved by getItemOffsets.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(canvas);
        }
    }
}
