package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A divider between the items of a horizontal list. */
public class HorizontalDividerDecoration extends DividerItemDecoration {
    public HorizontalDividerDecoration(Context context) {
        super(context, HORIZONTAL);
    }
}
