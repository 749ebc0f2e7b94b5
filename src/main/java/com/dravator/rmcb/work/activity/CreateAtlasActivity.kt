/*
 * Collects a title, a description and a list of pictures for an atlas manuscript, then either
 * saves it directly or hands it to a follow-up info screen. The intent extras bizType,
 * manuscriptInfo and fromDrafts decide which picker opens, whether a contentId is generated and
 * whether the screen is in edit mode. Every picker result, upload, deletion, draft load and edit
 * setup changes the shared photoList and then calls adapter.setData with it to redraw. In
 * onCreate, setupRecyclerView must run before loadDraft and setupEditMode, because both use the
 * lateinit adapter.
 */
package com.dravator.rmcb.work.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import auth.UserSession
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import com.dravator.rmcb.R
import com.dravator.rmcb.common.BizType
import com.dravator.rmcb.core.widget.popview.ConfirmPopView
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.dao.model.params.FastUploadParams
import com.dravator.rmcb.dao.model.response.work.PhotoBean
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.rmcb.databinding.RmcbActivityCreateAtlas2Binding
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.CreateNewMediaParams
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import dialog.LoadingDialog2
import app.adapter.PhotoAdapter
import router.RouterHelper
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.UUID

/**
 * 描述：创建图集页面
 *
 */
@Route(path = "/work/activity/CreateAtlasActivity")
class CreateAtlasActivity : BaseTitleActivity<RmcbActivityCreateAtlas2Binding>() {

    companion object {
        /**
         * Request code for the single-pick picker, kept apart from PictureConfig.CHOOSE_REQUEST so
         * that onActivityResult can tell the two pickers' results apart.
         */
        const val CHOOSE_FAST_PIC = 34
    }

    // 业务类型（RMCB或NEW_MEDIA）
    private val bizType: Int by lazy {
        // Read once on first access. When the extra is missing the value is 1, and it is compared
        // against BizType values throughout.
        intent.getIntExtra("bizType", 1)
    }

    // 稿件信息
    private val manuscriptInfo: ManuscriptDraftEntity? by lazy {
        // Null when the screen is opened without a manuscript. For RMCB a non-null value switches
        // on edit mode, and submitAtlas reuses it when fromDrafts is set.
        intent.getParcelableExtra<ManuscriptDraftEntity>("manuscriptInfo")
    }

    // 是否来自草稿箱
    private val isFromDrafts: Boolean by lazy {
        intent.getBooleanExtra("fromDrafts", false)
    }

    /**
     * Backing list for the adapter rows. It is mutated in place and then passed again to
     * adapter.setData, so the list and the screen stay in step.
     */
    private val photoList = mutableListOf<PhotoBean>()

    private val centralViewModel: CentralViewModel by viewModels()

    /**
     * Stays empty unless initContentId (NEW_MEDIA) or setupEditMode (RMCB with a manuscript) sets
     * it. It is sent with both uploads and submissions.
     */
    private var contentId = ""
    /**
     * Assigned in setupRecyclerView. Any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PhotoAdapter
    private var confirmPopView: ConfirmPopView? = null
    private var loadingDialog: LoadingDialog2? = null

    override fun getTitleText(): String {
        return getString(R.string.rmcb_work_create_atlas)
    }

    /**
     * This allows 1 to 9 images. Results come back under request code PictureConfig.CHOOSE_REQUEST.
     */
    private fun openRmcbGallery(mode: Int) {
        PictureSelector.create(this)
            .openGallery(mode)
            .theme(R.style.picture_default_style)
            .maxSelectNum(9)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .previewVideo(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(false)
            .synOrAsy(true)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .previewEggs(true)//  预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .minimumCompressSize(1000)// 小于1000kb的图片不压缩
            .isOriginalImageControl(true)
            .recordVideoSecond(60)// 录制视频秒数
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a non-blank title, at least
     * one photo, then a name on every photo. Example: title "A" with two photos, one having a null
     * title, shows the picture-name hint and returns false.
     */
    private fun validateInput(): Boolean {
        if (viewBinding.titleEdt.text.isNullOrBlank()) {
            ToastUtils2.showShort("请输入标题")
            return false
        }
        if (photoList.isEmpty()) {
            ToastUtils2.showShort("请至少上传一张图片")
            return false
        } else {
            // A non-null match means some photo has a null or empty title.
            if (photoList.firstOrNull {
                    it.title.isNullOrEmpty()
                } != null) {
                ToastUtils2.showToastRes(R.string.rmcb_work_input_hint_picture_name)
                return false
            }
        }
        return true
    }

    private fun initContentId() {
        // Only NEW_MEDIA gets an id here. For RMCB the id stays empty unless setupEditMode copies
        // it from the manuscript.
        if (BizType.NEW_MEDIA.value == bizType) {
            // If fromDrafts is set but no manuscript was passed, the id falls back to an empty
            // string.
            contentId = if (isFromDrafts) {
                // 从草稿箱进入，使用原有contentId
                manuscriptInfo?.contentId ?: ""
            } else {
                // 新建稿件，生成新的contentId
                UUID.randomUUID().toString().replace("-", "")
            }
        }
    }

    /**
     * Each call observes the LiveData that this save returns. Success toasts and closes the
     * screen; an error shows the message and leaves the screen open for another try.
     */
    private fun saveManuscript(params: CreateNewMediaParams) {
        val result = centralViewModel.editSaveManuscript(params)
        result.observe(this) {
            when (it) {
                is Result.Success -> {
                    lifecycleScope.launch {
                    }
                    ToastUtils2.showShort("操作成功")
                    finish()
                }

                is Result.Error -> {
                    ToastUtils2.showShort(it.msg)
                }
            }
        }
    }

    /**
     * A new pop view is built on every back press. Confirm dismisses it and closes the screen;
     * cancel only dismisses it.
     */
    private fun showCancelConfirm() {
        confirmPopView = ConfirmPopView(
            this,
            resources.getString(R.string.rmcb_cancel_edit_operation),
            "取消",
            "确定",
            object : ConfirmPopView.OnConfirmListener {
                override fun onConfirm() {
                    confirmPopView?.dismiss()
                    finish()
                }

                override fun onCancel() {
                    confirmPopView?.dismiss()
                }
            })
        if (!(confirmPopView?.isShowing == true)) {
            confirmPopView?.showPopupWindow()
        }

    }

    /**
     * Both pickers return here under different request codes. CHOOSE_REQUEST is the multi-select
     * gallery, whose picks are only appended locally. CHOOSE_FAST_PIC is the single-select gallery,
     * whose pick is uploaded at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is ignored, and photoList stays unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_FAST_PIC -> {
                    val selectorList = PictureSelector.obtainMultipleResult(data)
                    // Only the first selected item is used, which matches the single-pick limit of
                    // openNewMediaGallery.
                    if (selectorList.isNotEmpty()) {
                        val localMedia = selectorList[0]
                        // Prefers the compressed file when the picker produced one, otherwise the
                        // original path.
                        val realPath = if (localMedia.compressPath.isNullOrEmpty()) {
                            localMedia.path
                        } else {
                            localMedia.compressPath
                        }
                        val path = if (PictureMimeType.isContent(realPath)) {
                            PictureFileUtils.getPath(this, Uri.parse(realPath))
                        } else {
                            realPath
                        }
                        // The dialog is dismissed by the completionLiveData observer set up in
                        // onCreate, not by uploadFile.
                        showLoadingDialog("上传中")
                        uploadFile(path)
                    }
                }

                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Picks are appended without checking for duplicates, so choosing the same
                    // image again adds a second row.
                    for (localMedia in selectList) {
                        val bean = PhotoBean()
                        val realPath = if (localMedia.compressPath.isNullOrEmpty()) {
                            localMedia.path
                        } else {
                            localMedia.compressPath
                        }
                        val path = if (PictureMimeType.isContent(realPath)) {
                            PictureFileUtils.getPath(this, Uri.parse(realPath))
                        } else {
                            realPath
                        }
                        bean.path = path
                        photoList.add(bean)
                    }
                    // The whole list is handed back to the adapter after the loop, not item by
                    // item.
                    adapter.setData(true, photoList)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setVisibility(View.VISIBLE)
        // Leaving by the back button always asks for confirmation first.
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) {
            showCancelConfirm()
        }
        titleBar.setRightBtnOnlyText(R.string.rmcb_work_next_step)
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue))
        // setupEditMode may later replace this listener and the button text with the save variant.
        titleBar.setRightBtnOnClickListen {
            if (validateInput()) {
                submitAtlas()
            }
        }
        // Runs before setupEditMode, which can overwrite contentId with the edited manuscript's
        // id.
        initContentId()
        viewBinding.addBtn.onClick {
            if (BizType.RMCB.value == bizType) {
                openRmcbGallery(PictureMimeType.ofImage())
            } else if (BizType.NEW_MEDIA.value == bizType) {
                openNewMediaGallery()
            }
        }
        // Closes whichever loading dialog was opened last, on any completion signal.
        centralViewModel.completionLiveData.observe(this) {
            loadingDialog?.dismiss()
        }
        setupTextCounters()
        // Must come before loadDraft and setupEditMode, which both call adapter.setData.
        setupRecyclerView()
        loadDraft()
        setupEditMode()
    }

    /**
     *预处理提交
     */
    private fun submitAtlas() {
        // Reusing the passed draft keeps its other fields. The !! requires a manuscriptInfo extra
        // whenever fromDrafts is true.
        val draftEntity = if (isFromDrafts) manuscriptInfo!! else ManuscriptDraftEntity()
        draftEntity.contentId = contentId
        draftEntity.title = viewBinding.titleEdt.text.toString()
        draftEntity.describe = viewBinding.descEdt.text.toString()
        // The create time is replaced with the current millis on every submit, including for
        // drafts.
        draftEntity.createTime = System.currentTimeMillis().toString()
        draftEntity.userId = UserSession.getInstance().userId
        draftEntity.picList = photoList
        if (BizType.RMCB.value == bizType) {
            // An RMCB manuscript under edit is saved in place. A new one goes on to
            // ManuscriptInfoActivity as MULTIPLE_PICTURE, and this screen stays open under it.
            if (manuscriptInfo != null) {
                saveManuscript(
                    CreateNewMediaParams(
                        draftEntity.contentId,
                        draftEntity.title,
                        describe = draftEntity.describe,
                        picList = draftEntity.picList
                    )
                )
            } else {
                draftEntity.type = MediaType.MULTIPLE_PICTURE.type
                RouterHelper.getInstance().build("/work/activity/ManuscriptInfoActivity")
                    .withParcelable("manuscriptInfo", draftEntity)
                    .withInt("mediaType", MediaType.MULTIPLE_PICTURE.type)
                    .navigation()
            }
        } else if (BizType.NEW_MEDIA.value == bizType) {
            // NEW_MEDIA always routes to the fast info screen as SINGLE_PICTURE and forwards
            // fromDrafts, so that screen knows the entry path.
            draftEntity.type = MediaType.SINGLE_PICTURE.type
            RouterHelper.getInstance().build("/work/activity/FastManuscriptInfoActivity")
                .withParcelable("manuscriptInfo", draftEntity)
                .withInt("mediaType", MediaType.SINGLE_PICTURE.type)
                .withBoolean("fromDrafts", isFromDrafts)
                .navigation()
        }
    }


    // 加载草稿数据
    private fun loadDraft() {
        // Fills the form only when the screen was opened from drafts and a manuscript was passed.
        // Clearing first prevents duplicate rows.
        if (isFromDrafts) {
            manuscriptInfo?.let { draft ->
                viewBinding.titleEdt.setText(draft.title)
                viewBinding.descEdt.setText(draft.describe)
                photoList.clear()
                photoList.addAll(draft.picList)
                adapter.setData(true, photoList)
            }
        }
    }

    private fun setupTextCounters() {
        viewBinding.titleEdt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Shows the current length against the limit, e.g. 12 characters gives "12/50".
                // Nothing here stops longer input.
                viewBinding.titleCountTv.text = String.format("%s/50", s?.length)
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })

        viewBinding.descEdt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Same counter for the description, against a 300 limit, e.g. "45/300".
                viewBinding.descCountTv.text = String.format("%s/300", s?.length)
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = PhotoAdapter(this)
        viewBinding.recyclerView.adapter = adapter
        // The callback receives the tapped row's position and removes that photo. The position
        // must be a valid index into photoList.
        adapter.setClickListener {
            photoList.removeAt(it)
            adapter.setData(true, photoList)
        }
    }

    private fun setupEditMode() {
        // Edit mode applies only to RMCB with a manuscript. It relabels the button to save,
        // retitles the screen and hides addBtn, so pictures can be removed but not added.
        if (BizType.RMCB.value == bizType) {
            manuscriptInfo?.let {
                titleBar?.apply {
                    setRightBtnOnlyText(R.string.rmcb_save)
                    setRightBtnOnClickListen {
                        if (validateInput()) {
                            submitAtlas()
                        }
                    }
                    setTitle(R.string.rmcb_work_edit_atlas)
                }
                // Edits target the existing manuscript's id rather than the one from
                // initContentId.
                contentId = it.contentId
                viewBinding.addBtn.visibility = View.GONE
                viewBinding.titleEdt.setText(it.title)
                viewBinding.descEdt.setText(it.describe)
                // Clearing first keeps this from duplicating rows that loadDraft may already have
                // added.
                photoList.clear()
                photoList.addAll(it.picList)
                adapter.setData(true, photoList)
            }
        }
    }

    /**
     * Allows exactly one image and returns under CHOOSE_FAST_PIC, so each pick is uploaded at once
     * instead of only being listed.
     */
    private fun openNewMediaGallery() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .previewVideo(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(false)
            .isOriginalImageControl(true)
            .synOrAsy(true)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(60)
            .forResult(CHOOSE_FAST_PIC)
    }

    private fun showLoadingDialog(text: String) {
        // Each call creates a new dialog and replaces the reference, so only the latest one can be
        // dismissed later.
        loadingDialog = LoadingDialog2(context)
        loadingDialog?.setMessage(text)
        loadingDialog?.show()
    }

    private fun uploadFile(path: String) {
        // Uses the current contentId, which initContentId sets for NEW_MEDIA before any upload can
        // start.
        val fastUploadParams = FastUploadParams(contentId, path, 4)
        val result = centralViewModel.fastUpload(fastUploadParams)
        result.observe(this) {
            when (it) {
                is Result.Success -> {
                    // The new row stores the server's url and id instead of the local path. Rows
                    // are appended only after a successful upload.
                    val photoBean = PhotoBean()
                    photoBean.path = it.data!!.obj.url
                    photoBean.id = it.data!!.obj.id
                    photoList.add(photoBean)
                    adapter.setData(true, photoList)
                }

                is Result.Error -> {
                    // On failure nothing is added to photoList, and the message is shown to the
                    // user.
                    ToastUtils2.showShort(it.msg)
                }
            }
        }
    }


}
