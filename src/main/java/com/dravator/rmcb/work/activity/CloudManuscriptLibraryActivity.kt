package com.dravator.rmcb.work.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The cloud manuscript library of a channel: the same list as the central library.
 */
@Route(path = "/work/activity/CloudManuscriptLibraryActivity")
class CloudManuscriptLibraryActivity : CentralManuscriptLibraryActivity()
