package com.dravator.basic.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog made from a layout: the builder gives the layout, where it sits, its animation and
 * whether a tap outside or the back key closes it; the caller binds the views in build's callback.
 */
public class CommonDialogFragment extends DialogFragment {

    /** Binds the views of the dialog's layout. */
    public interface ViewBinder {
        void bind(View view);
    }

    private int layoutId;
    private int gravity = Gravity.CENTER;
    private int animStyle;
    private boolean fullWidth;
    private boolean outCancel = true;
    private ViewBinder binder;

    public static class Builder {
        private final CommonDialogFragment dialog = new CommonDialogFragment();

        public Builder setLayoutId(int layoutId) {
            dialog.layoutId = layoutId;
            return this;
        }

        public Builder setLayout(int layoutId) {
            return setLayoutId(layoutId);
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int style) {
            dialog.animStyle = style;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            return setAnimStyle(style);
        }

        public Builder setFullWidth(boolean fullWidth) {
            dialog.fullWidth = fullWidth;
            return this;
        }

        /** Whether a tap outside the dialog closes it. */
        public Builder setOutCancel(boolean outCancel) {
            dialog.outCancel = outCancel;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            return setOutCancel(cancel);
        }

        /** Whether the back key closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public CommonDialogFragment build(ViewBinder binder) {
            dialog.binder = binder;
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layoutId == 0) { // rebuilt by the system without its builder: no layout or binder to show, so it closes
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(layoutId, container, false);
        if (binder != null) {
            binder.bind(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(outCancel && isCancelable()); // turning it on would make the dialog cancelable again
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = gravity;
        if (fullWidth) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (animStyle != 0) {
            lp.windowAnimations = animStyle;
        }
        window.setAttributes(lp);
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }
}
