/*
 * Collects the publishing details for a manuscript draft received through the intent and sends
 * them to the server, either as a save (status 1) or, after a confirmation dialog, as a submission
 * (status 2). The view model's LiveData streams fill the department, channel, lessee and
 * draft-user fields, and pickers return their results through onActivityResult, onNewIntent or the
 * base class's startActivityLauncher/startActivityBack pair. Picked attachments are uploaded at
 * once, and their server ids build up in attachIds alongside the adapter items. On submit,
 * createNewMedia reads deptId, checkChannels, lessees, attachIds and coverPath into one
 * CreateNewMediaParams. It then sends it to the atlas endpoint or the article endpoint, depending
 * on the draft's type.
 */
package com.dravator.rmcb.work.activity

import router.RouterHelper
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import app.list.adapter.AttachAdapter
import app.list.adapter.LesseeTagAdapter
import app.list.adapter.AttachmentCallbacks
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.widget.dialog.ConfirmDialog
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.params.work.UploadAccessoryParams
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.dravator.rmcb.R
import com.dravator.rmcb.dao.db.model.ManuscriptDraftEntity
import com.dravator.rmcb.dao.model.response.work.AttachBean
import com.dravator.rmcb.dao.model.response.work.ImageModel
import com.dravator.rmcb.dao.model.work.MediaType
import com.dravator.rmcb.databinding.RmcbActivityManuscriptInfo2Binding
import com.dravator.rmcb.work.network.Result
import com.dravator.rmcb.work.network.params.CreateNewMediaParams
import com.dravator.rmcb.work.network.response.ChannelBean
import com.dravator.rmcb.work.network.response.ChannelListResult
import com.dravator.rmcb.work.network.response.DepartmentBean
import com.dravator.rmcb.work.network.response.DepartmentListResult
import com.dravator.rmcb.work.network.response.IdNameBean
import com.dravator.rmcb.work.network.viewmodel.CentralViewModel
import click.guard.ToastUtils2
import dialog.LoadingDialog2
import decoration.SpaceItemDecoration
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import app.media.ImageLoader
import si.FileSelectManager
import vi.PictureSourcePicker
import java.io.File

@Route(
    path = "/work/activity/ManuscriptInfoActivity"
)
/**
 * Screen for the draft's metadata: department, author, editor, source, channels, supplying
 * lessees, cover image and up to 10 attachments.
 */
class ManuscriptInfoActivity : BaseTitleActivity<RmcbActivityManuscriptInfo2Binding>() {
    /**
     * Read lazily from the "manuscriptInfo" extra and null when the extra is absent;
     * createNewMedia then falls back to an empty ManuscriptDraftEntity, so title, content and type
     * come from a blank entity.
     */
    private val manuscriptInfo by lazy { intent.getParcelableExtra<ManuscriptDraftEntity>("manuscriptInfo") }
    /**
     * Defaults to 0 when the extra is missing and only decides whether the cover row is shown; the
     * endpoint choice in createNewMedia uses the draft entity's type instead.
     */
    private val mediaType by lazy { intent.getIntExtra("mediaType", 0) }

    private val mViewModel: CentralViewModel by viewModels()
    private lateinit var mAdapterAttach: AttachAdapter
    /**
     * Filled from the last successful department result and passed whole to
     * DepartmentSelectActivity.
     */
    private val departments by lazy { arrayListOf<DepartmentBean>() }
    private val channels by lazy { arrayListOf<ChannelBean>() }
    /**
     * Channels the user currently has selected, replaced on each onNewIntent that carries a
     * "channel" list; sent back to the channel picker as its preselection and joined into
     * channelIds on submit.
     */
    private val checkChannels by lazy { arrayListOf<ChannelBean>() }
    private val lessees by lazy { arrayListOf<IdNameBean>() }
    private val mLesseeAdapter by lazy { LesseeTagAdapter() }
    /**
     * Set by the draft-user result or by the department picker, whichever comes last;
     * validateInput refuses to submit while it is null or empty.
     */
    private var deptId: String? = null
    /**
     * The last media-picker result, passed back as the picker's preselection; showProgressDialog
     * clears it, so the next picker opens with nothing preselected.
     */
    private var selectList = mutableListOf<LocalMedia>()
    /**
     * Server ids of uploaded attachments in upload order, kept in the same order as the adapter
     * items before the trailing add placeholder; onDelete relies on this when it uses an id's
     * index as an adapter position.
     */
    private val attachIds = mutableListOf<String>()

    /**
     * Holds only the most recently created dialog, because every showProgressDialog call replaces
     * it.
     */
    private var progressDialog: LoadingDialog2? = null

    companion object {
        /**
         * Request codes used by onActivityResult; the media picker's own result uses
         * PictureConfig.CHOOSE_REQUEST instead.
         */
        const val FILE_REQUEST_CODE = 9
        const val CHOOSE_COVER_CODE = 10
    }

    override fun getTitleText(): String {
        return resources.getString(R.string.rmcb_manuscript_info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.visibility = View.VISIBLE
        titleBar.setLeftButton(0, R.mipmap.ic_back_black) { finish() }
        initDepList()
        initChannelList()
        initAttachView()
        initLesseeView()
        observeDraftUser()
        // Save sends status 1 right after validation, without the confirmation dialog that submit
        // shows.
        viewBinding.saveBtn.onClick {
            if (validateInput()) {
                createNewMedia(1)
            }
        }
        // The cover picker applies only to multi-picture and video drafts; for other types
        // coverPath stays empty unless set elsewhere.
        viewBinding.coverLayout.visibility =
            if (mediaType == MediaType.MULTIPLE_PICTURE.type || mediaType == MediaType.VIDEO.type) View.VISIBLE else View.GONE
        viewBinding.coverLayout.onClick {
            openAlbum()
        }
        viewBinding.submitBtn.onClick {
            if (validateInput()) {
                val confirmDialog = ConfirmDialog(context)
                confirmDialog.getMessageView().setTextSize(18f)
                confirmDialog.setContent("", "确认提交当前稿件至一审稿库？",
                    "确定", "取消")
                confirmDialog.setOnDialogClickListener(object : ConfirmDialog.OnDialogClickListener {
                    override fun onConfirmClick() {
                        createNewMedia(2)
                        confirmDialog.dismiss()
                    }

                    override fun onCancelClick() {
                        confirmDialog.dismiss()
                    }
                })
                confirmDialog.show()
            }
        }
        // The create and upload handlers dismiss the dialog only on success or not at all, so this
        // observer is what closes it in the other cases.
        mViewModel.completionLiveData.observe(this) {
            progressDialog?.dismiss()
        }
    }


    /**
     * Single-item pick. The result comes back under request code PictureConfig.CHOOSE_REQUEST in
     * onActivityResult.
     */
    private fun openPictureSelector(mimeType: Int, selectList: List<LocalMedia>, isCamera: Boolean) {
        PictureSelector.create(this)
            .openGallery(mimeType)
            .theme(R.style.picture_default_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(isCamera)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(false)
            .isOriginalImageControl(true)
            .synOrAsy(true)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .selectionMedia(selectList)
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(60)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Channel choices come back as a "channel" list in a new intent. If the extra is missing, the
     * state is left untouched, and an empty list clears the label. For three channels whose first
     * is named A, the label reads "A等3个频道".
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val list = intent?.getParcelableArrayListExtra<ChannelBean>("channel")
        if (list != null) {
            checkChannels.clear()
            checkChannels.addAll(list)
            if (list.size > 0) {
                if (list.size == 1) {
                    viewBinding.channelTv.text = list[0].name
                } else {
                    val firstName = list[0].name
                    val channels = list.size
                    val format = String.format("%s等%s个频道", firstName, channels)
                    viewBinding.channelTv.text = format
                }
            } else {
                viewBinding.channelTv.text = ""
            }
        }
    }

    /**
     * The lessee grid is shown only while the special-use radio button is checked; validateInput
     * and createNewMedia read lessees only in that mode.
     */
    private fun initLesseeView() {
        viewBinding.typeRadioGroup.setOnCheckedChangeListener { _, checkId ->
            viewBinding.lesseeLayout.visibility = if (checkId == R.id.specialUseRb) View.VISIBLE else View.GONE
        }
        // Adding the spacing decoration only when none exists keeps the gaps from doubling if this
        // setup runs again.
        if (viewBinding.lesseeRecyclerView.itemDecorationCount == 0) {
            viewBinding.lesseeRecyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(10f)))
        }
        viewBinding.lesseeRecyclerView.layoutManager = GridLayoutManager(this, 2)
        // Tapping a tag flips its checked flag in place. validateInput reads the flags from the
        // adapter's data and createNewMedia reads them from lessees, so the two agree only while
        // they hold the same item objects.
        mLesseeAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mLesseeAdapter.data[position]
            item.checked = !item.checked
            mLesseeAdapter.notifyItemChanged(position)
        }
        viewBinding.lesseeRecyclerView.adapter = mLesseeAdapter
        // Each success replaces the full lessee list, which also drops any checks made before;
        // error results are ignored here.
        mViewModel.lesseeData.observe(this) {
            if (it is Result.Success) {
                lessees.clear()
                lessees.addAll(it.data?.list ?: emptyList())
                mLesseeAdapter.setList(lessees)
            }
        }
    }


    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast is shown.
     * The lessee check applies only in special-use mode, where at least one lessee must be
     * checked.
     */
    private fun validateInput(): Boolean {
        val departmentId = deptId
        if (departmentId.isNullOrEmpty()) {
            ToastUtils2.show("请选择部门")
            return false
        }
        if (viewBinding.authorNameTv.text.isNullOrEmpty()) {
            ToastUtils2.show("请输入作者")
            return false
        }
        if (viewBinding.editorNameTv.text.isNullOrEmpty()) {
            ToastUtils2.show("请输入编辑")
            return false
        }

        if (viewBinding.typeRadioGroup.checkedRadioButtonId == R.id.specialUseRb) {
            if (mLesseeAdapter.data.filter { it.checked }.isEmpty()) {
                ToastUtils2.show("至少选择一个供稿机构")
                return false
            }
        }
        return true
    }

    /**
     * On API 30 and above, only all-files access counts; below that, both storage permissions must
     * be granted (0 is PackageManager.PERMISSION_GRANTED).
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            val readPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
            val writePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
            readPermission == 0 && writePermission == 0
        }
    }

    /**
     * On API 30 and above, the user is sent to a settings screen, and onGranted runs from the
     * startActivityBack callback when that screen returns. This callback is shared with the
     * department picker, so whichever flow assigned it last handles the next result.
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11+ grants all-files access only from the system settings page
            try {
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityLauncher.launch(intent)
            } catch (e: Exception) {
                // Fallback when the per-app settings intent cannot be launched: opens the general
                // all-files-access list with no package URI.
                val intent = Intent()
                intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                startActivityLauncher.launch(intent)
            }
            startActivityBack = { onGranted() }
        } else {
            // RxPermissions emits true only when both permissions are granted; on denial nothing
            // happens and the picker does not open.
            RxPermissions(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe { granted ->
                    if (granted) {
                        onGranted()
                    }
                }
        }
    }

    /**
     * Prefills the department and the editor name from the draft-library user. The !! throws if a
     * Success ever carries null data.
     */
    private fun observeDraftUser() {
        mViewModel.draftLibUser.observe(this) {
            if (it is Result.Success) {
                val data = it.data!!
                viewBinding.depNameTv.text = data.deptName
                deptId = data.deptId
                viewBinding.editorNameTv.setText(data.username)
            }
        }
    }

    /**
     * Fetches the channel list once at start; errors are shown as a toast, and the channel row
     * stays inactive until a success arrives.
     */
    private fun initChannelList() {
        mViewModel.getChannelList().observe(this) {
            if (it is Result.Success) {
                handleChannelList(it.data)
            } else if (it is Result.Error) {
                ToastUtils2.show(it.msg)
            }
        }
    }

    /**
     * The click listener is set only here, so the channel picker opens only after a channel
     * result. A null result keeps the previous list but still sets the listener. bizType 2 and the
     * current checkChannels are passed along with the full list.
     */
    private fun handleChannelList(data: ChannelListResult?) {
        data?.let {
            channels.clear()
            channels.addAll(it.list)
        }
        viewBinding.channelTv.onClick {
            startActivity<ChannelSelectActivity>("channelList" to channels, "bizType" to 2, "checkChannels" to checkChannels)
        }
    }

    /**
     * Only successful department results are used; until one arrives, the department row cannot be
     * tapped unless the draft-user result has already filled it.
     */
    private fun initDepList() {
        mViewModel.deptPrivilege.observe(this) {
            if (it is Result.Success) {
                handleDepartmentList(it.data)
            }
        }
    }

    /**
     * Attachments are shown in a 3-column grid with an add placeholder kept as the last item;
     * uploads are inserted just before it.
     */
    private fun initAttachView() {
        val gridLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        viewBinding.attachRecyclerView.layoutManager = gridLayoutManager
        // 创建适配器
        mAdapterAttach = AttachAdapter(this)
        mAdapterAttach.setHasAddItem(true)
        // trailing placeholder item that opens the attachment source picker
        mAdapterAttach.addItem(mAdapterAttach.itemCount, AttachBean(-1))
        mAdapterAttach.setOnAttachListener(object : AttachAdapter.AttachListener {
            // Removes the id and uses its index as the adapter position. For example, with
            // attachIds [a, b, c], deleting b gives index 1 and removes adapter item 1. An id that
            // is not in attachIds is ignored.
            override fun onDelete(bean: AttachBean?) {
                bean?.let {
                    val index = attachIds.indexOf(it.id)
                    if (index >= 0) {
                        attachIds.removeAt(index)
                        if (mAdapterAttach.itemCount >= index) {
                            mAdapterAttach.removeItemAt(index)
                        }
                    }
                }

            }

            // Storage access is checked before the source picker opens; without it, the picker
            // opens only after the permission flow calls back.
            override fun onAddPic(bean: AttachBean?) {
                if (hasStoragePermission()) {
                    addPicListener.onAddPicClick()
                } else {
                    requestStoragePermission {
                        addPicListener.onAddPicClick()
                    }
                }
            }
        })
        mAdapterAttach.setOnItemClick { position, bean ->
            openAttachment(position, bean)
        }
        mAdapterAttach.setDisplayType(1)
        viewBinding.attachRecyclerView.adapter = mAdapterAttach
    }

    /**
     * bean.type follows the server's attachment codes: 1 image, 2 audio, 3 video, 4 file; any
     * other value does nothing.
     */
    private fun openAttachment(position: Int, bean: AttachBean) {
        when (bean.type) {
            1 -> {
                val list = arrayListOf(ImageModel(bean.path))
                val bundle = Bundle()
                bundle.putParcelableArrayList("item_data", list)
                if (list.isNotEmpty()) RouterHelper.getInstance()
                    .build("/work/PicturesDetailsActivity")
                    .withBundle("item_data", bundle)
                    .navigation()
            }
            2 -> {
                RouterHelper.getInstance()
                    .build("/work/AudioPlayActivity")
                    .withString("audioUrl", bean.path)
                    .withString("audioName", bean.name)
                    .withString("coverImg", "")
                    .navigation()
            }
            3 -> {
                // 视频预览
                RouterHelper.getInstance()
                    .build("/subscribe/PaiPreviewActivity")
                    .withString("videoPath", bean.path)
                    .withString("coverPath", bean.thumbnail)
                    .navigation()

            }
            // Files are handed to any app that can view the path as a URI.
            4 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                val uriCommon = Uri.parse(bean.path)
                intent.data = uriCommon
                // If no app can view the URI, a toast is shown instead.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtils2.show("无法打开该文件")
                }
            }
        }
    }

    private fun handleDepartmentList(departmentListResult: DepartmentListResult?) {
        departmentListResult?.let {
            departments.clear()
            departments.addAll(it.list)
        }
        viewBinding.depNameTv.onClick {
            startActivityLauncher.launch(intentFor<DepartmentSelectActivity>("depList" to departments))
            startActivityBack = { result ->
                val department = result?.data?.getParcelableExtra<DepartmentBean>("department")
                if (department != null) {
                    deptId = department.id
                    viewBinding.depNameTv.text = department.name
                }
            }
        }
    }

    /**
     * A single lazily built listener, so every add-click goes through the same callback.
     */
    private val addPicListener by lazy {
        object : AttachmentCallbacks.AddPicListener {
            override fun onAddPicClick() {
                registerPicListener()
            }
        }
    }

    /**
     * Attaches the source picker to this activity on every add-click and routes the chosen source
     * into onPicSourceSelected.
     */
    private fun registerPicListener() {
        PictureSourcePicker
            .getInstance()
            .attach(this)
            .onSelected { type ->
                onPicSourceSelected(type)
            }
    }

    /**
     * Set in onActivityResult to the picked media's kind (1 image, 2 audio, 3 video, 4 file) and
     * sent with each upload. createNewMedia has a parameter with the same name that hides this
     * property; both of its call sites leave it at 0.
     */
    var valueType: Int = 1

    // source: 0 image, 1 video, 2 audio, 3 file
    private fun onPicSourceSelected(type: Int) {
        // The cap counts uploaded ids, so at 10 attachments every source is refused, including
        // images.
        if (attachIds.size >= 10) {
            ToastUtils2.show("附件最多上传10个")
            return
        }
        val list = mAdapterAttach.dataList
        when (type) {
            0 -> {
                openPictureSelector(PictureMimeType.ofImage(), selectList, true)
            }
            1 -> {
                if (hasAttachOfType(3, list)) {
                    ToastUtils2.show("视频只能上传一个")
                } else {
                    openPictureSelector(PictureMimeType.ofVideo(), selectList, true)
                }
            }
            2 -> {
                if (hasAttachOfType(2, list)) {
                    ToastUtils2.show("音频只能上传一个")
                } else {
                    openPictureSelector(PictureMimeType.ofAudio(), selectList, false)
                }
            }
            3 -> {
                if (hasAttachOfType(4, list)) {
                    ToastUtils2.show("文件只能上传一个")
                } else {
                    // The file picker reads the limit of 1 from the shared FileSelectManager, and
                    // onActivityResult accepts only exactly one selected file.
                    FileSelectManager.getInstance().setMaxCount(1)
                    val intent = Intent(this, FilePickActivity::class.java)
                    startActivityForResult(intent, FILE_REQUEST_CODE)
                }
            }
        }
    }

    /**
     * Linear scan that returns true on the first item whose type matches.
     */
    private fun hasAttachOfType(type: Int, list: List<AttachBean>): Boolean {
        for (i in 0 until list.size) {
            if (type == list[i].type) {
                return true
            }
        }
        return false
    }

    /**
     * mediaSource is 2 in special-use mode and 1 otherwise. supplyDept is the comma-joined ids of
     * checked lessees, so lessees a (checked), b and c (checked) give "a,c"; outside special use
     * it is empty.
     */
    private fun createNewMedia(status: Int, valueType: Int = 0) {
        val radioButtonId = viewBinding.typeRadioGroup.checkedRadioButtonId
        val mediaSource = if (radioButtonId == R.id.specialUseRb) 2 else 1
        val supplyDept = if (mediaSource == 2) {
            if (lessees.size > 0) {
                lessees.filter { it.checked }.joinToString(",") { it.id }
            } else {
                ""
            }
        } else {
            ""
        }
        // The draft's own type, not the mediaType extra, decides both the sent type and which
        // endpoint is used below.
        val draftEntity = manuscriptInfo ?: ManuscriptDraftEntity()
        val type = draftEntity.type
        val channelIds = checkChannels.joinToString(",") { it.id }
        val author = viewBinding.authorNameTv.text.toString()
        val editor = viewBinding.editorNameTv.text.toString()
        val source = viewBinding.sourceTv.text.toString()
        val department = deptId ?: ""
        // Ids are joined in upload order, for example [x, y] becomes "x,y"; an empty list gives an
        // empty string.
        val attach = attachIds.joinToString(",")
        val newMediaParams = CreateNewMediaParams(
            type = type,
            channelIds = channelIds,
            supplyDept = supplyDept,
            mediaSource = mediaSource,
            author = author,
            editor = editor,
            source = source,
            valueType = valueType,
            department = department,
            attach = attach,
            title = draftEntity.title,
            content = draftEntity.content,
            wordCount = draftEntity.wordcount,
            mediaPath = draftEntity.filePath,
            coverPath = coverPath,
            status = status,
            relationFileArr = draftEntity.relationFileArrStr,
            describe = draftEntity.describe,
            publishMode = "",
            picList = draftEntity.picList
        )
        showProgressDialog("请稍等")
        // Multi-picture drafts go to the atlas endpoint and every other type to the article
        // endpoint; both lead to onSubmitSuccess.
        if (draftEntity.type == MediaType.MULTIPLE_PICTURE.type) {
            createAtlasMedia(newMediaParams)
        } else {
            submitArticle(newMediaParams)
        }
    }

    /**
     * Builds a new dialog on every call and also clears selectList, which is why both the submit
     * and the upload paths reset the picker preselection.
     */
    private fun showProgressDialog(message: String) {
        progressDialog = LoadingDialog2(context)
        progressDialog?.setMessage(message)
        progressDialog?.show()
        selectList.clear()
    }

    /**
     * Empty until a cover is picked through CHOOSE_COVER_CODE, then the resolved file path of the
     * cropped or chosen image.
     */
    private var coverPath = ""

    private fun createAtlasMedia(newMediaParams: CreateNewMediaParams) {
        // Sets coverPath again on the atlas params right before sending, so the value at send time
        // is what goes out.
        newMediaParams.coverPath = coverPath
        mViewModel.createAtlasMedia(newMediaParams).observe(this) {
            if (it is Result.Success) {
                onSubmitSuccess()
            } else if (it is Result.Error) {
                ToastUtils2.show(it.msg)
            }
        }
    }

    /**
     * Errors show the server message, and the dialog is left to the completionLiveData observer.
     */
    private fun submitArticle(newMediaParams: CreateNewMediaParams) {
        mViewModel.createNewMedia(newMediaParams).observe(this) {
            if (it is Result.Success) {
                onSubmitSuccess()
            } else if (it is Result.Error) {
                ToastUtils2.show(it.msg)
            }
        }
    }

    /**
     * After success the activity opens the manuscript library and closes itself, so the user
     * cannot come back to this form.
     */
    private fun onSubmitSuccess() {
        ToastUtils2.show("操作成功")
        startActivity<CentralManuscriptLibraryActivity>()
        finish()
    }

    /**
     * Cover picking allows one image from the gallery only, cropped to 16:9, and returns under
     * CHOOSE_COVER_CODE.
     */
    fun openAlbum() {
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(false)
            .isZoomAnim(true)
            .enableCrop(true)
            .withAspectRatio(16, 9)
            .circleDimmedLayer(false)
            .compress(false)
            .isOriginalImageControl(true)
            .synOrAsy(true)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .previewEggs(true)
            .minimumCompressSize(100)
            .recordVideoSecond(10)
            .forResult(CHOOSE_COVER_CODE)
    }

    /**
     * Cancelled or failed results are ignored for all three request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // attachment picked in the media selector
                PictureConfig.CHOOSE_REQUEST -> {
                    val list = PictureSelector.obtainMultipleResult(data)
                    if (list.isNotEmpty()) {
                        selectList = PictureSelector.obtainMultipleResult(data)
                        val localMedia = list[0]
                        // If the mime kind matches none of image, audio or video, valueType keeps
                        // its previous value for this upload.
                        if (PictureMimeType.getMimeType(localMedia.mimeType) == PictureMimeType.ofImage()) {
                            valueType = 1
                        } else if (PictureMimeType.getMimeType(localMedia.mimeType) == PictureMimeType.ofAudio()) {
                            valueType = 2
                        } else if (PictureMimeType.getMimeType(localMedia.mimeType) == PictureMimeType.ofVideo()) {
                            valueType = 3
                        }
                        // The compressed path is preferred when present. Content URIs are resolved
                        // to a file path, so File gets a real filesystem location.
                        val path = if (TextUtils.isEmpty(localMedia.compressPath)) localMedia.path else localMedia.compressPath
                        val realPath = if (PictureMimeType.isContent(path)) {
                            PictureFileUtils.getPath(this@ManuscriptInfoActivity, Uri.parse(path))
                        } else {
                            path
                        }
                        val newFile = File(realPath)
                        val fileName = newFile.name
                        // The upload starts before the dialog is shown; the success handler then
                        // dismisses whichever dialog progressDialog holds at that moment.
                        uploadAttachment(UploadAccessoryParams(newFile, fileName, valueType))
                        // Each call creates a new dialog and overwrites progressDialog. The upload
                        // success handler and completionLiveData dismiss only the latest one.
                        showProgressDialog("上传中")
                    }
                }
                FILE_REQUEST_CODE -> {
                    val instance: FileSelectManager = FileSelectManager.getInstance()
                    // Only a single selected file is uploaded, and the shared selection is cleared
                    // after that so it is not picked up again on the next return.
                    if (instance.selectedFiles.size == 1) {
                        valueType = 4
                        val path = instance.selectedFiles[0].path
                        val file = File(path)
                        val fileName: String = file.name
                        uploadAttachment(UploadAccessoryParams(file, fileName, valueType))
                        showProgressDialog("上传中")
                        instance.selectedFiles.clear()
                    }
                }
                CHOOSE_COVER_CODE -> {
                    val images = PictureSelector.obtainMultipleResult(data)
                    images.takeIf { it.isNotEmpty() }?.let {
                        val localMedia = it[0]
                        // The path is taken from the first non-empty of compressPath, cutPath and
                        // path; with cropping on, cutPath normally holds the 16:9 crop.
                        val path = if (!TextUtils.isEmpty(localMedia.compressPath)) localMedia.compressPath else if (!TextUtils.isEmpty(localMedia.cutPath)) localMedia.cutPath else localMedia.path
                        val realPath = if (PictureMimeType.isContent(path)) {
                            PictureFileUtils.getPath(this, Uri.parse(path))
                        } else {
                            path
                        }
                        coverPath = realPath
                        ImageLoader.load(0, this, viewBinding.coverIv, coverPath)
                    }

                }
            }

        }

    }

    /**
     * On success, the new id is added to attachIds and a matching item is added to the adapter,
     * keeping both lists in the same order. Other results are not handled here.
     */
    private fun uploadAttachment(params: UploadAccessoryParams) {
        mViewModel.uploadAttachFile(params).observe(this) {
            if (it is Result.Success) {
                // 1-图片  2-音频   3-视频  4-文件
                val attachResponse = it.data!!
                attachIds.add(attachResponse.id)
                val attachBean = AttachBean()
                attachBean.id = attachResponse.id
                attachBean.cover = attachResponse.cover
                attachBean.name = attachResponse.name
                attachBean.type = attachResponse.type
                attachBean.path = attachResponse.path
                attachBean.thumbnail = attachResponse.thumbnail
                // Inserting at itemCount - 1 keeps the add placeholder last; with the placeholder
                // alone, the new item goes to position 0.
                mAdapterAttach.addItem(mAdapterAttach.itemCount - 1, attachBean)
                progressDialog?.dismiss()
            }
        }
    }
}
