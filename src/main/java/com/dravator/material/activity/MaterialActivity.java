/*
 * Reads ACTIVITY_ID and ACTIVITY_NAME from the intent, asks the presenter for the material list
 * with that id, and shows it; handleList and handleError update the adapter and the empty hint.
 * The upload action opens MaterialUploadActivity for a result with the same id and name, and a
 * RESULT_OK from it requests the list again. Each row opens MaterialDetailActivity through its
 * start method.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.presenter.material.MaterialPresenter;
import com.dravator.basic.dao.wrapper.material.MaterialWrapper;
import com.dravator.material.R;

import click.guard.ImageLoader;
import click.guard.ToastUtils2;

/**
 * 素材: the material the user has sent, of one activity when ACTIVITY_ID is given. The title bar's
 * action uploads more; a row opens the material.
 */
@Route(path = "/material/MaterialActivity")
public class MaterialActivity extends BaseActivity<MaterialPresenter> implements MaterialWrapper.View {

    /**
     * Request code of the upload page, checked again in onActivityResult.
     */
    private static final int REQUEST_UPLOAD = 1001;

    /**
     * Null when the screen is opened without ACTIVITY_ID; it is passed as it is to the list
     * request and to the upload page.
     */
    private String activityId;
    private String activityName;
    private TextView emptyTv;
    private final BaseQuickAdapter<MaterialBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.work_item_text) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, MaterialBean item) {
                    holder.setText(R.id.tv_title, item.getTitle());
                    // Only type TYPE_VIDEO (3) gets the video label; every other value, including
                    // unknown ones, is labelled as a picture.
                    holder.setText(R.id.tv_desc, item.getType() == MaterialDetailActivity.TYPE_VIDEO
                            ? R.string.material_type_video : R.string.material_type_picture);
                    ImageView cover = holder.getView(R.id.iv_cover);
                    // Set visible on every bind instead of relying on the shared row layout.
                    cover.setVisibility(View.VISIBLE);
                    // Uses the cover when there is one and otherwise the material's own url, so a
                    // picture with no coverUrl shows itself.
                    String picture = TextUtils.isEmpty(item.getCoverUrl()) ? item.getUrl() : item.getCoverUrl();
                    ImageLoader.loadWithPlaceholder(0, getContext(), cover, picture, R.drawable.vc_default_image_4_3);
                }
            };

    @Override
    public int getContentView() {
        return R.layout.work_activity_list;
    }

    @Override
    public void initData() {
        activityId = getIntent().getStringExtra(ActivityChooseActivity.ACTIVITY_ID);
        activityName = getIntent().getStringExtra(ActivityChooseActivity.ACTIVITY_NAME);
        TextView title = findViewById(R.id.title_tv);
        // Without a name, the screen gets the generic material title.
        if (TextUtils.isEmpty(activityName)) {
            title.setText(R.string.material_title);
        } else {
            title.setText(activityName);
        }
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        TextView upload = findViewById(R.id.right_tv);
        upload.setText(R.string.material_upload);
        upload.setVisibility(View.VISIBLE);
        upload.setOnClickListener(v -> {
            Intent intent = new Intent(this, MaterialUploadActivity.class);
            intent.putExtra(ActivityChooseActivity.ACTIVITY_ID, activityId);
            intent.putExtra(ActivityChooseActivity.ACTIVITY_NAME, activityName);
            startActivityForResult(intent, REQUEST_UPLOAD);
        });
        emptyTv = findViewById(R.id.empty_tv);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> MaterialDetailActivity.start(this, adapter.getItem(position)));
        requestList();
    }

    /**
     * Makes fresh params for every request, so the first load and each reload after an upload ask
     * for the same thing.
     */
    private void requestList() {
        MaterialListParams params = new MaterialListParams();
        params.setActivityId(activityId);
        presenter.requestMaterialList(params);
    }

    /**
     * A cancelled or failed upload, meaning any result but RESULT_OK, leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished upload shows up in the list at once.
        if (requestCode == REQUEST_UPLOAD && resultCode == RESULT_OK) {
            requestList();
        }
    }

    @Override
    public void setPresenter(MaterialWrapper.Presenter presenter) {
        this.presenter = (MaterialPresenter) presenter;
    }

    @Override
    public void handleList(MaterialListResponse data) {
        // Replaces the whole list, so a reload after an upload does not repeat rows.
        adapter.setList(data.getList());
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Rows already shown stay; the empty hint appears only when nothing has been loaded.
        ToastUtils2.show(msg);
        emptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
