/*
 * Hosts one SubscribeNewsFragment inside a frame layout, with its arguments chosen from the routed
 * type. onCreateView inflates and binds the view, then loadData runs ARouter injection to set type
 * and attaches the child. onDestroyView releases the bindings. When the fragment stops being
 * visible and AppStateUtils is not active, audio playback pauses.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import audioplayer.AudioPlayerManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseFragment2
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import state.AppStateUtils

@Route(path = "/subscribe/subscribeFragment")
class SubscribeFragment : BaseFragment2() {
    private lateinit var unbinder: Unbinder

    @BindView(R2.id.news_frameLayout)
    lateinit var news_frameLayout: FrameLayout

    private lateinit var newsFragment: SubscribeNewsFragment

    /**
     * Set by ARouter injection from the "type" argument, and stays 0 when the argument is absent.
     */
    @Autowired
    @JvmField
    var type = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_subscribe, container, false)
        unbinder = ButterKnife.bind(this, view)
        loadData()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    fun loadData() {
        // Injection happens here rather than earlier, so type keeps its default 0 until
        // onCreateView calls this.
        ARouter.getInstance().inject(this)
        loadNewsFragment()
    }

    // 初始化 栏目fragment
    fun loadNewsFragment() {
        newsFragment=  SubscribeNewsFragment.getNewInstance(type, "", type+1, true, "","", "")
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Only types 0 and 1 attach the child. Any other type commits an empty transaction and
        // leaves the frame empty.
        when (type) {
            0 -> transaction.replace(
                R.id.news_frameLayout,
                newsFragment
            )
            1 -> transaction.replace(
                R.id.news_frameLayout,
                newsFragment
            )
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of losing it on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!userVisibleHint && !AppStateUtils.isActive()) {
            AudioPlayerManager.pause()
        }
    }
}
