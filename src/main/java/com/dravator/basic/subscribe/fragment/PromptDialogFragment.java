/*
 * Copies a DialogBuilder's title and message into the fragment's arguments and builds an
 * AlertDialog from those arguments each time the dialog is created. Because the texts live in the
 * arguments and not in fields, a dialog that the fragment manager recreates shows the same title
 * and message again. The builder is only read inside newInstance and is not kept. show adds the
 * dialog under a tag made from the class's simple name.
 */
package com.dravator.basic.subscribe.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A prompt with a title and a message (a paipai's audit state and remark) and one button that
 * closes it.
 */
public class PromptDialogFragment extends DialogFragment {

    /** The title and the message of the prompt. */
    public static class DialogBuilder {
        public String title;
        public String message;

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }
    }

    public static PromptDialogFragment newInstance(DialogBuilder builder) {
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle args = new Bundle();
        // The builder's strings are read at this point, so setting the builder again afterwards
        // does not change this dialog.
        args.putString("title", builder.title);
        args.putString("message", builder.message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws when no arguments are set, so the dialog must be made through
        // newInstance.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show(FragmentManager manager) {
        // The tag is the runtime class's simple name, so a subclass shows under its own name.
        show(manager, getClass().getSimpleName());
    }
}
