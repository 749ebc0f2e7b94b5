package live.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** The panel that the live's own anchor sees in place of the gift panel. */
public class AnchorDialogFragment extends DialogFragment {

    private String liveId;
    private String mediaId;
    private int liveType;
    private DialogInterface.OnDismissListener onDismissListener;

    public void setAnchorInfo(String liveId, String mediaId, int liveType) {
        this.liveId = liveId;
        this.mediaId = mediaId;
        this.liveType = liveType;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 48, 48, 48);
        view.setText("主播 " + mediaId + " · 直播 " + liveId);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }
}
