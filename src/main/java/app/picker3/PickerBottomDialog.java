/*
 * Bottom sheet offering a photo picker, a video picker and cancel, and each choice closes the
 * sheet after its action. Both pickers are launched through PictureSelector from the host activity
 * with request code 188, so the chosen media arrive in that activity's result handling rather than
 * in this dialog. The photo picker allows up to 10 compressed JPEG or PNG images with preview; the
 * video picker allows one MP4 with preview.
 */
package app.picker3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.dialog.BaseBottomDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.dravator.material.R;

public class PickerBottomDialog extends BaseBottomDialog {


    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Relies on rootView set up by the superclass's initWidget, so these lookups must come
        // after the super call.
        ImageView iv_photo = rootView.findViewById(R.id.iv_photo);
        ImageView iv_video = rootView.findViewById(R.id.iv_video);
        ImageView iv_cancel = rootView.findViewById(R.id.iv_cancel);
        iv_photo.setOnClickListener(v -> {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(2)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .compress(true)
                    .isGif(true)
                    .maxSelectNum(10)
                    .queryMimeTypeConditions(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG())
                    .forResult(188);
            // Dismissed right after launching, so the dialog is already gone when the result
            // returns.
            dismiss();
        });
        iv_video.setOnClickListener(v -> {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(2)
                    .imageSpanCount(4)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .compress(true)
                    .previewVideo(true)
                    .maxSelectNum(1)
                    .queryMimeTypeConditions(PictureMimeType.ofMP4())
                    .forResult(188);
            dismiss();
        });
        iv_cancel.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_bottom_dialog;
    }

    /**
     * 取消
     *
     * @param button 相关视图
     */
    private void onCancelClick(final View button) {

        dismiss();
    }

}
