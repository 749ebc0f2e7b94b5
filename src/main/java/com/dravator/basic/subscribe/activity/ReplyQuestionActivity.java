/*
 * Lets a media account write an answer to the item named by the "id" extra and send it through
 * EditAnswerQuestionLogic. On success the screen sets RESULT_OK and closes; on failure a toast
 * shows the server's message. The layout is built in initData on the titled column from
 * PrivateLettersDetailActivity. sendAnswer is static and package-visible, so
 * PrivateLettersDetailActivity reuses the same check and request with its own box and presenter.
 * The answer then comes back to whichever presenter sent it.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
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
import com.dravator.basic.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;

/**
 * A media account's answer to a question ("id" extra): the text is written here and sent.
 */
@Route(path = "/subscribe/ReplyQuestionActivity")
public class ReplyQuestionActivity extends BaseActivity<ReplyQuestionActivity.SendPresenter> implements IBaseView<Object> {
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
        LinearLayout layout = PrivateLettersDetailActivity.titled(this, R.string.string_reply);
        contentEdit = new EditText(this);
        // The box is at least five lines tall even when empty.
        contentEdit.setMinLines(5);
        contentEdit.setHint(R.string.subscribe_reply_hint);
        Button sendButton = new Button(this);
        sendButton.setText(R.string.community_send);
        sendButton.setOnClickListener(v -> send());
        layout.addView(contentEdit);
        layout.addView(sendButton);
        setContentView(layout);
    }

    public void send() {
        sendAnswer(this, presenter, contentEdit);
    }

    /**
     * The account's answer (EditAnswerQuestionLogic) in the box, to the question or letter of the screen's "id" extra;
     * an empty box only says so.
     */
    static void sendAnswer(Activity screen, BasePresenter<?> presenter, EditText box) {
        // Trimmed first, so input of only spaces counts as empty and the text sent has no outer
        // spaces.
        String content = box.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // Example: "  " trims to "", shows the toast and sends nothing, leaving the box as
            // typed.
            Toast.makeText(screen, R.string.string_content_null, Toast.LENGTH_SHORT).show();
            return;
        }
        EditAnswerQuestionParams params = new EditAnswerQuestionParams();
        // The id comes from the screen passed in, so when called from PrivateLettersDetailActivity
        // it is that screen's "id" extra. It is null if the extra is absent.
        params.id = screen.getIntent().getStringExtra("id");
        params.content = content;
        // With no presenter nothing is sent and no message is shown.
        if (presenter != null) {
            presenter.request(params, EditAnswerQuestionLogic.class);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // A failed send shows the server's message and leaves the screen open with the text kept.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Closes the screen once EditAnswerQuestionLogic is through. */
    public static class SendPresenter extends BasePresenter<ReplyQuestionActivity> {
        public SendPresenter(Context context, ReplyQuestionActivity view) {
            super(context, view);
        }

        @Override
        public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            if (TextUtils.equals(tag, EditAnswerQuestionLogic.class.getName())) {
                // RESULT_OK tells a screen that started this one for a result that the answer went
                // through.
                mView.setResult(RESULT_OK);
                mView.finish();
            }
        }
    }
}
