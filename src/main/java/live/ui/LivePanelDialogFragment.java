/*
 * Each panel is one centred TextView whose line comes from the subclass's panelText(), and its
 * dismissal is passed to the listener the room sets.
 */
package live.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** The live room's panels: a line that names the panel's live, and the room's dismiss listener. */
public abstract class LivePanelDialogFragment extends DialogFragment {

    /**
     * Null until setOnDismissListener is called; while null, onDismiss only runs the framework's
     * own handling.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /** The line that the panel shows. */
    protected abstract String panelText();

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // panelText() is read once, when the view is built, so a subclass needs its data before
        // the dialog is shown; a SideDialogFragment shown without setLiveInfo ends its line with
        // null.
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        view.setText(panelText());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }
}
