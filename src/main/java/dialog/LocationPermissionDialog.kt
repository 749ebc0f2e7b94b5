package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.dravator.politics.gy.R

/**
 * Tells the user why the location permission is asked for, while the system prompt is open.
 */
class LocationPermissionDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gyqmp_dialog_location_permission)
        findViewById<TextView>(R.id.tv_location_permission_tips).text = message
    }
}
