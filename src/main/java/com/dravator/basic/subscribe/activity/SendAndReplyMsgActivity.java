/*
 * Lets the user write a message and send it through EditAnswerMessageLogic, together with the "id"
 * and "mediaId" extras, whichever the caller set. On success the screen sets RESULT_OK and closes;
 * on failure a toast shows the server's message and the text stays. The layout is built in
 * initData on the column from PrivateLettersDetailActivity.titled. send checks its input first, so
 * nothing is requested for an empty box or when there is no presenter.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.subscribe.R;

import presenter.BasePresenter;
import com.dravator.basic.dao.logic.subscribe.EditAnswerMessageLogic;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;

/**
 * Writes a private letter to a media account ("mediaId" extra, "type" 211) or a reply to one ("id" extra) and sends it.
 */
@Route(path = "/subscribe/SendAndReplyMsgActivity")
public class SendAndReplyMsgActivity extends BaseActivity<SendAndReplyMsgActivity.SendPresenter> implements IBaseView<Object> {
    public EditText contentEdit;

    @Override
    public boolean isContentViewManual() {
        return true;
    }

    @Override
    public int getContentView() {
        // No layout id; initData builds the views and sets them itself.
        return 0;
    }

    @Override
    public void initData() {
        LinearLayout layout = PrivateLettersDetailActivity.titled(this, R.string.subscribe_letter);
        contentEdit = new EditText(this);
        // The box is at least five lines tall even when empty.
        contentEdit.setMinLines(5);
        contentEdit.setHint(R.string.subscribe_letter_hint);
        Button sendButton = new Button(this);
        sendButton.setText(R.string.community_send);
        sendButton.setOnClickListener(v -> send());
        layout.addView(contentEdit);
        layout.addView(sendButton);
        setContentView(layout);
    }

    public void send() {
        String content = contentEdit.getText().toString().trim();
        // Both checks run before the request is built; empty text gets a toast, while a missing
        // presenter returns silently with the text kept.
        if (TextUtils.isEmpty(content) || presenter == null) {
            if (TextUtils.isEmpty(content)) {
                // Example: "   " trims to "", so the toast shows and nothing is sent.
                Toast.makeText(this, R.string.string_content_null, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        EditAnswerMessageParams params = new EditAnswerMessageParams();
        // Both extras are copied unchanged; whichever the caller did not set is null in the
        // params.
        params.id = getIntent().getStringExtra("id");
        params.mediaId = getIntent().getStringExtra("mediaId");
        params.content = content;
        presenter.request(params, EditAnswerMessageLogic.class);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // A failed send shows the server's message and leaves the screen open for another try.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Closes the screen once EditAnswerMessageLogic is through. */
    public static class SendPresenter extends BasePresenter<SendAndReplyMsgActivity> {
        public SendPresenter(Context context, SendAndReplyMsgActivity view) {
            super(context, view);
        }

        @Override
        public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            if (TextUtils.equals(tag, EditAnswerMessageLogic.class.getName())) {
                // RESULT_OK tells a screen that started this one for a result that the message was
                // sent.
                mView.setResult(RESULT_OK);
                mView.finish();
            }
        }
    }
}
