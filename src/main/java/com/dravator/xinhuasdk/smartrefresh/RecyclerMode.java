package com.dravator.xinhuasdk.smartrefresh;

/**
 * Which of a list's refresh gestures are on: pull down to refresh (TOP), pull up to load more
 * (BOTTOM), both, or none.
 */
public enum RecyclerMode {
    NONE, TOP, BOTTOM, BOTH
}
