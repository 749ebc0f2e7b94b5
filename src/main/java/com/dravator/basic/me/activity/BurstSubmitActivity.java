/*
 * Collects a title, body text, optional phone number, location and either up to nine images or one
 * video, then passes them to BurstSubmitPresenter.submitBurst. Text watchers and a length filter
 * keep the send button's colour and the character counter current as the user types. Media is
 * picked through PictureSelector; the result arrives in onActivityResult, replaces mediaList and
 * updates either the grid or the video preview. Pressing send validates the text, size-checks
 * videos, builds UploadBurstInfoParams in submitBurst and shows a loading dialog. The presenter
 * callbacks then dismiss the dialog and re-enable the send button, and on status 200 finish the
 * screen with RESULT_OK.
 */
package com.dravator.basic.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.presenter.burst.BurstSubmitPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;
import com.dravator.basic.me.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.utils.DateFormatUtils;

import click.guard.ClickGuard;
import util.EditTextTouchListener;
import click.guard.ImageLoader;
import click.guard.StringUtils2;
import click.guard.ToastUtils2;

import dialog.LoadingDialog;

import router.RouterHelper;

import app.news.adapter.PhotoGridAdapter;

import audioplayer.AudioPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reachable by this ARouter path as well as through startAction; as the view side of
 * BurstSubmitWrapper it receives the presenter and the submit result or error.
 */
@Route(path = "/me/BurstSubmitActivity")
public class BurstSubmitActivity extends BaseActivity<BurstSubmitPresenter> implements BurstSubmitWrapper.View {



    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.clear_title)
    public ImageView clearTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_length)
    public TextView tvLength;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.clear_phone)
    public ImageView clearPhone;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.right_tv)
    public TextView tvSend;
    @BindView(R.id.rl_video_layout)
    public RelativeLayout mVideoLayout;
    @BindView(R.id.iv_video)
    public ImageView mVideoImg;
    /**
     * Path of the selected video shown in mVideoLayout; set from the first picked item in
     * onActivityResult, cleared when the video is deleted or rejected, and played by
     * iv_play_video.
     */
    public String videoPath;

    /**
     * Request code matched in onActivityResult to read the Location and LogLat extras.
     */
    public static final int REQUEST_CODE_LOCATION = 0x12;

    /**
     * Coordinate string from the location result; sent together with the area, and only when
     * tvLocation holds text.
     */
    public String lonLat;

    /**
     * Extra key put only by startAction(Context); startAction(Activity) starts the screen without
     * it.
     */
    public static final String SUB_TYPE = "SUB_TYPE";
    public static final int SUB_TYPE_DEFAULT = 0;
    /**
     * Created by submitBurst and dismissed by handleError, handleSubmitBurstResult or onDestroy;
     * its dismiss listener re-enables the send button.
     */
    public Dialog loadingDialog;


    @Override
    public int getContentView() {
        return R.layout.activity_burst_submit;
    }

    /**
     * Router extras are injected before the views are configured. The send button starts in the
     * grey colour because both required fields start empty, which is the same state
     * refreshSendState would set.
     */
    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_close_black);
        tvSend.setVisibility(View.VISIBLE);
        tvSend.setText("提交");
        tvSend.setTextColor(getResources().getColor(R.color.color_tit_99_66));

        initView();
        etContent.setOnTouchListener(new EditTextTouchListener(etContent));
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, BurstSubmitActivity.class);
        intent.putExtra(SUB_TYPE, SUB_TYPE_DEFAULT);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result with request code 0; handleSubmitBurstResult sets RESULT_OK
     * on success, so the caller can tell that a submission went through.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, BurstSubmitActivity.class);
        activity.startActivityForResult(intent, 0);
    }

    public void initView() {
        addTextWatchers();
        initRecyclerView();
    }

    public final void addTextWatchers() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSendState();
            }
        });


        // MaxLengthFilter enforces this limit on the raw text. The counter below shows the trimmed
        // length, so leading or trailing spaces use up the limit without appearing in the count.
        int mMXRows = 2000;
        etContent.setFilters(new InputFilter[]{new MaxLengthFilter(mMXRows)});

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSendState();
                // For example, the text "  abc " shows 3/2000.
                tvLength.setText(String.format("%d/%d", s.toString().trim().length(), mMXRows));
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only recolours the send button and leaves it clickable, which is why onViewClick repeats the
     * same empty checks before submitting. Returns true when both the trimmed title and the
     * trimmed content are non-empty.
     */
    public final boolean refreshSendState() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            tvSend.setTextColor(getResources().getColor(R.color.color_text_28_dd));
            return true;
        } else {
            tvSend.setTextColor(getResources().getColor(R.color.color_tit_99_66));
            return false;
        }
    }

    /**
     * Caps the field at maxLength characters. It clips an insertion to the room that is left, and
     * shows a toast whenever an insertion does not fit in full.
     */
    public class MaxLengthFilter implements InputFilter {
        public int maxLength;

        public MaxLengthFilter(int max) {
            maxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Room left once the span being replaced is removed. With maxLength 2000, a dest
            // length of 1990 and no selection, keep = 2000 - (1990 - 0) = 10. Replacing a
            // 5-character selection in a full field gives keep = 5.
            int keep = maxLength - (dest.length() - (dend - dstart));
            int count = end - start;

            // Pasting 15 characters into 10 of room gives count 15 > keep 10. The toast shows, and
            // the last branch returns only the first 10 characters.
            if (keep < count) {
                ToastUtils2.showMessage("字数超过限制");
            }

            // Once the field is full, returning an empty string rejects the whole insertion.
            if (keep <= 0) {
                return "";
            } else if (keep >= count) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }


    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public PhotoGridAdapter mediaAdapter;
    /**
     * Handles the grid's add tile. If any current item is a video, the picker opens in video mode
     * with a limit of 1; otherwise it opens in image mode with a limit of 9. The current list is
     * passed along in both cases.
     */
    public PhotoGridAdapter.OnAddPicClickListener addPicClickListener = new PhotoGridAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            boolean hasVideo = false;
            for (int i = 0; i < mediaList.size(); i++) {
                if (PictureMimeType.isHasVideo(mediaList.get(i).getMimeType())) {
                    hasVideo = true;
                }
            }
            if (hasVideo) {
                openGallery(PictureMimeType.ofVideo(), MAX_VIDEO_COUNT, mediaList);
            } else {
                openGallery(PictureMimeType.ofImage(), MAX_IMAGE_COUNT, mediaList);
            }
        }
    };

    /**
     * Previews the tapped item according to its media type; any other type value does nothing. The
     * size check skips taps that arrive while the list is empty. Audio playback is paused before a
     * video or audio preview starts.
     */
    private void onMediaClick(int position, View v) {
        if (mediaList.size() > 0) {
            LocalMedia media = mediaList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(BurstSubmitActivity.this).externalPicturePreview(position, mediaList, 0);
                    break;
                case 2:
                    // 预览视频
                    AudioPlayerManager.pausePlayback();
                    PictureSelector.create(BurstSubmitActivity.this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    AudioPlayerManager.pausePlayback();
                    PictureSelector.create(BurstSubmitActivity.this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }

    /**
     * Sets up a three-column grid capped at MAX_IMAGE_COUNT, kept hidden until onActivityResult
     * receives images. The adapter gets the list object held at this moment. Because
     * onActivityResult later replaces mediaList with a new list, it has to call setMedia again.
     * Also requests the permissions that DateFormatUtils.getRequiredPermissions returns, with no
     * message.
     */
    public final void initRecyclerView() {
        int mColumns = 3;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, mColumns, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mediaAdapter = new PhotoGridAdapter(this, null);
        mediaAdapter.setMedia(mediaList);
        mediaAdapter.setMaxCount(MAX_IMAGE_COUNT);
        recyclerView.setAdapter(mediaAdapter);
        recyclerView.setVisibility(View.GONE);
        mediaAdapter.setItemClickListener(this::onMediaClick);

        PermissionUtils.requestPermissionsWithMessageActivity(this, null, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(boolean permanentlyDenied) {

            }

            @Override
            public void onSettingsRequested() {

            }
        }, DateFormatUtils.getRequiredPermissions(this));
    }

    /**
     * Limits used for the picker and for the add-image check: nine images or one video, never both
     * together.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    public static final int MAX_VIDEO_COUNT = 1;
    /**
     * Currently picked media. onActivityResult reassigns it; submitBurst reads it for upload
     * paths, and the click handlers read it to keep images and video apart.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();


    /**
     * Launches the picker in one media mode with the given maximum, multi-select, camera enabled,
     * compression on and video recording capped at 60 s. The result comes back to onActivityResult
     * under CHOOSE_REQUEST. Passing mediaList lets the picker start with the current items
     * selected, and the list it returns replaces mediaList entirely.
     */
    public final void openGallery(int mode, int max, List<LocalMedia> mediaList) {
        PictureSelector.create(BurstSubmitActivity.this)
                .openGallery(mode)
                .maxSelectNum(max)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE) // 多选
                .previewImage(true)  //是否可预览图片
                .previewVideo(true) //是否可预览视频
                .enablePreviewAudio(true) //是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(mediaList)
                .previewEggs(true)
                .minimumCompressSize(1000)//小于 多少kb 的图片不压缩
                .recordVideoSecond(60)//视频录制 秒
                .forResult(PictureConfig.CHOOSE_REQUEST); // 选择媒体的 RequestCode
    }

    /**
     * Asks only for coarse location, with a labelled message. It is reached from the location text
     * behind a fast-click guard.
     */
    public final void requestLocationPermission() {

        PermissionUtils.requestPermissionsWithMessageActivity(this, "定位", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(boolean permanentlyDenied) {

            }

            @Override
            public void onSettingsRequested() {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Stops at the first video file larger than 50 * 1024 * 1024 = 52,428,800 bytes and shows a
     * toast instead of submitting. Items whose path is not an existing regular file, such as
     * content URIs, are not measured and do not block submission.
     */
    public final void checkVideoSize() {
        boolean tooLarge = false;
        for (int i = 0; i < mediaList.size(); i++) {
            File file = new File(mediaList.get(i).getPath());
            if (file.exists() && file.isFile()) {
                if (PictureMimeType.isHasVideo(mediaList.get(i).getMimeType())) {
                    if (file.length() > 50 * 1024 * 1024) {
                        ToastUtils2.showMessage("视频文件已超过50M,请重新选择");
                        tooLarge = true;
                        break;
                    }
                }
            }
        }
        if (tooLarge) {
            return;
        }
        submitBurst();

    }

    /**
     * The send button is made unclickable while the loading dialog shows, so any dismissal,
     * including a cancel, makes it clickable again.
     */
    private void onLoadingDismiss(DialogInterface d) {
        tvSend.setClickable(true);
    }

    /**
     * One handler for all nine bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_del_video, R.id.iv_play_video, R.id.tv_location, R.id.clear_title,
            R.id.clear_phone, R.id.right_tv, R.id.left_btn, R.id.btn_video, R.id.btn_img})
    public void onViewClick(View view) {
        // Clears the whole media list along with the video preview.
        if (view.getId() == R.id.iv_del_video) {
            mVideoLayout.setVisibility(View.GONE);
            videoPath = null;
            mediaList.clear();
        } else if (view.getId() == R.id.iv_play_video) {
            PictureSelector.create(BurstSubmitActivity.this).externalPictureVideo(videoPath);
        } else if (view.getId() == R.id.tv_location) {
            if (!ClickGuard.isFastClick()) {
                requestLocationPermission();
            }
        } else if (view.getId() == R.id.clear_title) {
            etTitle.setText("");
        } else if (view.getId() == R.id.clear_phone) {
            etPhone.setText("");
        } else if (view.getId() == R.id.right_tv) {
            // These are the same non-empty checks as refreshSendState, because the button stays
            // clickable even while grey.
            String title = etTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtils2.showMessageRes(R.string.string_input_title);
                return;
            }
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils2.showMessage("详细说明未填写，请补充");
                return;
            }
            hideKeyboard();
            // With no media there is nothing to size-check; otherwise checkVideoSize decides
            // whether submitBurst runs.
            if (mediaList.size() == 0) {
                submitBurst();
            } else {
                checkVideoSize();
            }
        } else if (view.getId() == R.id.left_btn) {
            finish();
        } else if (view.getId() == R.id.btn_video) {
            // Images and video cannot be mixed, so video picking is refused while any image is
            // present.
            boolean hasImage = false;
            for (int i = 0; i < mediaList.size(); i++) {
                if (PictureMimeType.getMimeType(mediaList.get(i).getMimeType()) == PictureMimeType.ofImage()) {
                    hasImage = true;
                }
            }
            if (hasImage) {
                ToastUtils2.showMessage("不能同时选择图片或者视频");
            } else {
                openGallery(PictureMimeType.ofVideo(), MAX_VIDEO_COUNT, mediaList);
            }

        } else if (view.getId() == R.id.btn_img) {
            boolean hasVideo = false;
            for (int i = 0; i < mediaList.size(); i++) {
                if (PictureMimeType.isHasVideo(mediaList.get(i).getMimeType())) {
                    hasVideo = true;
                }
            }
            if (hasVideo) {
                ToastUtils2.showMessage("不能同时选择图片或者视频");
            } else {
                // At exactly nine images the picker is not reopened; below that it opens with the
                // current list so more can be added.
                if (mediaList.size() == MAX_IMAGE_COUNT) {
                    ToastUtils2.showMessage("图片数量已达到9张");
                } else {
                    openGallery(PictureMimeType.ofImage(), MAX_IMAGE_COUNT, mediaList);
                }

            }
        }
    }

    /**
     * Builds the upload params from the current form and media, then starts the presenter call. An
     * invalid phone number returns before any presenter work and before the dialog is shown.
     */
    public final void submitBurst() {
        UploadBurstInfoParams params = new UploadBurstInfoParams();
        List<String> files = new ArrayList<String>();
        for (LocalMedia localMedia : mediaList) {
            // A compressed copy is preferred when there is one. Otherwise a content URI is
            // resolved to a file path, so the presenter always receives path strings.
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                files.add(compressPath);
            } else {
                String path = localMedia.getPath();
                if (PictureMimeType.isContent(path)) {
                    path = PictureFileUtils.getPath(this, Uri.parse(path));
                }
                files.add(path);
            }
        }
        // files is left unset on the params when nothing was picked.
        if (files.size() > 0) {
            params.setFiles(files);
        }
        String phone = etPhone.getText().toString().trim();
        // The phone number is optional: only a non-empty number is validated and sent.
        if (!TextUtils.isEmpty(phone)) {
            int RegularRule = 2;
            if (!StringUtils2.matchesRule(String.valueOf(RegularRule), phone)) {
                ToastUtils2.showMessageRes(R.string.string_input_right_num);
                return;
            }
            params.setPhone(phone);
        }

        params.setTitle(etTitle.getText().toString().trim());
        params.setContent(etContent.getText().toString().trim());
        // Area and coordinates are sent together, and only when a location text has been set.
        if (!TextUtils.isEmpty(tvLocation.getText().toString().trim())) {
            params.setArea(tvLocation.getText().toString().trim());
            params.setLonLat(lonLat);
        }

        // Creates the presenter here if setPresenter has not supplied one.
        if (presenter == null) {
            presenter = new BurstSubmitPresenter(this, this);
        }
        presenter.start();
        presenter.submitBurst(params);
        // Only one loading dialog exists at a time. The send button stays disabled until the
        // dialog is dismissed, handleError runs or a result arrives.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            tvSend.setClickable(false);
            loadingDialog = LoadingDialog.showLoading(this, "正在提交...", true, d -> onLoadingDismiss(d));
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker or location screen leaves the current
     * state as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOCATION) {
                if (tvLocation != null) {
                    tvLocation.setText(data.getStringExtra("Location"));
                }
                lonLat = data.getStringExtra("LogLat");
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 选择媒体返回
                mediaList = PictureSelector.obtainMultipleResult(data);
                // The picker's list has already replaced mediaList, so any earlier item not
                // reselected is gone.
                if (!mediaList.isEmpty()) {
                    // Each image entry shows and refreshes the grid. For a video entry, anything
                    // other than video/mp4 empties the list, hides the preview and stops the loop;
                    // otherwise the preview is shown for the first item's path.
                    for (LocalMedia media : mediaList) {
                        if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofImage()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            mediaAdapter.setMedia(mediaList);
                            mediaAdapter.notifyDataSetChanged();
                        } else if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo()) {
                            if (!media.getMimeType().equals("video/mp4")) {
                                ToastUtils2.showMessage("只支持MP4、MOV 格式视频，请重新选择!");
                                mediaList.clear();
                                mVideoLayout.setVisibility(View.GONE);
                                videoPath = null;
                                break;
                            }
                            mVideoLayout.setVisibility(View.VISIBLE);
                            videoPath = mediaList.get(0).getPath();
                            ImageLoader.loadImage(2, BurstSubmitActivity.this, mVideoImg, videoPath);

                        }
                    }


                }
            }

        }
    }

    /**
     * The cast assumes the wrapper hands in a BurstSubmitPresenter; any other implementation would
     * throw ClassCastException.
     */
    @Override
    public void setPresenter(BurstSubmitWrapper.Presenter presenter) {
        this.presenter = (BurstSubmitPresenter) presenter;
    }

    /**
     * Shows the returned message and undoes the busy state set by submitBurst, so the user can
     * send again.
     */
    @Override
    public void handleError(boolean isOffline, String rtnCode, int identity, String rtnMsg) {
        ToastUtils2.showMessage(rtnMsg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        tvSend.setClickable(true);
    }


    /**
     * The busy state is cleared for every response. Only status 200 shows the success toast, sets
     * RESULT_OK for startAction(Activity) callers and closes the screen; any other status leaves
     * the form filled in.
     */
    @Override
    public void handleSubmitBurstResult(CommonResponse response) {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        tvSend.setClickable(true);
        if (response.status == 200) {
            ToastUtils2.showMessage("报料已成功提交");
            setResult(RESULT_OK);
            finish();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Dismisses the dialog before the activity is torn down, so its window does not stay attached
     * to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
