package com.dravator.basic.core.js

import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean
import com.google.gson.reflect.TypeToken

/**
 * This binds TypeToken to XhJsSendMailBean and adds no members of its own.
 */
class SendMailCallback : TypeToken<XhJsSendMailBean>()
