/*
 * Shows a confirm-before-hang-up dialog and reports only the positive choice. Cancel and any other
 * dismissal reach no one, and the listener must be set before the user taps, as it is read only
 * when the button is pressed.
 */
package com.ixbero.rtc.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixbero.rtc.R;

/** Asks before a call is ended; confirming tells the listener to hang up. */
public class HangUpDialog extends DialogFragment {

    public interface OnHangUpListener {
        void onHangUp();
    }

    private OnHangUpListener hangUpListener;

    public void setHangUpListener(OnHangUpListener listener) {
        this.hangUpListener = listener;
    }

    /**
     * getDialog is null before the dialog is created and after it is torn down, so both cases
     * answer false instead of throwing.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Always uses the fixed tag "HangUpDialog", so the fragment can be found again by that tag in
     * the manager.
     */
    public void show(FragmentManager manager) {
        show(manager, "HangUpDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cancel button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.rtc_string_hang_up_tips)
                .setNegativeButton(R.string.rtc_string_cancel, null)
                .setPositiveButton(R.string.rtc_string_hang_up, (d, which) -> {
                    // With no listener set, confirming just closes the dialog and nothing hangs
                    // up.
                    if (hangUpListener != null) {
                        hangUpListener.onHangUp();
                    }
                })
                .create();
    }
}
