/*
 * Sends the user's feedback text: submit trims the input, refuses empty text, builds a multipart
 * form with the content and the session's user id, and posts it asynchronously through Retrofit. A
 * successful answer closes the screen with RESULT_OK; any other answer or a network failure shows
 * a toast and leaves the text in place for another try.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import app.api.UserApi;
import auth.UserSession;
import click.guard.ToastUtils2;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Write feedback (route /me/FeedBackActivity, opened from the feedback list and the "me" menu):
 * the text goes to operationapi doFeedback as a multipart form, as the user service sends it;
 * on success the screen closes with RESULT_OK so that the list reloads.
 */
@Route(path = "/me/FeedBackActivity")
public class FeedBackActivity extends BaseActivity {

    public EditText etContent;

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    public void submit() {
        // Trimming first means input of only spaces counts as empty and is never sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.me_feedback_empty));
            return;
        }
        // Both parts are plain form fields; the user id is read from the current session at send
        // time.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("content", content)
                .addFormDataPart("userId", UserSession.getInstance().getUserId())
                .build();
        // enqueue runs the call asynchronously, so submit returns at once and the answer arrives
        // in one of the two methods below.
        RetrofitManager.getInstance().create(UserApi.class).submitFeedback(body).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                CommonResponse result = response.body();
                // Success needs all three: an HTTP 2xx, a parsed body, and the body's own success
                // flag. For example, an HTTP 200 whose body reports failure takes the else branch
                // and shows the server's msg when it has one.
                if (response.isSuccessful() && result != null && result.isSuccess()) {
                    ToastUtils2.show(getString(R.string.me_feedback_sent));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils2.show(result != null && !TextUtils.isEmpty(result.msg) ? result.msg : getString(R.string.me_feedback_failed));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                // Network errors or an unreadable response end here with the generic failure text;
                // the user can submit again.
                ToastUtils2.show(getString(R.string.me_feedback_failed));
            }
        });
    }
}
