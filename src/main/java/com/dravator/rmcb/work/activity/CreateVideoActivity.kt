/*
 * Runs a screen where the user enters a title and description, picks or records one video, and
 * gets a cover thumbnail made from that video, then passes the result on according to the bizType
 * intent extra. The intent extras (bizType, manuscriptInfo, fromDrafts) are read lazily, and
 * onCreate uses them to set the title bar, the contentId and the prefilled fields. In NEW_MEDIA
 * mode, "next" first uploads the video through CentralViewModel, stores the returned URL and then
 * routes on with a ManuscriptDraftEntity. In RMCB mode it routes on directly or, when an entity
 * was passed in, saves the edits and finishes. The mutable fields videoPath, coverPath,
 * remoteVideoUrl and contentId are shared by these steps and are filled in the order onCreate sets
 * up.
 */
package com.dravator.rmcb.work.activity

import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.dravator.rmcb.R
import com.dravator.rmcb.common.BizType
import com.dravator.rmcb.core.widget.popview.ConfirmPopView
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.dao.model.params.FastUploadParams
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.rmcb.databinding.RmcbActivityCreateVideo2Binding
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.CreateNewMediaParams
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import auth.UserSession
import router.RouterHelper
import util.BitmapFileHelper
import click.guard.ImageLoader
import click.guard.ToastUtils2
import dialog.LoadingDialog2
import widget.PickerDialog
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = "/work/activity/CreateVideoActivity")
class CreateVideoActivity : BaseTitleActivity<RmcbActivityCreateVideo2Binding>() {

    /**
     * Holds the pop view built by the latest showCancelConfirm call, so that its listener
     * callbacks can dismiss it.
     */
    private var cancelPopView: ConfirmPopView? = null
    private  var uploadTask: AsyncTask<String, Float, Boolean>? = null
    /**
     * Set by showLoading and dismissed by the completion observer registered in onCreate.
     */
    private var loadingDialog: LoadingDialog2? = null


    /**
     * Read from the intent on first access and cached; it falls back to 1 when the extra is
     * absent.
     */
    private val bizTypeLazy: Int by lazy { intent.getIntExtra("bizType", 1) }
    /**
     * When this is non-null in RMCB mode, the screen is editing an existing manuscript (see
     * setupEditMode and navigateNext).
     */
    private val manuscriptInfoLazy: ManuscriptDraftEntity? by lazy { intent.getParcelableExtra("manuscriptInfo") }
    private val fromDraftsLazy: Boolean by lazy { intent.getBooleanExtra("fromDrafts", false) }

    /**
     * Stays empty unless initContentId (NEW_MEDIA) or setupEditMode (RMCB with an entity) fills
     * it; navigateNext copies it into the entity.
     */
    private var contentId: String = ""
    /**
     * Local file path of the chosen video, or entity.filePath in RMCB edit mode; validateInput
     * rejects an empty value.
     */
    private var videoPath: String = ""
    /**
     * Comes from the fastUpload result or from a draft's filePath, and is written into the entity
     * only in NEW_MEDIA mode.
     */
    private var remoteVideoUrl: String = ""
    private var coverPath: String = ""

    /**
     * Becomes true only when onActivityResult delivers a video, which lets uploadVideo skip
     * uploading an unchanged draft video again.
     */
    private var videoPicked: Boolean = false
    private val moviesDirectory: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath

    private val centralViewModelLazy: CentralViewModel by viewModels()

    override fun getTitleText(): String = resources.getString(R.string.rmcb_work_create_video)

    /**
     * initContentId runs before setupEditableState, so that setupEditMode can later replace
     * contentId with the entity's value in RMCB edit mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        initContentId()

        // Close the loading dialog once a request has completed
        val liveData = centralViewModel.completionLiveData
        // The observer dismisses on any completion, success or not; loadingDialog is still null if
        // no upload was ever started.
        liveData.observe(this , Observer {
            loadingDialog?.dismiss()
        })
        setupEditableState()
    }

    /**
     * Sets up the default "next" button; setupEditMode later swaps its text and listener for save
     * in RMCB edit mode.
     */
    private fun initTitleBar() {
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { onBackClick(it) }
        titleBar.setRightBtnOnlyText(R.string.rmcb_work_next_step)
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue))
        titleBar.setRightBtnOnClickListen { handleNextClick(it) }
    }

    private fun onBackClick(view: View) {
        showCancelConfirm()
    }

    /**
     * RMCB navigates at once, while NEW_MEDIA navigates from the upload callback; any other
     * bizType value makes the button do nothing.
     */
    private fun handleNextClick(view: View) {
        if (validateInput()) {
            if (BizType.RMCB.value == bizType) {
                navigateNext()
            } else if (BizType.NEW_MEDIA.value == bizType) {
                uploadVideo()
            }
        }
    }

    /**
     * The title is checked before the video, so only the first missing field shows a toast; a
     * title made only of whitespace counts as missing.
     */
    private fun validateInput(): Boolean {
        if (viewBinding.titleEdt.text.isNullOrBlank()) {
            ToastUtils2.show("\u8bf7\u8f93\u5165\u6807\u9898")
            return false
        }
        if (videoPath.isEmpty()) {
            ToastUtils2.show("\u8bf7\u4e0a\u4f20\u89c6\u9891")
            return false
        }
        return true
    }

    private fun navigateNext() {
        // With fromDrafts the passed-in entity is mutated in place, which requires the
        // manuscriptInfo extra to be present; otherwise a fresh entity is built.
        val manuscriptInfo = if (fromDrafts) manuscriptInfo!! else ManuscriptDraftEntity()
        manuscriptInfo.contentId = contentId
        manuscriptInfo.type = MediaType.VIDEO.type
        manuscriptInfo.title = viewBinding.titleEdt.text.toString()
        // createTime is reset to the current epoch milliseconds, as a string, on every call.
        manuscriptInfo.createTime = System.currentTimeMillis().toString()
        manuscriptInfo.userId = UserSession.getInstance().userId
        manuscriptInfo.describe = viewBinding.descEdt.text.toString()
        // filePath holds the local path for RMCB and the uploaded URL for NEW_MEDIA, while
        // localFilePath always keeps the local path so that fillFromDraft can restore both.
        if (BizType.RMCB.value == bizType) {
            manuscriptInfo.filePath = videoPath
        } else if (BizType.NEW_MEDIA.value == bizType) {
            manuscriptInfo.filePath = remoteVideoUrl
        }
        manuscriptInfo.localFilePath = videoPath

        // In RMCB mode an entity passed in means editing, so only contentId, title and describe
        // are sent to be saved and the video fields are left out.
        if (BizType.RMCB.value == bizType) {
            if (this.manuscriptInfo != null) {
                saveManuscript(
                    CreateNewMediaParams(
                        contentId = manuscriptInfo.contentId,
                        title = manuscriptInfo.title,
                        describe = manuscriptInfo.describe,
                    )
                )
            } else {
                RouterHelper.getInstance().build("/work/activity/ManuscriptInfoActivity")
                    .withParcelable("manuscriptInfo", manuscriptInfo)
                    .withInt("mediaType", MediaType.VIDEO.type)
                    .navigation()
            }
        } else if (BizType.NEW_MEDIA.value == bizType) {
            // Forwards fromDrafts so the next screen knows the entity came from a draft.
            RouterHelper.getInstance().build("/work/activity/FastManuscriptInfoActivity")
                .withParcelable("manuscriptInfo", manuscriptInfo)
                .withInt("mediaType", MediaType.VIDEO.type)
                .withBoolean("fromDrafts", fromDrafts)
                .navigation()
        }
    }

    /**
     * On success it shows a toast and finishes right away; on error it shows the message and
     * leaves the screen open for another try.
     */
    private fun saveManuscript(params: CreateNewMediaParams) {
        val liveData = centralViewModel.editSaveManuscript(params)
        liveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    lifecycleScope.launch {
                        editSaveManuscriptSuccess()
                    }
                    ToastUtils2.show("\u64cd\u4f5c\u6210\u529f")
                    finish()
                }

                is Result.Error -> ToastUtils2.show(result.msg)
                else -> {}
            }
        })
    }

    private suspend fun editSaveManuscriptSuccess() {
    }

    /**
     * The counters are bound before fillFromDraft and setupEditMode call setText, so the prefilled
     * text already updates the counts.
     */
    private fun setupEditableState() {
        bindTextCounters()

        viewBinding.uploadVideoTv.onClick { showSourceChooser() }

        // The preview opens only once a video path exists, and it receives both the video path and
        // the cover path.
        viewBinding.videoCoverIv.onClick {
            if (videoPath.isNotEmpty()) {
                RouterHelper.getInstance().build("/subscribe/PaiPreviewActivity")
                    .withString("videoPath", videoPath)
                    .withString("coverPath", coverPath)
                    .navigation(this@CreateVideoActivity)
            }
        }

        fillFromDraft()
        setupEditMode()
    }

    /**
     * The cover is made again from the local file, so if that file no longer exists
     * getVideoThumbnail returns null and no cover is shown.
     */
    private fun fillFromDraft() {
        if (fromDrafts) {
            manuscriptInfo?.let { entity ->
                viewBinding.titleEdt.setText(entity.title)
                viewBinding.descEdt.setText(entity.describe)
                remoteVideoUrl = entity.filePath
                videoPath = entity.localFilePath
                loadVideoCover()
            }
        }
    }

    /**
     * The count is shown against a fixed maximum, so typing 12 characters shows "12/50"; these
     * watchers don't trim the text.
     */
    private fun bindTextCounters() {
        viewBinding.titleEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.titleCountTv.text = String.format("%s/50", s?.length)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.descEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.descCountTv.text = String.format("%s/300", s?.length)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * This runs only for RMCB with an entity, and after fillFromDraft, so its values win when both
     * apply. It hides the upload button so the video cannot be replaced.
     */
    private fun setupEditMode() {
        if (BizType.RMCB.value != bizType) return
        val entity = manuscriptInfo ?: return

        titleBar?.let { bar ->
            bar.setRightBtnOnlyText(R.string.rmcb_save)
            bar.setRightBtnOnClickListen { onSaveClick(it) }
            bar.setTitle(R.string.rmcb_work_edit_video)
        }

        contentId = entity.contentId
        viewBinding.titleEdt.setText(entity.title)
        viewBinding.descEdt.setText(entity.describe)

        viewBinding.uploadVideoTv.visibility = View.GONE
        // A stored cover is loaded only if non-empty; otherwise coverPath keeps its earlier value.
        if (!entity.coverPath.isNullOrEmpty()) {
            coverPath = entity.coverPath
            ImageLoader.loadImage(2, this, viewBinding.videoCoverIv, entity.coverPath)
        }
        viewBinding.playIv.visibility = View.VISIBLE

        // Setting videoPath lets validateInput pass and the cover tap open a preview without
        // picking a new video.
        entity.filePath?.let { videoPath = it }
    }

    /**
     * No bizType branch is needed here, because setupEditMode installs this handler only in RMCB
     * mode, where navigateNext saves since manuscriptInfo is non-null.
     */
    private fun onSaveClick(view: View) {
        if (validateInput()) {
            navigateNext()
        }
    }

    /**
     * A NEW_MEDIA draft reuses its stored id, or "" if there is none. A new item gets a random
     * UUID with its 4 dashes removed, so 36 characters become 32 hex characters.
     */
    private fun initContentId() {
        if (BizType.NEW_MEDIA.value == bizType) {
            contentId = if (fromDrafts) {
                manuscriptInfo?.contentId ?: ""
            } else {
                UUID.randomUUID().toString().replace("-", "")
            }
        }
    }

    private fun showSourceChooser() {
        PickerDialog.newInstance().apply {
            setOnOptionSelectedListener { option -> onPickerOptionSelected(this, option) }
            show(supportFragmentManager)
        }
    }

    /**
     * Option 0 opens the album and 1 opens the camera; the picker is dismissed for any option,
     * including values that match neither.
     */
    private fun onPickerOptionSelected(picker: PickerDialog, option: Int) {
        when (option) {
            0 -> openAlbum()
            1 -> openVideoCamera()
        }
        picker.dismiss()
    }

    /**
     * Allows a single MP4 video, with no camera tile and no compression; the result comes back to
     * onActivityResult under CHOOSE_REQUEST.
     */
    fun openAlbum() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(4)
            .isCamera(false)
            .isZoomAnim(true)
            .compress(false)
            .isOriginalImageControl(true)
            .previewVideo(true)
            .maxSelectNum(1)
            .queryMimeTypeConditions(PictureMimeType.ofMP4())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Records between 1 and 60 seconds of video; the result comes back under REQUEST_CAMERA.
     */
    private fun openVideoCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofVideo())
            .enableCrop(true)
            .videoMaxSecond(60)
            .videoMinSecond(1)
            .compress(false)
            .isOriginalImageControl(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CHOOSE_REQUEST: picked from the gallery, REQUEST_CAMERA: recorded with the camera
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            // Only the first item is used, and an empty list leaves every field unchanged.
            val mediaList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            if (mediaList.isNotEmpty()) {
                var path = mediaList[0].path
                // A content URI is converted to a file path because getVideoThumbnail checks
                // File(videoPath).exists().
                if (PictureMimeType.isContent(path)) {
                    path = PictureFileUtils.getPath(this, Uri.parse(path))
                }
                videoPicked = true
                videoPath = path
                loadVideoCover()
            }
        }
    }

    /**
     * If no thumbnail can be made, the method returns and leaves the previous cover as it was; if
     * saving the bitmap fails, coverPath becomes "".
     */
    private fun loadVideoCover() {
        val thumbnail = getVideoThumbnail() ?: return
        val coverFile = BitmapFileHelper.saveToFile(thumbnail)
        viewBinding.playIv.visibility = View.VISIBLE
        coverPath = coverFile?.path ?: ""
        ImageLoader.loadImage(2, this, viewBinding.videoCoverIv, coverFile)
    }

    private fun getVideoThumbnail(): Bitmap? {
        return if (videoPath.isNotEmpty() && File(videoPath).exists()) {
            ThumbnailUtils.createVideoThumbnail(videoPath, 2)
        } else null
    }

    private fun uploadVideo() {
        // A draft whose video was not replaced reuses the remoteVideoUrl restored by
        // fillFromDraft, so no upload or loading dialog is needed.
        if (fromDrafts && !videoPicked) {
            navigateNext()
            return
        }
        showLoading("\u4e0a\u4f20\u4e2d")
        val params = FastUploadParams(contentId, videoPath, 2)
        val liveData = centralViewModel.fastUpload(params)
        liveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    // A null URL in the response becomes "", and navigation goes ahead anyway.
                    val info = result.data!!
                    remoteVideoUrl = info.obj.url ?: ""
                    navigateNext()
                }

                is Result.Error -> ToastUtils2.show(result.msg)
                else -> {}
            }
        })
    }

    /**
     * Confirm finishes without saving and cancel only dismisses. Each call builds a new pop view,
     * so the isShowing check looks at that new instance.
     */
    private fun showCancelConfirm() {
        val popView = ConfirmPopView(this, resources.getString(R.string.rmcb_cancel_edit_operation), "\u53d6\u6d88", "\u786e\u5b9a", object : ConfirmPopView.OnConfirmListener {
            override fun onConfirm() {
                cancelPopView?.dismiss()
                finish()
            }

            override fun onCancel() {
                cancelPopView?.dismiss()
            }
        }).also { cancelPopView = it }
        if (!popView.isShowing) {
            popView.showPopupWindow()
        }
    }

    /**
     * Replaces any earlier dialog reference, so the completion observer dismisses only the latest
     * dialog.
     */
    private fun showLoading(msg: String) {
        loadingDialog = LoadingDialog2(context).apply {
            setMessage(msg)
        }
        loadingDialog?.show()
    }

    /**
     * Each getter simply returns its lazy delegate, so the intent extras are read only on first
     * use.
     */
    private val bizType: Int
        get() = with(this) { bizTypeLazy }

    private val manuscriptInfo: ManuscriptDraftEntity?
        get() = with(this) { manuscriptInfoLazy }

    private val fromDrafts: Boolean
        get() = with(this) { fromDraftsLazy }

    private val centralViewModel: CentralViewModel
        get() = with(this) { centralViewModelLazy }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the upload task if one is set, interrupting it if it is running.
        uploadTask?.cancel(true)
    }
}
