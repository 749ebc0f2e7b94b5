// Stand-in for LRecyclerView's OnRefreshListener (com.github.jdsjlzx), not served by Maven Central.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
