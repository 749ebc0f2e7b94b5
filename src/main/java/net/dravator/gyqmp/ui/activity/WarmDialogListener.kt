package net.dravator.gyqmp.ui.activity

/**
 * The two buttons of a GyQmpWarmDialog.
 */
interface WarmDialogListener {
    fun confirm()
    fun cancel()
}
