/*
 * Wraps an AlertDialog with a message and cancel and confirm buttons in a DialogFragment. The
 * message travels in the fragment arguments, while the confirm action is a plain field set after
 * newInstance. Typical use: DialogBuilder.builder().setContent(text), pass it to newInstance, set
 * the action, then call show(manager).
 */
package com.dravator.basic.core.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.R;

/**
 * A question with cancel and confirm buttons (delete this photo? publish?). Confirm runs the
 * caller's action, which closes the dialog itself; cancel only closes it.
 */
public class MineCommonDialogFragment extends DialogFragment {
    private static final String KEY_CONTENT = "content";

    /**
     * Held only by this instance; a fragment that the system recreates from its arguments has no
     * action until setOnConfirm is called again, and confirm then only closes the dialog.
     */
    private Runnable onConfirm;

    public static MineCommonDialogFragment newInstance(DialogBuilder builder) {
        MineCommonDialogFragment fragment = new MineCommonDialogFragment();
        Bundle args = new Bundle();
        // Only content is read from the builder, and it goes into the arguments so that a
        // recreated fragment keeps its message.
        args.putString(KEY_CONTENT, builder.content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    public void setOnConfirmListener(Runnable onConfirm) {
        setOnConfirm(onConfirm);
    }

    public void show(FragmentManager manager) {
        // Uses the simple class name as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments the content is null.
        String content = getArguments() == null ? null : getArguments().getString(KEY_CONTENT);
        return new AlertDialog.Builder(requireContext())
                .setMessage(content)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .create();
    }

    /** The text of the question. */
    public static class DialogBuilder {
        private String content;

        /**
         * builder() and create() both return a new, empty builder.
         */
        public static DialogBuilder builder() {
            return new DialogBuilder();
        }

        public static DialogBuilder create() {
            return new DialogBuilder();
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }
    }
}
