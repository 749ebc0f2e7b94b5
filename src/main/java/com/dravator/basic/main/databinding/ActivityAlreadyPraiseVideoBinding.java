/*
 * Wraps R.layout.activity_already_praise_video so its title bar button, title text and container
 * can be reached as typed fields. Both inflate overloads end in bind, which casts the root to
 * LinearLayout and calls the private constructor. The constructor looks each child up once, so the
 * fields keep pointing at those same view objects for the binding's life.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** The views of R.layout.activity_already_praise_video: a title bar over the videos' container. */
public final class ActivityAlreadyPraiseVideoBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageButton leftBtn;
    public final TextView titleTv;
    public final FrameLayout fragmentContainer;

    /**
     * A lookup whose id is absent from the layout leaves its field null instead of throwing here.
     */
    private ActivityAlreadyPraiseVideoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.leftBtn = rootView.findViewById(R.id.left_btn);
        this.titleTv = rootView.findViewById(R.id.title_tv);
        this.fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAlreadyPraiseVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView rather than by the inflater, so attachToParent true with a null
     * parent throws NullPointerException.
     */
    public static ActivityAlreadyPraiseVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_already_praise_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAlreadyPraiseVideoBinding bind(View root) {
        return new ActivityAlreadyPraiseVideoBinding((LinearLayout) root);
    }
}
