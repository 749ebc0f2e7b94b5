package com.dravator.basic.news.live;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A live opened under /news/ljLiveDetail: the same screen and extras as LiveActivity, whose bindings and
 * injector serve it too.
 */
@Route(path = "/news/ljLiveDetail")
public class LjLiveActivity extends LiveActivity {
}
