/*
 * Builds a single-choice channel list inside a title-less dialog pinned to the top of the window.
 * newInstance stores the offset, the selected channel and the channel list in the fragment
 * arguments, so they survive re-creation. onCreateDialog reads them back, checks the row whose ID
 * equals the selected channel's, and places the window. The listener, set separately, receives the
 * tapped channel before the dialog is dismissed.
 */
package com.dravator.basic.rft.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio channel picker that drops down from the channel strip: every channel by name, the
 * playing one checked. A tap hands the channel to the listener and closes the picker.
 */
public class ChannelDialogFragment extends DialogFragment {

    public interface OnChannelSelectListener {
        void onChannelSelect(RTFLiveBean bean);
    }

    /**
     * Not kept in the arguments, so it is lost when the fragment is re-created and must be set
     * again.
     */
    private OnChannelSelectListener listener;

    /** top: the picker's distance from the top of the window, in px. */
    public static ChannelDialogFragment newInstance(int top, RTFLiveBean selected, ArrayList<RTFLiveBean> channels) {
        Bundle args = new Bundle();
        args.putInt("top", top);
        args.putParcelable("selected", selected);
        args.putParcelableArrayList("channels", channels);
        ChannelDialogFragment fragment = new ChannelDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnChannelSelectListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        List<RTFLiveBean> channels = args.getParcelableArrayList("channels");
        // A missing list gives an empty picker rather than a crash.
        if (channels == null) {
            channels = new ArrayList<>();
        }
        RTFLiveBean selected = args.getParcelable("selected");
        List<String> names = new ArrayList<>();
        // Stays INVALID_POSITION when no ID matches. If several channels share the selected ID,
        // the last one is checked.
        int checked = ListView.INVALID_POSITION;
        for (int i = 0; i < channels.size(); i++) {
            names.add(channels.get(i).getTitle());
            if (selected != null && TextUtils.equals(selected.getId(), channels.get(i).getId())) {
                checked = i;
            }
        }
        ListView listView = new ListView(requireContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, names));
        // With no match the call passes false, so no row is checked.
        listView.setItemChecked(checked, checked != ListView.INVALID_POSITION);
        // An effectively final copy for the lambda, since channels may have been reassigned above.
        final List<RTFLiveBean> items = channels;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onChannelSelect(items.get(position));
            }
            // Dismisses after the listener runs, whether or not a listener is set.
            dismiss();
        });

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(listView);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the white list shows and the default dialog
            // frame does not.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width and anchored to the top. y then moves the window down by the top
            // argument; for example, top 300 places it 300 px below the top edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            params.y = args.getInt("top");
            window.setAttributes(params);
        }
        return dialog;
    }
}
