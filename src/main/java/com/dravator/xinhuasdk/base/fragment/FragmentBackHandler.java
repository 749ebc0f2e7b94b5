package com.dravator.xinhuasdk.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Offers the back key to the activity's visible fragments that take it. */
public final class FragmentBackHandler {

    private FragmentBackHandler() {
    }

    /** True when one of the visible fragments handled the back key. */
    public static boolean handleBackPress(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragmentContract && fragment.isVisible()
                    && ((BaseFragmentContract) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
