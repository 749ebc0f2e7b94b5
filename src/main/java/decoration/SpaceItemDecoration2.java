package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a horizontal card list: each item has {@code space} after it, the first item {@code left}
 * before it, the last item {@code end} after it, and every item {@code top} and {@code bottom}.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int space;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int end;

    /** The cards' usual gaps: 10dp between items and 15dp at both ends. */
    public SpaceItemDecoration2(Context context) {
        this(dp(context, 10), dp(context, 15), 0, 0, 0, dp(context, 15));
    }

    public SpaceItemDecoration2(int space, int left, int top, int right, int bottom, int end) {
        this.space = space;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.end = end;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? left : 0;
        outRect.right = position == count - 1 ? end + right : space + right;
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
