/*
 * Builds a title-less dialog pinned to the bottom of the screen, with gallery, camera and cancel
 * rows. Gallery and camera taps report their position to the listener set with
 * setOnItemSelectedListener, while cancel only dismisses. When a listener is set, a choice does
 * not close the dialog here, so the listener decides when it closes. Without a listener, the tap
 * just closes it.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

/**
 * Asks where a short video comes from: position 0 is the gallery, 1 the camera; cancel closes the
 * dialog without a choice.
 */
public class VideoSourceDialog extends DialogFragment {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Kept only in this instance and not in the fragment's saved state, so a recreated fragment
     * has null here until it is set again.
     */
    private OnItemSelectedListener listener;

    public static VideoSourceDialog newInstance() {
        return new VideoSourceDialog();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The class's simple name serves as the fragment tag.
     */
    public void show(FragmentManager manager) {
        show(manager, VideoSourceDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // Window features must be requested before setContentView, so this call has to stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(requireContext(), R.layout.dialog_video_source, null);
        dialog.setContentView(view);
        bindItem(view.findViewById(R.id.tv_video_gallery), 0);
        bindItem(view.findViewById(R.id.tv_video_camera), 1);
        view.findViewById(R.id.tv_video_cancel).setOnClickListener(v -> dismiss());
        // getWindow may return null, so the gravity is set only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    /**
     * Captures the row's position in the click lambda, so each row reports its own fixed number.
     */
    private void bindItem(TextView item, int position) {
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(position);
            } else {
                dismiss();
            }
        });
    }
}
