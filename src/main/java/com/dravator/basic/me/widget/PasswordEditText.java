/*
 * Sets itself up in the constructor: numeric password input, a length filter of PASSWORD_LENGTH,
 * and a text watcher. The watcher reports to the one listener set through setOnTextFinishListener.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The pay-password field: six digits, shown masked. The listener hears every change of length,
 * and onInputFinish once all six digits are in.
 */
public class PasswordEditText extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    private OnTextFinishListener onTextFinishListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps both typed and pasted text at six characters, so onInputFinish can fire
        // only at exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, changes are dropped. Setting a listener later does not
                // replay the current text.
                if (onTextFinishListener == null) {
                    return;
                }
                onTextFinishListener.onInputChanged(s.length());
                // onInputChanged always comes first. Typing 1 to 6 reports lengths 1 through 6,
                // and at the sixth digit it also sends one finish with "123456". Deleting a digit
                // and typing it again fires finish again.
                if (s.length() == PASSWORD_LENGTH) {
                    onTextFinishListener.onInputFinish(s.toString(), s.length());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public interface OnTextFinishListener {

        void onInputChanged(int length);

        void onInputFinish(CharSequence s, int length);
    }
}
