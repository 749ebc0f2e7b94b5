/*
 * Wraps R.layout.activity_smart_robot, giving typed access to the container frame, the input field
 * and the voice icon, each found by id once in the private constructor that bind calls.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/** The views of R.layout.activity_smart_robot: the answer page above the question input and its voice button. */
public final class ActivitySmartRobotBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final FrameLayout flContainer;
    public final EditText inputEdt;
    public final ImageView voiceIv;

    /**
     * Lookups run only here, so the fields keep the views present when the binding was made; an id
     * absent from the layout yields null.
     */
    private ActivitySmartRobotBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.flContainer = rootView.findViewById(R.id.fl_container);
        this.inputEdt = rootView.findViewById(R.id.input_edt);
        this.voiceIv = rootView.findViewById(R.id.voice_iv);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root is returned unattached for the caller to place.
     */
    public static ActivitySmartRobotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySmartRobotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_smart_robot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the layout's root LinearLayout; any other view type makes the cast throw
     * ClassCastException.
     */
    public static ActivitySmartRobotBinding bind(View root) {
        return new ActivitySmartRobotBinding((LinearLayout) root);
    }
}
