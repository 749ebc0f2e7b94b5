/*
 * A Builder collects a layout resource plus texts, visibilities and click listeners keyed by view
 * id. create hands the new dialog a reference to that Builder, and onCreateView reads all of it
 * when the view is inflated. A dialog with no Builder or no layout closes itself at once.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog that shows a layout. Its Builder sets texts, visibilities and click listeners on the
 * layout's views by id; the dialog can be created first and the builder filled after, as the
 * views are bound when the dialog is shown.
 */
public class CustomDialog extends DialogFragment {

    private Builder builder;

    public void showDialog(FragmentManager manager) {
        show(manager, "CustomDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog rebuilt by the system through its no-argument constructor has no builder. With
        // no builder, or a layout of 0, there is nothing to inflate, so it dismisses without a
        // state check and returns no view.
        if (builder == null || builder.layoutRes == 0) {
            dismissAllowingStateLoss();
            return null;
        }
        View root = inflater.inflate(builder.layoutRes, container, false);
        // An id missing from the layout, or one whose view is not a TextView, is skipped without
        // error.
        for (int i = 0; i < builder.texts.size(); i++) {
            View view = root.findViewById(builder.texts.keyAt(i));
            if (view instanceof TextView) {
                ((TextView) view).setText(builder.texts.valueAt(i));
            }
        }
        // Visibility values are stored boxed, and valueAt unboxes them for setVisibility.
        for (int i = 0; i < builder.visibilities.size(); i++) {
            View view = root.findViewById(builder.visibilities.keyAt(i));
            if (view != null) {
                view.setVisibility(builder.visibilities.valueAt(i));
            }
        }
        // Listeners are attached as given, so a null stored for an id clears that view's listener.
        for (int i = 0; i < builder.listeners.size(); i++) {
            View view = root.findViewById(builder.listeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(builder.listeners.valueAt(i));
            }
        }
        return root;
    }

    public static class Builder {
        private final Context context;
        private int layoutRes;
        /**
         * Each SparseArray keeps one entry per view id, so a second put for the same id replaces
         * the first.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<Integer> visibilities = new SparseArray<>();
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog();
            // The dialog keeps this Builder itself rather than copying it, so calls made on the
            // Builder before the view is created still take effect.
            dialog.builder = this;
            return dialog;
        }

        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setVisibility(int viewId, int visibility) {
            visibilities.put(viewId, visibility);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }
    }
}
