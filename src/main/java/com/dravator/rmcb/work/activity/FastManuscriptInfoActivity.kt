/*
 * Collects the publishing details for a manuscript passed in the intent and then either stores
 * them as a local draft or sends them to the server. The details are a channel, up to three
 * labels, and, depending on the media type, either one 16:9 cover image or up to three 4:3 list
 * pictures. Draft values are restored first, so the picture slots exist before the list is handed
 * to the adapter and saved labels can preselect tag buttons. Images chosen in the gallery come
 * back through onActivityResult, are uploaded through the view model, and the returned URLs are
 * kept in coverUrl or in a pictureList slot. Saving calls fastCreateContent and, for submit, then
 * fastSubmit; on success the draft row may be deleted before ManuscriptReviewActivity opens. One
 * loadingDialog field is shared: it is shown before requests and dismissed by completionLiveData
 * or on a create error.
 */
package com.dravator.rmcb.work.activity

import adapter.ListPictureAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravator.basic.core.base.BaseTitleActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.db.AppDatabase
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.dao.model.params.FastUploadParams
import com.dravator.rmcb.dao.model.response.work.FastFileData
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.rmcb.databinding.RmcbActivityFastManuscriptInfoBinding
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.FastNewMediaParams
import com.dravator.rmcb.work.network.response.ContentExtendedInfoResponse.LabelListBean
import com.dravator.rmcb.work.network.response.ContentLabelBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import dialog.LoadingDialog2
import java.lang.reflect.Type
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.sdk27.coroutines.onClick
import click.guard.ToastUtils2
import app.media.ImageLoader
import app.media.TimeFormatter

/**
 * Registered with ARouter under this path so other screens can open it by route instead of by
 * class.
 */
@Route(path = "/work/activity/FastManuscriptInfoActivity")
class FastManuscriptInfoActivity :
    BaseTitleActivity<RmcbActivityFastManuscriptInfoBinding>() {

    val viewModel: CentralViewModel by viewModels()
    /**
     * Read lazily from the intent and may be null; saveDraftsInfo then does nothing, and
     * operateSuccess asserts it is non-null whenever fromDrafts is true.
     */
    val manuscriptInfo: ManuscriptDraftEntity? by lazy {
        intent.getParcelableExtra("manuscriptInfo")
    }
    /**
     * When true, the fields are filled from the saved draft, and a successful plain save deletes
     * that draft row.
     */
    val fromDrafts: Boolean by lazy {
        intent.getBooleanExtra("fromDrafts", false)
    }
    /**
     * Defaults to 0 when the extra is missing; every layout and save branch compares it with
     * MediaType.ARTICLE.type to pick list pictures or a cover.
     */
    val mediaType: Int by lazy {
        intent.getIntExtra("mediaType", 0)
    }
    /**
     * Assigned only in initPictureList for the article type, so every use below sits in an
     * article-only branch or in a callback reachable only from the picture list.
     */
    lateinit var pictureAdapter: ListPictureAdapter
    /**
     * Stays empty until a channel is chosen or restored; validateInput refuses to save while it is
     * empty.
     */
    var channelId = ""
    /**
     * Labels currently toggled on; the tag click handler keeps this at three entries at most.
     */
    val selectedLabels = mutableListOf<LabelListBean>()
    /**
     * Labels parsed from the draft, used only to preselect tag buttons when the tag list arrives.
     */
    val labelContents = mutableListOf<ContentLabelBean>()
    /**
     * Three slots for list pictures; a slot whose url is empty shows as an empty cell that opens
     * the album when tapped.
     */
    val pictureList = mutableListOf(
        FastFileData("", ""),
        FastFileData("", ""),
        FastFileData("", "")
    )
    var loadingDialog: LoadingDialog2? = null
    /**
     * Holds the server URL returned by the cover upload, not a local path; empty means no cover
     * yet.
     */
    var coverUrl: String = ""

    companion object {
        /**
         * Separates the cover picker's result from PictureConfig.CHOOSE_REQUEST, which the
         * list-picture album uses, in onActivityResult.
         */
        const val CHOOSE_COVER_CODE = 33
    }

    override fun getTitleText(): String {
        return resources.getString(R.string.rmcb_manuscript_info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        // Back only finishes; nothing is saved unless the temp-save button was used first.
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) {
            finish()
        }
        titleBar.setRightBtnOnlyText(R.string.rmcb_temp_save)
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.blue))
        titleBar.setRightBtnOnClickListen {
            saveDraftsInfo()
        }
        // The result callback is replaced on each tap and keeps the new channel only when the
        // channel screen returns RESULT_OK with data.
        viewBinding.channelLayout.onClick {
            startActivityLauncher.launch(Intent(this@FastManuscriptInfoActivity, FastChannelSelectActivity::class.java))
            startActivityBack = { result ->
                val data = result?.data
                if (result?.resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra becomes an empty id, which validation then rejects.
                    channelId = data.getStringExtra("channelId").orEmpty()
                    viewBinding.channelTv.text = data.getStringExtra("channelName")
                }
            }
        }
        // Must run before initPictureList, because the adapter receives pictureList there and the
        // draft's pictures have to be in it by then.
        restoreDraft()
        initTagView()
        initPictureList()
        initCoverLayout()

        // Closes whichever dialog showProgressDialog last created.
        viewModel.completionLiveData.observe(this) {
            loadingDialog?.dismiss()
        }

        // Plain save creates the content only, while the submit button below also sends it for
        // review.
        viewBinding.saveBtn.onClick {
            if (validateInput()) {
                saveManuscriptData()
            }
        }

        viewBinding.submitBtn.onClick {
            if (validateInput()) {
                saveManuscriptData(true)
            }
        }
    }

    /**
     * Shows the cover picker only for non-article types, the inverse of the visibility set in
     * initPictureList.
     */
    fun initCoverLayout() {
        val articleTypeLogic = mediaType == MediaType.ARTICLE.type
        viewBinding.coverLayout.visibility = if (articleTypeLogic) View.GONE else View.VISIBLE
        viewBinding.coverIv.onClick {
            openCoverPicker()
        }
    }

    /**
     * Picks exactly one image with a 4:3 crop and returns under CHOOSE_REQUEST, which fills a
     * list-picture slot.
     */
    fun openAlbum() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1) // 最小选择数量
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true) //是否可预览图片
            .previewVideo(false) //是否可预览视频
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true) // 是否裁剪 true or false
            .withAspectRatio(4, 3) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .circleDimmedLayer(false)
            .compress(false)
            .isOriginalImageControl(true) //是否显示原图
            .synOrAsy(true) //同步true或异步false 压缩
            .hideBottomControls(true)
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)
            .previewEggs(true) //预览图片时 是否增强左右滑动图片体验
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
            .recordVideoSecond(10)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Same single-image picker as openAlbum, but with a 16:9 crop, and it returns under
     * CHOOSE_COVER_CODE.
     */
    fun openCoverPicker() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())     //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(1)// 最大选择数量
            .minSelectNum(1) // 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true) //是否可预览图片
            .previewVideo(false) //是否可预览视频
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true) // 是否裁剪 true or false
            .withAspectRatio(16, 9) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .circleDimmedLayer(false)// 是否显示圆形头像
            .compress(false)
            .isOriginalImageControl(true) //是否显示原图
            .synOrAsy(true) //同步true或异步false 压缩
            .hideBottomControls(true)
            .isGif(false)// 是否显示gif图片
            .freeStyleCropEnabled(true)
            .previewEggs(true) //预览图片时 是否增强左右滑动图片体验
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
            .recordVideoSecond(10)
            .forResult(CHOOSE_COVER_CODE)
    }

    /**
     * Acts only for drafts with a non-null entity. A stored channel is taken only when its id is
     * non-empty, and article drafts replace the three default slots only when the saved list is
     * non-empty.
     */
    fun restoreDraft() {
        if (fromDrafts) {
            manuscriptInfo?.let { manuscriptInfo ->
                if (!manuscriptInfo.channelId.isNullOrEmpty()) {
                    channelId = manuscriptInfo.channelId
                    viewBinding.channelTv.text = manuscriptInfo.channelName
                }
                val gson = Gson()
                // The TypeToken keeps the generic List<ContentLabelBean> type so Gson builds typed
                // elements instead of maps.
                val type: Type = object : TypeToken<List<ContentLabelBean>>() {}.type
                labelContents.addAll(gson.fromJson(manuscriptInfo.contentLabelStr, type))
                if (mediaType != MediaType.ARTICLE.type) {
                    if (manuscriptInfo.coverPath.isNotEmpty()) {
                        coverUrl = manuscriptInfo.coverPath
                        ImageLoader.load(0, this, viewBinding.coverIv, coverUrl)
                    }
                } else {
                    val listMedia = manuscriptInfo.listPictureList
                    if (!listMedia.isNullOrEmpty()) {
                        pictureList.clear()
                        pictureList.addAll(listMedia)
                    }
                }
            }
        }
    }

    /**
     * Returns early for non-article types, leaving pictureAdapter unassigned.
     */
    fun initPictureList() {
        //非图文类型隐藏列表图
        val articleTypeLogic = mediaType == MediaType.ARTICLE.type
        viewBinding.listPictureLayout.visibility = if (articleTypeLogic) View.VISIBLE else View.GONE
        if (!articleTypeLogic) return
        // Three columns, so the three default slots sit in one row.
        viewBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        viewBinding.recyclerView.setHasFixedSize(true)
        pictureAdapter = ListPictureAdapter().apply {
            setList(pictureList)
        }
        viewBinding.recyclerView.adapter = pictureAdapter
        // Tapping a filled image does nothing, so an uploaded picture is replaced by deleting it
        // first.
        pictureAdapter.setOnItemChildClickListener { _, view, position ->
            val data = pictureAdapter.data[position]
            if (view.id == R.id.iv_image) {
                if (data.url.isNullOrEmpty()) {
                    openAlbum()
                }
            } else if (view.id == R.id.btn_del) {
                data.url = ""
                // newList holds the emptied slots and oldList the filled ones; oldList + newList
                // moves filled pictures to the front, e.g. deleting A from [A, B, C] gives [B, C,
                // empty].
                val newList = pictureAdapter.data.filter { it.url.isNullOrEmpty() }
                val oldList = pictureAdapter.data.filter { !it.url.isNullOrEmpty() }
                pictureAdapter.setList(oldList + newList)
            }
        }
    }

    /**
     * Each Success emission adds one button per label to flowLayout, and buttons whose id matches
     * a restored labelId start selected.
     */
    fun initTagView() {
        viewModel.tagList.observe(this) { result ->
            if (result is Result.Success) {
                val labelListBeans = mutableListOf<LabelListBean>().apply {
                    result.data!!.obj.labelList.forEach {
                        add(it)
                    }
                }
                labelListBeans.forEach { tag ->
                    val labelContent = labelContents.find { it.labelId == tag.id }
                    val tagBtn = LayoutInflater.from(this)
                        .inflate(R.layout.rmcb_layout_tag, viewBinding.flowLayout, false) as TextView
                    // A generated id keeps the inflated buttons from sharing the layout's own id.
                    tagBtn.id = View.generateViewId()
                    tagBtn.text = tag.codeName
                    // The bean is stored on the view so the click handler can read back which
                    // label it represents.
                    tagBtn.tag = tag
                    if (labelContent != null) {
                        tagBtn.isSelected = true
                        selectedLabels.add(tag)
                    }
                    tagBtn.setOnClickListener {
                        val labelListBean = it.tag as LabelListBean
                        // Selection is matched by id, so a second tap on a selected label removes
                        // it.
                        val foundLabel = selectedLabels.find { labelListBean.id == it.id }
                        if (foundLabel != null) {
                            it.isSelected = false
                            selectedLabels.remove(foundLabel)
                        } else {
                            // size > 2 means three labels are already chosen, so a fourth tap only
                            // shows a hint and changes nothing.
                            if (selectedLabels.size > 2) {
                                ToastUtils2.showHint("最多选择三个标签")
                                return@setOnClickListener
                            }
                            it.isSelected = true
                            selectedLabels.add(labelListBean)
                        }
                    }
                    viewBinding.flowLayout.addView(tagBtn)
                }
            } else if (result is Result.Error) {
                ToastUtils2.show(result.msg)
            }
        }
    }

    /**
     * A plain save of an existing draft deletes the draft row on the IO dispatcher and then
     * navigates on the main thread. A submit, or a fresh manuscript, navigates right away.
     */
    fun operateSuccess(operateSubmit: Boolean = false) {
        if (fromDrafts && !operateSubmit) {
            lifecycleScope.launch(Dispatchers.IO){
                AppDatabase.getInstance(this@FastManuscriptInfoActivity).manuscriptDraftDao().deleteById(manuscriptInfo!!.id)
                withContext(Dispatchers.Main) {
                    navigateToReview()
                }
            }
        } else {
            navigateToReview()
        }
    }

    /**
     * Writes the current choices into the incoming entity and inserts it on the IO dispatcher,
     * then shows a hint and finishes on the main thread. createTime is set only for new drafts, so
     * an edited draft keeps its first time.
     */
    fun saveDraftsInfo() {
        val db = AppDatabase.getInstance(this).manuscriptDraftDao()
        manuscriptInfo?.let {
            if(!fromDrafts) {
                it.createTime = TimeFormatter.format(System.currentTimeMillis(), "")
            }
            // An unchosen channel leaves the draft's stored channel untouched.
            if(channelId.isNotEmpty()) {
                it.channelId = channelId
                it.channelName = viewBinding.channelTv.text.toString()
            }
            if(mediaType == MediaType.ARTICLE.type) {
                // Only the article branch touches pictureAdapter, matching where initPictureList
                // assigns it.
                it.listPictureList = pictureAdapter.data
            } else {
                it.coverPath = coverUrl
            }
            it.contentLabelStr = buildLabelJson()
            lifecycleScope.launch(Dispatchers.IO) {
                db.insert(it)
                withContext(Dispatchers.Main) {
                    ToastUtils2.showHint(if (fromDrafts) "编辑完成" else "保存成功")
                    finish()
                }
            }
        }
    }

    /**
     * Builds the create request from the entity, or from an empty entity when none was passed,
     * plus the current channel, labels and images.
     */
    fun saveManuscriptData(operateSubmit: Boolean = false) {
        showProgressDialog("请稍等")
        (manuscriptInfo ?: ManuscriptDraftEntity()).let {
            val mContentTitle = it.title
            val mContentText = it.describe.orEmpty()
            val content = it.content.orEmpty()
            val mContentId = it.contentId
            val picList = it.picList ?: mutableListOf()
            val mVideoPath = it.filePath.orEmpty()
            // Label ids are sent as one comma-joined string, e.g. "a,b".
            val mLabels = selectedLabels.joinToString(",") { label ->
                label.id
            }
            val labelContentStr = buildLabelJson()
            val params = FastNewMediaParams(mChannelId = channelId,
                mContentType = mediaType,
                mContentId = mContentId,
                mContentText = mContentText,
                mVideoPath = mVideoPath,
                mPictureList = picList,
                mLabels = mLabels,
                mContentTitle = mContentTitle,
                content = content,
                mCoverImg = coverUrl,
                mListpattern = 10,
                mLabelcontent = labelContentStr)
            // For articles the list pattern is 1 for a single picture and 3 otherwise (validation
            // allows only 1 or 3), and the first picture also becomes the main cover. Non-articles
            // keep pattern 10 and coverUrl.
            if (mediaType == MediaType.ARTICLE.type) {
                val mediaList = pictureAdapter.data.filter { !it.url.isNullOrEmpty() }
                params.mListpattern = if(mediaList.size == 1) 1 else 3
                if (mediaList.isNotEmpty()) {
                    params.mCoverImg1 = mediaList[0].url.orEmpty()
                    params.mCoverImg = params.mCoverImg1
                }
                if (mediaList.size > 1) {
                    params.mCoverImg2 = mediaList[1].url.orEmpty()
                }
                if (mediaList.size > 2) {
                    params.mCoverImg3 = mediaList[2].url.orEmpty()
                }
            }
            // On submit, the contentId and channelId come from the create response, not from the
            // draft.
            viewModel.fastCreateContent(params).observe(this) { result ->
                if (result is Result.Success) {
                    if (operateSubmit) {
                        viewModel.fastSubmit(
                            result.data!!.obj.contentId,
                            result.data!!.obj.channelId
                        ).observe(this) {
                            if (it is Result.Success) {
                                operateSuccess(operateSubmit)
                            } else if (it is Result.Error) {
                                ToastUtils2.show(it.msg)
                            }
                        }
                    } else {
                        operateSuccess(operateSubmit)
                    }
                } else if (result is Result.Error) {
                    // Only a create error dismisses the dialog here; other paths rely on
                    // completionLiveData.
                    loadingDialog?.dismiss()
                    ToastUtils2.show(result.msg)
                }
            }
        }
    }

    /**
     * Submits using the draft's contentId, or an empty string, and the current channel, without
     * creating content first.
     */
    fun submitReview() {
        showProgressDialog("请稍等")
        viewModel.fastSubmit(
            manuscriptInfo?.contentId ?: "",
            channelId
        ).observe(this) {
            if (it is Result.Success) {
                operateSuccess()
            } else if (it is Result.Error) {
                ToastUtils2.show(it.msg)
            }
        }
    }

    /**
     * Uploads with category 1 and displays the returned URL, which then becomes the cover sent on
     * save.
     */
    fun uploadCoverFile(path: String) {
        viewModel.fastUpload(
            FastUploadParams(
                contentId = manuscriptInfo?.contentId ?: "",
                pathList = path,
                category = 1,
            )
        ).observe(this) { result ->
            if (result is Result.Success) {
                coverUrl = result.data!!.obj.url.orEmpty()
                ImageLoader.load(0, this, viewBinding.coverIv, coverUrl)
            } else if (result is Result.Error) {
                ToastUtils2.show(result.msg)
            }
        }
    }

    /**
     * Because deletions move empty slots to the end, the first empty slot found here is the one
     * right after the filled pictures.
     */
    fun uploadFile(path: String) {
        viewModel.fastUpload(
            FastUploadParams(
                contentId = manuscriptInfo?.contentId ?: "",
                pathList = path,
                category = 1,
            )
        ).observe(this) { result ->
            if (result is Result.Success) {
                val target = pictureAdapter.data.find { url -> url.url.isNullOrEmpty() }
                var position = -1
                if(target != null) {
                    position = pictureAdapter.data.indexOf(target)
                    target.url = result.data!!.obj.url
                }
                pictureAdapter.notifyItemChanged(position)
            } else if (result is Result.Error) {
                ToastUtils2.show(result.msg)
            }
        }
    }

    /**
     * Checks run in order: channel, then the article picture count, then the cover. For articles 0
     * or 2 pictures are rejected, e.g. two uploads show "please choose one or three", while 1 or 3
     * pass.
     */
    fun validateInput(): Boolean {
        if(channelId.isEmpty()) {
            ToastUtils2.show("请选择频道")
            return false
        }
        val isArticleTypeLogic = mediaType == MediaType.ARTICLE.type
        if(isArticleTypeLogic){
            val mediaList = pictureAdapter.data.filter { !it.url.isNullOrEmpty() }
            if (mediaList.isEmpty()) {
                ToastUtils2.show("请上传列表图")
                return false
            }else if(mediaList.size == 2) {
                ToastUtils2.show("请选择一张或三张图片")
                return false
            }
        }
        if(!isArticleTypeLogic && coverUrl.isEmpty()) {
            ToastUtils2.show("请上传封面")
            return false
        }
        return true
    }

    /**
     * Each call replaces the field, so only the most recent dialog can be dismissed through it.
     */
    fun showProgressDialog(message: String) {
        loadingDialog = LoadingDialog2(context).apply {
            setMessage(message)
        }
        loadingDialog?.show()
    }

    /**
     * Finishing after the start keeps this screen out of the back stack.
     */
    fun navigateToReview() {
        ToastUtils2.show("操作成功")
        startActivity(Intent(this, ManuscriptReviewActivity::class.java))
        finish()
    }

    /**
     * Each selected label becomes a ContentLabelBean with the draft's contentId. The JSON is
     * stored in contentLabelStr, which restoreDraft parses back with Gson.
     */
    fun buildLabelJson(): String {
        val list = mutableListOf<ContentLabelBean>()
        selectedLabels.forEach {
            list.add(ContentLabelBean(manuscriptInfo?.contentId,
                it.id, it.code))
        }
        return JsonUtils.getObject2Json(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // CHOOSE_REQUEST comes from openAlbum (4:3 crop) and fills a list slot.
                // CHOOSE_COVER_CODE comes from openCoverPicker (16:9 crop) and sets the cover.
                PictureConfig.CHOOSE_REQUEST -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    if(result.isNotEmpty()){
                        val localMedia = result.first()
                        // The compressed file is preferred when present, then the cropped file. A
                        // content URI is turned into a file path before upload.
                        var path = if (!localMedia.compressPath.isNullOrEmpty()) localMedia.compressPath else if (!localMedia.cutPath.isNullOrEmpty()) localMedia.cutPath else localMedia.path
                        if (PictureMimeType.isContent(path)) {
                            path = PictureFileUtils.getPath(this, Uri.parse(path))
                        }
                        // The dialog opens before the upload starts.
                        showProgressDialog("上传中")
                        uploadFile(path)
                    }
                }
                CHOOSE_COVER_CODE -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    if(result.isNotEmpty()){
                        val localMedia = result.first()
                        // TextUtils.isEmpty applies the same null-or-empty test as the list
                        // branch, so both branches choose the path the same way.
                        var path = if (!TextUtils.isEmpty(localMedia.compressPath)) localMedia.compressPath else if (!TextUtils.isEmpty(localMedia.cutPath)) localMedia.cutPath else localMedia.path
                        if (PictureMimeType.isContent(path)) {
                            path = PictureFileUtils.getPath(this, Uri.parse(path))
                        }
                        showProgressDialog("上传中")
                        uploadCoverFile(path)
                    }
                }
            }
        }
    }
}
