package com.dravator.basic.core.js

import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean
import u7.a_2

/**
 * This binds a_2 to XhJsSendMailBean and adds no members of its own.
 */
class SendMailCallback : a_2<XhJsSendMailBean>()
