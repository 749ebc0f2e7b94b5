/*
 * Binds the layout's root LinearLayout to five children: a RelativeLayout, two TextViews, a
 * FrameLayout and a RecyclerView. bind looks each one up once by id and throws instead of
 * returning a partial binding, so every field holds a view. Callers get the same result from
 * either inflate overload or by binding a root that is already inflated.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.me.R;

/**
 * View binding of R.layout.layout_activity_sign_in: its root and the views that the screen uses.
 */
public final class LayoutActivitySignInBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvSignInSituation;

    @NonNull
    public final FrameLayout flMoreSignInActivity;

    @NonNull
    public final RecyclerView rvActivitySignIn;

    @NonNull
    public final TextView tvSignIn;

    /**
     * Only bind reaches this, after all five lookups have succeeded.
     */
    private LayoutActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContainer, @NonNull TextView tvSignInSituation, @NonNull FrameLayout flMoreSignInActivity, @NonNull RecyclerView rvActivitySignIn, @NonNull TextView tvSignIn) {
        this.rootView = rootView;
        this.rlContainer = rlContainer;
        this.tvSignInSituation = tvSignInSituation;
        this.flMoreSignInActivity = flMoreSignInActivity;
        this.rvActivitySignIn = rvActivitySignIn;
        this.tvSignIn = tvSignIn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters from the XML are not resolved
        // against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches in the inflater, so the returned root is this layout rather than the
        // parent; attaching follows below when asked.
        View root = inflater.inflate(R.layout.layout_activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivitySignInBinding bind(@NonNull View rootView) {
        // The root cast comes first, so a root that is not a LinearLayout fails before any child
        // lookup; children are then found in argument order.
        return new LayoutActivitySignInBinding((LinearLayout) rootView, find(rootView, R.id.rl_container), find(rootView, R.id.tv_sign_in_situation), find(rootView, R.id.fl_more_sign_in_activity), find(rootView, R.id.rv_activity_sign_in), find(rootView, R.id.tv_sign_in));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches the root and its descendants and returns the first view with this
        // id.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
