/*
 * Hosts the exam list screen. It reads the "type" route value, titles the header from it, and
 * places the ExaminationListFragment built through ARouter into fl_content. The header is shifted
 * below the status bar in onCreate. A night-mode event rebuilds the whole activity.
 */
package com.dravator.basic.me.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import presenter.BasePresenter
import com.dravator.basic.dao.model.events.NightModeEvent
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import click.guard.DensityUtil2
import click.guard.DeviceInfoUtils

@Route(path = "/me/activity/ExaminationListActivity")
class ExaminationListActivity : BaseActivity<BasePresenter<*>>() {

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R2.id.iv_back)
    lateinit var ivBack: View

    @BindView(R2.id.cl_head)
    lateinit var cl_head: View

    @JvmField
    @Autowired(name = "type")
    var examType: Int = 0
    /**
     * Types 1 to 5 each have their own title. Any other value, including the default 0, leaves the
     * title empty.
     */
    fun getTitleForType() = when(examType) {
        1 -> "固定答题"
        2 -> "随机答题"
        3 -> "闯关答题"
        4 -> "专项答题"
        5 -> "答题记录"
        else -> "" // Default case
    }

    override fun getContentView(): Int {
        return R.layout.activity_list_examination
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceInfoUtils.initStatusBar(this)
        // Push the header below the status bar
        val params = cl_head.layoutParams as LinearLayout.LayoutParams
        params.topMargin += DensityUtil2.getStatusBarHeight(this)
        cl_head.layoutParams = params
        // The title reads examType as it stands after super.onCreate returns.
        tvTitle.text = getTitleForType()
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        // examType and the intent's "specialId" are forwarded to the fragment. specialId is null
        // when absent, and the cast fails if the route yields anything but a Fragment.
        val answer = ARouter.getInstance().build("/me/activity/ExaminationListFragment")
            .withInt("type",examType)
            .withString("specialId", intent.getStringExtra("specialId"))
            .navigation() as Fragment

        switchFragment(R.id.fl_content, answer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun changeNightMode(event: NightModeEvent){
        // recreate rebuilds the activity so its views are inflated again under the new mode.
        recreate()
    }
    @OnClick(R2.id.iv_back)
    fun click(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
        }
    }

}
