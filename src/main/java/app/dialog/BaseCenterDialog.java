/*
 * Base for centered dialogs. Subclasses give a content layout and a background colour, and the
 * class builds a rounded background, a shared frame layout with a stub for the content, and the
 * window size. The order of calls matters: onAttach stores the context and landscape flag, and
 * onCreate calls setupStyle. onCreateDialog then builds a ThemedDialog with that theme, and
 * onCreateView inflates once and runs the init hooks. onStart applies applyWindowLayout. The
 * bottom variant overrides the theme, layout, background and window hooks rather than these
 * lifecycle methods.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.R;

/**
 * 从屏幕居中弹出的对话框。宽度默认为250dp，高度为wrap_content。
 */
public abstract class BaseCenterDialog extends DialogFragment {

    public Context context;
    public View rootView;
    /**
     * Computed at construction from system display metrics, so no context is needed; at density
     * 3.0 it is 250 * 3 + 0.5 = 750.5, cast to 750 px.
     */
    public int dialogWidth = (int) dpToPx(250);
    /**
     * true only when the host activity explicitly requests SCREEN_ORIENTATION_LANDSCAPE; a rotated
     * device or another landscape constant leaves it false.
     */
    public boolean landscape;
    /**
     * Flipped by the stub's inflate listener so the stub is inflated at most once.
     */
    public boolean stubInflated;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnShowListener showListener;

    public float dpToPx(float dp) {
        // The 0.5 rounds when the caller casts to int; uncast results keep it, so dpToPx(10) at
        // density 2.0 gives a 20.5 px radius.
        return (dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f;
    }

    /**
     * 获取content内容layoutId
     *
     * @return layoutId
     */
    @LayoutRes
    public abstract int getContentLayoutId();

    /**
     * 获取背景颜色的资源id
     *
     * @return colorRes
     */
    @ColorRes
    public abstract int getBackgroundColorRes();

    /**
     * @return style
     */
    @StyleRes
    public int getDialogTheme() {
        return R.style.Theme_Dialog_Base;
    }

    public GradientDrawable getGradientDrawable() {
        GradientDrawable bgdDrawable = new GradientDrawable();
        float radius = dpToPx(10);
        // All four corners get the same radius, as x/y pairs clockwise from top-left.
        bgdDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        bgdDrawable.setColor(ContextCompat.getColor(context, getBackgroundColorRes()));
        return bgdDrawable;
    }

    /**
     * The four margins are pixel insets for the InsetDrawable, shrinking the background inside the
     * root view's bounds without moving the content.
     */
    public int getContentLeftMargin() {
        return 0;
    }

    public int getContentTopMargin() {
        return 0;
    }

    public int getContentRightMargin() {
        return 0;
    }

    public int getContentBottomMargin() {
        return 0;
    }

    /**
     * 初始化Bundle参数
     *
     * @param bundle bundle
     */
    public void initBundle(@Nullable Bundle bundle) {

    }

    public void initWidget(Bundle savedInstanceState) {

    }

    /**
     * 查找RootView中的控件
     *
     * @param viewId View的Id
     * @return View
     */
    public final <T extends View> T findViewById(@IdRes int viewId) {
        // rootView is null until onCreateView runs, so lookups must come after it; T is inferred
        // from the caller's assignment.
        return rootView.findViewById(viewId);
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * @return 遮罩层透明度，范围0.0-1.0
     */
    @FloatRange(from = 0f, to = 1f)
    public float getBackgroundAmount() {
        return 0.4f;
    }

    /**
     * @return layout_dialog_base_center
     */
    @LayoutRes
    public int getLayoutId() {
        return R.layout.layout_dialog_base_center;
    }

    public void applyWindowLayout(@NonNull Window window) {
        // A transparent window background lets only the rounded drawable show, not the theme's
        // window background behind its corners.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getBackgroundAmount();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A fixed pixel width from dialogWidth; subclasses can change the field before onStart.
        params.width = dialogWidth;
        window.setAttributes(params);
    }

    public void setupStyle() {
        // STYLE_NO_TITLE removes the dialog title area; onCreate calls this, so getTheme returns
        // the chosen theme by onCreateDialog.
        setStyle(STYLE_NO_TITLE, getDialogTheme());
    }

    /**
     * 当dialog对象获取后执行
     *
     * @param dialog dialog
     */
    public void onDialogReady(@NonNull Dialog dialog) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Only an Activity context can report a requested orientation; any other context leaves
        // landscape false.
        landscape = context instanceof Activity && ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStyle();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme returns the style passed to setStyle in setupStyle.
        return new ThemedDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container);
            final InsetDrawable insetDrawable = new InsetDrawable(
                    getGradientDrawable(),
                    getContentLeftMargin(),
                    getContentTopMargin(),
                    getContentRightMargin(),
                    getContentBottomMargin()
            );
            rootView.setBackground(insetDrawable);
            final ViewStub stub = rootView.findViewById(R.id.dialog_stub);
            // The listener must be registered before inflate() so the flag is set by this
            // inflation.
            stub.setOnInflateListener((stub1, inflated) -> stubInflated = true);
            stub.setLayoutResource(getContentLayoutId());
            final Dialog dialog;
            if (!stubInflated) {
                stub.inflate();
            }
            // The hooks run only on first build, after the content is in the tree, so initWidget
            // can find content views through findViewById.
            initBundle(getArguments());
            initWidget(savedInstanceState);
            if ((dialog = getDialog()) != null) {
                // Called only on first build and before the show listener is set; a null
                // showListener clears any listener already on the dialog.
                onDialogReady(dialog);
                dialog.setOnShowListener(showListener);
            }
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Runs on every start, so the window size and dim amount are reapplied each time
                // the dialog comes back.
                applyWindowLayout(window);
            }
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * 使用类名作为tag显示dialog
     *
     * @param manager fs
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

}
