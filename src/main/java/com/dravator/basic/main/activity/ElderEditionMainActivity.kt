/*
 * Shows a two-column grid of service entries whose labels come from a string-array resource, and
 * opens a channel, web page or mall page depending on which label is tapped. The base recycler
 * activity gets its layout manager, item spacing and adapter from the create overrides. initData
 * fills the adapter with the plain label strings, and initWidget wires the button that leaves this
 * edition and the search bar. onItemClick matches the tapped label against string resources. Back
 * has to be pressed twice within 3000 ms to close the audio player and finish.
 */
package com.dravator.basic.main.activity

import router.RouterHelper
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ElderEditionAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import click.guard.SpUtils
import click.guard.ToastUtils2
import o2o.O2ONavigator
import audioplayer.AudioPlayerManager

@Route(path = "/main/ElderEditionMainActivity")
class ElderEditionMainActivity :
    BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    /**
     * Uptime of the back press that last showed the exit toast. At 0, a first press normally lands
     * in the toast branch.
     */
    var lastBackPressTime: Long = 0L

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The span count of 2 must stay equal to the one in createLayoutManager. The 14 dp gap is
        // converted to pixels for the current screen density.
        return GridSpacingItemDecoration(2, DeviceUtils.dpToPx(this, 14f).toInt(), false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ElderEditionAdapter(context)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // 使用resources.getStringArray() 获取名称列表数组
        val arrayNames = resources.getStringArray(R.array.older_column_name_list)
        // The items are the raw label strings. onItemClick compares them with specific string
        // resources, so an array entry that matches none of those resources opens nothing.
        val homeChannelList = arrayNames.toList()
        adapter.setList(homeChannelList)

    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

        binding!!.btEnter.setOnClickListener {
            // Stores false under KEY_AGING_VERSION in preferences before leaving this screen for
            // the main route.
            SpUtils.putBoolean(this, "KEY_AGING_VERSION", false)
            // CLEAR_TOP with SINGLE_TOP brings an existing main activity forward instead of
            // stacking a new one. finish() then removes this screen.
            RouterHelper.getInstance().build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
            finish()
        }
        binding!!.ivSearchBar.setOnClickListener {
            // toolType "news" is the value the search screen uses to key its saved history.
            RouterHelper.getInstance().build("/main/searchActivity")
                .withString("toolType", AppTheme.ToolType.news.name)
                .navigation()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)

        // adapter.getItem returns the label string, which is compared by equality against each
        // resolved resource in turn.
        var item = adapter.getItem(position)
        if (item == getString(R.string.watch_the_news)) {
            AppNavigator.openChannelByAlias(this,"zhengqing")
        }else if (item == getString(R.string.cloud_radio)) {
            // The radio and TV entries build the same rft channel and differ only in name and
            // rftType (4 here, 3 for TV).
            var channelBean = ChannelBean().apply {
                name = getString(R.string.cloud_radio)
                channelType = 1
                sourceType = "rft"
                this.rftType = 4
            }
            AppNavigator.openChannel(context, channelBean)
        }else if (item == getString(R.string.cloud_payment)) {
            AppNavigator.openWebPage(this,"https://pay.example/index.html#/pages/pay_system/pay_index")

        }else if (item == getString(R.string.watch_tv)) {

            var channelBean = ChannelBean().apply {
                name = getString(R.string.watch_tv)
                channelType = 1
                sourceType = "rft"
                this.rftType = 3
            }
            AppNavigator.openChannel(context, channelBean)
        } else if (item == getString(R.string.cloud_reservation)) {
            O2ONavigator.openUrl(
                context,
                "https://venues.example/statics/cloud-venues-h5/index.html#/?lesseeCode=shsj&app=application-o2o"
            )
        } else if (item == getString(R.string.integral_mall)) {
            AppNavigator.openIntegralMall(this)
        }
    }

    /**
     * Nothing is preloaded: the grid is built from local resources, and isLocalData below reports
     * true.
     */
    override fun onPreload() {

    }

    override fun isLocalData(): Boolean {
        return true
    }

    override fun onBackPressed() {
        val currentTime = SystemClock.uptimeMillis()
        // Example: a press at 10,000 ms shows the toast and is stored. A press at 12,500 gives
        // 2,500 < 3000 and exits. A press at 13,500 instead gives 3,500, so the toast shows again
        // and the stored time moves to 13,500.
        if (currentTime - lastBackPressTime < 3000) {
            // The list player is closed before the manager is released. The ?. skips the close
            // when no list player exists.
            val autoPlayer = AudioPlayerManager.getInstance().getListPlayer()
            autoPlayer?.closePlayer()
            AudioPlayerManager.release()
            finish()
        } else {
            lastBackPressTime = currentTime
            ToastUtils2.show(R.string.main_string_exit)
        }
    }

}
