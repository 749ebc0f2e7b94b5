package com.dravator.basic.core.js

import com.blankj.utilcode.util.ClipboardUtils
import dialog.CommonDialog

class CopyDialogListener(private val text: String) : CommonDialog.DialogClickListener {

    override fun onContentInput(s: String?) {

    }

    /**
     * Only confirm does anything: it passes the text given at construction to ClipboardUtils.copyText. Input and
     * cancel are no-ops.
     */
    override fun onConfirmClick() {
        ClipboardUtils.copyText(text);
    }

    override fun onCancelClick() {

    }

}
