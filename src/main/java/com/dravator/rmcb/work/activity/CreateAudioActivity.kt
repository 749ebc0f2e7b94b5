/*
 * Drives a screen where the user attaches an audio file, enters a title and description, and then
 * saves the manuscript or moves on to the next step. The intent extras bizType, manuscriptInfo and
 * fromDrafts choose the mode. Under RMCB, an existing manuscript turns the screen into
 * edit-and-save; otherwise a new draft is passed to the manuscript info page. Under NEW_MEDIA, the
 * audio is first fast-uploaded under a contentId that is either generated or taken from the draft,
 * and the draft then goes to the fast manuscript info page. audioUrl, audioName and contentId are
 * shared state: the setup steps in onCreate and onNewIntent fill them, and validateInput and
 * saveDraftAndNavigate read them.
 */
package com.dravator.rmcb.work.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import router.RouterHelper
import auth.UserSession
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.rmcb.R
import com.dravator.rmcb.common.BizType
import com.dravator.rmcb.core.widget.popview.ConfirmPopView
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.dao.model.params.FastUploadParams
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.rmcb.databinding.RmcbActivityCreateAudio2Binding
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.CreateNewMediaParams
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import dialog.LoadingDialog2
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

/**
 * 音频创建页面
 * 支持传入manuscriptInfo参数进行编辑
 */
@Route(path = "/work/activity/CreateAudioActivity")
class CreateAudioActivity : BaseTitleActivity<RmcbActivityCreateAudio2Binding>() {

    /**
     * Only onNewIntent sets this, after it accepts a file; fastUploadFile uses it to skip
     * re-uploading when a draft's audio is unchanged.
     */
    private var isAudioSelected: Boolean = false  // 标记是否选择了新的文件
    /**
     * Defaults to 1 when the extra is absent. It is compared against BizType.RMCB and
     * BizType.NEW_MEDIA; for any other value, onNextClick does nothing after validation.
     */
    private val bizType by lazy { intent.getIntExtra("bizType", 1) }
    /**
     * Null means a fresh creation; under RMCB, a non-null value switches the screen into edit mode
     * in initEditMode.
     */
    private val manuscriptInfo by lazy {
        intent.getParcelableExtra<ManuscriptDraftEntity>("manuscriptInfo")
    }
    private val isFromDrafts by lazy {
        intent.getBooleanExtra("fromDrafts", false)
    }
    /**
     * Holds a local path after a file is picked, and the server URL after a successful fast
     * upload; a null or empty value fails validation and blocks audition.
     */
    private var audioUrl: String? = null
    /**
     * Under RMCB this stays empty unless initEditMode copies it from the manuscript.
     */
    private var contentId = ""
    private var audioName: String? = ""

    private val centralViewModel: CentralViewModel by viewModels()
    private var confirmPopView: ConfirmPopView? = null
    /**
     * Created in showLoading; the completionLiveData observer registered in onCreate dismisses it.
     */
    private var loadingDialog: LoadingDialog2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { onBackClick(it) }

        titleBar.setRightBtnOnlyText(R.string.rmcb_work_next_step)
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue))

        // Watchers are added before fillDraftData and initEditMode call setText, so the counters
        // also reflect prefilled text.
        addTextWatchers()

        // This is the default next-step handler; initEditMode replaces it with onEditSaveClick
        // when an RMCB manuscript is being edited.
        titleBar.setRightBtnOnClickListen {
            onNextClick(it)
        }

        // 初始化contentId（新媒体创建模式下用）
        initContentId()

        // 监听完成通知，关闭 loading 对话框
        centralViewModel.completionLiveData.observe(this) {
            // The fastUpload result branches do not close the dialog themselves; this observer is
            // what dismisses it.
            loadingDialog?.dismiss()
        }

        viewBinding.uploadVideoTv.onClick {
            startActivity<AudioRecordActivity>()
        }

        viewBinding.auditionTv.onClick {
            // Playback needs audioUrl to come from a picked file, a draft or an edited manuscript;
            // the cover image is passed as an empty string.
            if (audioUrl.isNullOrEmpty()) {
                ToastUtils2.showToast("请上传音频")
                return@onClick
            }
            RouterHelper.getInstance().build("/work/AudioPlayActivity")
                .withString("audioUrl", audioUrl)
                .withString("audioName", audioName)
                .withString("coverImg", "")
                .navigation()
        }

        // 填充草稿数据
        fillDraftData()
        // 初始化编辑模式
        initEditMode()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The chosen path arrives as the FILE_PATH extra. The suffix is the text after the last
        // dot, lowercased, so "/x/a.MP3" gives "mp3".
        intent?.getStringExtra("FILE_PATH")?.let { path ->
            // 校验文件后缀名
            val suffix = path.substring(path.lastIndexOf(".") + 1, path.length).lowercase()
            
            // 新媒体创建模式只允许mp3格式
            if (BizType.NEW_MEDIA.value == bizType) {
                // Under NEW_MEDIA, "voice.m4a" is rejected here and the earlier selection stays
                // unchanged; under RMCB, any suffix is accepted.
                if (suffix != "mp3") {
                    ToastUtils2.showToast("仅支持mp3格式音频")
                    return
                }
            }
            
            // 标记已选择新文件
            isAudioSelected = true
            
            // 记录文件路径和文件名，并更新封面图标
            audioUrl = path
            // For "/x/a.mp3", the name is "a.mp3".
            audioName = File(path).name
            viewBinding.videoCoverIv.setImageResource(R.drawable.rmcb_ic_audio_file)
        }
    }

    /**
     * 初始化contentId
     * 新增：生成新的UUID
     * 从草稿进入：使用草稿中的contentId
     */
    private fun initContentId() {
        // Only NEW_MEDIA assigns contentId here; the RMCB value comes from initEditMode.
        if (BizType.NEW_MEDIA.value == bizType) {
            contentId = if (isFromDrafts) {
                manuscriptInfo?.contentId ?: ""
            } else {
                // A random UUID with its dashes removed, giving 32 hex characters.
                UUID.randomUUID().toString().replace("-", "")
            }
        }
    }

    /**
     * 编辑保存稿件
     */
    private fun saveManuscript(params: CreateNewMediaParams) {
        // Each call observes a new LiveData tied to this activity's lifecycle. On success, it
        // shows a toast and closes the screen.
        centralViewModel.editSaveManuscript(params).observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    lifecycleScope.launch {
                        centralViewModel.editSaveManuscriptCoroutine()
                    }
                    ToastUtils2.showToast("操作成功")
                    finish()
                }
                is Result.Error -> {
                    ToastUtils2.showToast(result.msg)
                }
            }
        }
    }

    private fun fastUploadFile() {
        // 编辑草稿时，如果没有选择新文件，直接保存
        if (isFromDrafts && !isAudioSelected) {
            saveDraftAndNavigate()
            return
        }
        
        showLoading("上传中")
        // The file is uploaded under this page's contentId, so the uploaded file and the draft
        // share the same id; a null path is sent as "".
        val params = FastUploadParams(contentId, audioUrl ?: "", 3)
        centralViewModel.fastUpload(params).observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // 使用上传接口返回的url
                    audioUrl = result.data!!.obj.url ?: ""
                    saveDraftAndNavigate()
                }
                is Result.Error -> {
                    ToastUtils2.showToast(result.msg)
                }
            }
        }
    }
    
    /**
     * 保存草稿并跳转下一页
     */
    private fun saveDraftAndNavigate() {
        // A draft opened from the drafts list is updated in place, so any fields not set below
        // keep their earlier values; otherwise a new entity is built.
        val draftInfo = if (isFromDrafts) manuscriptInfo!! else ManuscriptDraftEntity()
        draftInfo.contentId = contentId
        draftInfo.type = MediaType.AUDIO.type
        draftInfo.title = viewBinding.titleEdt.text.toString()
        // createTime is refreshed on every pass, as epoch milliseconds in string form.
        draftInfo.createTime = System.currentTimeMillis().toString()
        draftInfo.describe = viewBinding.descEdt.text.toString()
        draftInfo.userId = UserSession.getInstance().userId
        draftInfo.filePath = audioUrl

        // 根据BizType跳转到不同页面
        when (bizType) {
            BizType.RMCB.value -> {
                // When editing, only contentId, title and describe are sent. The audio itself
                // cannot change in this mode, because initEditMode hides the upload button.
                if (manuscriptInfo != null) {
                    // 编辑模式，直接保存
                    saveManuscript(
                        CreateNewMediaParams(
                            contentId = draftInfo.contentId,
                            title = draftInfo.title,
                            describe = draftInfo.describe
                        )
                    )
                } else {
                    // 新建模式，跳转到稿件信息页面
                    RouterHelper.getInstance().build("/work/activity/ManuscriptInfoActivity")
                        .withParcelable("manuscriptInfo", draftInfo)
                        .withInt("mediaType", MediaType.AUDIO.type)
                        .navigation()
                }
            }
            // NEW_MEDIA always navigates onward, and the fromDrafts flag is passed along for the
            // next page.
            BizType.NEW_MEDIA.value -> {
                RouterHelper.getInstance().build("/work/activity/FastManuscriptInfoActivity")
                    .withParcelable("manuscriptInfo", draftInfo)
                    .withInt("mediaType", MediaType.AUDIO.type)
                    .withBoolean("fromDrafts", isFromDrafts)
                    .navigation()
            }
        }
    }
    
    /**
     * The title is checked first, so a blank or whitespace-only title with no audio shows only the
     * title toast.
     */
    private fun validateInput(): Boolean {
        when {
            viewBinding.titleEdt.text.isNullOrBlank() -> {
                ToastUtils2.showToast("请输入标题")
                return false
            }
            audioUrl.isNullOrEmpty() -> {
                ToastUtils2.showToast("请上传音频")
                return false
            }
            else -> return true
        }
    }

    /**
     * 填充草稿数据到界面
     * 从草稿进入时使用
     */
    private fun fillDraftData() {
        // This runs before initEditMode, so under RMCB with a manuscript, initEditMode overwrites
        // the same fields.
        if (isFromDrafts && manuscriptInfo != null) {
            val draft = manuscriptInfo!!
            viewBinding.titleEdt.setText(draft.title)
            viewBinding.descEdt.setText(draft.describe)
            // 填充音频路径并使用默认封面
            audioUrl = draft.filePath
            viewBinding.videoCoverIv.setImageResource(R.drawable.rmcb_ic_audio_file)
        }
    }

    /**
     * 根据 bizType 处理不同的保存逻辑
     */
    private fun onNextClick(view: View) {
        // Validation applies in both modes. RMCB goes straight to the draft step, while NEW_MEDIA
        // uploads first.
        if (!validateInput()) return

        when (bizType) {
            BizType.RMCB.value -> {
                saveDraftAndNavigate()
            }

            BizType.NEW_MEDIA.value -> {
                fastUploadFile()
            }
        }
    }
    /**
     * This is the edit-mode handler; under RMCB with a manuscript, saveDraftAndNavigate routes it
     * to saveManuscript.
     */
    private fun onEditSaveClick(view: View) {
        if (!validateInput()) return

        saveDraftAndNavigate()
    }


    private fun onBackClick(view: View){
        showCancelConfirm()
    }

    private fun showCancelConfirm() {
        // A new popup is built on every back tap and replaces the previous reference; Confirm
        // closes the screen, and Cancel only dismisses the popup.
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
            },
        )
        if (!confirmPopView!!.isShowing) {
            confirmPopView?.showPopupWindow()
        }
    }
    
    /**
     * 显示加载对话框
     */
    private fun showLoading(msg: String) {
        // A new dialog is created for each call, replacing the stored reference.
        loadingDialog = LoadingDialog2(context)
        loadingDialog!!.setMessage(msg)
        loadingDialog?.show()
    }

    /**
     * 监听文本变化以更新计数
     */
    private fun addTextWatchers() {
        viewBinding.titleEdt.apply {
            addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 更新标题计数
                    viewBinding.titleCountTv.text = String.format("%s/50", s?.length)
                }
                override fun afterTextChanged(s: android.text.Editable?) {}
            })
        }
        viewBinding.descEdt.apply {
            addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 更新描述计数
                    viewBinding.descCountTv.text = String.format("%s/300", s?.length)
                }
                override fun afterTextChanged(s: android.text.Editable?) {}
            })
        }
    }

    /**
     * 初始化编辑模式
     */
    private fun initEditMode() {
        // Edit mode needs both the RMCB type and a non-null manuscriptInfo.
        if (BizType.RMCB.value == bizType) {
            manuscriptInfo?.let { info ->
                // 编辑模式，修改按钮文字为保存
                titleBar?.let {
                    it.setRightBtnOnlyText(R.string.rmcb_save)
                    it.setRightBtnOnClickListen { v ->
                        onEditSaveClick(v)
                    }
                    it.setTitle(R.string.rmcb_work_edit_audio)
                }
                contentId = info.contentId
                viewBinding.titleEdt.setText(info.title)
                viewBinding.descEdt.setText(info.describe)
                // Hiding the upload entry keeps isAudioSelected false and leaves the stored audio
                // unchanged.
                viewBinding.uploadVideoTv.visibility = View.GONE
                // 填充音频路径并使用默认封面
                audioUrl = info.filePath
                // audioName feeds the audition screen; outside edit mode it is set only by
                // onNewIntent.
                audioName = info.fileName
                viewBinding.videoCoverIv.setImageResource(R.drawable.rmcb_ic_audio_file)
            }
        }
    }
    
    override fun getTitleText(): String {
        return resources.getString(R.string.rmcb_work_create_audio)
    }
}
