/*
 * Shows a long toast with the given text, built from the application context of the passed
 * context.
 */
package app.media;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    public static void showToast(Context context, String st) {
        Toast.makeText(context.getApplicationContext(),
                st,
                Toast.LENGTH_LONG).show();
    }

}
