/*
 * Shows a two-column grid of column names taken from a string array resource and opens a channel
 * by fixed alias when one of them is tapped. The overrides supply the grid's layout manager,
 * spacing and adapter. initData fills the adapter and stores WORD_SIZE 4 in preferences, and
 * initWidget wires the enter and search buttons. Leaving through the enter button writes WORD_SIZE
 * 2, clears KEY_AGING_VERSION and returns to the main route. A quick double back press instead
 * stops audio playback and finishes.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ElderCoverAdapter
import router.RouterHelper
import click.guard.SpUtils
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import audioplayer.AudioPlayerManager

@Route(path = "/main/JYQHElderEditionMainActivity")
class JYQHElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {
    override fun isFullScreen(): Boolean = true

    override fun onPreload() {}

    /**
     * The span count of 2 here has to match the span count of the GridLayoutManager, or spacing is
     * worked out for the wrong number of columns; 14dp is converted to pixels for the current
     * screen density.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration = GridSpacingItemDecoration(
        2, DeviceUtils.dpToPx(this, 14F).toInt(), false)

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ElderCoverAdapter(context)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // The adapter items are the plain strings of this array, and onItemClick compares them
        // with the qh_* strings, so an entry that differs from those resources shows in the grid
        // but opens nothing.
        val array = resources.getStringArray(R.array.jyqh_older_column_name_list)
        val data = array.toList()
        adapter.setList(data)
        // goToMainAndExit writes 2 back under the same key when the user leaves through the enter
        // button.
        SpUtils.putInt(this, "WORD_SIZE", 4)
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The base class holds viewBinding under a general type, so it is cast to this screen's
        // binding to reach its views.
        val binding = viewBinding as ActivityElderEditionMainBinding
        binding.btEnter.setOnClickListener { v -> onBackClickListener(v) }
        binding.ivSearchBar.setOnClickListener { v -> onSearchClickListener(v) }
        binding.ivJyqhBg.visibility = View.VISIBLE
    }

    /**
     * Uptime of the last back press that showed the exit toast. It starts at 0, so the first press
     * is compared against time zero.
     */
    @JvmField
    var lastBackPressTime = 0L

    // A second back press within 3 seconds stops the audio player and exits.
    override fun onBackPressed() {
        // Uptime does not move when the wall clock is changed. Example: a press at 10000 ms stores
        // 10000; a press at 12500 gives 2500, which is under 3000, so the app exits; a press at
        // 13500 gives 3500, so the toast shows again and the window restarts.
        val now = SystemClock.uptimeMillis()
        if (now - lastBackPressTime < 3000) {
            // The safe call skips closing when there is no list player, and
            // AudioPlayerManager.exit still runs before finish.
            AudioPlayerManager.getInstance().getListAudioPlayer()?.closePlayer()
            AudioPlayerManager.exit()
            finish()
        } else {
            lastBackPressTime = now
            ToastUtils2.showRes(R.string.main_string_exit)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The branches are checked in order against the tapped string. An item that matches none
        // of them gets only the base class handling.
        when {
            adapter.getItem(position) == getString(R.string.qh_news) -> {
                AppNavigator.openChannelByAlias(this, "tuijian")
            }
            adapter.getItem(position) == getString(R.string.qh_live) -> {
                AppNavigator.openChannelByAlias(this, "zhibo")
            }
            adapter.getItem(position) == getString(R.string.qh_video) -> {
                AppNavigator.openChannelByAlias(this, "shipin")
            }
            adapter.getItem(position) == getString(R.string.qh_picture) -> {
                AppNavigator.openChannelByAlias(this, "tupian")
            }
            adapter.getItem(position) == getString(R.string.qh_media) -> {
                AppNavigator.openChannelByAlias(this, "dingyuehao")
            }
            adapter.getItem(position) == getString(R.string.qh_paipai) -> {
                AppNavigator.openChannelByAlias(this, "wmssp")
            }
        }
    }

    private fun onSearchClickListener(v: View) {
        openSearch(v)
    }

    private fun onBackClickListener(v: View) {
        goToMainAndExit(v)
    }

    /**
     * Both preferences are written before navigating. CLEAR_TOP together with SINGLE_TOP reuses an
     * existing main activity and removes the activities above it, and finish then closes this
     * screen in case it was not among them.
     */
    private fun goToMainAndExit(v: View) {
        SpUtils.putInt(context, "WORD_SIZE", 2)
        SpUtils.putBoolean(context, "KEY_AGING_VERSION", false)

        //跳转到首页
        RouterHelper.getInstance().build("/main/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(context)
        finish()
    }

    /**
     * Opens search with the news tool type, passed by its enum name under toolType.
     */
    private fun openSearch(v: View) {
        RouterHelper.getInstance().build("/main/searchActivity")
            .withString("toolType", AppTheme.ToolType.news.name)
            .navigation()
    }
}
