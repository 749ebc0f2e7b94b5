package dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dravator.rmcb.R

/**
 * The workbench's "create" menu: article, atlas, video and audio, reported as 1 to 4 to the
 * listener. attachTo places the menu just below the given view.
 */
class CreateMenuDialog(activity: Activity) : Dialog(activity) {

    private var onItemSelected: ((Int) -> Unit)? = null

    init {
        setContentView(R.layout.rmcb_dialog_create_menu)
        listOf(R.id.tv_create_article, R.id.tv_create_atlas, R.id.tv_create_video, R.id.tv_create_audio)
            .forEachIndexed { i, id ->
                findViewById<TextView>(id).setOnClickListener { onItemSelected?.invoke(i + 1) }
            }
    }

    fun setOnItemSelected(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    fun attachTo(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        window?.let {
            it.setGravity(Gravity.TOP or Gravity.START)
            val params = it.attributes
            params.x = location[0]
            params.y = location[1] + anchor.height
            it.attributes = params
        }
    }
}
