package app.news.comment;

import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regex-based HTML helpers for showing comment text.
 */
public class HtmlUtils {
    public static final String SCRIPT_REGEX = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    public static final String STYLE_REGEX = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    public static final String TAG_REGEX = "<[^>]+>";
    public static final String NBSP_ENTITY = "&nbsp;";

    /**
     * Order matters. Script and style blocks are removed whole before the generic tag pass, or
     * their bodies would survive as text. The lazy match stops at the first closing tag. For
     * example, "<p>a&nbsp;b</p><script>x</script>" gives "ab".
     */
    public static String stripHtml(String htmlText) {
        if (TextUtils.isEmpty(htmlText)) {
            return "";
        }

        Pattern scriptPattern = Pattern.compile(SCRIPT_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher scriptMatcher = scriptPattern.matcher(htmlText);
        String noScripts = scriptMatcher.replaceAll("");

        Pattern stylePattern = Pattern.compile(STYLE_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher styleMatcher = stylePattern.matcher(noScripts);
        String noStyles = styleMatcher.replaceAll("");

        Pattern tagPattern = Pattern.compile(TAG_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher tagMatcher = tagPattern.matcher(noStyles);
        String noTags = tagMatcher.replaceAll("");

        // Only &nbsp; is removed, with no space put in its place. Other entities are left as
        // written.
        Pattern nbspPattern = Pattern.compile(NBSP_ENTITY, Pattern.CASE_INSENSITIVE);
        Matcher nbspMatcher = nbspPattern.matcher(noTags);
        return nbspMatcher.replaceAll("").trim();
    }

    public static CharSequence fromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
