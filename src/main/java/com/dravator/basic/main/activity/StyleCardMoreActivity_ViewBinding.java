package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

/**
 * Binds the title text and back button of the style card list.
 */
public class StyleCardMoreActivity_ViewBinding implements Unbinder {
    public StyleCardMoreActivity target;

    @UiThread
    public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target) {
        // Looks the views up from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleCardMoreActivity_ViewBinding(final StyleCardMoreActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleCardMoreActivity target = this.target;
        // A second unbind throws: the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.leftBtn = null;
    }
}
