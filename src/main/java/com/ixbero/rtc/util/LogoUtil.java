package com.ixbero.rtc.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The avatar of the other side of a call: the head picture when there is one, else the first
 * character of the name in the text view.
 */
public final class LogoUtil {

    private LogoUtil() {
    }

    public static void setLogo(Context context, String head, String name, TextView nameView, ImageView headView) {
        if (!TextUtils.isEmpty(head)) {
            headView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);
            Glide.with(context).load(head).into(headView);
        } else {
            headView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        }
    }
}
