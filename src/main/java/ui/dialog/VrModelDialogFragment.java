/*
 * Shows a full-height panel of eight VR mode options on the right edge and reports the chosen
 * index. newInstance stores the starting selection in the arguments. onCreateView binds the eight
 * text views, lists them in index order and highlights that selection. A click forwards the
 * matching index to the listener and re-highlights. onStart sizes the window with no dimming and a
 * transparent background.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dravator.basic.news.R;

import click.guard.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

public class VrModelDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the zero-based index of the tapped option, from 0 for vr_model_1 to 7 for
     * vr_model_8.
     */
    public interface VrModelSelectListener {
        void onModelSelected(int index);
    }


    public VrModelSelectListener listener;
    public TextView vrModel1, vrModel2, vrModel3, vrModel4, vrModel5, vrModel6, vrModel7, vrModel8;
    /**
     * Read from the "select" argument in onCreateView; it stays 0 when no arguments exist.
     */
    public int selectedIndex;
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Subtracted from the screen height in getSheetHeight.
     */
    public int bottomOffset = 0;

    /**
     * A view's position in this list is its option index, so the add order in onCreateView must
     * match the indices sent from onClick.
     */
    public List<TextView> vrModelViews = new ArrayList<>();

    /**
     * The selection travels in the arguments bundle under "select" rather than in a field, and
     * that bundle survives fragment re-creation.
     */
    public static VrModelDialogFragment newInstance(int selectedIndex) {
        VrModelDialogFragment modelDialogFragment = new VrModelDialogFragment();
        final Bundle args = new Bundle();
        args.putInt("select", selectedIndex);
        modelDialogFragment.setArguments(args);
        return modelDialogFragment;
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    /**
     * Starts from the activity display's metric height. When a context and window manager are
     * available, it uses the display size minus the bottom offset instead; for example, height
     * 2340 with offset 120 gives 2220.
     */
    public int getSheetHeight() {

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = getActivity().getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int peekHeight = metrics.heightPixels;
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                peekHeight = point.y - getBottomOffset();
            }
        }
        return peekHeight;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public void setListener(VrModelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the chosen view fully opaque and every other view half transparent. An index outside 0
     * to 7 leaves all eight dimmed.
     */
    public final void highlightSelected(int index) {

        for (int i = 0; i < vrModelViews.size(); i++) {
            if (i == index) {
                vrModelViews.get(i).setAlpha(1f);
            } else {
                vrModelViews.get(i).setAlpha(0.5f);
            }
        }
    }


    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    /**
     * With no listener set, a tap does nothing at all, including the highlight change.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.vr_model_1) {
            if (listener != null) {
                listener.onModelSelected(0);
                highlightSelected(0);
            }
        } else if (id == R.id.vr_model_2) {
            if (listener != null) {
                listener.onModelSelected(1);
                highlightSelected(1);
            }
        } else if (id == R.id.vr_model_3) {
            if (listener != null) {
                listener.onModelSelected(2);
                highlightSelected(2);
            }
        } else if (id == R.id.vr_model_4) {
            if (listener != null) {
                listener.onModelSelected(3);
                highlightSelected(3);
            }
        } else if (id == R.id.vr_model_5) {
            if (listener != null) {
                listener.onModelSelected(4);
                highlightSelected(4);
            }
        } else if (id == R.id.vr_model_6) {
            if (listener != null) {
                listener.onModelSelected(5);
                highlightSelected(5);
            }
        } else if (id == R.id.vr_model_7) {
            if (listener != null) {
                listener.onModelSelected(6);
                highlightSelected(6);
            }
        } else if (id == R.id.vr_model_8) {
            if (listener != null) {
                listener.onModelSelected(7);
                highlightSelected(7);
            }
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflated without a parent, so the supplied container is not used.
        View dialogView = View.inflate(getContext(), R.layout.dialog_vr_landscape, null);

        vrModel1 = dialogView.findViewById(R.id.vr_model_1);
        vrModel2 = dialogView.findViewById(R.id.vr_model_2);
        vrModel3 = dialogView.findViewById(R.id.vr_model_3);
        vrModel4 = dialogView.findViewById(R.id.vr_model_4);
        vrModel5 = dialogView.findViewById(R.id.vr_model_5);
        vrModel6 = dialogView.findViewById(R.id.vr_model_6);
        vrModel7 = dialogView.findViewById(R.id.vr_model_7);
        vrModel8 = dialogView.findViewById(R.id.vr_model_8);

        vrModel8.setOnClickListener(this);
        vrModel1.setOnClickListener(this);
        vrModel2.setOnClickListener(this);
        vrModel3.setOnClickListener(this);
        vrModel4.setOnClickListener(this);
        vrModel5.setOnClickListener(this);
        vrModel6.setOnClickListener(this);
        vrModel7.setOnClickListener(this);


        vrModelViews.add(vrModel1);
        vrModelViews.add(vrModel2);
        vrModelViews.add(vrModel3);
        vrModelViews.add(vrModel4);
        vrModelViews.add(vrModel5);
        vrModelViews.add(vrModel6);
        vrModelViews.add(vrModel7);
        vrModelViews.add(vrModel8);


        if (getArguments() != null) {
            selectedIndex = getArguments().getInt("select", 0);
        }

        // Runs only after vrModelViews is filled; before that, the loop would mark nothing.
        highlightSelected(selectedIndex);


        return dialogView;
    }


    @Override
    public void onStart() {

        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Zero dim keeps the content behind the panel fully visible.
        params.dimAmount = 0.f;
        params.gravity = Gravity.RIGHT;
        // The width is whatever DensityUtil2.dpToPx returns for 140, while the height fills the
        // screen.
        params.width = DensityUtil2.dpToPx(140f);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A color value of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));


    }

    @Override
    public void dismiss() {
    }
}
