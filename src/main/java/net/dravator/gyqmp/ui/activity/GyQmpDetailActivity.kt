/*
 * Shows one question handed in as JSON: start() serialises the item with Gson into the intent, and
 * onCreate parses it back and fills the text views. The attachments line is hidden when there are
 * none and otherwise opens the picture browser.
 */
package net.dravator.gyqmp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravator.basic.dao.model.response.gyqmp.GyQmpEventListData
import com.dravator.politics.gy.R
import com.google.gson.Gson

/**
 * One question of the list, as the list item handed in holds it: title, text, asker and time,
 * place, state and follow count; its pictures and videos open in the picture browser.
 */
class GyQmpDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gyqmp_activity_event_detail)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // A null bean given to start() is written as JSON null and parses back to null, as does a
        // missing extra, so the screen stops here with only the back button wired.
        val bean = Gson().fromJson(intent.getStringExtra(KEY_EVENT), GyQmpEventListData::class.java) ?: return
        findViewById<TextView>(R.id.tvEventTitle).text = bean.eventTitle.orEmpty()
        findViewById<TextView>(R.id.tvEventDesc).text = bean.eventDesc.orEmpty()
        // Missing parts are dropped before joining with two spaces: a name without a time shows
        // the name alone, and neither gives an empty line.
        findViewById<TextView>(R.id.tvEventInfo).text = listOfNotNull(bean.humanName, bean.createTime).joinToString("  ")
        findViewById<TextView>(R.id.tvEventAddress).text = bean.address.orEmpty()
        findViewById<TextView>(R.id.tvEventStatus).text = bean.statusName.orEmpty()
        findViewById<TextView>(R.id.tvEventFollow).text = "${bean.followQty}人关注"
        // A null attachment list counts as empty, which hides the attachments line.
        val pictures = bean.attachList.orEmpty()
        val tvPictures = findViewById<TextView>(R.id.tvEventPictures)
        tvPictures.visibility = if (pictures.isEmpty()) View.GONE else View.VISIBLE
        tvPictures.text = "查看图片/视频（${pictures.size}）"
        tvPictures.setOnClickListener {
            // The attachments are copied into an ArrayList for the parcelable extra, and the
            // browser opens at position 0.
            startActivity(Intent(this, GyQmpPictureDetailActivity::class.java)
                .putParcelableArrayListExtra(GyQmpPictureDetailActivity.BUNDLE_KEY_PICTURES, ArrayList(pictures))
                .putExtra(GyQmpPictureDetailActivity.BUNDLE_KEY_CURRENT_POSITION, 0))
        }
    }

    companion object {
        private const val KEY_EVENT = "event"

        @JvmStatic
        fun start(context: Context, bean: GyQmpEventListData?) {
            context.startActivity(Intent(context, GyQmpDetailActivity::class.java).putExtra(KEY_EVENT, Gson().toJson(bean)))
        }
    }
}
