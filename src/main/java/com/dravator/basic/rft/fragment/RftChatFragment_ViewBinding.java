/*
 * Finds the required views of RftChatFragment's layout, stores them in its fields, and attaches
 * one shared debouncing click listener to three of them. unbind later nulls those fields and
 * detaches the listeners. The binding is single-use, because unbind clears target and a second
 * call throws.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.dravator.basic.rft.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RftChatFragment's views (rft_fragment_chat) and its comment, picture and voice clicks.
 */
public class RftChatFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    public RftChatFragment target;
    /**
     * These view references are kept separately so that unbind can still remove the listeners
     * after the target's fields are nulled.
     */
    public View viewComment;
    public View viewSendPic;
    public View viewSendVoice;

    @UiThread
    public RftChatFragment_ViewBinding(final RftChatFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.commentView = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'commentView'", LinearLayout.class);
        target.ivSendPic = Utils.findRequiredViewAsType(source, R.id.iv_send_pic, "field 'ivSendPic'", ImageView.class);
        target.ivSendVoice = Utils.findRequiredViewAsType(source, R.id.iv_send_voice, "field 'ivSendVoice'", ImageView.class);
        target.iv_vote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'iv_vote'", ImageView.class);
        target.iv_vote_close = Utils.findRequiredViewAsType(source, R.id.iv_vote_close, "field 'iv_vote_close'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        // One listener instance serves all three views, so target.onClick must tell them apart by
        // view id. Butter Knife's debouncing listener suppresses rapid repeat clicks.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // The comment click is attached to tv_comment, not to the ll_comment container held in
        // commentView.
        viewComment = target.tv_comment;
        viewComment.setOnClickListener(click);
        viewSendPic = target.ivSendPic;
        viewSendPic.setOnClickListener(click);
        viewSendVoice = target.ivSendVoice;
        viewSendVoice.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        RftChatFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before anything else, so a repeated unbind fails the check above
        // instead of clearing twice.
        this.target = null;
        target.commentView = null;
        target.ivSendPic = null;
        target.ivSendVoice = null;
        target.iv_vote = null;
        target.iv_vote_close = null;
        target.nestedScrollView = null;
        target.rl_vote = null;
        target.tv_comment = null;
        // The listeners are removed through the saved views, because the target's fields were
        // already nulled above.
        viewComment.setOnClickListener(null);
        viewComment = null;
        viewSendPic.setOnClickListener(null);
        viewSendPic = null;
        viewSendVoice.setOnClickListener(null);
        viewSendVoice = null;
    }
}
