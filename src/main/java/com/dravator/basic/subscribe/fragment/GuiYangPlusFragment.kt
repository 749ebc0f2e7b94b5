package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The media-accounts tab of the editions that show it without the top title bar: the same
 * recommended accounts and account news as MediaFragment, reached without a channel.
 */
@Route(path = "/subscribe/fragment/GuiYangPlusFragment")
class GuiYangPlusFragment : MediaFragment()
