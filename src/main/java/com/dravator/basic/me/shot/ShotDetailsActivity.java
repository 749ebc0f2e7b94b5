/*
 * Loads one shot and its comments with two separate requests that use the same id parameters,
 * fills the header views and a comment list from them, and posts new comments. initData must run
 * first, because it reads the id, creates the ShootApi and finds every view the callbacks later
 * write to. After a comment is accepted, the field is cleared and the whole comment list is
 * fetched again rather than extended locally.
 */
package com.dravator.basic.me.shot;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.shot.CommentBean;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;

import java.util.HashMap;

import app.api.ShootApi;
import auth.UserSession;
import click.guard.ImageLoader;
import click.guard.ToastUtils2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shot (route /me/ShotDetailActivity, extra "id", opened from the shots list): its title, who
 * and when, the text and pictures, and the comments under it; a logged-in user adds a comment.
 */
@Route(path = "/me/ShotDetailActivity")
public class ShotDetailsActivity extends BaseActivity {

    /**
     * Read once in initData and put under "id" in every request of this screen.
     */
    public String shotId;
    /**
     * Created in initData and shared by the detail, comment-list and add-comment calls.
     */
    public ShootApi shootApi;
    public TextView tvTitle;
    public TextView tvInfo;
    public TextView tvContent;
    public LinearLayout llImages;
    public EditText etComment;
    /**
     * Its rows are replaced as a whole by each successful comment list load.
     */
    public BaseQuickAdapter<CommentBean, BaseViewHolder> commentAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_shot_detail;
    }

    @Override
    public void initData() {
        shotId = getIntent().getStringExtra("id");
        shootApi = RetrofitManager.getInstance().create(ShootApi.class);
        View back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_shot_title);
        tvInfo = findViewById(R.id.tv_shot_info);
        tvContent = findViewById(R.id.tv_shot_content);
        llImages = findViewById(R.id.ll_images);
        etComment = findViewById(R.id.et_comment);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.shot_item_comment) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CommentBean item) {
                holder.setText(R.id.tv_user, item.getUserName());
                holder.setText(R.id.tv_date, item.getCreatetime());
                holder.setText(R.id.tv_end_content, item.getContent());
                holder.setText(R.id.tv_reply, item.getReplyName());
                // A comment with no reply name has its reply line hidden, so plain comments show
                // no empty line.
                holder.setGone(R.id.tv_reply, TextUtils.isEmpty(item.getReplyName()));
                ImageLoader.loadImage(3, getContext(), holder.getView(R.id.iv_logo), item.getHeadImage());
            }
        };
        recyclerView.setAdapter(commentAdapter);
        findViewById(R.id.btn_send).setOnClickListener(v -> sendComment());
        // The two loads run side by side and may finish in either order. Each one fills only its
        // own views.
        loadDetail();
        loadComments();
    }

    /**
     * Each call starts from a new BaseParam and adds the shot id. sendComment puts "content" into
     * its own fresh map, and the detail and list requests each build their own.
     */
    public HashMap<String, String> idParams() {
        HashMap<String, String> params = new BaseParam().getMapNotNull(); // with the user's session
        params.put("id", shotId);
        return params;
    }

    public void loadDetail() {
        shootApi.getShootDetail(idParams()).enqueue(new Callback<ShotBean>() {
            @Override
            public void onResponse(@NonNull Call<ShotBean> call, @NonNull Response<ShotBean> response) {
                // A response without a body, such as an HTTP error status, leaves the views as
                // laid out. Only a network failure shows the toast.
                if (response.body() != null) {
                    showShot(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShotBean> call, @NonNull Throwable t) {
                ToastUtils2.show(getString(R.string.me_shot_load_failed));
            }
        });
    }

    public void showShot(ShotBean shot) {
        tvTitle.setText(shot.getTitle());
        tvInfo.setText(shot.getUserName() + "  " + shot.getCreatetime());
        tvContent.setText(shot.getContent());
        // Images from an earlier showShot are removed first, so a second call does not stack
        // pictures. A null image list leaves the block empty.
        llImages.removeAllViews();
        if (shot.getImgList() != null) {
            for (ImageInfo image : shot.getImgList()) {
                // One full-width ImageView per image. Its height follows the picture's proportions
                // through setAdjustViewBounds and WRAP_CONTENT.
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                llImages.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(3, this, imageView, image.getPath());
            }
        }
    }

    public void loadComments() {
        shootApi.getShootCommentList(idParams()).enqueue(new Callback<CommentResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentResponse> call, @NonNull Response<CommentResponse> response) {
                // A missing body or a missing list keeps the comments already shown.
                if (response.body() != null && response.body().getList() != null) {
                    commentAdapter.setList(response.body().getList());
                }
            }

            // A failed load leaves the list as it was and shows no message.
            @Override
            public void onFailure(@NonNull Call<CommentResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /** Comments need a login; an empty comment is not sent. */
    public void sendComment() {
        // Without a user id, the login screen opens and nothing is sent. The typed text stays in
        // the field.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(this);
            return;
        }
        // The text is trimmed first, so a comment made only of spaces counts as empty.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.me_shot_comment_empty));
            return;
        }
        HashMap<String, String> params = idParams();
        params.put("content", content);
        shootApi.addShootComment(params).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                // Success needs both a body and isSuccess(). In every other case the text stays in
                // the field so it can be sent again.
                if (response.body() == null || !response.body().isSuccess()) {
                    ToastUtils2.show(getString(R.string.me_shot_comment_failed));
                    return;
                }
                // The field is cleared and the whole list reloaded, so the new comment appears
                // where the server places it.
                etComment.setText("");
                loadComments();
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                ToastUtils2.show(getString(R.string.me_shot_comment_failed));
            }
        });
    }
}
