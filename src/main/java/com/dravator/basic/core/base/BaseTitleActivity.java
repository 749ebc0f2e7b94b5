package com.dravator.basic.core.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * A binding activity under a title bar: the bar shows getTitleText() and a back button that closes
 * the screen; subclasses change its buttons through titleBar.
 */
public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    public TitleBar titleBar;

    @Override
    public View createContentView(View bindingRoot) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.setTitle(getTitleText());
        titleBar.setLeftBtn(R.string.core_back, 0, v -> onBackPressed());
        layout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(bindingRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return layout;
    }

    public String getTitleText() {
        return "";
    }
}
