package text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword in a text (the matched search term in a result row).
 */
public final class TextHighlighter {

    private TextHighlighter() {
    }

    /** A null text gives an empty result; an empty keyword leaves the text uncoloured. */
    public static SpannableString highlight(int color, CharSequence text, String keyword) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        String plain = result.toString();
        int start = plain.indexOf(keyword);
        while (start >= 0) {
            result.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = plain.indexOf(keyword, start + keyword.length());
        }
        return result;
    }
}
