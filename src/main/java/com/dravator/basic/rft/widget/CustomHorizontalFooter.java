package com.dravator.basic.rft.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dravator.basic.rft.R;

/** The footer at the end of a horizontal programme list: a "more" hint that pulling loads more. */
public class CustomHorizontalFooter extends TextView {
    public CustomHorizontalFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setEms(1);
        setText(R.string.media_more);
    }
}
