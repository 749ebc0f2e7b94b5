package com.dravator.xinhuasdk.base.fragment;

/** A fragment that may take the back key before its activity does. */
public interface BaseFragmentContract {

    /** True when the fragment has handled the back key. */
    boolean onBackPressed();
}
