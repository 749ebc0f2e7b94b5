package live

import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.SlowLiveResponse
import net.dravator.live_train.ui.activity.LiveTrainDetailActivity

/**
 * View updates of the live training room for the presenter's answers.
 */
object LiveViewHelper {

    /** The heart shows whether this user has praised the live. */
    @JvmStatic
    fun handleLiveWatchNum(activity: LiveTrainDetailActivity, bean: NewsPropertiesBean) {
        activity.iv_heart?.isSelected = bean.isPraise
    }

    /** The slow-live answer carries no fields here, so the room keeps its current stream. */
    @JvmStatic
    fun handleSlowLiveRealUrl(activity: LiveTrainDetailActivity, response: SlowLiveResponse) {
    }
}
