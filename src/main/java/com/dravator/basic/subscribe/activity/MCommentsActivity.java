package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.ArrayList;
import java.util.List;

import auth.UserSession;
import comment.CommentPresenter;

/**
 * The comments of a media-account content ("commentActionBean" extra, or its media bean): the first-level comments,
 * a box to add one, and a tap on a comment opens its replies.
 */
@Route(path = "/subscribe/MCommentsActivity")
public class MCommentsActivity extends BaseActivity implements CommentPresenter.CommentListView {
    public final List<MNewsCommentResponse> comments = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public CommentPresenter commentPresenter;
    public CommentActionBean commentAction;
    public EditText commentEdit;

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
        if (commentAction != null && commentAction.getId() == null && commentAction.getMediaBean() != null) {
            // the article's and the video's bar hand on their media bean: its id and its comment switch
            commentAction.setId(commentAction.getMediaBean().getId());
            commentAction.setIsComment(commentAction.getMediaBean().getIsComment());
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openReplies(comments.get(position)));
        commentEdit = new EditText(this);
        commentEdit.setVisibility(commentAction != null && commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        Button sendButton = new Button(this);
        sendButton.setText(android.R.string.ok);
        sendButton.setVisibility(commentEdit.getVisibility());
        sendButton.setOnClickListener(v -> sendComment());
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(commentEdit);
        layout.addView(sendButton);
        setContentView(layout);
        commentPresenter = new CommentPresenter(this);
        commentPresenter.setCommentListView(this);
        loadComments();
    }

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
        if (pageNum == 1) {
            comments.clear();
            adapter.clear();
        }
        if (result.getList() != null) {
            for (MNewsCommentResponse comment : result.getList()) {
                comments.add(comment);
                adapter.add(comment.getUserName() + "  " + comment.getCreateTime() + "\n" + comment.getContent());
            }
        }
    }

    @Override
    public void addMCommentSuccess(String message) {
        commentEdit.setText("");
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
        super.onDestroy();
    }
}
