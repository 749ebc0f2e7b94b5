/*
 * Lets the user write a text post with up to nine images or one video, either as a new post or as
 * an edit of an existing one. The intent extras set the mode: with EDIT_POST_DATA present,
 * initData fills in the text and media, and it records each server file's path and id in
 * mediaIdMap. Otherwise the list starts with only an add-button item. Publishing first uploads
 * every item that has no id, copying content-URI videos on a background thread. It then passes the
 * joined file ids to saveOrUpdateMyContent, and success finishes the screen with RESULT_OK.
 */
package net.dravator.topics.activity

import adapter.MediaFilesAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.viewModels
import click.guard.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import auth.UserSession
import dialog.LoadingDialog
import decoration.SpaceItemDecoration
import media.ContentUriCopier
import net.dravator.topics.R
import net.dravator.topics.base.Resource
import net.dravator.topics.databinding.ScActivityCreateDynamicsBinding
import net.dravator.topics.viewmodel.CreateDynamicsViewModel
import org.jetbrains.anko.intentFor
import java.util.UUID

/**
 * Registered under this path so other modules can open the screen by route string.
 */
@Route(path = "/topics/CreateDynamicsActivity")
open class CreateDynamicsActivity : BaseTitleActivity<ScActivityCreateDynamicsBinding>() {
    /**
     * The first five are the intent extra keys read by the lazy properties below. The two limits
     * cap a post at nine images or one video.
     */
    companion object {
        const val TOPIC_ID               = "TOPIC_ID"
        const val TOPIC_NAME             = "TOPIC_NAME"
        const val PLATE_CODE             = "PLATE_CODE"
        const val EDIT_POST_DATA         = "EDIT_POST_DATA"
        const val EDIT_HINT              = "EDIT_HINT"
        const val MAX_SELECT_IMG_NUM   = 9
        const val MAX_SELECT_VIDEO_NUM = 1
    }

    /**
     * Kept as the Lazy delegate so that viewModel can delegate to it. The ViewModel is created on
     * first access and scoped to this activity.
     */
    private val viewModelLazy          = viewModels<CreateDynamicsViewModel>()
    /**
     * Null until the first submit step. showSubmittingDialog reuses it while it is showing, so the
     * upload and save phases share one loading dialog.
     */
    private var submittingDialog: Dialog? = null

    val viewModel           by viewModelLazy
    /**
     * Each extra is read from the intent on first access and is null when the caller did not
     * supply it.
     */
    val editHint: String?   by lazy { intent.getStringExtra(EDIT_HINT) }
    val topicId: String?    by lazy { intent.getStringExtra(TOPIC_ID) }
    val topicName: String?  by lazy { intent.getStringExtra(TOPIC_NAME) }
    val plateCode: String?  by lazy { intent.getStringExtra(PLATE_CODE) }
    /**
     * A non-null value switches the screen to edit mode: initData pre-fills from it, and its id
     * becomes recordId when saving.
     */
    val editPostData: PostData? by lazy { intent.getParcelableExtra<PostData>(EDIT_POST_DATA) }

    /** 保存已选媒体文件的path和id */
    private val mediaIdMap = HashMap<String, String>()

    /** 底部弹窗窗口 */
    lateinit var selectMediaDialog: CommonDialogFragment

    /** 适配器 */
    private val mediaFilesAdapter = MediaFilesAdapter().apply {
        // The delete icon and the image of each item are both registered here and told apart by
        // view id below.
        addChildClickViewIds(R.id.iv_del, R.id.iv_image)
        // The path list is taken at tap time, before any removal, and it is what the preview
        // screen receives.
        setOnItemChildClickListener { adapter, view, position ->
            val mediaList = (adapter as MediaFilesAdapter).getPathList()
            // Any view other than iv_del, so in practice iv_image, falls into the else branch.
            when (view.id) {
                /** 删除item */
                R.id.iv_del -> {
                    // After the removal, an empty SelectedMediaData, the form this screen uses as
                    // the add-button item, is appended when none is left. This happens, for
                    // example, after deleting from nine images or deleting the video, since
                    // neither list had a button.
                    adapter.removeAt(position)
                    /** 如果没有添加按钮 */
                    if ((adapter as MediaFilesAdapter).data.none { it.isAddBtn })
                        /** 添加一个添加按钮到列表 */
                        adapter.addData(SelectedMediaData())
                }

                /** 预览item */
                else -> {
                    // The add-button item opens the chooser. Real media open the preview with a
                    // delete button enabled.
                    val item = adapter.getItem(position)
                    /** 按钮的话打开选择窗口*/
                    if (item.isAddBtn) showMediaChooser()
                    else {
                        // If the preview returns NEW_MEDIA_LIST, that list replaces the whole
                        // adapter content. A result without data leaves the list as it was.
                        startActivityForResult(
                            intentFor<MediaPreviewActivity>(
                                "MEDIA_LIST" to mediaList,
                                "MEDIA_TYPE" to item.mediaType,
                                "SELECT_INDEX" to position,
                                "SHOW_DEL_BTN" to true
                            )
                        ) {
                            /** 删除媒体结果 */
                            it.data?.getParcelableArrayListExtra<SelectedMediaData>("NEW_MEDIA_LIST")?.let { list->
                                (adapter as MediaFilesAdapter).setList(list)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 退出页面弹窗 */
    val exitDialog: CommonDialogFragment by lazy {
        // Built once on first use. The left button only closes the dialog, and the right button
        // finishes the activity without saving.
        CommonDialogFragment.Builder().setLayout(R.layout.sc_dialog_layout_exit)
            .build {
                // it is the inflated root of sc_dialog_layout_exit.
                with(it) {
                    /** 点击取消 */
                    findViewById<View>(R.id.tv_left).setOnClickListener { exitDialog.dismiss() }
                    /** 点击退出 */
                    findViewById<View>(R.id.tv_right).setOnClickListener { finish() }
                }
            }
    }

    /**
     * Fills the media list: a new post gets only the add button, and an edited post gets its
     * existing files.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        /** 如果不是编辑模式 */
        if (editPostData == null) mediaFilesAdapter.setList(listOf(SelectedMediaData()))

        /** 如果是编辑模式 */
        editPostData?.apply {
            /** 显示话题 */
            if (!TextUtils.isEmpty(this@CreateDynamicsActivity.topicName)) with(binding.scTopic) {
                // The topic label follows the TOPIC_NAME extra, not the post being edited.
                visibility = View.VISIBLE
                text       = getString(R.string.topic_name_format, this@CreateDynamicsActivity.topicName)
            }
            else binding.scTopic.visibility = View.GONE
            /** 设置文内容 */
            binding.etContent.setText(content)
            /** 设置媒体内容 */
            /** 用于判断是否有视频媒体，有视频则不显示添加按钮 */
            var hasVideo = false
            // A fileType of 1 becomes an image, and every other value becomes a video.
            val mediaDataList = ArrayList<SelectedMediaData>()
            // A null files list yields an empty list. Each file needs a non-null path and id,
            // because !! throws otherwise.
            files?.forEach { file ->
                mediaIdMap[file.path!!] = file.id!!
                // The same fileType check sets both the selector media type and the MIME type.
                val mediaType =
                    if (file.fileType == 1) PictureMimeType.ofImage() else PictureMimeType.ofVideo()
                // Each entry keeps the server file id, so publishing treats it as already uploaded
                // and does not upload it again.
                mediaDataList.add(
                    SelectedMediaData(
                        mediaType,
                        LocalMedia().apply {
                            // The remote path is wrapped in a LocalMedia so that the adapter and
                            // the preview can show it like a picked file.
                            this.path = file.path
                            this.mimeType =
                                if (file.fileType == 1) PictureMimeType.MIME_TYPE_IMAGE
                                else PictureMimeType.MIME_TYPE_VIDEO
                        },
                        file.id)
                        .apply { if (mediaType == PictureMimeType.ofVideo()) hasVideo = true }
                    )
            }
            // The add button is appended only when there is no video and fewer than nine items.
            // For example, three images give four items, while nine images or one video give no
            // button.
            mediaFilesAdapter.setList(mediaDataList)
            /** 如果没有添加视频 */
            if (!hasVideo && mediaFilesAdapter.itemCount < MAX_SELECT_IMG_NUM)
            /** 添加一个按钮到列表末尾 */
                mediaFilesAdapter.addData(SelectedMediaData())
        }
    }

    /**
     * Sets up the title bar with its publish action, the text watcher, the media grid, the hint
     * and the topic label.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        /** 标题 */
        titleDivider.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            2
        )

        // The title bar is made visible here, so the publish button exists.
        titleBar.apply {
            /** 显示发表按钮 */
            visibility = View.VISIBLE
            // Back shows the exit confirmation instead of closing at once.
            setLeftBtn(0, R.mipmap.ic_back_black) { showExitDialog() }
            // Publish runs login check, then empty-text check, then either a direct save or an
            // upload followed by a save.
            setRightBtn(getString(R.string.short_public_tv), 0) {
                // A user who is not logged in is sent to login, and nothing is submitted.
                if (!UserSession.getInstance().hasUserId())  {
                    AppNavigator.openLogin(this@CreateDynamicsActivity)
                    return@setRightBtn
                }
                // Blank or whitespace-only text ignores the tap, even when media are selected.
                if (binding.etContent.text.toString().trim().isEmpty()) return@setRightBtn
                /** 提取图片ID */
                /** 没有选择媒体，直接发布为纯文模式 */
                if (mediaFilesAdapter.getPathList().isEmpty()) {
                    // An empty path list means only the add button is present, so the post is
                    // saved as text with the default empty imgIds.
                    saveOrUpdateMyContent()
                    return@setRightBtn
                }
                /** 选择了图片路径 */
                val newMediaList =
                    mediaFilesAdapter.data.filter { !it.isAddBtn && TextUtils.isEmpty(it.id) }
                // Items without an id are local picks that still need uploading. Items with an id
                // already exist on the server, either from edit mode or as re-picked files matched
                // through mediaIdMap.
                val sourceList =
                    mediaFilesAdapter.data.filter { !it.isAddBtn && !TextUtils.isEmpty(it.id) }
                /** 图片ID列表 */
                val idList = sourceList.joinToString(",") { it.id.toString() }
                /** 没有新上传的文件 直接发布 */
                if (newMediaList.isEmpty()) {
                    // Nothing new to upload, so the existing ids, for example "12,15", are saved
                    // directly.
                    saveOrUpdateMyContent(idList)
                } else {
                    // Shown before the copy, so a second tap can't publish the post twice.
                    showSubmittingDialog()
                    // Copying content URIs does file I/O, so it runs off the main thread. The
                    // upload is then started back on the UI thread, where LiveData must be
                    // observed.
                    Thread {
                    /** 处理路径，content开头的路径转换为文件路径 */
                    val pathList = ArrayList<String?>()
                    // pathList keeps the same order as newMediaList.
                    newMediaList.forEach { data ->
                        val path = data.path
                        /** 是视频并且path开头是content */
                        if (data.mediaType == PictureMimeType.ofVideo() && PictureMimeType.isContent(path)) {
                            // Only videos with a content URI are copied to a file with a random
                            // UUID name. Images and plain paths pass through unchanged.
                            pathList.add(
                                ContentUriCopier.copyContentUri(
                                    context,
                                    Uri.parse(path),
                                    UUID.randomUUID().toString()
                                )
                            )
                        } else pathList.add(path)
                    }
                    // The upload starts only when the PLATE_CODE extra was given. Its LiveData
                    // drives the rest of the publish flow.
                    runOnUiThread {
                    /** 上传路径 */
                    plateCode?.let { plateCode ->
                        viewModel.uploadFiles(pathList, plateCode)
                    }?.observe(this@CreateDynamicsActivity) { resource ->
                        when (resource) {
                            /** 上传成功 */
                            is Resource.Success -> {
                                /** 已有的文件ID列表加上传成功的文件ID列表 */
                                var newIdList = idList
                                // Uploaded ids are appended after the existing ones. For example,
                                // "12" plus 20 and 21 gives "12,20,21". With no existing ids the
                                // string starts ",20,21", and removePrefix turns it into "20,21".
                                // Null data leaves only idList.
                                resource.data?.forEach {
                                    newIdList += ",${it.id}"
                                }
                                /** 拼装就有的文件ID列表和新上传后的ID，请求发布接口 */
                                saveOrUpdateMyContent(newIdList.removePrefix(","))
                            }

                            /** 上传失败 */
                            is Resource.Error -> {
                                // The loading dialog is hidden after the error so the user can tap
                                // publish again.
                                resource.showError()
                                dismissSubmittingDialog()
                            }

                            /** 上传中 */
                            else -> showSubmittingDialog()
                        }
                    }
                    }
                    }.start()
                }
            }
            // The publish text starts gray.
            setRightBtnTextColor(Color.GRAY)
        }

        /** 添加输入监听 */
        binding.etContent.addTextChangedListener(
            ContentTextWatcher(binding, this)
        )

        // The grid uses the shared adapter. The spacing decoration is added only while none is
        // attached, so calling initWidget again does not stack gaps.
        binding.recyclerView.apply {
            /** 设置适配器 */
            adapter = mediaFilesAdapter
            /** 设置间距 */
            if (itemDecorationCount == 0)
                // Both spacing arguments are 9dp converted to pixels.
                addItemDecoration(
                    SpaceItemDecoration(
                        DensityUtils.dp2px(context, 9f).toInt(),
                        DensityUtils.dp2px(context, 9f).toInt()
                    )
                )
        }

        /** 设置提示语 */
        if (!TextUtils.isEmpty(editHint)) binding.etContent.hint = editHint

        /** 显示话题 */
        with(binding.scTopic) {
            // The label shows only for a non-empty topic name, formatted through
            // topic_name_format.
            if (!TextUtils.isEmpty(topicName))  {
                visibility = View.VISIBLE
                text       = getString(R.string.topic_name_format, topicName)
            } else visibility = View.GONE
        }
    }

    /**
     * Only successful results are handled. A cancelled picker or camera leaves the list untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            /** 多选图片视频回调 */
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // A gallery result replaces the whole list, because the current media were passed
                // in as preselected.
                val selected = PictureSelector.obtainMultipleResult(data)
                /** 用于判断是否有视频媒体，有视频则不显示添加按钮 */
                var hasVideo = false
                val result =
                    ArrayList<SelectedMediaData>()
                // Each picked item looks up its path in mediaIdMap, so files from the edited post
                // keep their server id and are not uploaded again. New picks get a null id.
                selected.forEach {
                    result.add(SelectedMediaData(PictureMimeType.getMimeType(it.mimeType), it, mediaIdMap[it.path]))
                    /** 判断是否选中了视频 */
                    hasVideo = PictureMimeType.getMimeType(it.mimeType) == PictureMimeType.ofVideo()
                }
                // For example, four images become five items with the button, while nine images or
                // a video get no button.
                if (result.size < MAX_SELECT_IMG_NUM && !hasVideo)
                    result.add(SelectedMediaData())
                mediaFilesAdapter.setList(result)
            }
            else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // Each camera photo is inserted before the last item, which is the add button.
                val selected = PictureSelector.obtainMultipleResult(data)
                selected.forEach {
                    mediaFilesAdapter.addData(
                        mediaFilesAdapter.itemCount - 1,
                        SelectedMediaData(PictureMimeType.getMimeType(it.mimeType), it)
                    )
                    // With eight images and the button there are nine items. The photo makes ten,
                    // with the button at index 9, and removeAt(9) drops the button once the limit
                    // is reached.
                    if (mediaFilesAdapter.itemCount > MAX_SELECT_IMG_NUM)
                        mediaFilesAdapter.removeAt(MAX_SELECT_IMG_NUM)
                }
            }
        }
    }

    /**
     * Safe to call when no dialog was ever created, because of the null-safe call.
     */
    fun dismissSubmittingDialog() {
        submittingDialog?.dismiss()
    }

    fun showExitDialog() {
        // The isVisible check keeps a second back tap from showing the exit dialog twice.
        if (!exitDialog.isVisible) exitDialog.showDialog(supportFragmentManager)
    }

    fun showSubmittingDialog() {
        // A new loading dialog is created only when none is showing, so repeated Loading states do
        // not stack dialogs.
        if (submittingDialog?.isShowing != true)
            submittingDialog =
                LoadingDialog.show(this, "正在提交...", false) { }
    }

    /**
     * Opens the camera for images only, with compression. The result comes back as REQUEST_CAMERA.
     */
    fun openPhotoCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    /**
     * Opens the gallery for one media type with a selection cap and preselected items. The result
     * comes back as CHOOSE_REQUEST and is handled in onActivityResult. Recorded videos are limited
     * to 120 seconds.
     */
    fun openPictureSelector(mediaType: Int, maxSelectNum: Int, selected: List<LocalMedia>) {
        /** 跳转至图片选择页面 */
        PictureSelector.create(this)
            /** 选择图片和视频 */
            .openGallery(mediaType)
            /** 选择几张 */
            .maxSelectNum(maxSelectNum)
            /** 设置图片选择器行数 */
            .imageSpanCount(4)
            /** 设置可多选图片 */
            .selectionMode(PictureConfig.MULTIPLE)
            /** 设置能否预览图片 */
            .previewImage(true)
            /** 设置是否可预览视频 */
            .previewVideo(true)
            /** 设置是否可播放音频 */
            .enablePreviewAudio(true)
            /** 设置是否可相机拍摄 */
            .isCamera(true)
            /** 设置是否可图片的缩放效果 */
            .isZoomAnim(true)
            /** 设置是否可裁剪 */
            .enableCrop(false)
            /** 设置是否可压缩 */
            .compress(true)
            /** 都开启同步加载 */
            .synOrAsy(true)
            /** 隐藏底部收拾控件 */
            .hideBottomControls(true)
            /** 设置是否显示gif图 */
            .isGif(false)
            /** 也可和裁剪用 */
            .freeStyleCropEnabled(true)
            /** 设置已选的图片和视频列表 */
            .selectionMedia(selected)
            .previewEggs(true)
            .minimumCompressSize(1000)
            /** 设置最大视频拍摄时长 */
            .recordVideoSecond(2 * 60)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /** 保存或是更新动态 */
    fun saveOrUpdateMyContent(imgIds: String? = "") {
        /** 保存或是编辑动态 */
        viewModel.saveOrUpdateMyContent(
            recordId = editPostData?.id,
            plateCode = plateCode,
            topicId   = topicId,
            snapShot  = binding.etContent.text.toString().trim(),
            content   = binding.etContent.text.toString().trim(),
            fileId  = imgIds
        ).observe(this) { resource ->
            when (resource) {
                // The loading state reuses the same dialog the upload step showed.
                Resource.Loading -> showSubmittingDialog()

                is Resource.Success -> {
                    // RESULT_OK tells the opening screen that the post was saved.
                    setResult(RESULT_OK)
                    dismissSubmittingDialog()
                    // The dialog is dismissed before finish so it does not outlive the activity
                    // window.
                    finish()
                }

                is Resource.Error ->  {
                    // On failure the text and media stay, and the loading dialog is hidden so the
                    // user can retry.
                    resource.showError()
                    dismissSubmittingDialog()
                }
            }
        }
    }

    /** 显示弹出选择媒体窗口 */
    fun showMediaChooser() {
        /** 是否是添加图片模式 */
        val hasImage = mediaFilesAdapter.data.isNotEmpty() && mediaFilesAdapter.data[0].mediaType == PictureMimeType.ofImage()
        // When the first item is an image, an image-only layout is used. Otherwise, for example
        // with only the add button, the layout offering both images and video is used.
        val dialogLayout = if (hasImage) R.layout.sc_dialog_layout_choose_image else R.layout.sc_dialog_layout_choose_media
        // A new dialog is built on every call and stored so the button handlers can dismiss it.
        selectMediaDialog = CommonDialogFragment.Builder().setLayout(dialogLayout)
            .setOutCancel(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimStyle(R.style.ActionSheetDialogAnimation)
            .setFullWidth(true)
            .build {
                // Button handlers are bound to the inflated layout of whichever chooser was
                // picked.
                bindChooserButtons(it)
            }
        selectMediaDialog.showDialog(supportFragmentManager)
    }

    /** 绑定选择媒体窗口按钮事件 */
    fun bindChooserButtons(view: View) {
        // All lookups below run on the chooser's root view.
        view.run {
            /** 绑定拍照按钮 */
            findViewById<Button>(R.id.btn_take).setOnClickListener {
                // The camera is opened before the sheet is dismissed. The photo arrives later
                // through onActivityResult.
                openPhotoCamera()
                selectMediaDialog.dismiss()
            }
            /** 绑定选择相册按钮 */
            findViewById<Button>(R.id.line_two).setOnClickListener {
                // The current media are passed in so that the gallery shows them as already
                // selected. The CHOOSE_REQUEST result then replaces the whole list.
                openPictureSelector(PictureMimeType.ofImage(), MAX_SELECT_IMG_NUM, mediaFilesAdapter.getMediaDataList())
                // The sheet closes immediately, and the gallery result arrives through
                // onActivityResult.
                selectMediaDialog.dismiss()
            }
            /** 绑定选择视频 */
            findViewById<Button>(R.id.line_three).setOnClickListener {
                // Video selection starts from an empty set, and its CHOOSE_REQUEST result replaces
                // every existing item.
                openPictureSelector(
                    PictureMimeType.ofVideo(),
                    MAX_SELECT_VIDEO_NUM,
                    ArrayList()
                )
                // Dismissed right after opening the picker, just like the other buttons.
                selectMediaDialog.dismiss()
            }

            /** 底部取消按钮 */
            findViewById<View>(R.id.btnCancel).setOnClickListener {
                // Cancel only closes the sheet and leaves the media list unchanged.
                selectMediaDialog.dismiss()
            }
        }
    }
}
