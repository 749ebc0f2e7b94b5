package click.guard;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers for counts, input fields, titles and keyword highlighting.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isNumeric(CharSequence s) {
        return !isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    /** Trimmed text of an input field; "" for none. */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    public static String getTextString(TextView view) {
        return getText(view);
    }

    /** A count for display: "" for zero or less, "1.2万" from ten thousand on, else the number. */
    public static String formatCount(long count) {
        if (count <= 0) {
            return "";
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal w = new BigDecimal(count).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return w.stripTrailingZeros().toPlainString() + "万";
    }

    /** The count as formatCount gives it, or the label (such as "评论") while there is none. */
    public static String formatCount(long count, String label) {
        return count > 0 ? formatCount(count) : label;
    }

    public static String formatCount(String count) {
        try {
            return formatCount(Long.parseLong(count.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A number with two decimals, e.g. an account balance; the text itself when it is no number. */
    public static String formatNumber(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return number == null ? "" : number;
        }
    }

    /** Plain text from server text that may hold HTML tags, entities and line breaks. */
    public static String clean(String s) {
        if (isEmpty(s)) {
            return s == null ? "" : s;
        }
        return Html.fromHtml(s).toString().replaceAll("[\\r\\n]+", " ").trim();
    }

    public static String normalize(String s) {
        return clean(s);
    }

    public static String formatText(String s) {
        return clean(s);
    }

    public static String formatTitle(String s) {
        return clean(s);
    }

    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$");
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");

    /** 6 to 16 letters and digits, with at least one of each. */
    public static boolean isValidPassword(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    public static boolean isPhoneNumber(CharSequence phone) {
        return phone != null && PHONE.matcher(phone.toString().trim()).matches();
    }

    /** Whether the text passes the input rule of the code that the caller passes: "2", a mobile phone number. */
    public static boolean matchesRule(String rule, CharSequence text) {
        return !"2".equals(rule) || isPhoneNumber(text);
    }

    /** The text with each occurrence of the keyword in the given colour. */
    public static SpannableString highlightKeyword(int color, CharSequence text, String keyword) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (isEmpty(keyword) || text == null) {
            return span;
        }
        String s = text.toString().toLowerCase(Locale.ROOT);
        String k = keyword.toLowerCase(Locale.ROOT);
        int from = s.indexOf(k);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(color), from, from + k.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = s.indexOf(k, from + k.length());
        }
        return span;
    }

    /** Same as highlightKeyword, with the colour as text such as "#E60012". */
    public static SpannableString highlight(String color, CharSequence text, String keyword) {
        int c;
        try {
            c = Color.parseColor(color);
        } catch (RuntimeException e) {
            c = Color.RED;
        }
        return highlightKeyword(c, text, keyword);
    }

    /** Same as highlightKeyword, with the colour as a colour resource. */
    public static SpannableString highlightText(int colorRes, CharSequence text, String keyword) {
        return highlightKeyword(ContextCompat.getColor(AppContext.getContext(), colorRes), text, keyword);
    }
}
