package dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.subscribe.R;

/**
 * Asks where a video comes from: position 0 is the gallery, 1 the camera. Cancel reports -1.
 */
public class VideoSourceDialog extends DialogFragment {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public static final String TAG = "VideoSourceDialog";

    public OnItemSelectedListener listener;

    public static VideoSourceDialog newInstance() {
        return new VideoSourceDialog();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_video_source, container, false);
        view.findViewById(R.id.tv_gallery).setOnClickListener(v -> select(0));
        view.findViewById(R.id.tv_camera).setOnClickListener(v -> select(1));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> select(-1));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void select(int position) {
        if (listener != null) {
            listener.onItemSelected(position);
        } else {
            dismiss();
        }
    }
}
