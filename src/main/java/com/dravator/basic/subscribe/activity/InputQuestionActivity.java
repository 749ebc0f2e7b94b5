/*
 * Runs the screen where a user writes a question as text or as a held-down voice recording,
 * attaches pictures, and submits it through the presenter. Submission is a callback chain: each
 * picture is uploaded in turn and handleUploadFile stores the returned id and starts the next one,
 * then the recording is uploaded and handleRecord receives its id, and finally createQuestion
 * sends the text, the comma-joined picture ids and that id. While fewer than three pictures are
 * present, mediaList ends in an empty LocalMedia that stands for the add button, and counting and
 * upload indexing rely on it being last. Recording runs between startRecording and stopRecording,
 * with the countdown timer feeding recordSeconds through onTick. Typing text disables the record
 * button, and a kept recording hides the text box.
 */
package com.dravator.basic.subscribe.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.PermissionUtils;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.CreateQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.InputQuestionUploadFileLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.InputQuestionPresenter;
import com.dravator.basic.dao.wrapper.subscribe.InputQuestionWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.basic.subscribe.utils.record.ExtAudioRecorder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.xinhuasdk.utils.DateFormatUtils;

import auth.UserSession;

import click.guard.ClickGuard;
import click.guard.ToastUtils2;
import click.guard.TwoMinuteCountdownTimer;

import app.subscribe.PhotoPickerAdapter;

import dialog.LoadingDialog;

import fragment.ConfirmDialog2;

import audio.AudioPermissionChecker;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import audioplayer.AudioPlayerManager;

/**
 * Registered under this ARouter path so other modules can open the screen by path; the presenter
 * reports results back through the InputQuestionWrapper.View callbacks below.
 */
@Route(path = "/subscribe/InputQuestionActivity")
public class InputQuestionActivity extends BaseActivity<InputQuestionPresenter> implements
        PhotoPickerAdapter.PhotoActionListener, InputQuestionWrapper.View, TwoMinuteCountdownTimer.TickListener {

    @BindView(R2.id.tv_confirm)
    public TextView rightTv;

    @BindView(R2.id.qa_content)
    public EditText qaContent;

    @BindView(R2.id.qa_length)
    public TextView qaLength;

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;

    @BindView(R2.id.title_tv)
    public TextView titleTv;

    @BindView(R2.id.openButton)
    public MyToggleButton openButton;

    @BindView(R2.id.ll_public_choose)
    public LinearLayout ll_public_choose;

    @BindView(R2.id.iv_record)
    public ImageView ivRecord;

    @BindView(R2.id.iv_record_close)
    public ImageView ivRecordClose;

    @BindView(R2.id.view_record_player)
    public XYRecordPlayer recordView;

    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R2.id.rv_choose_pic)
    public RecyclerView qaChoosePicRecycler;

    @BindView(R2.id.lottie_view)
    public LottieAnimationView lottie_view;

    @BindView(R2.id.tv_recordSet)
    public TextView mTvRecordPromptTop;

    @BindView(R2.id.tv_recordPrompt)
    public TextView mTvRecordPrompt;

    /**
     * Adapter data: chosen pictures, normally followed by one placeholder with an empty path;
     * entries with a path are always before the placeholder, so indexes 0 to countMedia()-1 are
     * real pictures.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    public PhotoPickerAdapter mediaAdapter;
    /**
     * Server ids of uploaded pictures in upload order, one per picture, which itemClose keeps
     * aligned by position and createQuestion joins with commas.
     */
    public List<String> fileIds = new ArrayList<>();
    public String mediaId;
    public String sourceRootId;
    /**
     * Mode read from the intent extras; 2 hides the public toggle, relabels the submit button and
     * leaves openIntention unset, any other value is a normal question.
     */
    public int replayType = 1;

    public String fileIdsJoined = "";
    /**
     * Position in mediaList of the picture being uploaded, which also equals the number of uploads
     * already finished.
     */
    public int uploadIndex = 0;
    /**
     * Shared by every picture upload of one submit; submitQuestion creates it, so it must exist
     * before uploadMedia runs.
     */
    public InputQuestionUploadFileParams uploadParams;
    /**
     * Set as soon as a recording starts; submitQuestion accepts it as content, while uploads look
     * at recordFile, which is set only once a recording is kept.
     */
    public String recordPath;
    public File recordFile;
    // 默认回复类型
    public int defaultReplayType = 1;

    // record
    public ExtAudioRecorder recorder;
    public static int STATE_IDLE = 0;
    public static int STATE_RECORDING = 1;
    public static int STATE_STOPPING = 2;
    /**
     * Static, so the value is shared by every instance of this activity and outlives one;
     * onDestroy sets it back to idle.
     */
    public static int recordState = STATE_IDLE;
    public TwoMinuteCountdownTimer recordTimer;
    public int recordSeconds;                    //已经录了多久
    /**
     * Recording limit in seconds: 2 * 60 = 120.
     */
    public static int MAX_RECORD_SECONDS = 2 * 60;
    /**
     * stopRecording keeps a clip only when recordSeconds is greater than this, so a clip of
     * exactly 3 seconds is discarded.
     */
    public static int MIN_RECORD_SECONDS = 3;  //    三秒
    public ConfirmDialog2 recordConfirmDialog;

    @Override
    public void setPresenter(InputQuestionWrapper.Presenter presenter) {
        // The cast throws ClassCastException if a presenter of another type is passed in.
        this.presenter = (InputQuestionPresenter) presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_input_qa;
    }

    @Override
    public void initData() {
        // 声明一个确认对话框
        recordConfirmDialog = ConfirmDialog2.newInstance();
        recordConfirmDialog.setOnConfirmListener(isConfirm -> {
            // Only a confirming answer deletes the recording; cancelling keeps it.
            if (isConfirm) {
                resetRecordUi();
            }
        });
        // The submit text starts grey and turns to the theme color once there is text or a kept
        // recording.
        setRightTextColor(R.color.color_99);
        rightTv.setTextSize(16f);
        rightTv.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_problem_descri));

        // The toggle starts on, so a normal question is sent with openIntention 1 unless the user
        // turns it off.
        openButton.setChecked(true);
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this, R.color.color_theme_red));
        }
        // Without extras, replayType keeps its field value 1 and the submit button keeps the text
        // from the layout.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            mediaId = extras.getString("mediaId");
            sourceRootId = extras.getString("source_root_id");
            // A missing key falls back to defaultReplayType, which is 1.
            this.replayType = extras.getInt("replayType", this.defaultReplayType);
            if (replayType == 2) {
                rightTv.setText(getString(R.string.string_make_question_again));
            } else {
                rightTv.setText(getString(R.string.string_put_question));
            }
        }
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            ivRecord.setColorFilter(getResources().getColor(R.color.color_theme_blue));
        } else {
            ivRecord.setColorFilter(getResources().getColor(R.color.color_theme_red));
        }
        this.ll_public_choose.setVisibility(replayType == 2 ? View.GONE : View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        qaChoosePicRecycler.setLayoutManager(linearLayoutManager);
        mediaAdapter = new PhotoPickerAdapter(mediaList, activity);
        qaChoosePicRecycler.setAdapter(mediaAdapter);
        //默认添加空的媒体文件，展示添加按钮
        LocalMedia localMedia = new LocalMedia();
        mediaList.add(localMedia);
        mediaAdapter.notifyDataSetChanged();
        mediaAdapter.setListener(this);
        qaContent.setHint(getString(R.string.input_your_question));
        qaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int charSequence = s.length();
                // Text and voice exclude each other: any text disables and greys the record button
                // and colors the submit text, and clearing all text reverses both.
                if (charSequence > 0) {
                    ivRecord.setEnabled(false);
                    ivRecord.setColorFilter(getResources().getColor(R.color.color_dd));
                    if (AppThemeInstance.getInstance().isSolemnStyle()) {
                        setRightTextColor(R.color.color_theme_blue);
                    } else {
                        setRightTextColor(R.color.color_theme_red);
                    }
                    mTvRecordPrompt.setVisibility(View.GONE);
                } else {
                    ivRecord.setEnabled(true);
                    if (AppThemeInstance.getInstance().isSolemnStyle()) {
                        ivRecord.setColorFilter(getResources().getColor(R.color.color_theme_blue));
                    } else {
                        ivRecord.setColorFilter(getResources().getColor(R.color.color_theme_red));
                    }
                    setRightTextColor(R.color.color_99);
                    mTvRecordPrompt.setVisibility(View.VISIBLE);
                }
                qaLength.setVisibility(View.VISIBLE);
                // For example, 12 characters show as "12/1000".
                qaLength.setText(s.length() + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 录音事件监听
        initRecordListeners();
    }

    @Override
    public void itemClose(View view, int position) {
        if (mediaList.size() == 3 && !TextUtils.isEmpty(mediaList.get(2).getPath())) {
            mediaList.remove(position);
            if (fileIds.size() == 3) {
                fileIds.remove(position);
            }
            LocalMedia localMedia = new LocalMedia();
            mediaList.add(localMedia);
        } else {
            if (fileIds.size() == mediaList.size() - 1) {
                fileIds.remove(position);
            }
            mediaList.remove(position);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemClick(View view, int position) {
        if (!TextUtils.isEmpty(mediaList.get(position).getPath())) {
            List<LocalMedia> previewList = new ArrayList<>(mediaList);
            // The preview gets a copy without the trailing placeholder, which is present whenever
            // fewer than three pictures are chosen.
            if (TextUtils.isEmpty(mediaList.get(mediaList.size() - 1).getPath())) {
                previewList.remove(mediaList.get(mediaList.size() - 1));
            }
            //预览
            PictureSelector.create(this)
                    .externalPicturePreview(position, previewList, 0);

        } else {
            //拍照选择
            PermissionUtils.requestPermissionsWithMessageActivity(this, getString(R.string.read_album), new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    // The picker gets the current pictures without the placeholder: a full grid is
                    // passed as it is, otherwise a copy with the last entry removed, and an empty
                    // list uses the overload with no list.
                    if (mediaList.size() > 0) {
                        if (!TextUtils.isEmpty(mediaList.get(mediaList.size() - 1).getPath())) {
                            presenter.selectPic(activity, mediaList);
                        } else {
                            List<LocalMedia> localMedias = new ArrayList<>();
                            localMedias.addAll(mediaList);
                            localMedias.remove(mediaList.get(mediaList.size() - 1));
                            presenter.selectPic(activity, localMedias);
                        }
                    } else {
                        presenter.selectPic(activity);
                    }
                }

                @Override
                public void onSettingsRequested() {

                }

                @Override
                public void onDenied(boolean isAlwaysDenied) {

                }
            }, DateFormatUtils.getAlbumPermissions(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                mediaList.clear();
                mediaList.addAll(selectList);
                if (mediaList.size() < 3) {
                    LocalMedia localMedia = new LocalMedia();
                    mediaList.add(localMedia);
                }
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        ToastUtils2.showText(msg);
        LoadingDialog.dismiss();
        if (tag.equals(CreateQuestionLogic.class.getName())) {
            rightTv.setEnabled(true);
        } else if (tag.equals(InputQuestionUploadFileLogic.class.getName())) {
            rightTv.setEnabled(true);
            fileIds.clear();
            uploadIndex = 0;
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void handleRecord(InputQuestionResponse data) {
        String questionMediaId = data.getId();
        createQuestion(questionMediaId);
    }

    @Override
    public void handleUploadFile(InputQuestionResponse data) {
        fileIds.add(data.getId());
        ++uploadIndex;
        if (uploadIndex >= countMedia()) {
            if (recordFile != null) {
                uploadRecordFile();
            } else {
                createQuestion("");
            }
        } else {
            uploadMedia(mediaList.get(uploadIndex));
        }
    }

    @Override
    public void handleCreateQuestion(InputQuestionResponse data) {
        rightTv.setEnabled(true);
        ToastUtils2.show(R.string.string_submit_success);
        postIntegralEvent();
        finish();
    }

    @Override
    public void handleAnswerQuestion(InputQuestionResponse data) {
        rightTv.setEnabled(true);
    }


    /**
     * The compressed file is used when it exists; otherwise the original path, with a content URI
     * first turned into a file path. The reply comes back through handleUploadFile or handleError.
     */
    public final void uploadMedia(LocalMedia localMedia) {
        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
            uploadParams.file = new File(localMedia.getCompressPath());
        } else {
            String originalPath = localMedia.getPath();
            if (PictureMimeType.isContent(originalPath)) {
                originalPath = PictureFileUtils.getPath(this, Uri.parse(originalPath));
            }
            uploadParams.file = new File(originalPath);
        }
        presenter.uploadFile(uploadParams);
    }

    public final void uploadRecordFile() {
        // Uses its own params instead of uploadParams; the reply arrives in handleRecord.
        InputQuestionUploadFileParams params = new InputQuestionUploadFileParams();
        params.file = recordFile;
        presenter.upLoadRecord(params);
    }

    /**
     * Only entries with a path count, so [A, B, placeholder] gives 2.
     */
    public final int countMedia() {
        int count = 0;
        for (LocalMedia media : mediaList) {
            if (!TextUtils.isEmpty(media.getPath())) {
                count++;
            }
        }
        return count;
    }

    public final void createQuestion(String questionMediaId) {
        // Joins ids with commas and drops the trailing one: ["a", "b"] builds "a,b," and becomes
        // "a,b"; with no ids the string stays empty.
        StringBuilder fileIdBuilder = new StringBuilder();
        fileIdsJoined = "";
        if (fileIds.size() > 0) {
            for (int i = 0; i < fileIds.size(); i++) {
                fileIdBuilder.append(fileIds.get(i));
                fileIdBuilder.append(",");
            }
            fileIdsJoined = fileIdBuilder.substring(0, fileIdBuilder.length() - 1);
        }
        CreateQuestionParams createQuestionParams = new CreateQuestionParams();
        createQuestionParams.setContent(qaContent.getText().toString());
        createQuestionParams.setFileIds(fileIdsJoined);
        createQuestionParams.setMediaId(mediaId);
        createQuestionParams.setPid(sourceRootId);
        createQuestionParams.setType(this.replayType);
        createQuestionParams.setQuestionMediaId(questionMediaId);
        // recordSeconds is sent as the duration whatever its current value.
        createQuestionParams.setDuration(recordSeconds);
        if (replayType != 2) {
            // Set only outside mode 2: 1 with the toggle on, 0 with it off.
            createQuestionParams.setOpenIntention(openButton.isChecked() ? 1 : 0);
        }
        presenter.createQuestion(createQuestionParams);
    }

    public final void submitQuestion() {
        // 先判断是否有文字内容或者录音内容
        if (TextUtils.isEmpty(qaContent.getText().toString()) && TextUtils.isEmpty(recordPath)) {
            ToastUtils2.show(R.string.string_content_null);
        } else {
            // Disabled to block a second submit while uploads run; it is enabled again on success
            // or on an error.
            rightTv.setEnabled(false);
            // Because of the placeholder, more than one entry means at least one picture; a single
            // entry is the placeholder alone.
            if (mediaList.size() > 1) {
                LoadingDialog.showWithMessage(activity, getString(R.string.pic_uploading));
                uploadParams = new InputQuestionUploadFileParams();
                uploadIndex = 0;
                fileIds.clear();
                uploadMedia(mediaList.get(uploadIndex));
            } else if (recordFile != null) {
                LoadingDialog.show(this);
                uploadRecordFile();
            } else {
                createQuestion("");
            }
        }
    }

    @OnClick({R2.id.tv_confirm, R2.id.left_btn, R2.id.iv_record_close})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            if (ClickGuard.isFastClick())
                return;
            submitQuestion();
        } else if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.iv_record_close == view.getId()) {
            if (ClickGuard.isFastClick())
                return;
            // 点击关闭，弹窗，提示是否删除
            recordConfirmDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recordTimer.cancel();
        if (recorder != null && recordState == STATE_RECORDING) {
            try {
                recorder.stop();
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        recorder = null;
        AudioPlayerManager.releaseAll();
        recordSeconds = 0;
        recordState = STATE_IDLE;
        recordFile = null;
    }

    @Override
    public void onFinish() {
        // 关闭录音
        stopRecording();
    }

    @Override
    public void onTick(int tick) {
        recordSeconds = tick;
        if (recordSeconds >= MAX_RECORD_SECONDS - 9) {
            mTvRecordPromptTop.setText(getString(R.string.recording) + (MAX_RECORD_SECONDS - tick));
        }
        if (recordSeconds >= MAX_RECORD_SECONDS + 1) {
            if (recordState == STATE_RECORDING) {
                recordState = STATE_STOPPING;
                recordSeconds = MAX_RECORD_SECONDS;
                stopRecording();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager.pause();
        AudioPlayerManager.releaseAll();
    }

    //投稿积分添加
    public final void postIntegralEvent() {
        // Posted only for a session with a user id, with fixed arguments, for EventBus subscribers
        // to handle.
        if (UserSession.getInstance().hasUserId()) {
            EventBus.getDefault().post(new AddIntegralEvent("", 0, 9));
        }
    }

    public final void initRecordListeners() {
        // The timer must exist before any recording starts, because startRecording, stopRecording
        // and onDestroy call it. With permission already granted the button takes touches
        // directly; without it, a tap asks for permission and a long press tries to record, and a
        // grant then swaps in the touch listener.
        recordTimer = new TwoMinuteCountdownTimer();
        recordTimer.setTickListener(this);
        if (hasRecordPermission()) {
            bindRecordTouch();
        } else {
            ivRecord.setOnClickListener(this::onRecordClick);
            ivRecord.setOnLongClickListener(this::onRecordLongClick);
        }
        recordView.setOnClickListener(this::onRecordViewClick);
    }

    private void onRecordClick(View v) {
        requestRecordPermission();
    }

    private boolean onRecordLongClick(View v) {
        // Drops any earlier kept recording and hides the text box before trying to record;
        // returning false leaves the long press unconsumed.
        recordFile = null;
        qaContent.setVisibility(View.GONE);
        qaLength.setVisibility(View.INVISIBLE);
        startRecordOrRequest();
        return false;
    }

    private void onRecordViewClick(View v) {
        // Other playback is released first, then the clip at recordPath is loaded and played.
        AudioPlayerManager.pause();
        AudioPlayerManager.releaseAll();
        recordView.setUp(recordPath, false, "");
        recordView.startPlayLogic();
    }

    public final void bindRecordTouch() {
        // The touch listener returns true for every event, so once it is set the view's click and
        // long-click listeners are no longer reached.
        ivRecord.setOnTouchListener(this::onRecordTouch);
    }

    private boolean onRecordTouch(View v, MotionEvent event) {
        // A press starts recording, moves keep the text box hidden, and a release or cancel stops
        // it, so recording lasts only while the finger is down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                qaContent.setVisibility(View.GONE);
                qaLength.setVisibility(View.INVISIBLE);
                // 录音
                startRecordOrRequest();
                return true;
            case MotionEvent.ACTION_MOVE:
                qaContent.setVisibility(View.GONE);
                qaLength.setVisibility(View.INVISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
        }
        return true;
    }

    // 触点是否在控件范围之外（上方留 40px）
    public final boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    public final void startRecording() {
        // The counter and animation reset before the state check, so a start call during a
        // recording or while stopping stops it instead.
        recordSeconds = 0;
        lottie_view.playAnimation();
        lottie_view.setVisibility(View.VISIBLE);
        if (recordState == STATE_RECORDING || recordState == STATE_STOPPING) {
            stopRecording();
        } else {
            // If this check fails, no recorder is created and the state stays idle.
            if (AudioPermissionChecker.checkAudioPermission(this)) {
                recordState = STATE_RECORDING;
                mTvRecordPromptTop.setText(getString(R.string.recording));
                mTvRecordPromptTop.setVisibility(View.VISIBLE);
                mTvRecordPrompt.setVisibility(View.GONE);
                recorder = null;
                recorder = ExtAudioRecorder.getInstance(true);
                SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                        "yyyyMMddHHmmss");
                Date date = new Date(System.currentTimeMillis());
                String time = timeStampFormat.format(date);
                // The file name comes from the time to the second, so two recordings started
                // within the same second get the same path.
                recordPath = recorder.buildFilePath(time, ".mp3");
                // The output file has to be set before prepare and start, and the timer starts
                // only after the recorder is running.
                recorder.setOutputFile(recordPath);
                recorder.prepare();
                recorder.start();
                // 开始录音计时
                recordTimer.start();
            }
        }
    }

    public final void stopRecording() {
        // Any exception, including one from a recorder that was never created or started, is
        // handled like a recording that is too short. Otherwise the clip is kept only above
        // MIN_RECORD_SECONDS: 3 seconds is discarded and 4 is kept. On both paths the state goes
        // back to idle and the timer is cancelled.
        try {
            // 如果正在录音则取消
            lottie_view.setProgress(0);
            lottie_view.cancelAnimation();
            lottie_view.setVisibility(View.GONE);
            recorder.stop();
            recorder.release();
            if (recordSeconds > MIN_RECORD_SECONDS) {
                qaContent.setVisibility(View.GONE);
                qaLength.setVisibility(View.INVISIBLE);
                recordFile = new File(recordPath);
                qaContent.setVisibility(View.GONE);
                ivRecordClose.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
                recordView.setData(recordSeconds);
                ivRecord.setEnabled(false);
                mTvRecordPromptTop.setVisibility(View.GONE);
                mTvRecordPrompt.setText(getString(R.string.record_done));
                mTvRecordPrompt.setVisibility(View.VISIBLE);
                if (AppThemeInstance.getInstance().isSolemnStyle()) {
                    setRightTextColor(R.color.color_theme_blue);
                } else {
                    setRightTextColor(R.color.color_theme_red);
                }
            } else {
                // Clearing the path means a discarded clip no longer counts as content in
                // submitQuestion.
                recordPath = null;
                showRecordTooShort();
            }
            recordState = STATE_IDLE;
            recordTimer.cancel();
        } catch (Exception e) {
            showRecordTooShort();
            recordState = STATE_IDLE;
            recordTimer.cancel();
            e.printStackTrace();
        }
    }

    public final void showRecordTooShort() {
        // Brings the text box and prompt back and turns the submit text grey, undoing what a
        // recording attempt hid.
        mTvRecordPromptTop.setVisibility(View.GONE);
        mTvRecordPrompt.setVisibility(View.VISIBLE);
        qaContent.setVisibility(View.VISIBLE);
        qaLength.setVisibility(View.VISIBLE);
        ivRecord.setEnabled(true);
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
        ToastUtils2.show(R.string.record_short_three_seconds);
        setRightTextColor(R.color.color_99);
    }

    public final void setRightTextColor(int color) {
        // Takes a color resource id, not a color value.
        rightTv.setTextColor(ContextCompat.getColor(activity, color));
    }

    public final void resetRecordUi() {
        // Clears both recordPath and recordFile, so submit no longer treats a recording as content
        // and no upload takes place.
        AudioPlayerManager.releaseAll();
        recordSeconds = 0;
        qaContent.setVisibility(View.VISIBLE);
        recordView.setVisibility(View.GONE);
        ivRecordClose.setVisibility(View.GONE);
        ivRecord.setEnabled(true);
        qaLength.setVisibility(View.VISIBLE);
        setRightTextColor(R.color.color_99);
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
        recordPath = null;
        recordFile = null;
    }

    public final void setUncheckedDrawable(TextView view) {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_question_uncheck);
        // Bounds are set by hand because setCompoundDrawables draws a drawable at the bounds it
        // already has.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public final boolean hasRecordPermission() {
        // From Android 13 audio reading needs READ_MEDIA_AUDIO; before that both storage
        // permissions are required too. RECORD_AUDIO is needed either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void requestRecordPermission() {
        // Asks for the same permissions that hasRecordPermission checks; a grant binds the touch
        // listener, and a denial leaves the tap and long-press listeners in place.
        String[] perms;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            perms = new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PermissionUtils.requestPermissionsWithMessageActivity(InputQuestionActivity.this, getString(R.string.string_voice_qa), new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                bindRecordTouch();
            }

            @Override
            public void onSettingsRequested() {

            }

            @Override
            public void onDenied(boolean isAlwaysDenied) {

            }
        }, perms);
    }

    public final void startRecordOrRequest() {
        // Records if permission is held and otherwise only asks for it, so the user must press
        // again after granting it.
        if (hasRecordPermission()) {
            startRecording();
        } else {
            requestRecordPermission();
        }
    }
}
