/*
 * Builds its three TextViews in code inside a FrameLayout: the title in the centre and the left
 * and right buttons at the start and end, each as tall as the 48 dp bar. Every button setter ends
 * in set, which shows a button only when it has text or an icon. The setters that take no text
 * first pick a default word for an icon. A null listener leaves any earlier listener in place.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a left button (text and/or icon, back by default), the centred title and a
 * right button. A button with neither text nor icon is hidden; an icon-only left button is the back and
 * shows its word, 返回, beside its icon; an icon-only right button shows its word too: 搜索 beside a search
 * icon, else 分享 (its callers' icons, share and more, open the share).
 */
public class TitleBar extends FrameLayout {

    private final TextView leftBtn;
    private final TextView titleView;
    private final TextView rightBtn;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, and the buttons' side padding is a quarter of it; at a density of 3
        // that gives a 144 px bar and 36 px padding.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int pad = height / 4;
        setMinimumHeight(height);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.setSingleLine();
        // The title is as tall as the bar and centred in the frame; the buttons are added after
        // it, so they draw on top of it where they overlap.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));
        titleView.setGravity(Gravity.CENTER);
        leftBtn = button(context, pad);
        addView(leftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        rightBtn = button(context, pad);
        // Only the right button gets a fixed id, so it can be found by id from outside.
        rightBtn.setId(com.dravator.xinhuasdk.R.id.title_right_btn);
        addView(rightBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static TextView button(Context context, int pad) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, 0, pad, 0);
        view.setTextColor(0xFF222222);
        // Buttons start hidden until a setter gives them text or an icon.
        view.setVisibility(GONE);
        return view;
    }

    private static void set(TextView button, CharSequence text, int iconRes, OnClickListener listener) {
        button.setText(text);
        // The icon goes on the start side, left of the text in a left-to-right layout; icon 0
        // clears any earlier icon.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        // Visible when there is text or an icon: null text with icon 0 hides the button.
        button.setVisibility((text == null || text.length() == 0) && iconRes == 0 ? GONE : VISIBLE);
        // A null listener keeps the earlier one instead of clearing it.
        if (listener != null) {
            button.setOnClickListener(listener);
        }
    }

    private CharSequence text(int textRes) {
        // Resource id 0 means no text.
        return textRes == 0 ? null : getContext().getText(textRes);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTitleBarBackgroundRes(int res) {
        setBackgroundResource(res);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setLeftBtn(int textRes, int iconRes, OnClickListener listener) {
        setLeftBtn(text(textRes), iconRes, listener);
    }

    /**
     * When the text is empty and an icon is given, the back word replaces the text; text given
     * with or without an icon is used as it is.
     */
    public void setLeftBtn(CharSequence text, int iconRes, OnClickListener listener) {
        set(leftBtn, (text == null || text.length() == 0) && iconRes != 0 ? text(com.dravator.xinhuasdk.R.string.core_back) : text, iconRes, listener);
    }

    public void setLeftButton(int textRes, int iconRes, OnClickListener listener) {
        setLeftBtn(textRes, iconRes, listener);
    }

    public void setLeftIcon(int textRes, int iconRes, OnClickListener listener) {
        setLeftBtn(textRes, iconRes, listener);
    }

    /**
     * Passes null text, so the back word is shown beside the icon; no listener is passed, so any
     * earlier one stays.
     */
    public void setLeftBtnOnlyImage(int iconRes) {
        setLeftBtn(null, iconRes, null);
    }

    /**
     * Icon 0 skips the back-word rule and clears any icon set before.
     */
    public void setLeftBtnOnlyText(int textRes) {
        set(leftBtn, text(textRes), 0, null);
    }

    public void setLeftBtnTextColor(int color) {
        leftBtn.setTextColor(color);
    }

    /**
     * Unlike the setters that go through set, a null here removes the listener.
     */
    public void setLeftBtnOnClickListen(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setRightBtn(int textRes, int iconRes, OnClickListener listener) {
        setRightBtn(text(textRes), iconRes, listener);
    }

    /**
     * For empty text with an icon, the icon's resource entry name picks the word: a name
     * containing search gives the search string, and any other name gives the share string.
     */
    public void setRightBtn(CharSequence text, int iconRes, OnClickListener listener) {
        set(rightBtn, (text == null || text.length() == 0) && iconRes != 0 ? text(getResources().getResourceEntryName(iconRes)
                .contains("search") ? com.dravator.xinhuasdk.R.string.titlebar_search : com.dravator.xinhuasdk.R.string.titlebar_share) : text, iconRes, listener);
    }

    public void setRightButton(int textRes, int iconRes, OnClickListener listener) {
        setRightBtn(textRes, iconRes, listener);
    }

    /**
     * Null text means the icon's entry name chooses the word shown beside it.
     */
    public void setRightBtnOnlyImage(int iconRes) {
        setRightBtn((CharSequence) null, iconRes, null);
    }

    /**
     * Icon 0 clears any icon and skips the default word; empty text hides the button.
     */
    public void setRightBtnOnlyText(CharSequence text) {
        set(rightBtn, text, 0, null);
    }

    public void setRightBtnOnlyText(int textRes) {
        set(rightBtn, text(textRes), 0, null);
    }

    public void setRightBtnTextColor(int color) {
        rightBtn.setTextColor(color);
    }

    public void setRightBtnOnClickListen(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }
}
