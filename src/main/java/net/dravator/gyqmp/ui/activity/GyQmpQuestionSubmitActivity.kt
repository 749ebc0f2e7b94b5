/*
 * Collects a message form (receiving department, message type, field, district, user type, title,
 * content, address, real name and ID number) with optional image or video attachments, and submits
 * it through GyQmpQuestionSubmitViewModel. Option lists are fetched once through the view model
 * and cached here. Picks come back from GyQmpSelectValueActivity or the department picker and fill
 * a TextView and an id field. Each of the ten form inputs carries a TextLimitWatcher that records
 * in fieldFilled whether it holds text, and that map drives both the refill button and
 * validateForm. Submitting runs validateForm, the name check, sequential attachment uploads and
 * then addQuestion, while an in-app confirmation starts location for coordinates and a default
 * address.
 */
package net.dravator.gyqmp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import click.guard.DensityUtils
import click.guard.ToastUtils2
import com.dravator.basic.common.location.LocationHelper
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.base.startActivityForResult
import com.dravator.basic.dao.model.params.gyqmp.GyQmpAddQuestionParam
import com.dravator.basic.dao.model.response.gyqmp.GyQmpDeptData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpUploadFileData
import com.dravator.basic.dao.model.response.gyqmp.GyQmpValueData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.dravator.basic.core.utils.FileSizeUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.dravator.politics.gy.R
import com.dravator.politics.gy.databinding.GyqmpActivityQuestionSubmitBinding
import app.gallery.SelectedPictureAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import net.dravator.gyqmp.base.RequestResult
import net.dravator.gyqmp.ui.widgets.dialog.GyQmpWarmDialog
import net.dravator.gyqmp.viewmodel.GyQmpQuestionSubmitViewModel
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import auth.UserSession
import dialog.ConfirmDialog
import dialog.LoadingDialog2
import dialog.LocationPermissionDialog
import java.util.regex.Pattern

/**
 * 留言提交页面.
 */
@Route(path = "/gyqmp/activity/GyQmpQuestionSubmitActivity")
class GyQmpQuestionSubmitActivity :
    BaseTitleActivity<GyqmpActivityQuestionSubmitBinding>() {


    /**
     * Cached department tree from getDeptTree, fetched only while empty so later taps reuse it.
     * deptId holds the id chosen through setDeptPickerData and is sent as eventDeptCode.
     */
    private val deptList = mutableListOf<GyQmpDeptData>()
    private var deptId = ""

    /**
     * Area options are cached on the first successful load. areaId is set from the selection
     * result for requestType 3 and sent as eventCityCode.
     */
    private val areaList = mutableListOf<GyQmpValueData>()
    private var areaId = ""

    /**
     * realmList, typeList and userTypeList are filled together from one getQuestionType response.
     * Their ids map to eventRealmCode, eventTypeCode and userType in addQuestion.
     */
    private val realmList = mutableListOf<GyQmpValueData>()
    private var realmId = ""

    private val typeList = mutableListOf<GyQmpValueData>()
    private var typeId = ""

    private val userTypeList = mutableListOf<GyQmpValueData>()
    private var userTypeId = ""

    /**
     * Server records of uploaded attachments. It is cleared at the start of each submit and filled
     * by uploadPhoto or uploadVideo before addQuestion sends it.
     */
    private var attachList: MutableList<GyQmpUploadFileData> = ArrayList()

    /**
     * Keys into fieldFilled, one per watched input. validateForm checks them in a fixed order, so
     * the first empty field in that order is the one reported.
     */
    private val unitKey = "unit"
    private val typeKey = "type"
    private val fieldKey = "field"
    private val countyKey = "county"
    private val userKey = "user"
    private val titleKey = "title"
    private val contentKey = "content"
    private val addressKey = "address"
    private val nameKey = "name"
    private val identityKey = "identity"

    //姓名使用2-10的汉字,也不允许有符号.
    private val isNameValid: Boolean
        get() = Pattern.matches("^[\\u4e00-\\u9fa5]{2,10}$", viewBinding.etName.text.toString().trim())

    /**
     * Watches one input and updates an optional "length/max" counter. It enforces maxLength when
     * positive (0 disables the limit) and toggles an optional clear icon. It then records in
     * fieldFilled whether the input is non-empty and refreshes the refill button.
     */
    inner class TextLimitWatcher(
        private val maxLength: Int = 0,
        private val editText: TextView?,
        private val statisticsTv: TextView?,
        private val clearView: View?,
        private val keyName: String
    ) : TextWatcher {

        private var editStart = 0
        private var editEnd = 0
        private var beforeText: CharSequence? = null
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeText = s
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, 37 characters with maxLength 1000 shows "37/1000". Only the content
            // watcher passes a counter view.
            statisticsTv?.text = "${s?.length}/${maxLength}"
        }

        override fun afterTextChanged(s: Editable?) {
            editText?.let { editText ->
                editStart = editText.selectionStart
                editEnd = editText.selectionEnd
                if (maxLength > 0) {
                    // On overflow, the character before the caret (editStart - 1 up to editEnd) is
                    // deleted. Editing the Editable here re-runs the watchers, which then see the
                    // shortened text.
                    if (beforeText!!.length > maxLength) {
                        ToastUtils2.showTips("超出${maxLength}字字数限制")
                        s?.delete(editStart - 1, editEnd)
                    }
                }
                // Null and empty text both count as unfilled. bindTextWatchers passes a non-empty
                // keyName in every call, so every watcher writes its own entry.
                val isEmpty = s == null || s.isEmpty()
                clearView?.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
                if (keyName.isNotEmpty()) {
                    fieldFilled[keyName] = !isEmpty
                }
                refreshRefillState()
            }
        }

    }

    /**
     * Current picker selection. refreshAttachments appends a blank LocalMedia as its last element,
     * which onActivityResult drops before taking the new result.
     */
    private var mediaList = mutableListOf<LocalMedia>()
    /**
     * Attachment mode, which submit branches on: ofAll means nothing is attached, ofImage allows
     * up to 5 items, ofVideo a single one.
     */
    private var mediaType = PictureMimeType.ofAll()
    private lateinit var attachAdapter: SelectedPictureAdapter
    private var pendingDialog: GyQmpWarmDialog? = null
    private var permissionDialog: GyQmpWarmDialog? = null
    private var loadingDialog: LoadingDialog2? = null
    /**
     * Set once the in-app location dialog's callback runs. A missing system permission is instead
     * reported by LocationHelper through onNoPermission.
     */
    private var locationGranted = false
    /**
     * Distinguishes the first missing-permission callback, which asks the system, from later ones,
     * which point the user to the app settings page.
     */
    private var permissionRequested = false

    /**
     * The focus listener tracks addressFocused, so a click fills the default only while the field
     * already has focus. addressText is the last located address.
     */
    private var addressFocused = false
    private var addressText = ""

    private val viewModel: GyQmpQuestionSubmitViewModel by viewModels()

    /**
     * initData itself calls checkLocationPermission, so the first resume only clears firstResume.
     * Later resumes, such as returning from app settings, retry while locating is still true.
     */
    override fun onResume() {
        super.onResume()
        //返回页面且尚未定位成功时重新定位。
        if (!firstResume && locating) {
            checkLocationPermission()
        }
        firstResume = false
    }

    private var firstResume = true

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Only a successful CHOOSE_REQUEST carrying data is handled. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    result?.let {
                        // Any image whose compressed file is 20 MB or more aborts the whole result
                        // with a tip, leaving the previous selection and its blank entry
                        // unchanged. Videos are not size-checked here.
                        for (localMedia in result) {
                            //检查图片大小是否小于 20Mb.
                            localMedia.run {
                                if (PictureMimeType.isHasImage(mimeType)) {
                                    if (FileSizeUtils.getPathSizeIn(compressPath, FileSizeUtils.UNIT_MB) >= 20.0) {
                                        ToastUtils2.showTips(getString(R.string.gyqmp_picture_limit_tips))
                                        return
                                    }
                                }
                            }
                        }
                        // Drops the trailing blank entry from the old list. The result then
                        // replaces the list, and refreshAttachments recomputes the mode and
                        // appends a new blank.
                        mediaList.removeAt(mediaList.size - 1)
                        mediaList = result
                        refreshAttachments()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both location dialogs are closed when the screen pauses. onResume can start the
        // permission flow again later while locating is still true.
        pendingDialog?.takeIf { it.isShowing }?.dismiss()
        permissionDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Loads the department list once, and show decides whether the picker overlay is filled and
     * made visible. A call with show false, as from initData, leaves the overlay hidden.
     */
    private fun requestDeptTree(show: Boolean) {
        if (deptList.isEmpty()) {
            viewModel.getDeptTree().observe(this) { result ->
                if (result is RequestResult.Success) {
                    result.data?.let { list ->
                        deptList.clear()
                        deptList.addAll(list)
                        if (show) viewBinding.pickerView.setNetSourceData(deptList)
                        viewBinding.rlPickerViewContainer.visibility = if (show) View.VISIBLE else View.GONE
                    }
                }
            }
        } else {
            viewBinding.pickerView.setNetSourceData(deptList)
            viewBinding.rlPickerViewContainer.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fetches areas once, then defers to selectQuestionType(3, show), which does nothing when show
     * is false.
     */
    private fun requestAreaTree(show: Boolean) {
        if (areaList.isEmpty()) {
            viewModel.getAreaTree().observe(this) { result ->
                if (result is RequestResult.Success) {
                    result.data?.let { list ->
                        areaList.clear()
                        areaList.addAll(list)
                        selectQuestionType(3, show)
                    }
                }
            }
        } else {
            selectQuestionType(3, show)
        }
    }


    /**
     * Starts the location flow and preloads all option lists with show false, so no selector
     * opens. requestType 0 is only used for this preload.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        checkLocationPermission()
        requestDeptTree(false)
        requestAreaTree(false)
        requestQuestionType(0, false)
    }

    private fun requestQuestionType(
        requestType: Int, show: Boolean
    ) {
        // If any of the three lists is empty, all three are refetched, because they arrive in one
        // response.
        if (realmList.isEmpty() || typeList.isEmpty() || userTypeList.isEmpty()) {
            viewModel.getQuestionType().observe(this) { result ->
                if (result is RequestResult.Success) {
                    result.data?.let { data ->
                        realmList.clear()
                        realmList.addAll(data.realmList)
                        typeList.clear()
                        typeList.addAll(data.typeList)
                        userTypeList.clear()
                        userTypeList.addAll(data.userTypeList)
                        selectQuestionType(requestType, show)
                    }
                }
            }
        } else {
            selectQuestionType(requestType, show)
        }
    }

    // requestType: 1 留言类型, 2 留言领域, 3 所在区县, 其他 用户类型.
    private fun selectQuestionType(requestType: Int, show: Boolean) {
        // Returns early when show is false, so preloading calls never open a screen. For example,
        // a tap on tvMessageField calls requestQuestionType(2, true), which opens a list titled
        // gyqmp_message_field over realmList and stores the pick in realmId.
        if (!show) {
            return
        }
        val list = when (requestType) {
            2 -> {
                realmList
            }
            1 -> {
                typeList
            }
            3 -> {
                areaList
            }
            else -> {
                userTypeList
            }
        }
        val title = when (requestType) {
            2 -> {
                getString(R.string.gyqmp_message_field)
            }
            1 -> {
                getString(R.string.gyqmp_message_type)
            }
            3 -> {
                getString(R.string.gyqmp_district_and_county)
            }
            else -> {
                getString(R.string.gyqmp_user_type)
            }
        }
        // The selection screen receives the title and the cached list. The chosen item comes back
        // as KEY_NAME and KEY_ID, and missing extras are read as empty strings.
        val intent = intentFor<GyQmpSelectValueActivity>(
            "KEY_TITLE" to title,
            "KEY_LIST" to list
        )
        // A result without data does nothing. Otherwise the name goes into the matching TextView,
        // whose watcher marks the field filled, and the id is stored. Only requestTypes 1 to 4
        // assign anything, and 4 is the user type tapped from tvUserType.
        startActivityForResult(intent) { result ->
            val data = result.data ?: return@startActivityForResult
            val valueName = data.getStringExtra("KEY_NAME") ?: ""
            val valueId = data.getStringExtra("KEY_ID") ?: ""
            when (requestType) {
                3 -> {
                    viewBinding.tvDistrictCounty.text = valueName
                    areaId = valueId
                }
                2 -> {
                    viewBinding.tvMessageField.text = valueName
                    realmId = valueId
                }
                1 -> {
                    viewBinding.tvMessageType.text = valueName
                    typeId = valueId
                }
                4 -> {
                    viewBinding.tvUserType.text = valueName
                    userTypeId = valueId
                }
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Falls back to an empty GradientDrawable if the tip icon resource cannot be loaded.
        viewBinding.tvTopTips.appendImage(getString(R.string.gyqmp_message_top_tips),
            ContextCompat.getDrawable(this, R.drawable.gyqmp_ic_message_top_tips) ?: GradientDrawable())
        viewBinding.tvAcceptUnit.onClick {
            requestDeptTree(true)
        }
        viewBinding.tvMessageType.onClick {
            requestQuestionType(1, true)
        }
        viewBinding.tvMessageField.onClick { requestQuestionType(2, true) }
        viewBinding.tvDistrictCounty.onClick { requestAreaTree(true) }
        viewBinding.tvUserType.onClick { requestQuestionType(4, true) }
        viewBinding.rlBlank.onClick {
            viewBinding.rlPickerViewContainer.visibility = View.GONE
        }
        viewBinding.btnSubmit.onClick {
            submit()
        }
        viewBinding.btnRefill.onClick {
            reset()
        }
        //地址默认是定位后获取的地址.
        viewBinding.etAddress.onClick {
            //为空就填充默认地址.
            if (addressFocused) {
                // Fills only when the field already has focus and is blank after trimming. The
                // focus listener below covers the moment focus arrives.
                val text = viewBinding.etAddress.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    if (!TextUtils.isEmpty(addressText)) {
                        viewBinding.etAddress.setText(addressText)
                        viewBinding.etAddress.setSelection(addressText.length)
                    }
                }
            }
        }
        // On gaining focus, an empty field receives the located address with the caret at its end.
        // A typed address is never overwritten here.
        viewBinding.etAddress.setOnFocusChangeListener { _, hasFocused ->
            addressFocused = hasFocused
            if (hasFocused) {
                val text = viewBinding.etAddress.text.toString().trim()
                if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(addressText)) {
                    viewBinding.etAddress.setText(addressText)
                    viewBinding.etAddress.setSelection(addressText.length)
                }
            }
        }
        // Clearing the text makes the address watcher hide this icon and mark the address
        // unfilled.
        viewBinding.ivAddressDelete.onClick {
            viewBinding.etAddress.setText("")
        }
        // The phone comes from the user session and is sent as cellPhone. It has no watcher and is
        // not validated.
        viewBinding.tvPhone.text = UserSession.getInstance().getPhone()
        setupTitleBar()
        // Order matters here. refreshAttachments uses the lateinit attachAdapter, so
        // setupAttachList must run first, and its refreshRefillState call sets the initial state
        // of the refill button.
        bindTextWatchers()
        setupAttachList()
        refreshAttachments()
    }

    /**
     * Hides the keyboard on every finish path, including the title bar back button and a
     * successful submission.
     */
    override fun finish() {
        super.finish()
        KeyboardUtils.hideSoftInput(viewBinding.etTitle)
    }

    /**
     * Content is capped at 1000 characters with a counter, and the title at 20. The other watchers
     * pass 0 and only track filled state. The selection TextViews also get watchers, so setting
     * their text from a pick or a reset updates fieldFilled.
     */
    private fun bindTextWatchers() {
        viewBinding.etContent.addTextChangedListener(
            TextLimitWatcher(
                1000,
                viewBinding.etContent,
                viewBinding.tvContentCount,
                null,
                contentKey
            )
        )
        viewBinding.etAddress.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.etAddress,
                null,
                viewBinding.ivAddressDelete,
                addressKey
            )
        )
        viewBinding.tvAcceptUnit.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.tvAcceptUnit,
                null,
                null,
                unitKey
            )
        )
        viewBinding.tvMessageType.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.tvMessageType,
                null,
                null,
                typeKey
            )
        )
        viewBinding.tvMessageField.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.tvMessageField,
                null,
                null,
                fieldKey
            )
        )
        viewBinding.tvDistrictCounty.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.tvDistrictCounty,
                null,
                null,
                countyKey
            )
        )
        viewBinding.tvUserType.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.tvUserType,
                null,
                null,
                userKey
            )
        )
        viewBinding.etTitle.addTextChangedListener(
            TextLimitWatcher(
                20,
                viewBinding.etTitle,
                null,
                null,
                titleKey
            )
        )
        viewBinding.etName.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.etName,
                null,
                null,
                nameKey
            )
        )
        viewBinding.etIdentityNumber.addTextChangedListener(
            TextLimitWatcher(
                0,
                viewBinding.etIdentityNumber,
                null,
                null,
                identityKey
            )
        )
    }

    /**
     * Checks run in order: all ten fields via validateForm, then the name pattern, then loading is
     * shown and the attachment mode picks the path. attachList is cleared first, so a retry after
     * a failed upload does not resend earlier results.
     */
    private fun submit() {
        if (validateForm()) {
            attachList.clear()
            // isNameValid requires 2 to 10 characters from U+4E00 to U+9FA5 after trimming. "张三"
            // passes, while "张" and "张三A" fail.
            if (!isNameValid) {
                ToastUtils2.show("姓名只能用汉字,长度2-10位")
                return
            }
            showLoading()
            // ofAll goes straight to addQuestion with an empty attachList.
            when (mediaType) {
                PictureMimeType.ofAll() -> {
                    addQuestion()
                }
                PictureMimeType.ofVideo() -> {
                    // Video mode allows one item, so the first adapter entry is the video. Its
                    // compressed path is used when it was compressed.
                    val localMedia = attachAdapter.data[0] as LocalMedia
                    val filePath: String = if (localMedia.isCompressed) localMedia.compressPath else localMedia.path
                    uploadVideo(filePath)
                }
                PictureMimeType.ofImage() -> {
                    // Paths are collected in adapter order, preferring the compressed path, and
                    // entries whose chosen path is empty are skipped. The rest are uploaded one at
                    // a time starting from index 0.
                    val fileList = mutableListOf<String>()
                    val data = attachAdapter.data as List<LocalMedia>
                    for (localMedia in data) {
                        if (!TextUtils.isEmpty(if (localMedia.isCompressed) localMedia.compressPath else localMedia.path)) {
                            fileList.add(if (localMedia.isCompressed) localMedia.compressPath else localMedia.path)
                        }
                    }
                    uploadPhoto(fileList, 0)
                }
            }
        }
    }

    /**
     * Uploads fileList[index] and, on success, recurses with index + 1; past the end it submits.
     * For example, three paths upload as indexes 0, 1 and 2, and the call with index 3 runs
     * addQuestion. A failure shows a toast, hides loading and stops the chain without submitting.
     */
    private fun uploadPhoto(fileList: List<String>, index: Int) {
        if (index >= fileList.size) {
            addQuestion()
            return
        }
        val selectPic = fileList[index]
        // Paths that PictureMimeType.isContent reports as content URIs are resolved to a file path
        // through PictureFileUtils before upload.
        val filePath = if (PictureMimeType.isContent(selectPic)) {
            val uri = Uri.parse(selectPic)
            PictureFileUtils.getPath(this, uri)
        } else {
            selectPic
        }
        viewModel.uploadPhoto(filePath).observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    // A success without data still advances, so that image is simply left out of
                    // attachList.
                    result.data?.let {
                        attachList.add(it)
                    }
                    uploadPhoto(fileList, index + 1)
                }
                is RequestResult.Error -> {
                    showMessage("图片上传失败，请重新尝试")
                }
            }
        }
    }

    /**
     * Resolves a single video the same way uploadPhoto does. Success, with or without data, leads
     * to addQuestion, while failure ends with a toast and hidden loading.
     */
    private fun uploadVideo(filePath: String) {
        val uploadPath = if (PictureMimeType.isContent(filePath)) {
            val uri = Uri.parse(filePath)
            PictureFileUtils.getPath(this, uri)
        } else {
            filePath
        }
        viewModel.uploadVideo(uploadPath).observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    result.data?.let {
                        attachList.add(it)
                    }
                    addQuestion()
                }
                is RequestResult.Error -> {
                    showMessage("视频上传失败，请重新尝试")
                }
            }
        }
    }

    /**
     * Builds the request from the stored ids, the trimmed inputs, the session phone and the
     * uploaded attachList. Coordinates are whatever LocationHelper reports at this moment,
     * converted to strings.
     */
    private fun addQuestion() {
        val param = GyQmpAddQuestionParam()
        param.eventDeptCode = deptId
        param.latitude = LocationHelper.getInstance().getLatitude().toString()
        param.lontitude = LocationHelper.getInstance().getLongitude().toString()
        param.userCard = viewBinding.etIdentityNumber.text.toString().trim()
        param.address = viewBinding.etAddress.text.toString().trim()
        param.eventDesc = viewBinding.etContent.text.toString().trim()
        param.attachList = attachList
        param.humanName = viewBinding.etName.text.toString().trim()
        param.cellPhone = viewBinding.tvPhone.text.toString().trim()
        param.eventTitle = viewBinding.etTitle.text.toString().trim()
        param.eventTypeCode = typeId
        param.userType = userTypeId
        param.eventCityCode = areaId
        param.eventRealmCode = realmId

        // Success shows a toast and closes the screen. An error shows the server message (or an
        // empty string when it is null) and hides loading.
        viewModel.addQuestion(param).observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    showMessage("留言成功")
                    finish()
                }
                is RequestResult.Error -> {
                    showMessage(result.message ?: "")
                }
            }
        }
    }

    /**
     * Every upload or submit outcome that keeps the user on this screen passes through here, which
     * is what hides the loading dialog.
     */
    private fun showMessage(msg: String) {
        ToastUtils2.show(msg)
        hideLoading()
    }

    /**
     * An empty map means nothing was ever typed or picked, which is reported as the first field.
     * Otherwise a missing or false key fails, checked from department to ID number and stopping at
     * the first gap.
     */
    private fun validateForm(): Boolean {
        if (fieldFilled.isEmpty()) {
            showMessage("请选择受理单位")
            return false
        } else if (fieldFilled[unitKey] != true) {
            showMessage("请选择受理单位")
            return false
        } else if (fieldFilled[typeKey] != true) {
            showMessage("请选择留言类型")
            return false
        } else if (fieldFilled[fieldKey] != true) {
            showMessage("请选择留言领域")
            return false
        } else if (fieldFilled[countyKey] != true) {
            showMessage("请选择所在区县")
            return false
        } else if (fieldFilled[userKey] != true) {
            showMessage("请选择用户类型")
            return false
        } else if (fieldFilled[titleKey] != true) {
            showMessage("请输入标题")
            return false
        } else if (fieldFilled[contentKey] != true) {
            showMessage("请输入内容")
            return false
        } else if (fieldFilled[addressKey] != true) {
            showMessage("请选择地址")
            return false
        } else if (fieldFilled[nameKey] != true) {
            showMessage("请输入真实姓名")
            return false
        } else if (fieldFilled[identityKey] != true) {
            showMessage("请输入身份证号")
            return false
        }
        return true
    }

    /**
     * Derives the mode from the current list. A non-empty list starts as image and switches to
     * video at the first MIME type beginning with "video", stopping the scan. For example,
     * [image/jpeg, video/mp4] gives ofVideo with max 1, [image/png] gives ofImage with max 5, and
     * an empty list gives ofAll.
     */
    private fun refreshAttachments() {
        if (mediaList.isNotEmpty()) {
            mediaType = PictureMimeType.ofImage()
            run scope@{
                mediaList.forEach { localMedia ->
                    localMedia.mimeType?.run {
                        if (startsWith("video")) {
                            mediaType = PictureMimeType.ofVideo()
                            return@scope
                        }
                    }
                }
            }
        } else {
            mediaType = PictureMimeType.ofAll()
        }
        refreshRefillState()
        clearEditFocus()
        attachAdapter.setMediaType(mediaType)
        attachAdapter.setMaxSelectNum(if (mediaType == PictureMimeType.ofVideo()) 1 else 5)
        // The blank LocalMedia is appended after the scan, and the adapter receives it as its last
        // item.
        mediaList.add(LocalMedia())
        attachAdapter.setList(mediaList)
    }

    /**
     * The refill button is enabled at full opacity when any field is filled, and disabled at 0.4
     * opacity otherwise.
     */
    private fun refreshRefillState() {
        val recoverButton = viewBinding.btnRefill
        if (hasAnyFieldFilled()) {
            recoverButton.alpha = 1f
            recoverButton.isEnabled = true
        } else {
            recoverButton.alpha = 0.4f
            recoverButton.isEnabled = false
        }
    }

    /**
     * Holds at most ten keys, one per watcher. A key is absent until its input first changes, and
     * validateForm treats absent as unfilled.
     */
    private val fieldFilled: MutableMap<String, Boolean> = HashMap(10)

    private fun hasAnyFieldFilled(): Boolean {
        return fieldFilled.values.any { it }
    }

    /**
     * Clearing each input fires its watcher, which writes false for its key and refreshes the
     * refill button, so the button ends disabled; the map is cleared last. mediaList is emptied
     * before refreshAttachments, so the mode returns to ofAll with only the blank entry.
     */
    private fun reset() {
        mediaList.clear()
        refreshAttachments()
        deptId = ""
        typeId = ""
        realmId = ""
        areaId = ""
        userTypeId = ""
        viewBinding.tvAcceptUnit.text = ""
        viewBinding.tvMessageType.text = ""
        viewBinding.tvMessageField.text = ""
        viewBinding.tvDistrictCounty.text = ""
        viewBinding.tvUserType.text = ""
        viewBinding.etTitle.setText("")
        viewBinding.etContent.setText("")
        viewBinding.etName.setText("")
        viewBinding.etIdentityNumber.setText("")
        viewBinding.etAddress.setText("")
        fieldFilled.clear()
    }

    /**
     * The listener clears edit focus and, when the adapter holds exactly one item, resets the mode
     * to ofAll with a limit of 5. The grid has 3 columns with 4 dp spacing.
     */
    private fun setupAttachList() {
        attachAdapter = SelectedPictureAdapter().apply {
            setListener {
                clearEditFocus()
                val oldSize = attachAdapter.data.size
                if (oldSize == 1) {
                    mediaType = PictureMimeType.ofAll()
                    attachAdapter.setMediaType(mediaType)
                    attachAdapter.setMaxSelectNum(if (mediaType == PictureMimeType.ofVideo()) 1 else 5)
                }
            }
        }
        viewBinding.recyclerAttach.apply {
            layoutManager = GridLayoutManager(this@GyQmpQuestionSubmitActivity, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3, SizeUtils.dp2px(4f), false
                )
            )
            adapter = attachAdapter
        }
    }

    /**
     * Clears focus from the four free-text inputs. etAddress is not included.
     */
    private fun clearEditFocus() {
        viewBinding.etContent.clearFocus()
        viewBinding.etIdentityNumber.clearFocus()
        viewBinding.etName.clearFocus()
        viewBinding.etTitle.clearFocus()
    }

    private fun setupTitleBar() {
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) {
            finish()
        }
        titleBar.setTitle(R.string.gyqmp_reflect_issue)
        titleDivider.visibility = View.GONE
    }

    /**
     * Sets the department name, which the unit watcher marks as filled, stores its id for
     * eventDeptCode and hides the picker overlay.
     */
    fun setDeptPickerData(selectDeptName: String, selectDeptId: String) {
        viewBinding.tvAcceptUnit.text = selectDeptName
        deptId = selectDeptId
        viewBinding.rlPickerViewContainer.visibility = View.GONE
    }

    /**
     * Created once and reused. It cannot be cancelled by touch or back, so it stays until
     * hideLoading hides it or onDestroy dismisses it.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog2(this)
            loadingDialog?.setMessage("正在上传中")
            loadingDialog?.setStyle(0)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
        }
        loadingDialog?.let {
            it.show()
            it.startLoading()
        }
    }

    private fun hideLoading() {
        // Hides rather than dismisses, so the same instance can be shown again on the next submit.
        loadingDialog?.takeIf { it.isShowing }?.hide()
    }

    /**
     * Dismissed and released before super.onDestroy runs.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    /**
     * Until locationGranted is set, each call shows the confirmation dialog. Its callback sets the
     * flag and re-enters this method, which then starts locating.
     */
    private fun checkLocationPermission() {
        if (locationGranted) {
            startLocation()
        } else {
            ConfirmDialog(this) {
                locationGranted = true
                checkLocationPermission()
            }.apply {
                // The dialog is the screen width minus SizeUtils.dp2px(40f).
                val showWidth = (DensityUtils.getScreenWidth(this@GyQmpQuestionSubmitActivity) - SizeUtils.dp2px(
                    40f
                )).toInt()
                // For example, with a 1080 px screen width and 40 dp converting to 120 px, the
                // dialog is 960 px wide.
                setWidth(showWidth)
                show()
            }
        }
    }

    /**
     * True from startLocation until a non-null address arrives. onResume uses it to decide whether
     * to retry.
     */
    private var locating = false

    private fun startLocation() {
        locating = true
        // onNoPermission has two stages, guarded by permissionRequested. onLocationResult ignores
        // null addresses, so locating stays true and a later resume retries.
        LocationHelper.getInstance().startLocation(this, object : LocationHelper.LocationCallback {
            override fun onNoPermission() {
                if (permissionRequested) {
                    //已申请过权限仍无定位权限时，提示用户去设置中开启。
                    permissionDialog = GyQmpWarmDialog(this@GyQmpQuestionSubmitActivity).also {
                        val textColorRes = R.color.gyqmp_main_title_color
                        it.setColors(
                            textColorRes, textColorRes, R.color.black, R.color.theme_black
                        )
                        it.setContent(
                            "", getString(R.string.gyqmp_submit_permissions),
                            getString(R.string.gyqmp_setting), getString(R.string.gyqmp_cancel)
                        )
                        it.setCanceledOnTouchOutside(false)
                        it.setCancelable(false)
                        // Confirm opens this app's system details page, built from packageName.
                        // Cancel only closes the dialog.
                        it.setDialogListener(object : WarmDialogListener {
                            override fun confirm() {
                                it.dismiss()
                                startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", packageName, null)
                                    )
                                )
                            }

                            override fun cancel() {
                                it.dismiss()
                            }

                        })
                        it.show()
                    }
                } else {
                    // The flag is set before asking, so any later missing-permission callback goes
                    // to the settings dialog. The tip dialog stays up during the system request.
                    // RxPermissions emits granted only when both permissions are granted, and a
                    // grant restarts startLocation.
                    permissionRequested = true
                    val permissionDialog =
                        LocationPermissionDialog(
                            this@GyQmpQuestionSubmitActivity,
                            getString(R.string.gyqmp_permission_location_tips)
                        )
                    permissionDialog.show()
                    RxPermissions(this@GyQmpQuestionSubmitActivity)
                        .request(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ).observeOn(AndroidSchedulers.mainThread()).subscribe { granted ->
                            permissionDialog.dismiss()
                            if (granted) {
                                startLocation()
                            }
                        }
                }
            }

            // Fills the default address and ends locating only when the address is non-null.
            override fun onLocationResult(address: Address?) {
                if (address != null) {
                    fillDefaultAddress()
                    locating = false
                }
            }
        })
    }

    /**
     * Builds addressText by joining province, city, sub-locality and street with no separators, so
     * parts "A", "B", "C", "D" give "ABCD". It is written into the field only when the field is
     * blank, and is otherwise kept for the focus and click fill.
     */
    private fun fillDefaultAddress() {
        LocationHelper.getInstance().getAddress()?.let {
            val province = LocationHelper.getInstance().getProvince()
            val city = LocationHelper.getInstance().getCity()
            val sub = LocationHelper.getInstance().getSubLocality()
            val street = LocationHelper.getInstance().getStreet()
            addressText = String.format("%s%s%s%s", province, city, sub, street)
            if (TextUtils.isEmpty(viewBinding.etAddress.text.toString().trim())) {
                viewBinding.etAddress.setText(addressText)
            }
        }
    }
}
