package com.dravator.basic.core.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/** A binding fragment under a title bar and a thin divider; subclasses hide or fill the bar. */
public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {

    public TitleBar titleBar;
    public TextView tvTitle;
    public View viewDivider;

    @Override
    public View createContentView(View bindingRoot) {
        LinearLayout layout = new LinearLayout(bindingRoot.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(bindingRoot.getContext());
        tvTitle = titleBar.getTitleView();
        viewDivider = new View(bindingRoot.getContext());
        viewDivider.setBackgroundColor(0xFFEEEEEE);
        layout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(viewDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        layout.addView(bindingRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }
}
