/*
 * Turns the centered base dialog into a sheet docked to the bottom edge in portrait and to the end
 * edge in landscape. It keeps the parent's view building and lifecycle, and overrides only the
 * theme, background shape, layout and window placement. The landscape flag, which the parent sets
 * on attach, picks both the theme and the animation style in setupStyle. The window animation is
 * attached 500 ms after each resume and cleared on stop, so it is off for the first half second
 * after every resume.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.R;

/**
 * 从屏幕底部弹出的对话框。宽度为match_parent，高度为wrap_content；横屏时从右侧弹出。
 */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    /**
     * Window animation style chosen in setupStyle; it reaches the window only through the delayed
     * task in onResume.
     */
    public int animationStyle;

    /**
     * 获取对话框主题
     *
     * @return style
     */
    @StyleRes
    @Override
    public int getDialogTheme() {
        return R.style.Theme_Dialog_BaseBottom;
    }

    @StyleRes
    public int getDialogLandscapeTheme() {
        return R.style.Theme_Dialog_BaseBottom_Right;
    }

    @Override
    public GradientDrawable getGradientDrawable() {
        GradientDrawable bgdDrawable = new GradientDrawable();
        float radius = dpToPx(10);
        // Radii come as x/y pairs clockwise from top-left, so only the two top corners are rounded
        // and the bottom edge stays square.
        bgdDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        // context is assigned in the parent's onAttach, so this must only run after attach, as it
        // does from onCreateView.
        bgdDrawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return bgdDrawable;
    }

    /**
     * @return layout_dialog_base_bottom
     */
    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_base_bottom;
    }

    @Override
    public void applyWindowLayout(@NonNull Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Unlike the parent, this does not call super, so the theme keeps the window background
        // and dialogWidth is not used.
        lp.dimAmount = getBackgroundAmount();
        // Landscape gives a full-height strip at the END side whose width follows its content;
        // portrait gives a full-width strip at the bottom.
        if (landscape) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.END;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(lp);
    }

    @Override
    public void setupStyle() {
        // The parent's onCreate calls this after onAttach has set landscape, so the flag is
        // already valid here.
        final int style = landscape ? getDialogLandscapeTheme() : getDialogTheme();
        setStyle(STYLE_NO_TITLE, style);
        animationStyle = landscape ? R.style.Animation_Dialog_BaseRight : R.style.Animation_Dialog_BaseBottom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // rootView is non-null by now because onCreateView runs before onResume; the task checks
        // the dialog and window again because either may be gone after 500 ms.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = getDialog();
                if (dialog != null) {
                    final Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(animationStyle);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Zero removes any window animation until the next resume sets animationStyle
                // again.
                window.setWindowAnimations(0);
            }
        }
    }

}
