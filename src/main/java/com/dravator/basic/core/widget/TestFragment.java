/*
 * Shows a plain centred text page built in code with no layout: newInstance stores the title and
 * note in the fragment's arguments, and onCreateView reads them back into a single TextView.
 */
package com.dravator.basic.core.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.core.base.BaseFragment2;

/**
 * The page shown in place of a tab or channel that the app cannot show: its name, and an optional
 * note below it.
 */
public class TestFragment extends BaseFragment2 {

    private static final String KEY_TITLE = "title";
    private static final String KEY_NOTE = "note";

    /**
     * Keeping both strings in the arguments lets them survive the fragment being recreated by the
     * system.
     */
    public static TestFragment newInstance(String title, String note) {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_NOTE, note);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // Missing arguments read as empty, so the title falls back to the empty string.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String title = args.getString(KEY_TITLE, "");
        String note = args.getString(KEY_NOTE);
        // A null or empty note shows the title alone; a title "A" with a note "B" gives the two
        // lines A and B.
        view.setText(TextUtils.isEmpty(note) ? title : title + "\n" + note);
        return view;
    }
}
