/*
 * Runs a report form. The user checks reason items, types a reason and may attach up to three
 * images, and the report is sent through the presenter. initData injects the intent fields, then
 * sets up the title bar, both grids and the text watcher, in that order. The confirm button is
 * enabled while any input is present, and it is rechecked after text edits, reason taps and picker
 * results. Submitting needs a logged-in user, otherwise the login screen opens. The button stays
 * disabled while the request runs, is enabled again on error, and the activity closes on success.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseItemAdapter
import adapter.PicAdapter
import adapter.ReasonAdapter
import router.RouterHelper
import butterknife.BindView
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.params.allive.ALAddInformParams
import com.dravator.basic.dao.presenter.allive.ALLiveReportPresenter
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import auth.UserSession
import entity.ReasonItem

@Route(path = "/main/LiveReportActivity")
open class LiveReportActivity : BaseActivity<ALLiveReportPresenter?>(), ALLiveReportWrapper.View {
    @JvmField
    @BindView(R2.id.tv_num)
    var tvNum: TextView? = null

    @JvmField
    @BindView(R2.id.et_reason)
    var etReason: EditText? = null

    @JvmField
    @BindView(R2.id.ic_back_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.title_tv)
    var titleTv: TextView? = null

    @JvmField
    @BindView(R2.id.submit_tv)
    var rightTv: TextView? = null

    @JvmField
    @BindView(R2.id.rl_reason)
    var rlReason: RecyclerView? = null

    @JvmField
    @BindView(R2.id.rl_pics)
    var rlPics: RecyclerView? = null
    /**
     * Both adapters are set in initRecyclerViews. updateSubmitButton reads reasonAdapter, so it
     * must not run before that method.
     */
    lateinit var reasonAdapter: ReasonAdapter
    lateinit var picAdapter: PicAdapter

    /**
     * The fields below are filled by the injection in initData. If there is no contentType extra
     * it stays 0, which mapReportType turns into type 1.
     */
    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var mediaId: String? = null

    @JvmField
    @Autowired
    var contentId: String? = null

    @JvmField
    @Autowired
    var contentType = 0

    /**
     * The current image selection. It is passed to the picker to preselect items and to the
     * preview screen, and it is replaced whole by each picker result.
     */
    @JvmField
    var selectedMedia: ArrayList<LocalMedia>? = ArrayList()

    private fun onBackClickListener(v: View) {
        finish()
    }

    private fun onSubmitClickListener(v: View) {
        // When no user id is present, the login screen opens and nothing is sent.
        if (UserSession.getInstance().hasUserId()) {
            submitReport()
        } else {
            AppNavigator.openLogin(activity)
        }
    }

    fun initTextWatcher() {
        etReason!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The counter shows the length of the whole text after every edit; typing 12
                // characters formats the string with 12.
                tvNum!!.setText(getString(R.string.report_reason_text_num, etReason!!.getText().toString().length))
                updateSubmitButton()
            }
        })
    }

    fun updateSubmitButton() {
        // The button is disabled only when all three inputs are empty: no images, an empty
        // accusation type and no text. For example, one checked reason with no text and no images
        // enables it.
        if (getSelectedPaths().size == 0 && TextUtils.isEmpty(reasonAdapter.getAccusationType())
            && TextUtils.isEmpty(etReason!!.getText().toString())) {
            rightTv!!.setEnabled(false)
            rightTv!!.setTextColor(context.getResources().getColor(R.color.color_center_bg_c0_99))
        } else {
            rightTv!!.setEnabled(true)
            rightTv!!.setTextColor(context.getResources().getColor(R.color.common_title))
        }
    }

    fun getSelectedPaths(): List<String> {
        // Each path is the compressPath of a selected item, in selection order, because the picker
        // is set to compress images.
        val paths: MutableList<String> = ArrayList()
        for (media in selectedMedia!!) {
            paths.add(media.compressPath)
        }
        return paths
    }

    fun initRecyclerViews() {
        rlReason!!.setNestedScrollingEnabled(false)
        rlReason!!.setLayoutManager(GridLayoutManager(this, 3))
        rlPics!!.setNestedScrollingEnabled(false)
        rlPics!!.setLayoutManager(GridLayoutManager(this, 3))
        val reasons = arrayOf("低俗色情", "广告", "虚假新闻", "暴力", "其他")
        val reasonList: MutableList<ReasonItem> = ArrayList()
        for (reason in reasons) {
            val item = ReasonItem()
            item.setName(reason)
            reasonList.add(item)
        }
        // The adapter gets five fixed reason names, each wrapped in a ReasonItem; the accusation
        // type sent later is read back from this adapter.
        reasonAdapter = ReasonAdapter(this, reasonList)
        rlReason!!.setAdapter(reasonAdapter)
        picAdapter = PicAdapter(this, object : PicAdapter.OnAddPicClickListener {
            override fun onAddPicClick() {
                openPictureSelector()
            }
        })
        rlPics!!.setAdapter(picAdapter)
        reasonAdapter.setOnItemClickListener(object : BaseItemAdapter.ItemClickListener<ReasonItem> {
            override fun onItemClick(position: Int, item: ReasonItem) {
                // A tap flips only the tapped item, so several reasons can be checked at once; the
                // whole list is then redrawn and the button state rechecked.
                reasonAdapter.getData()[position].setChecked(!item.isChecked())
                reasonAdapter.notifyDataSetChanged()
                updateSubmitButton()
            }
        })
        picAdapter.setOnItemClickListener(object : PicAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // A tap on any image opens a preview of the full selection, whatever the position.
                openPreviewActivity()
            }
        })
    }

    fun initTitleBar() {
        leftBtn!!.setVisibility(View.VISIBLE)
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        titleTv!!.setVisibility(View.VISIBLE)
        titleTv!!.setText(getString(R.string.al_live_report))
        rightTv!!.setVisibility(View.VISIBLE)
        // The button starts disabled and grey, the same state updateSubmitButton sets when all
        // inputs are empty.
        rightTv!!.setEnabled(false)
        rightTv!!.setText("确认")
        rightTv!!.setTextColor(context.getResources().getColor(R.color.color_center_bg_c0_99))
        leftBtn!!.setOnClickListener{ v: View -> onBackClickListener(v) }
        rightTv!!.setOnClickListener{ v: View -> onSubmitClickListener(v) }
    }

    override fun getContentView(): Int {
        return R.layout.activity_report
    }

    fun submitReport() {
        // The button is disabled so it cannot be tapped again; handleError enables it again, and
        // success closes the screen.
        rightTv!!.setEnabled(false)
        val params = ALAddInformParams()
        params.setTitle(title)
        // Content type 46 sends mediaId as the content id, and every other type sends contentId.
        // With 46, mapReportType gives type 2.
        params.setContentId(if (contentType == 46) mediaId else contentId)
        params.setType(mapReportType(contentType))
        params.setAccusationType(reasonAdapter.getAccusationType())
        params.setAccusationReason(etReason!!.getText().toString())
        val paths = getSelectedPaths()
        // The files field is set only when at least one image is selected, otherwise it is left
        // unset.
        if (paths.size > 0) {
            params.setFiles(getSelectedPaths())
        }
        // The presenter comes from setPresenter, and the non-null assertion throws if none was
        // given.
        presenter!!.postReportInfo(params)
    }

    override fun handleError(isError: Boolean, errorMsg: String?, code: Int, message: String?) {
        ToastUtils2.show(message)
        rightTv!!.setEnabled(true)
    }

    override fun handlePostReportInfo(response: CommonResponse?) {
        // A null response shows nothing, and the button stays disabled.
        if (response != null) {
            ToastUtils2.show(getString(R.string.report_success))
            finish()
        }
    }

    fun openPictureSelector() {
        // Opens the picker for images only, allowing one to three with the camera enabled and no
        // cropping. The images are compressed, with 100 as the minimum compress size, and the
        // current selection is preselected. The result comes back in onActivityResult under
        // request code 188.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(3)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .withAspectRatio(1, 1)
            .circleDimmedLayer(false)
            .compress(true)
            .synOrAsy(true)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .selectionMedia(selectedMedia)
            .previewEggs(true)
            .minimumCompressSize(100)
            .recordVideoSecond(10)
            .forResult(188)
    }

    override fun initData() {
        // Injection comes first so title and the ids are set before any submit. The recycler views
        // are set up before the text watcher, because the watcher calls updateSubmitButton, which
        // needs reasonAdapter.
        RouterHelper.getInstance().inject(this)
        initTitleBar()
        initRecyclerViews()
        initTextWatcher()
    }

    fun openPreviewActivity() {
        val intent = Intent(this, PictureExternalPreviewActivity::class.java)
        intent.putParcelableArrayListExtra("previewSelectList", selectedMedia)
        startActivity(intent)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled picker, leaves the selection as it was.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // The returned list replaces the previous selection entirely; the adapter is
                    // refreshed with it, even when it is empty.
                    val list = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                    selectedMedia = list ?: ArrayList()
                    picAdapter.setMedia(selectedMedia)
                    picAdapter.notifyDataSetChanged()
                    updateSubmitButton()
                }
            }
        }
    }

    override fun setPresenter(presenter: ALLiveReportWrapper.Presenter?) {
        // The presenter is cast to ALLiveReportPresenter, so a presenter of another type throws
        // ClassCastException.
        this.presenter = presenter as ALLiveReportPresenter?
    }

    // Maps the content type to the report type sent with the report.
    fun mapReportType(contentType: Int): Int {
        var type = 1
        // Example: contentType 9 maps to 6, 42 maps to 3, and 46 maps to 2. A value not listed,
        // such as 0, falls to 1, which replaces the initial 1 in every case.
        type = when (contentType) {
            17, 18 -> 5
            22, 23 -> 4
            46 -> 2
            7 -> 5
            8, 9, 10 -> 6
            11 -> 3
            13, 14, 15 -> 3
            41 -> 7
            42, 43 -> 3
            else -> 1
        }
        return type
    }
}
