/*
 * Asks for confirmation in a platform AlertDialog and passes the answer to the listener set with
 * setOnConfirmListener: true from the positive button, false from the negative one. Back or an
 * outside tap reports nothing, since no cancel handling is set.
 */
package fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

/**
 * Asks whether to delete the recording; the listener hears true for confirm and false for
 * cancel.
 */
public class ConfirmDialog2 extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm(boolean isConfirm);
    }

    /**
     * May be null, for instance in a recreated fragment, and the answer is then dropped.
     */
    private OnConfirmListener listener;

    public static ConfirmDialog2 newInstance() {
        return new ConfirmDialog2();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, ConfirmDialog2.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // AlertDialog buttons dismiss the dialog on their own after the callback runs, so no
        // explicit dismiss is needed.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.subscribe_delete_record)
                .setPositiveButton(R.string.subscribe_confirm, (dialog, which) -> notifyListener(true))
                .setNegativeButton(R.string.subscribe_video_source_cancel, (dialog, which) -> notifyListener(false))
                .create();
    }

    private void notifyListener(boolean isConfirm) {
        if (listener != null) {
            listener.onConfirm(isConfirm);
        }
    }
}
