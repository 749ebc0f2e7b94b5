// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), not served by Maven Central: a refresh listener that ignores both events, for callers to override the one they need.
package me.dkzwm.widget.srl;

public abstract class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {
    @Override
    public void onRefreshing() {
    }

    @Override
    public void onLoadingMore() {
    }
}
