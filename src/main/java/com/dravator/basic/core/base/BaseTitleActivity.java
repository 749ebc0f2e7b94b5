package com.dravator.basic.core.base;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import app.emptyload.EmptyLoadHelper;

/**
 * A binding activity under a title bar: the bar shows getTitleText() and a back button that closes
 * the screen; subclasses change its buttons through titleBar. A line (titleDivider, in a frame of its
 * own) parts the bar from the content, and emptyLayout puts the loading, empty and error pages over
 * the content.
 */
public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    public TitleBar titleBar;
    public View titleDivider;
    public EmptyLoadHelper emptyLayout;
    /** A frame under the content for a screen's bottom buttons; screens without them hide it. */
    public FrameLayout bottomBar;

    @Override
    public View createContentView(View bindingRoot) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.setTitle(getTitleText());
        titleBar.setLeftBtn(R.string.core_back, 0, v -> onBackPressed());
        layout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout dividerFrame = new FrameLayout(this);
        titleDivider = new View(this);
        titleDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
        dividerFrame.addView(titleDivider, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1));
        layout.addView(dividerFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(bindingRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomBar = new FrameLayout(this);
        layout.addView(bottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        emptyLayout = EmptyLoadHelper.startBuilder().setTarget(bindingRoot).setOnReloadListener(v -> onReload()).build();
        // The screen opens on its content; subclasses show the loading page when they load.
        emptyLayout.showSuccess();
        if (isTransparentStatusBar()) {
            StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        }
        return layout;
    }

    /** True for a screen whose header runs up under a see-through status bar. */
    public boolean isTransparentStatusBar() {
        return false;
    }

    /** A tap on the empty or error page; list screens load again. */
    public void onReload() {
    }

    public String getTitleText() {
        return "";
    }
}
