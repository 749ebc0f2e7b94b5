/*
 * Shows a bottom sheet confirming automatic sign-in. The success icon and the rounded button both
 * take the app's current theme color, and tapping the button dismisses the sheet.
 */
package net.dravator.live_train.ui.widget

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.dao.appConifg.AppThemeInstance
import app.dialog.BaseBottomDialog
import net.dravator.live_train.R
import click.guard.ColorUtils2

class AutoSignInDialog : BaseBottomDialog() {
    /** 内容 - 布局文件ID */
    override fun getContentLayoutId() = R.layout.layout_auto_sign_in

    /** 内容 - 组件初始化 */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Lets the sheet be dismissed with Back as well as by the button.
        isCancelable = true
        val ivSignInSuc: ImageView = findViewById(R.id.iv_sign_in_suc)
        val tvKnow: TextView = findViewById(R.id.tv_know)
        // One theme value tints the icon and fills the button, so both change together when the
        // theme changes.
        val themeColor = AppThemeInstance.getInstance().themeColorRes
        ivSignInSuc.setColorFilter(themeColor)

        tvKnow.setOnClickListener {
            dismiss()
        }

        // The 22dp radius is converted to pixels for the current screen density before being
        // passed on.
        tvKnow.background = ColorUtils2.createRoundRectDrawable(
            0,
            themeColor,
            themeColor,
            SizeUtils.dp2px(22f)
        )
    }

    /** 内容 - 布局背景色 */
    override fun getBackgroundColorRes(): Int = R.color.login_register_bg
}
