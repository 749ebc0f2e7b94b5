/*
 * A single-method predicate that decides whether a given refresh layout is accepted.
 */
package filter;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface ItemFilter {
    boolean accept(@NonNull RefreshLayout refreshLayout);
}
