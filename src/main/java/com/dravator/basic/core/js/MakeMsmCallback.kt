package com.dravator.basic.core.js

import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean
import com.google.gson.reflect.TypeToken

/**
 * This binds TypeToken to XhJsMakeMsmBean and adds no members of its own.
 */
class MakeMsmCallback : TypeToken<XhJsMakeMsmBean>()
