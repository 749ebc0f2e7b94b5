/*
 * Stacks three views in a vertical LinearLayout: the title bar, a 1-pixel divider, and a frame
 * holding the binding root that fills the remaining height. The built views are kept in public
 * fields, so a subclass can restyle or hide them once createContentView has run.
 */
package com.dravator.basic.core.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/** A binding fragment under a title bar and a thin divider; subclasses hide or fill the bar. */
public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {

    public TitleBar titleBar;
    public TextView tvTitle;
    public View viewDivider;
    /** The views of the title layout: layContent holds the content, which viewContent names too. */
    public TitleViews baseTitleBinding;

    public static class TitleViews {
        public FrameLayout layContent;
        public View viewContent;
    }

    @Override
    public View createContentView(View bindingRoot) {
        LinearLayout layout = new LinearLayout(bindingRoot.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(bindingRoot.getContext());
        // Taken from the bar once, at creation, so it refers to the title view the bar has at that
        // moment.
        tvTitle = titleBar.getTitleView();
        viewDivider = new View(bindingRoot.getContext());
        // A fixed opaque grey rather than a theme colour resource.
        viewDivider.setBackgroundColor(0xFFEEEEEE);
        layout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(viewDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        baseTitleBinding = new TitleViews();
        baseTitleBinding.layContent = new FrameLayout(bindingRoot.getContext());
        // Both fields hold the same frame, so a change made through either one reaches the one
        // view.
        baseTitleBinding.viewContent = baseTitleBinding.layContent;
        baseTitleBinding.layContent.addView(bindingRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives this frame all the height the wrap_content bar and the
        // 1-pixel divider leave.
        layout.addView(baseTitleBinding.layContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }
}
