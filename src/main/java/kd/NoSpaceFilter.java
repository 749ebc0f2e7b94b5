package kd;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps white space out of a text field (passwords): typed or pasted spaces are dropped.
 */
public class NoSpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // null keeps the input as typed.
        return changed ? kept.toString() : null;
    }
}
