package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

/**
 * The short-video tab of the classified search results: the short-video search for the keyword,
 * in no particular channel.
 */
public class ClassifySearchShortVideoFragment extends SearchNewsShortVideoFragment {

    public static ClassifySearchShortVideoFragment newInstance(String searchKey) {
        ClassifySearchShortVideoFragment fragment = new ClassifySearchShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("search_key", searchKey);
        fragment.setArguments(args);
        return fragment;
    }
}
