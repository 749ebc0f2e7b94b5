package livemerge;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.me.fragment.LiveAppointmentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the on-air, preview and playback lives of one merged load into the appointment list, in
 * that order. A null merge shows the empty state.
 */
public final class LiveMergeHelper {
    private LiveMergeHelper() {
    }

    public static void mergeLive(LiveAppointmentFragment fragment, NewsLiveMergeData data) {
        List<NewsItemBean> list = new ArrayList<>();
        boolean noMore = true;
        if (data != null) {
            for (NewsContentResult part : new NewsContentResult[]{data.getLiveOnListResult(), data.getLivePreviewListResult(), data.getLivePlaybackResult()}) {
                if (part != null && part.getList() != null) {
                    list.addAll(part.getList());
                    noMore &= part.noMoreData();
                }
            }
        }
        fragment.noMoreData(noMore);
        fragment.applyResult(list);
        fragment.updateEmptyState();
    }
}
