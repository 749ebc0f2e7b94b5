/*
 * Shows one message thread as text: the message named by the "id" extra followed by its replies.
 * When the screen is opened with a "mediaId" extra, it also shows a box and a button to reply. The
 * layout is built in code on the column from titled, which ReplyQuestionActivity and
 * SendAndReplyMsgActivity reuse. load asks the presenter for MediaMessageDetailLogic, and
 * DetailPresenter routes each success by its tag. The detail goes to showDetail, while a sent
 * reply clears the box and calls load again so the new reply appears. Errors from either request
 * show as a toast.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.dao.wrapper.IBaseView;

import presenter.BasePresenter;
import com.dravator.basic.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.MediaMessageDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;

/**
 * One private letter to a media account ("id" extra) with the replies under it, and a box that replies to it.
 */
@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity<PrivateLettersDetailActivity.DetailPresenter> implements IBaseView<Object> {
    /**
     * contentView is filled by showDetail; replyEdit is also cleared by the presenter after a
     * reply succeeds.
     */
    public TextView contentView;
    public EditText replyEdit;

    @Override
    public boolean isContentViewManual() {
        return true;
    }

    /**
     * Returns no layout id, since initData builds the views and calls setContentView itself.
     */
    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void initData() {
        // the title bar (back and the screen's name), the letter with its replies, and the box that replies to it
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout layout = titled(this, R.string.subscribe_letter);
        contentView = new TextView(this);
        // Padding is 16dp at the sides and 8dp at top and bottom; at density 2.0 that is 32 and 16
        // pixels.
        contentView.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        android.widget.ScrollView scroll = new android.widget.ScrollView(this);
        scroll.addView(contentView);
        // Height 0 with weight 1 gives the scroll view all the height left over, keeping the box
        // and button at the bottom.
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        replyEdit = new EditText(this);
        replyEdit.setHint(R.string.subscribe_letter_hint);
        layout.addView(replyEdit);
        Button sendButton = new Button(this);
        sendButton.setText(R.string.community_send);
        sendButton.setOnClickListener(v -> reply());
        layout.addView(sendButton);
        // the account answers from its own letters (which name it); the sender, from his own, only reads the answer
        replyEdit.setVisibility(getIntent().hasExtra("mediaId") ? View.VISIBLE : View.GONE);
        // The button always matches the box's visibility, so there is never a send button without
        // a box.
        sendButton.setVisibility(replyEdit.getVisibility());
        setContentView(layout);
        // Called after contentView exists, because the response lands in showDetail, which writes
        // to it.
        load();
    }

    /** A screen's column under the app's title bar: back (返回) and the screen's title. */
    public static LinearLayout titled(Activity screen, int title) {
        // Sizes are given in dp and multiplied by density to get pixels, as below.
        float dp = screen.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(screen);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(screen);
        TextView back = new TextView(screen);
        back.setText(R.string.media_back);
        back.setGravity(android.view.Gravity.CENTER);
        // Back finishes whichever activity was passed in, not this class.
        back.setOnClickListener(v -> screen.finish());
        // Example: the back cell is 56 by 48 dp, which is 112 by 96 pixels at density 2.0.
        titleBar.addView(back, new LinearLayout.LayoutParams((int) (56 * dp), (int) (48 * dp)));
        TextView name = new TextView(screen);
        name.setText(title);
        name.setTextSize(17);
        name.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 lets the title fill the rest of the row beside the back cell.
        titleBar.addView(name, new LinearLayout.LayoutParams(0, (int) (48 * dp), 1f));
        layout.addView(titleBar);
        return layout;
    }

    public void load() {
        MediaMessageDetailParams params = new MediaMessageDetailParams();
        params.id = getIntent().getStringExtra("id");
        // With no presenter nothing is requested and the text stays empty, with no message shown.
        if (presenter != null) {
            presenter.request(params, MediaMessageDetailLogic.class);
        }
    }

    /** The account's reply to the letter (ReplyQuestionActivity's answer, with the letter's id), then the letter again. */
    public void reply() {
        ReplyQuestionActivity.sendAnswer(this, presenter, replyEdit);
    }

    public void showDetail(QueryQuestionDetailResponse detail) {
        StringBuilder text = new StringBuilder();
        // Layout: name, two spaces, time, a newline, then the content. Each reply below follows
        // after a blank line.
        text.append(detail.getUserName()).append("  ").append(detail.getCreateTime()).append('\n').append(detail.getContent());
        // A null reply list shows the message alone.
        if (detail.getList() != null) {
            for (QueryQuestionDetailResponse reply : detail.getList()) {
                text.append("\n\n").append(reply.getMediaName()).append("  ").append(reply.getCreateTime()).append('\n').append(reply.getContent());
            }
        }
        contentView.setText(text);
    }

    /**
     * The argument is ignored; requests go through the inherited presenter field.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Any failed request, whether load or reply, shows the server's message as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Hands the letter of MediaMessageDetailLogic to the screen. */
    public static class DetailPresenter extends BasePresenter<PrivateLettersDetailActivity> {
        public DetailPresenter(Context context, PrivateLettersDetailActivity view) {
            super(context, view);
        }

        @Override
        public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            // Tags are the logic classes' full names, which tells the two requests' answers apart;
            // any other tag is ignored.
            if (TextUtils.equals(tag, MediaMessageDetailLogic.class.getName())) {
                mView.showDetail((QueryQuestionDetailResponse) response);
            } else if (TextUtils.equals(tag, EditAnswerQuestionLogic.class.getName())) {
                // The box is cleared before reloading so the sent text is not left behind.
                mView.replyEdit.setText("");
                mView.load();
            }
        }
    }
}
