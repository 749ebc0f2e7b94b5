/*
 * Keeps a clear icon in the end compound-drawable slot while the field holds text. updateIcon runs
 * once at construction and again on every text change, and leaves the start, top and bottom
 * drawables as they are. onTouchEvent treats a finger lifted within the icon's width from the end
 * edge (the left edge in right-to-left layouts) as a clear. It then empties the text and tells the
 * listener; any other touch goes to the normal editing behaviour.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** An edit text with a clear icon at its end while it holds text; a tap on the icon empties it. */
public class ClearableEditText extends AppCompatEditText {

    /** Told when the clear icon has emptied the field. */
    public interface OnEditTextClearListener {
        void onClear();
    }

    private final Drawable clearIcon;
    private OnEditTextClearListener clearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit-text style attribute, so the field takes that default style
        // from the theme.
        super(context, attrs, android.R.attr.editTextStyle);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        updateIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawablesRelative();
        // Null or "" text leaves the end slot empty; "a" puts clearIcon there.
        boolean show = getText() != null && getText().length() > 0;
        // The icon is sized to its intrinsic bounds, and onTouchEvent uses that width as the hit
        // zone.
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    public void setOnEditTextClearListener(OnEditTextClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only ACTION_UP is tested, so down and move events still reach the normal handling; the
        // hit zone spans the view's whole height.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingEnd() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width())) {
            // setText fires onTextChanged, which removes the icon again before the listener hears
            // of the clear.
            setText("");
            if (clearListener != null) {
                clearListener.onClear();
            }
            // Returning true keeps this up event from reaching super.onTouchEvent.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
