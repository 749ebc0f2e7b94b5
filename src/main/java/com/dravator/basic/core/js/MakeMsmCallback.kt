package com.dravator.basic.core.js

import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean
import u7.a_2

/**
 * This binds a_2 to XhJsMakeMsmBean and adds no members of its own.
 */
class MakeMsmCallback : a_2<XhJsMakeMsmBean>()
