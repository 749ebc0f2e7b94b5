/*
 * Lets a user describe a local video, pick a media channel and optionally link an activity, then
 * save or publish it through PublishPaipaiPresenter. initData injects the routed bundle, turns a
 * video frame into a JPEG cover, wires the title and description counters, and uses the session's
 * media list to decide whether the channel chooser and the publish button appear. A save or
 * publish click checks the input, shows a loading dialog and starts an upload. The presenter's
 * callbacks then chain the uploads, the create call, an optional publish and an optional activity
 * submission, and each stage reads fields set by the stage before. Failures reported to
 * handleError for the listed logic classes, or by the upload listener, dismiss the dialog and show
 * a toast.
 */
package com.dravator.basic.subscribe.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.base.CommonResponse2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.material.UploadShotToActivityLogic
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic
import com.dravator.basic.dao.logic.record.MediaLoadLogic
import com.dravator.basic.dao.logic.record.MediaUploadFileLogic
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.PaiRefreshEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams
import com.dravator.basic.dao.model.params.material.UploadMaterialParams
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse
import com.dravator.basic.dao.model.response.material.MaterialBean
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean
import com.dravator.basic.dao.model.response.user.MediaIdListBean
import com.dravator.basic.dao.model.response.user.RuleBean
import com.dravator.basic.dao.presenter.alrecord.PublishPaipaiPresenter
import com.dravator.basic.dao.wrapper.OnUploadListener
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper
import com.dravator.basic.subscribe.R

import click.guard.ImageLoader
import click.guard.ToastUtils2

import dialog.DialogBuilder
import dialog.LoadingDialog

import advert.EditionChecks

import auth.UserSession

import app.common.AppConstants

import org.greenrobot.eventbus.EventBus

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 模块提交短视频等媒体数据
 */
@Route(path = "/subscribe/shortVideoActivity")
open class ShortVideoCommitActivity : BaseActivity<PublishPaipaiPresenter>(), PublishPaipaiWrapper.View {

    /**
     * Keys and codes shared with the screens this activity launches and with callers that fill the
     * routed bundle. RESULT_CODE is the result the media chooser must return, because
     * onActivityResult does not accept RESULT_OK for that request.
     */
    companion object {
        const val FILE_PATH = "FILE_PATH"

        const val FILE_SOURCE = "FILE_SOURCE"
        const val COVER_IMAGE_PATH = "COVER_IMAGE_PATH"
        const val MEDIA_NAME = "media_name"
        const val MEDIA_ID = "media_id"
        const val MEDIA_PUBLISH = "media_isPublishable"
        const val RESULT_CODE = 10011
        const val FILE_TYPE = "FILE_TYPE"

        /**
         * Passes an uploaded file's URL to submitPaipai. The OSS upload listener calls it after
         * switching to the UI thread.
         */
        @JvmStatic
        fun submitWithUrl(activity: ShortVideoCommitActivity, url: String?) {
            activity.submitPaipai(url)
        }

        //Extract video thumbnail with optional resize
        @JvmStatic
        fun getVideoThumbnail(
            path: String?,
            kind: Int,
            width: Int,
            height: Int
        ): Bitmap? {
            // Returns null when no frame can be read, and getFile turns that into a null cover.
            val bitmap = ThumbnailUtils.createVideoThumbnail(path, kind)
            // Scaling happens only when both sizes are positive. loadCoverImage passes 0, 0, so
            // the full-screen frame is kept as it is. OPTIONS_RECYCLE_INPUT recycles the unscaled
            // frame after the crop.
            return if (width > 0 && height > 0) {
                ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            } else bitmap
        }

        //Cancel the current exit
        @JvmStatic
        fun onExitCancelled(view: View) {
        }
    }

    /**
     * Exit the current page
     */
    private fun onExitConfirmed(view: View, content: String) {
        // Reached only from the positive button of the dialog built in onBackPressed. The view and
        // text arguments are not used.
        finishActivity()
    }

    /**
     * Filled by ARouter's inject from the intent's "bundle" extra. It stays null when that extra
     * is absent, and loadFileArguments then throws on its !! dereference.
     */
    @JvmField
    @Autowired(name = "bundle")
    var bundle: Bundle? = null


    @JvmField
    @BindView(10550)
    var mCardView: CardView? = null

    @JvmField
    @BindView(12284)
    var tvTitleCount: TextView? = null

    @JvmField
    @BindView(12087)
    var tvDescCount: TextView? = null

    @JvmField
    @BindView(12052)
    var tvChangeCover: TextView? = null

    @JvmField
    @BindView(10690)
    var edFileDesc: EditText? = null

    @JvmField
    @BindView(10691)
    var edFileName: EditText? = null

    @JvmField
    @BindView(11058)
    var ivFileImage: ImageView? = null

    @JvmField
    @BindView(12245)
    var tvSelectChannel: TextView? = null

    @JvmField
    @BindView(11269)
    var mChannelLayout: LinearLayout? = null

    @JvmField
    @BindView(10669)
    var dividerBelowMedia: View? = null

    @JvmField
    @BindView(12243)
    var tvSave: TextView? = null

    @JvmField
    @BindView(12270)
    var tvSubmit: TextView? = null

    @JvmField
    @BindView(12066)
    var tvConnectActivity: TextView? = null

    @JvmField
    @BindView(11275)
    var llConnectActivity: LinearLayout? = null

    /**
     * Path of the local video. The thumbnail, the uploads and the preview and cover-edit routes
     * all read it.
     */
    @JvmField
    var filePath: String? = null
    /**
     * Channel the item is created under. updateMediaChannel or the chooser result sets it, and it
     * is cleared to empty when several channels qualify. commitPublish and submitPaipai check
     * whether it is empty.
     */
    @JvmField
    var mediaId: String? = null
    /**
     * Starts as the bundle's cover path, but getFile replaces it with the generated thumbnail
     * path, and the cover editor's result can replace it again. Outside the PaiPai edition, a
     * non-empty value makes commitPublish upload a cover first.
     */
    @JvmField
    var coverImagePath: String? = null
    /**
     * Request codes matched in onActivityResult. The cover editor uses request code 0 instead.
     */
    @JvmField
    val requestCodeChooseMedia = 10010
    @JvmField
    val requestCodeChooseActivity = 10020
    /**
     * True when the selected channel's paipaiExamine rule value is 0. It alone decides whether the
     * publish button is shown.
     */
    @JvmField
    var isPublishable: Boolean = false
    /**
     * URL of the uploaded video, set by submitPaipai and later sent as the material URL in
     * uploadShot.
     */
    @JvmField
    var fileUrl: String? = null

    /**
     * 提交类型 0：保存 1：发布
     */
    @JvmField
    var submitType: Int = 0
    /**
     * Id of the uploaded cover from handleMediaUploadFile, or "1" on the PaiPai-edition path. It
     * is sent as the cover of the created item.
     */
    @JvmField
    var coverId: String? = null
    /**
     * Cover URL returned by the create call and attached to the activity material.
     */
    @JvmField
    var coverUrl: String? = null
    /**
     * Empty until an activity is chosen. While activityId is empty, handleCreatALPaipai and
     * handlePublishPaiPai finish the screen instead of calling uploadShot.
     */
    @JvmField
    var activityName: String? = ""
    @JvmField
    var activityId: String? = ""
    /**
     * Trimmed copies of the two inputs, taken by commitPublish, so the later asynchronous stages
     * use the text as it was when submitted.
     */
    @JvmField
    var title: String? = null
    @JvmField
    var description: String? = null

    override fun getContentView(): Int {
        return R.layout.activity_paipai_commit
    }

    override fun initData() {
        // Plain backgrounds chosen by theme. updateButtonState swaps in selector backgrounds when
        // it runs.
        if (AppThemeInstance.getInstance().isSolemnStyle) {
            tvSave!!.setBackgroundResource(R.drawable.btn_blue)
            tvSubmit!!.setBackgroundResource(R.drawable.btn_blue)
        } else {
            tvSave!!.setBackgroundResource(R.drawable.btn_red)
            tvSubmit!!.setBackgroundResource(R.drawable.btn_red)
        }
        // Must come before loadFileArguments, which dereferences the bundle this call fills.
        ARouter.getInstance().inject(this)
        loadFileArguments()
        updateConnectActivityVisibility()
        addTextWatchers()
        updateMediaChannel()
    }
    /**
     * Add the length of the content box to listen for changes
     */
    fun addTextWatchers() {

        edFileName!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Shows the current length against 50; for example, 12 characters give "(12/50)".
                // This watcher only displays the count and does not shorten the text.
                tvTitleCount!!.text = "(" + charSequence.length + "/" + 50 + ")"
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        edFileDesc!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Works like the title counter but with a bound of 300; for example, 120
                // characters give "(120/300)".
                tvDescCount!!.text = "(" + charSequence.length + "/" + 300 + ")"
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    /**
     * 上传文件到OSS后提交内容
     */
    fun submitPaipai(url: String?) {
        // Kept for uploadShot, which sends it as the material URL.
        fileUrl = url
        // Stops the chain when no channel is set, for example when the chooser was shown and
        // nothing was picked. It also closes the loading dialog opened by commitPublish.
        if (TextUtils.isEmpty(mediaId)) {
            LoadingDialog.dismiss()
            ToastUtils2.showToastRes(com.dravator.basic.subscribe.R.string.choose_main)
            return
        }
        val params = CreatALPaipaiParams()
        val userName = UserSession.getInstance().userInfo.username
        // Falls back to a fixed display name when the session user has no username.
        params.username = if (TextUtils.isEmpty(userName)) "客户端网友" else userName
        params.mediaId = mediaId
        params.title = title
        params.fileUrl = url
        // Sent as "3" in the PaiPai edition and "1" otherwise.
        params.channelType = (if (EditionChecks.isPaiPaiEdition()) 3 else 1).toString()
        params.description = description
        params.cover = coverId
        presenter?.creatALPaipai(params)
    }

    /**
     * 处理界面相关参数
     */
    fun loadFileArguments() {
        // getString returns null for a missing key, so filePath can be null.
        filePath = bundle!!.getString(FILE_PATH)
        coverImagePath = bundle!!.getString(COVER_IMAGE_PATH)
        loadCoverImage()
        // getInt returns 0 for a missing key, so the change-cover button also appears when
        // FILE_SOURCE is absent.
        if (bundle!!.getInt(FILE_SOURCE) == 0)
            tvChangeCover!!.visibility = View.VISIBLE
    }

    /**
     * 加载视频封面
     */
    fun loadCoverImage() {
        var videoPath = filePath;
        // getFile writes the frame to a new JPEG and, as a side effect, points coverImagePath at
        // it. The path received in the bundle is therefore replaced whenever a frame is extracted.
        val coverFile: File? = getFile(getVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND, 0, 0))
        // With no readable frame, nothing is loaded and coverImagePath keeps the bundle value.
        if (coverFile != null) {
            ImageLoader.loadImage(2, context, ivFileImage, coverFile)
        }
    }

    /***
     * 提交媒体发布
     */
    fun commitPublish() {
        // An empty channel blocks here only while the chooser row is visible. With the row hidden,
        // an empty mediaId passes this check and submitPaipai stops the chain instead.
        if (TextUtils.isEmpty(mediaId) && mChannelLayout!!.visibility == View.VISIBLE) {
            ToastUtils2.showToast(getString(com.dravator.basic.subscribe.R.string.string_choose_publisher))
            return
        }
        if (TextUtils.isEmpty(edFileName!!.text)) {
            ToastUtils2.showWarning(getString(com.dravator.basic.subscribe.R.string.input_hint_file_name))
            return
        }
        // Trimming removes leading and trailing characters up to the space code, which covers
        // spaces and control characters.
        title = edFileName!!.text.toString().trim { it <= ' ' }
        description = edFileDesc!!.text.toString().trim { it <= ' ' }
        // The dialog shown here is dismissed by handleError, by handleUploadShot, by submitPaipai
        // when mediaId is empty, or on a save or publish with no linked activity.
        LoadingDialog.show(
            this,
            if (submitType == 0) getString(com.dravator.basic.subscribe.R.string.inputting) else getString(com.dravator.basic.subscribe.R.string.publishing)
        )
        // There are three upload routes. The PaiPai edition uploads the video directly. Otherwise,
        // a present cover is uploaded first and handleMediaUploadFile continues with the OSS
        // config. Without a cover, the OSS config is requested right away with the full path.
        if (EditionChecks.isPaiPaiEdition()) {
            val uploadFileParams = UploadFileParams()
            uploadFileParams.file = File(filePath)
            presenter.mediaUpload(uploadFileParams)
        } else {
            if (!TextUtils.isEmpty(coverImagePath)) {
                val uploadFileParams = UploadFileParams()
                uploadFileParams.file = File(coverImagePath)
                presenter.mediaUploadFile(uploadFileParams)
            } else {
                presenter.setOSSConfig(filePath, 1.toString())
            }
        }
    }

    /***
     * 更新媒体信息
     */
    fun updateMediaChannel() {
        val mediaInfoList = ArrayList<MediaIdListBean>()
        mediaInfoList.addAll(UserSession.getInstance().userInfo.mediaList)
        // With no media, the chooser is hidden, the session's mediaId2 is used and publishing is
        // disabled, leaving only the save button.
        if (mediaInfoList.size <= 0) {
            dividerBelowMedia!!.visibility = View.GONE
            mChannelLayout!!.visibility = View.GONE
            isPublishable = false
            this.mediaId = UserSession.getInstance().mediaId2
            updateButtonState()
            return
        }
        var mediaName: String? = ""
        //列表中是否有本人所有的媒体号，没有则数量加一
        var hasOwner = false
        //列表中有几个配置了拍拍审核规则的媒体号
        var mediaNum = 0
        // Only the first PAIPAI service of each media is checked, and only its first paipaiExamine
        // rule counts. Each match overwrites mediaId, mediaName and isPublishable, so the last
        // match wins.
        for (i in mediaInfoList.indices) {
            val listBean = mediaInfoList[i]
            if (listBean.isOwner == 1) {
                hasOwner = true
            }
            val serviceList = listBean.serviceList
            for (j in serviceList.indices) {
                if (TextUtils.equals(serviceList[j].code, "PAIPAI")) {
                    val ruleList: List<RuleBean> = serviceList[j].rule
                    for (k in ruleList.indices) {
                        val ruleBean = ruleList[k]
                        if (TextUtils.equals(ruleBean.code, "paipaiExamine")) {
                            this.mediaId = listBean.mediaId
                            mediaName = listBean.name
                            isPublishable = ruleBean.value == 0
                            mediaNum++
                            break
                        }
                    }
                    break
                }
            }
        }
        // A user who owns none of the listed media gets one extra count. A single matching media
        // that is not their own therefore still opens the chooser: 1 match + 1 = 2.
        if (!hasOwner) {
            mediaNum++
        }
        // Example: one owned media whose paipaiExamine value is 0 gives mediaNum 1, so the row
        // stays hidden, its name is shown and the publish button appears. With two matches,
        // mediaId is cleared and the button state waits for the chooser result.
        if (mediaNum > 1) {
            this.mediaId = ""
            dividerBelowMedia!!.visibility = View.VISIBLE
            mChannelLayout!!.visibility = View.VISIBLE
        } else {
            tvSelectChannel!!.text = mediaName
            dividerBelowMedia!!.visibility = View.GONE
            mChannelLayout!!.visibility = View.GONE
            updateButtonState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 matches the cover editor launched from onViewClicked. The returned path
        // replaces the thumbnail path.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            coverImagePath = data!!.getStringExtra(COVER_IMAGE_PATH)
            ImageLoader.loadImagePath(2, context, ivFileImage, coverImagePath)
        } else if (requestCode == requestCodeChooseMedia) {
            // The media chooser signals success with RESULT_CODE, not RESULT_OK. A missing
            // MEDIA_PUBLISH defaults to 1, which leaves publishing disabled.
            if (resultCode == RESULT_CODE) {
                if (data != null) {
                    mediaId = data.getStringExtra(MEDIA_ID)
                    tvSelectChannel!!.text = data.getStringExtra(MEDIA_NAME)
                    isPublishable = data.getIntExtra(MEDIA_PUBLISH, 1) == 0
                    updateButtonState()
                }
            }
        } else if (requestCode == requestCodeChooseActivity && resultCode == Activity.RESULT_OK) {
            // Storing a non-empty activity id makes the create and publish callbacks go on to
            // uploadShot.
            if (data != null) {
                val chosenActivityName = data.getStringExtra("ACTIVITY_NAME")
                activityName = chosenActivityName
                tvConnectActivity!!.text = chosenActivityName
                activityId = data.getStringExtra("ACTIVITY_ID")
            }
        }
    }

    /**
     * 设置按钮,发布还是保存
     */
    fun updateButtonState() {
        // Both buttons are marked selected. Only the submit button's visibility depends on
        // isPublishable, while save always stays visible.
        tvSave!!.isSelected = true
        tvSubmit!!.isSelected = true
        if (AppThemeInstance.getInstance().isSolemnStyle) {
            tvSave!!.setBackgroundResource(R.drawable.next_step_selector)
            tvSubmit!!.setBackgroundResource(R.drawable.next_step_selector)
        } else {
            tvSave!!.setBackgroundResource(R.drawable.next_step_selector_red)
            tvSubmit!!.setBackgroundResource(R.drawable.next_step_selector_red)
        }
        if (isPublishable) {
            tvSubmit!!.visibility = View.VISIBLE
        } else {
            tvSubmit!!.visibility = View.GONE
        }
    }

    /**
     * 选择活动按钮的显示隐藏
     */
    fun updateConnectActivityVisibility() {
        val config =
            AppThemeInstance.getInstance().getPersonalCenterConfig()
        // Shown only when a personal-center config exists and its eventMaterial equals 1. A null
        // config hides the row.
        val eventVisibility = if (config != null && config.eventMaterial == 1)
            View.VISIBLE
        else
            View.GONE
        llConnectActivity!!.visibility = eventVisibility
    }

    fun finishActivity() {
        // Asks for a user-info refresh only when the session has a mediaId2.
        if (!TextUtils.isEmpty(UserSession.getInstance().mediaId2)) {
            val event = RefreshUserInfoEvent()
            event.userId = UserSession.getInstance().userId
            EventBus.getDefault().post(event)
        }
        finish()
    }

    override fun setPresenter(presenter: PublishPaipaiWrapper.Presenter) {
        this.presenter = presenter as PublishPaipaiPresenter
    }

    override fun handleOSSConfigResult(ossConfigBean: OSSConfigBean) {
        // Uploads the local video under the config's first object name. The success path submits
        // the config's first file URL, not the url the listener receives.
        presenter.setUpLoadImg(
            ossConfigBean,
            0,
            ossConfigBean.getObjectName().get(0),
            filePath,
            object : OnUploadListener {
                override fun onProgress(id: Int, current: Long, total: Long) {}
                override fun onSuccess(id: Int, objectName: String?, url: String?) {
                    // Posts the submission to the UI thread, where it touches the presenter and
                    // the loading dialog.
                    runOnUiThread { submitUploadedFile(ossConfigBean) }
                }

                // Either failure ends the chain: the dialog is closed and a retry message is
                // shown, with no fields reset.
                override fun onFailure(id: Int) {
                    LoadingDialog.dismiss()
                    ToastUtils2.showToast("视频上传失败，请重试")
                }

                override fun onConfigFailure() {
                    LoadingDialog.dismiss()
                    ToastUtils2.showToast("视频上传失败，请重试")
                }

                private fun submitUploadedFile(ossConfigBean: OSSConfigBean) {
                    submitWithUrl(this@ShortVideoCommitActivity, ossConfigBean.getFileUrl().get(0))
                }
            },
            1
        )
    }

    /**
     * After publishing, a linked activity also receives the material. Without one, the flow ends
     * here.
     */
    override fun handlePublishPaiPai(response: CommonResponse) {
        if (TextUtils.isEmpty(activityId)) {
            LoadingDialog.dismiss()
            ToastUtils2.showToast(response._response)
            finishActivity()
        } else {
            uploadShot()
        }
    }

    override fun handleCreatALPaipai(response: CreatPaipaiResponse) {
        // Both events are posted after every successful create, whether saving or publishing.
        EventBus.getDefault().post(AddIntegralEvent("", 0, 14))
        EventBus.getDefault().post(PaiRefreshEvent())
        coverUrl = response.getCover()
        // Publish mode adds a second call with the new id. handlePublishPaiPai then makes the same
        // activity decision as the save branch below.
        if (submitType == 1) {
            val publishPaipaiParams = PublishPaipaiParams()
            publishPaipaiParams.id = response.id
            presenter.publishPaiPai(publishPaipaiParams)
        } else {
            if (TextUtils.isEmpty(activityId)) {
                LoadingDialog.dismiss()
                ToastUtils2.showToast(response._response)
                finishActivity()
            } else {
                uploadShot()
            }
        }
    }

    /**
     * Last stage when an activity is linked. It closes the dialog and leaves the screen.
     */
    override fun handleUploadShot(response: CommonResponse2) {
        LoadingDialog.dismiss()
        ToastUtils2.showToastRes(com.dravator.basic.subscribe.R.string.upload_success)
        finishActivity()
    }

    override fun handleError(isAuthError: Boolean, apiName: String, errCode: Int, msg: String?) {
        // The dialog is closed only for errors from these logic classes and from the cover upload.
        // Errors from any other API leave it open.
        if (OSSConfigLogic::class.java.name == apiName || CreatALPaipaiLogic::class.java.name == apiName ||
            PublishPaiPaiLogic::class.java.name == apiName || MediaLoadLogic::class.java.name == apiName ||
            UploadShotToActivityLogic::class.java.name == apiName
        ) {
            ToastUtils2.showToast(msg)
            LoadingDialog.dismiss()
        } else if (apiName == MediaUploadFileLogic::class.java.name) {
            ToastUtils2.showToast("封面图上传失败，请重试")
            LoadingDialog.dismiss()
        }
    }

    override fun handleMediaUploadFile(response: InputFileResponse) {
        // Stores the cover id, then requests the OSS config for the video. This call passes only
        // the file name, while commitPublish passes the full path.
        coverId = response.getId()
        presenter.setOSSConfig(File(filePath).name, 1.toString())
    }

    override fun handleMediaConfigResult(data: MediaUploadResponse?) {
        // On this path the direct video upload supplies the URL, and coverId is fixed at "1".
        if (data != null && data.getData() != null) {
            coverId = "1"
            submitPaipai(data.getData()?.getUrl())
        }
    }

    /**
     * Back, including the back arrow, asks for confirmation. Only the positive button leaves,
     * through finishActivity.
     */
    override fun onBackPressed() {
        val dialogBuilder = DialogBuilder(this).build()
        dialogBuilder.setMessage(
            String.format(
                resources.getString(com.dravator.basic.subscribe.R.string.paipai_exit_edit)
            )
        )
            .setPositiveButton("确定") { view, s -> onExitConfirmed(view, s) }
            .setNegativeButton("取消") { view -> onExitCancelled(view) }
            .setCancelable(true)
        dialogBuilder.show()
    }

    /**
     * 获取提交素材参数
     */
    fun uploadShot() {
        // Builds the activity material from the created item: fileUrl comes from submitPaipai and
        // coverUrl from the create response. The description is re-read and trimmed from the
        // input, and the uploader and site come from the session and theme.
        val materialParams = UploadMaterialParams()
        materialParams.activityId = activityId
        materialParams.info = edFileDesc!!.text.toString().trim { it <= ' ' }
        materialParams.source = getString(com.dravator.basic.subscribe.R.string.app_name)
        materialParams.uploaderId = UserSession.getInstance().userId
        materialParams.uploaderName = UserSession.getInstance().userInfo.username
        materialParams.orgId = AppThemeInstance.getInstance().siteInfoId
        materialParams.orgName = AppThemeInstance.getInstance().getSiteInfoName()
        val materialBean = MaterialBean()
        materialBean.type = 3
        materialBean.title = title
        materialBean.url = fileUrl
        materialBean.coverUrl = coverUrl
        materialParams.attach = materialBean
        presenter.uploadShotToActivity(materialParams)
    }

    /**
     * Butterknife routes these views to this handler, and the when branches dispatch by resource
     * id.
     */
    @OnClick(
        11021,
        11058,
        11269,
        12243,
        12270,
        12052,
        11275)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            // Request code 0 brings the edited cover back through onActivityResult.
            R.id.tv_change_cover -> ARouter.getInstance()
                .build("/al/CoverEditActivity")
                .withString(FILE_PATH, filePath)
                .withString(COVER_IMAGE_PATH, coverImagePath)
                .withInt(FILE_TYPE, 2)
                .navigation(this, 0)
            // Passes the current mediaId, which may be empty after updateMediaChannel cleared it.
            R.id.ll_channel_layout -> MediaChooseActivity.startAction(this, requestCodeChooseMedia, mediaId)
            R.id.tv_save -> {
                submitType = 0
                commitPublish()
            }
            R.id.tv_submit -> {
                submitType = 1
                commitPublish()
            }
            R.id.iv_file_image -> //去预览
                ARouter.getInstance()
                    .build("/subscribe/PaiPreviewActivity")
                    .withString("videoPath", filePath)
                    .withString("coverPath", coverImagePath)
                    .navigation(this)
            // Sends the current activity choice, and the result returns under
            // requestCodeChooseActivity.
            R.id.ll_connect_activity -> {
                val eventBundle = Bundle()
                eventBundle.putString("ACTIVITY_ID", activityId)
                eventBundle.putString("ACTIVITY_NAME", activityName)
                eventBundle.putBoolean("FROM_PAI", true)
                ARouter.getInstance()
                    .build("/material/ActivityChooseActivity")
                    .with(eventBundle)
                    .navigation(this, requestCodeChooseActivity)
            }
        }
    }

    /**
     * Convert Bitmap to File
     */
    fun getFile(bitmap: Bitmap?): File? {
        val file: File?
        if (bitmap == null) return null
        val baos = ByteArrayOutputStream()
        // Compresses at quality 100 into memory, then copies the bytes into a file in the external
        // files folder.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Overwrites coverImagePath as a side effect. The millisecond timestamp keeps file names
        // distinct between calls.
        coverImagePath = AppConstants.externalFilesPath + File.separator + System.currentTimeMillis() + "_temp.jpg"
        file = File(coverImagePath!!)
        try {
            file.createNewFile()
            val fos = FileOutputStream(file)
            val stream: InputStream = ByteArrayInputStream(baos.toByteArray())
            // Copies in 100 KB chunks. On any exception, the stack trace is printed and the file
            // is still returned, possibly incomplete.
            val buf = ByteArray(1024 * 100)
            var len: Int
            while (stream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

}
