package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A player's control whose word lies over it in a holder of their own (video_layout_cover): the holder shows and hides
 * with the control, as the pages hide it (INVISIBLE keeps its room), so the word never stands without it.
 */
public class XYWordedImageView extends AppCompatImageView {

    public XYWordedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (getParent() instanceof View) {
            ((View) getParent()).setVisibility(visibility);
        }
    }
}
