/*
 * Shows a bottom-anchored, full-width dialog with one text field and a send view, and submits its
 * text as a comment on a background thread. The post id, the replied-to comment id and the user
 * name travel in the fragment arguments set by newInstance, and send reads them back when the user
 * taps. A successful send broadcasts on the default EventBus and dismisses the dialog. A failure
 * shows a toast, and the pending request is disposed when the view goes away.
 */
package com.dravator.basic.community.dilalog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.local.CommunityRepository;

import click.guard.ToastUtils2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.community.R;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.params.community.CommentParams;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The comment box of a community post. With a comment id it replies to that comment and shows
 * the replied user's name as the hint. A sent comment posts BaseInfoEvent type 1, which reloads
 * the comments of the post.
 */
public class BottomDialog extends DialogFragment {
    /**
     * These argument keys are shared by newInstance and by the readers in onCreateView and send.
     */
    public static final String ARG_CONTENT_ID = "contentId";
    public static final String ARG_COMMENT_ID = "commentId";
    public static final String ARG_USER_NAME = "userName";

    public EditText etContent;
    /**
     * Holds only the latest send request; onDestroyView disposes it so onSent does not run against
     * a dismissed dialog.
     */
    private Disposable sendDisposable;

    /**
     * commentId and userName may be null for a comment on the post itself; the hint then stays as
     * the layout defines it.
     */
    public static BottomDialog newInstance(String contentId, String commentId, String userName) {
        BottomDialog dialog = new BottomDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT_ID, contentId);
        args.putString(ARG_COMMENT_ID, commentId);
        args.putString(ARG_USER_NAME, userName);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_dialog_bottom_comment, container, false);
        etContent = view.findViewById(R.id.et_content);
        String userName = requireArguments().getString(ARG_USER_NAME);
        if (!TextUtils.isEmpty(userName)) {
            // For example, userName "Li" fills the community_reply_to format string with "Li".
            etContent.setHint(getString(R.string.community_reply_to, userName));
        }
        view.findViewById(R.id.tv_send).setOnClickListener(v -> send());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, so the window is changed only when one exists. This runs after
        // super.onStart, by which point the dialog has been shown and its window can be positioned
        // and sized.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void send() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(getString(R.string.string_content_null));
            return;
        }
        Bundle args = requireArguments();
        CommentParams params = new CommentParams();
        params.setContentId(args.getString(ARG_CONTENT_ID));
        // The replied-to comment id goes out as pid; it is null when the box comments on the post
        // itself.
        params.setPid(args.getString(ARG_COMMENT_ID));
        params.setContent(content);
        CommunityRepository repository = new CommunityRepository(requireContext());
        sendDisposable = Observable.fromCallable(() -> repository.submitComment(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSent, e -> ToastUtils2.showToast(e.getMessage()));
    }

    private void onSent(CommonResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new BaseInfoEvent(1, null));
            // The allowing-state-loss variant avoids an exception when the reply arrives after the
            // host has saved its state.
            dismissAllowingStateLoss();
        } else {
            ToastUtils2.showToast(response.msg);
        }
    }
}
