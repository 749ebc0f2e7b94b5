package click.guard;

import android.text.Html;
import android.text.Spanned;

/**
 * Server text that may hold HTML tags and entities, for a TextView.
 */
public class HtmlTextUtils {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
