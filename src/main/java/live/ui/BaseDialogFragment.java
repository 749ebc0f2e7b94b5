/*
 * Provides the shared setup for dialog fragments. It keeps the attaching Activity and applies a
 * frameless style. In onCreateView it inflates the subclass layout, configures the dialog window,
 * then calls initViews, initView and initData in that order. Window placement comes from
 * overridable hooks for gravity, full-screen padding, height and animation, which
 * buildLayoutParams combines; onStart then removes the background dim. Subclasses get an optional
 * Callback2 and dismiss listener to use as they need.
 */
package live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.core.R;

import click.guard.DensityUtil2;

public abstract  class BaseDialogFragment extends DialogFragment {

    /**
     * Filled in onAttach, which runs before onCreateView, so setupWindow and the subclass hooks
     * can use it during view setup.
     */
    public Activity activity;
    public Callback2 callback;
    public DialogInterface.OnDismissListener dismissListener;
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initView();

    public abstract void initData();


    public int getAnimationStyle() {
        return R.style.DialogFragmentStyle;
    }

    /**
     * Full-screen dialogs get no decor padding. Otherwise 26dp left and right and 64dp at the
     * bottom inset the content, because the width is always MATCH_PARENT; the height follows
     * isMatchParentHeight and defaults to WRAP_CONTENT.
     */
    public WindowManager.LayoutParams buildLayoutParams(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isFullScreen()) {
            window.getDecorView().setPadding(0, 0, 0, 0);
        } else {
            //设置水平间距
            window.getDecorView().setPadding(DensityUtil2.dp2px(26f), 0, DensityUtil2.dp2px(26f), DensityUtil2.dp2px(64f));
        }
        lp.windowAnimations = getAnimationStyle();
        lp.gravity = getGravity();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度设置为屏幕
        lp.height = isMatchParentHeight() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public boolean isMatchParentHeight() {
        return false;
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The animation style resource is passed here as the dialog theme as well.
        setStyle(DialogFragment.STYLE_NO_FRAME, getAnimationStyle());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The window is configured before the subclass hooks run, so getDialog() must already be
        // non-null at this point.
        setupWindow();
        initViews(rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 keeps the content behind the dialog fully visible; it is applied after
        // super.onStart has shown the dialog.
        params.dimAmount = 0f;
        window.setAttributes(params);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public void setupWindow() {
        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent background lets the layout's own shape show in place of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = buildLayoutParams(window);
            window.setAttributes(lp);

        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * The meaning of each action code and its arguments is defined by the subclass that calls it.
     */
    public interface Callback2 {
        void onAction(int action, Object... args);
    }
}
