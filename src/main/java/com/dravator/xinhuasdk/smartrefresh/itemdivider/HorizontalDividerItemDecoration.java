/*
 * A decoration and builder that add nothing to FlexibleDividerDecoration: the builder inherits
 * every setting, and the constructor passes the builder up unchanged.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;

/** Dividers under the rows of a list. */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(FlexibleDividerDecoration.Builder<?> builder) {
        super(builder);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
