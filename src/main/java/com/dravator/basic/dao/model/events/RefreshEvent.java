package com.dravator.basic.dao.model.events;

import androidx.fragment.app.Fragment;

/** Asks the visible list to go to the top and reload; fragment, when given, names the one meant. */
public class RefreshEvent {

    private Fragment fragment;

    public RefreshEvent() {
    }

    public RefreshEvent(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
