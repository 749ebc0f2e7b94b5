/*
 * Binds a grid of picked media, each a LocalMedia, in which an entry with an empty path acts as
 * the add tile. Picked entries show a thumbnail and a delete button, plus a play icon for video
 * MIME types; deleting one removes it and notifies the OnSelectionChangedListener. Tapping the add
 * tile requests camera permission behind a loading dialog and then opens the PictureSelector
 * gallery preloaded with the current picks. Tapping a picked entry plays a video or previews the
 * images. The context is cast to an Activity or FragmentActivity for these calls.
 */
package app.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.politics.gy.R;

import java.util.ArrayList;

import dialog.LoadingDialog;

public class SelectedPictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolderKt> {
    public android.app.Dialog progressDialog;
    public OnSelectionChangedListener listener;

    /**
     * Caps both how many cells are shown and how many items the picker lets the user choose.
     */
    public int maxSelectNum = 5;

    public int mediaType = PictureMimeType.ofImage();

    public SelectedPictureAdapter() {
        super(R.layout.gyqmp_item_selected_picture);
    }

    @Override
    public void convert(BaseViewHolderKt helper, LocalMedia item) {
        ImageView iv_video_cover = helper.getView(R.id.iv_video_cover);
        ImageView iv_video_delete = helper.getView(R.id.iv_video_delete);
        ImageView iv_play = helper.getView(R.id.iv_play);
        boolean isAdd = TextUtils.isEmpty(item.getPath());
        // The add label is visible only on the add tile.
        helper.setGone(R.id.tv_attach_add, !isAdd);
        if (isAdd) {
            iv_play.setVisibility(View.GONE);
            iv_video_delete.setVisibility(View.GONE);
            iv_video_cover.setImageResource(R.drawable.gyqmp_ic_attach_add);
        } else {
            iv_video_delete.setVisibility(View.VISIBLE);
            // Bound again on every rebind, so it removes the cell's current position.
            iv_video_delete.setOnClickListener(v -> onDeleteClick(helper, v));

            String pictureType = item.getMimeType();

            if (!TextUtils.isEmpty(pictureType) && pictureType.startsWith("image")) {
                iv_play.setVisibility(View.GONE);
                Glide.with(iv_video_cover.getContext())
                        .load(item.getPath())
                        .placeholder(R.drawable.gyqmp_bg_common_default_small_4_3)
                        .into(iv_video_cover);
            } else if (!TextUtils.isEmpty(pictureType) && pictureType.startsWith("video")) {
                iv_play.setVisibility(View.VISIBLE);
                Glide.with(iv_video_cover.getContext())
                        .load(item.getPath())
                        .placeholder(R.drawable.gyqmp_bg_common_default_small_4_3)
                        .into(iv_video_cover);
            }
        }
        // isAdd and item are captured at bind time, so the click acts on what this cell last
        // showed.
        iv_video_cover.setOnClickListener(v -> onPickClick(isAdd, item, helper, v));
    }

    private void onDeleteClick(BaseViewHolderKt holder, View v) {
        // Removes by the holder's current position, then refreshes every cell so the captured
        // values and the add tile are bound again.
        remove(holder.getHolderPosition());
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChanged();
        }
    }

    private void onPickClick(boolean isAdd, LocalMedia item, BaseViewHolderKt holder, View v) {
        // Copies the data without its last entry; picked images are previewed from this list.
        ArrayList<LocalMedia> list = new ArrayList<>(getData());
        list.remove(getData().size() - 1);
        if (isAdd) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Shown while the system permission prompt is up and dismissed in
                // onPermissionResult.
                progressDialog = LoadingDialog.create(getContext(), getContext().getString(R.string.gyqmp_permission_camera_tips), false, null);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                String[] permissions = {Manifest.permission.CAMERA};
                new RxPermissions((androidx.fragment.app.FragmentActivity) getContext()).request(permissions)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onPermissionResult);
            } else {
                launchPicker(true);
            }
        } else {
            // Chooses between player and preview by the path's extension, not by the MIME type
            // used for the thumbnail.
            String pictureType = item.getPath();
            if (!TextUtils.isEmpty(pictureType)) {
                if (PictureMimeType.isUrlHasVideo(pictureType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video_path", pictureType);
                    Intent intent = new Intent(getContext(), PictureVideoPlayActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                } else {
                    // Opens the image preview at this cell's position within the copied list.
                    PictureSelector.create((Activity) getContext())
                            .externalPicturePreview(holder.getHolderPosition(), list, 0);
                }
            }
        }
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        // Clearing the field lets the next tap create a fresh dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        launchPicker(granted);
    }

    public final void launchPicker(Boolean granted) {
        if (granted) {
            // Preselects the current picks, leaving out the last entry just as onPickClick does.
            ArrayList<LocalMedia> list = new ArrayList<>(getData());
            list.remove(getData().size() - 1);
            // The picker returns its result to the hosting activity under request code 188.
            PictureSelector.create((Activity) getContext())
                    .openGallery(mediaType)
                    .selectionMedia(list)
                    .maxSelectNum(maxSelectNum)
                    .imageSpanCount(4)
                    .isWithVideoImage(false)
                    .selectionMode(2)
                    .isCamera(true)
                    .maxVideoSelectNum(1)
                    .previewImage(true)
                    .previewVideo(true)
                    .compress(true)
                    .forResult(188);
        } else {
            // A denied permission only shows a toast; the selection is unchanged.
            Toast.makeText(getContext(), R.string.gyqmp_camera_permission_tips, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Shows at most maxSelectNum cells. For example, six entries with a cap of five show five,
        // so the last entry is not displayed.
        return getData() == null ? 0 : (getData().size() > maxSelectNum ? maxSelectNum : getData().size());
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public interface OnSelectionChangedListener {
        void onChanged();
    }

}
