package host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user sees on a screen and does on it, as the job tests look for it. */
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

    /** Whether the text shows under the view with a size (a word bound to a hidden control has none). */
    public static boolean shownWithSize(View view, String text) {
        TextView shown = shownText(view, text);
        return shown != null && shown.getWidth() > 0 && shown.getHeight() > 0;
    }

    /** The colour of the page under the view: the first plain colour of its own or its parents' backgrounds. */
    public static int pageColour(View view) {
        while (!(view.getBackground() instanceof ColorDrawable)) {
            view = (View) view.getParent();
        }
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The texts that the view and those under it show, in their order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the shown text, or the view around it that takes the tap, once it shows. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = AppServer.await(() -> shownText(root, text));
        assertNotNull(text + " is not shown: " + texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The next screen that the app asks for, with the app's clock running. */
    public static Intent next(Application app) throws InterruptedException {
        return next(app, null);
    }

    /** The next screen of the given class that the app asks for (any class when null). */
    public static Intent next(Application app, Class<?> type) throws InterruptedException {
        return AppServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && (type == null || next.getComponent() != null
                    && type.getName().equals(next.getComponent().getClassName())) ? next : null;
        });
    }
}
