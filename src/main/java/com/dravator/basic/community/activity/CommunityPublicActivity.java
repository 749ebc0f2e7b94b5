/*
 * Builds a text box and a publish button in code, then sends the trimmed text as a neighbor post
 * on a background thread. A tap on publish first checks that there is text and a signed-in user,
 * then disables the button while the request runs and re-enables it on either outcome. On success
 * the activity returns RESULT_OK to its caller and closes. The request held in the activity's
 * disposables is cleared in onDestroy.
 */
package com.dravator.basic.community.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity;

import app.local.CommunityRepository;
import auth.UserSession;
import click.guard.ToastUtils2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 街道社区发布帖子页面: writes a post to the street community board (the plate of the "plateId"
 * extra) and publishes it.
 */
@Route(path = "/community/activity/CommunityPublicActivity")
public class CommunityPublicActivity extends BaseActivity {
    /**
     * Holds the in-flight publish request so onDestroy can cancel it before its result reaches a
     * finished activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public EditText contentEdit;
    public Button publishButton;

    /**
     * Returning true, together with getContentView returning 0, fits initData building the layout
     * itself and calling setContentView.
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
        // The layout returned by titled gets the editor and the button appended below whatever it
        // already holds.
        LinearLayout layout = PrivateLettersDetailActivity.titled(this, R.string.subscribe_publish);
        contentEdit = new EditText(this);
        contentEdit.setMinLines(5);
        contentEdit.setHint(R.string.community_comment_hint);
        publishButton = new Button(this);
        publishButton.setText(R.string.short_public_tv);
        publishButton.setOnClickListener(v -> publish());
        layout.addView(contentEdit);
        layout.addView(publishButton);
        setContentView(layout);
    }

    public void publish() {
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(R.string.string_content_null);
            return;
        }
        // A signed-out user is sent to login and the typed text stays in the box, so publish can
        // be tapped again after signing in.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(this);
            return;
        }
        NeighborPublicParams params = new NeighborPublicParams();
        // This is null when the caller passes no plateId extra, and it is sent as is.
        params.plateId = getIntent().getStringExtra("plateId");
        params.content = content;
        CommunityRepository repository = new CommunityRepository(this);
        // The button is disabled before the request so a second tap cannot send the same post
        // twice; both the error handler and published turn it back on.
        publishButton.setEnabled(false);
        disposables.add(Observable.fromCallable(() -> repository.publishNeighborPost(params, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::published, e -> {
                    publishButton.setEnabled(true);
                    ToastUtils2.showToast(e.getMessage());
                }));
    }

    /**
     * Runs on the main thread. A failed response keeps the page open with the server message so
     * the user can retry.
     */
    public void published(BaseResponse result) {
        publishButton.setEnabled(true);
        if (result.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils2.showToast(result.msg);
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
