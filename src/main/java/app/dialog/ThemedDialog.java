package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The window of the app's centred dialogs, in the dialog fragment's theme.
 */
public class ThemedDialog extends AppCompatDialog {

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
