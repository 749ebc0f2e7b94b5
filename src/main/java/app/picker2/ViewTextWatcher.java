/*
 * Text watcher that forwards each text change, together with the view it was created for, to one
 * listener, so a single listener can tell several fields apart.
 */
package app.picker2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class ViewTextWatcher implements TextWatcher {
    public TextChangeListener listener;
    public View view;

    public ViewTextWatcher(View view, TextChangeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes are reported from onTextChanged, before afterTextChanged runs; with a null
        // listener they are dropped.
        if (listener != null) {
            listener.onTextChanged(s, view);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s, View v);
    }
}
