/*
 * Material bottom sheet dialog that inflates a shared frame layout, rounds its top corners and
 * fills its stub with the subclass's content layout. onCreate applies the theme, and onCreateView
 * builds the view once and reuses it when the view is recreated. onStart makes the sheet as tall
 * as the screen and expands it. Show and dismiss listeners are kept in fields. The show listener
 * is handed to the dialog while the view is built, and the dismiss listener is called from
 * onDismiss. show drops the request once the manager has saved its state.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.R;

import click.guard.DensityUtils;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Kept across onCreateView calls; once set, later calls detach it from its old parent and
     * return it instead of inflating again.
     */
    public View rootView;
    public Context context;
    /**
     * Flipped by the stub's inflate listener so the stub is inflated at most once.
     */
    public boolean stubInflated;
    /**
     * Assigned in onStart only when the sheet frame is found; null before that or when the screen
     * height is 0.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Read only in onCreateView, so it must be set before the view is first built to reach the
     * dialog.
     */
    public DialogInterface.OnShowListener showListener;

    @LayoutRes
    public abstract int getContentLayoutId();

    @ColorRes
    public abstract int getBackgroundColorRes();

    @StyleRes
    public int getDialogTheme() {
        return R.style.Theme_Dialog_BottomSheet;
    }

    public GradientDrawable getGradientDrawable() {
        GradientDrawable bgdDrawable = new GradientDrawable();
        // Ten dp in pixels for the current context; context comes from onAttach, so call only
        // after attach.
        float radius = DensityUtils.dpToPx(context, 10);
        bgdDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        bgdDrawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return bgdDrawable;
    }

    public void initBundle(Bundle bundle) {

    }

    public void initWidget(Bundle savedInstanceState) {

    }

    public boolean isShowing() {
        // false before the dialog exists or after it is destroyed, since getDialog then returns
        // null.
        return getDialog() != null && getDialog().isShowing();
    }

    public float getBackgroundAmount() {
        return 0.4f;
    }

    public int getScreenHeight() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        return outMetrics.heightPixels;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.windowAnimations = R.style.Animation_Dialog_BaseBottom;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created, so the theme from getDialogTheme is the one the
        // dialog is built with.
        setStyle(STYLE_NORMAL, getDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false; the fragment adds the returned view itself.
            rootView = inflater.inflate(R.layout.layout_dialog_base_bottom, container, false);
            rootView.setBackground(getGradientDrawable());
            final ViewStub stub = rootView.findViewById(R.id.dialog_stub);
            // The listener must be registered before inflate() so the flag is set by this
            // inflation.
            stub.setOnInflateListener((stub1, inflated) -> stubInflated = true);
            stub.setLayoutResource(getContentLayoutId());
            if (!stubInflated) {
                stub.inflate();
            }
            // The hooks run only on first build, after the content is in the tree, so initWidget
            // can look up content views.
            initBundle(getArguments());
            initWidget(savedInstanceState);
            final Dialog dialog = getDialog();
            if (dialog != null) {
                // A null showListener here clears any show listener on the dialog.
                dialog.setOnShowListener(showListener);
            }
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        super.onDismiss(di);
        if (dismissListener != null) {
            dismissListener.onDismiss(di);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast relies on the dialog being the BottomSheetDialog that BottomSheetDialogFragment
        // creates by default.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.dimAmount = getBackgroundAmount();
                window.setAttributes(lp);
            }
            // Zero means no usable display size, so the sheet keeps its default height and state.
            final int screenHeight = getScreenHeight();
            if (screenHeight == 0) {
                return;
            }
            AppCompatDelegate defDelegate = dialog.getDelegate();
            if (defDelegate != null) {
                // design_bottom_sheet is the Material frame that wraps the inflated content inside
                // the dialog.
                FrameLayout bottomSheet = defDelegate.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }
                CoordinatorLayout.LayoutParams lParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // With a 2340 px display, height and peek height are both 2340, so the collapsed
                // and expanded positions coincide and the sheet opens fully expanded.
                lParams.height = screenHeight;
                bottomSheet.setLayoutParams(lParams);
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(screenHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    public void show(FragmentManager manager) {
        // The tag is the simple class name, so two instances of one class share a tag.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing after state is saved makes the transaction throw IllegalStateException, so
        // the call returns and the dialog is simply not shown.
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

}
