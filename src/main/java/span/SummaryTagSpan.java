package span;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** The tag icon put in place of the first character of a summary, centred on its text line. */
public class SummaryTagSpan extends CenteredImageSpan {

    public SummaryTagSpan(@NonNull Drawable drawable) {
        super(drawable, 2);
    }
}
