package filter;

import androidx.annotation.NonNull;

import refresh.RefreshLayout;

public interface ItemFilter {
    boolean accept(@NonNull RefreshLayout refreshLayout);
}
