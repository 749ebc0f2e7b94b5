package net.dravator.topics.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityCreateDynamicsBinding

/**
 * Watches the text of a new post: the publish button stays light gray while the text is blank and
 * takes the theme colour once there is something to publish.
 */
class ContentTextWatcher(
    private val binding: ScActivityCreateDynamicsBinding,
    private val activity: CreateDynamicsActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val blank = binding.etContent.text.toString().trim().isEmpty()
        activity.titleBar.setRightBtnTextColor(
            if (blank) Color.GRAY else ContextCompat.getColor(activity, R.color.color_theme_blue)
        )
    }
}
