package host;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a user sees on a screen, as the job tests look for it. */
public final class Screens {

    private Screens() {
    }

    /** The shown text view under the view whose text is the given one; null when none is shown. */
    public static TextView shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
