/*
 * Shows the first-level comments of a media content and lets the user add, praise and open them.
 * initData builds the whole screen in code under the title layout from
 * PrivateLettersDetailActivity.titled. It then wires the adapter and the send button, creates
 * CommentPresenter with this screen as its CommentListView, and asks for the first page. Results
 * come back through the CommentListView callbacks: handleMComments fills the adapter, and each
 * praise or add success calls loadComments again so the rows show the server's state.
 * commentAction is read from the intent once and is used by every request; without it no query or
 * comment is sent.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.subscribe.R;

import app.news.adapter.CommentAdapter2;
import auth.UserSession;
import comment.CommentPresenter;

/**
 * The comments of a media-account content ("commentActionBean" extra, or its media bean) under the app's title bar:
 * the first-level comments (CommentAdapter2's media comment rows), a box to add one; a comment's reply or replies open
 * its replies, its praise praises it.
 */
@Route(path = "/subscribe/MCommentsActivity")
public class MCommentsActivity extends BaseActivity implements CommentPresenter.CommentListView {
    public CommentAdapter2<MNewsCommentResponse> adapter;
    public CommentPresenter commentPresenter;
    public CommentActionBean commentAction;
    public EditText commentEdit;

    /**
     * Goes with getContentView returning 0: no layout resource is used, and initData calls
     * setContentView itself.
     */
    @Override
    public boolean isContentViewManual() {
        return true;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void initData() {
        commentAction = getIntent().getParcelableExtra("commentActionBean");
        LinearLayout layout = PrivateLettersDetailActivity.titled(this, R.string.string_comment);
        RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter2<>(this);
        adapter.setCommentMode(CommentAdapter2.TYPE_M_NEWS_COMMENT);
        adapter.setPraiseEnabled(commentAction == null ? 1 : commentAction.getIsComment()); // a row's reply, while open
        adapter.setItemViewClickListener((source, view, position) -> onCommentClick(view, adapter.getDataList().get(position)));
        listView.setAdapter(adapter);
        commentEdit = new EditText(this);
        commentEdit.setHint(R.string.say_something);
        // The box is hidden only when a bean is present with isComment 0; with no bean it stays
        // visible, but sendComment then sends nothing.
        commentEdit.setVisibility(commentAction != null && commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        Button sendButton = new Button(this);
        sendButton.setText(R.string.community_send);
        // Read after the box's visibility is set, so the button is shown or hidden together with
        // the box.
        sendButton.setVisibility(commentEdit.getVisibility());
        sendButton.setOnClickListener(v -> sendComment());
        // A height of 0 with weight 1 gives the list all the space left after the box and the
        // button.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(commentEdit);
        layout.addView(sendButton);
        setContentView(layout);
        commentPresenter = new CommentPresenter(this);
        commentPresenter.setCommentListView(this);
        // Runs only after the presenter exists, because loadComments calls it directly.
        loadComments();
    }

    /**
     * Asks for the page given by the inherited pageNum and pageSize; the answer arrives in
     * handleMComments.
     */
    public void loadComments() {
        if (commentAction == null) {
            return;
        }
        MQueryCommentsParams params = new MQueryCommentsParams();
        params.setId(commentAction.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        commentPresenter.queryComments(params);
    }

    /**
     * Sends the trimmed text as a first-level comment on the bean's content. Blank input or a
     * missing bean does nothing. A user without an id is sent to login, and the typed text stays
     * in the box.
     */
    public void sendComment() {
        String content = commentEdit.getText().toString().trim();
        if (commentAction == null || TextUtils.isEmpty(content)) {
            return;
        }
        if (!UserSession.getInstance().hasUserId()) {
            com.dravator.basic.core.utils.AppNavigator.openLogin(this);
            return;
        }
        MAddFirstCommentParams params = new MAddFirstCommentParams();
        params.setContent(content);
        params.setContentId(commentAction.getId());
        commentPresenter.addFirstComment(params);
    }

    /** A row's praise praises the comment (or takes it back); its reply or replies open its replies. */
    public void onCommentClick(View view, MNewsCommentResponse comment) {
        // Every view other than the praise counter opens the comment's replies.
        if (view.getId() != R.id.tv_comment_praise) {
            openReplies(comment);
            return;
        }
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setId(comment.getId());
        params.setLevel(comment.getLevel());
        // Passes true when isPraise is 0, meaning not yet praised; any other value, such as 1,
        // passes false.
        commentPresenter.praiseComment(comment.getIsPraise() == 0, params);
    }

    /**
     * Builds a new bean holding the content id, the isComment flag and the tapped comment, then
     * starts MCommentsDetailActivity with it under "comment_article". commentAction is not checked
     * here because rows exist only after loadComments has run, and loadComments needs it non-null.
     */
    public void openReplies(MNewsCommentResponse comment) {
        CommentActionBean bean = new CommentActionBean();
        bean.setId(commentAction.getId());
        bean.setIsComment(commentAction.getIsComment());
        bean.setMNewsCommentResponse(comment);
        Intent intent = new Intent(this, MCommentsDetailActivity.class);
        intent.putExtra("comment_article", (android.os.Parcelable) bean);
        startActivity(intent);
    }

    @Override
    public void handleMComments(MNewsCommentListResponse result) {
        // Only page 1 replaces the rows; any other page is appended to them.
        adapter.resetAndAddAll(pageNum == 1, result.getList());
    }

    @Override
    public void praiseSuccess(int praiseNum, int level, String commentId) {
        loadComments(); // the rows read their praise again
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int level, String commentId) {
        // Same reload as after a praise, so the row shows its new count.
        loadComments();
    }

    @Override
    public void addMCommentSuccess(String message) {
        commentEdit.setText("");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Resets to page 1 first so handleMComments replaces the list, and the new comment shows
        // with the first page.
        pageNum = 1;
        loadComments();
    }

    @Override
    public void addMCommentFailure(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleRequestError(String message, int requestCode) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter is only created in initData, hence the null check.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
        super.onDestroy();
    }
}
