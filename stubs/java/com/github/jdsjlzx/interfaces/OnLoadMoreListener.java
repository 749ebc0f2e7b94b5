// Stand-in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx), not served by Maven Central.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
