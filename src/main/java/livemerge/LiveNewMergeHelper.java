package livemerge;

import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.me.fragment.LiveNewAppointmentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the on-air, preview, playback and recommended lives of one merged load into the appointment list, in
 * that order. A null merge shows the empty state.
 */
public final class LiveNewMergeHelper {
    private LiveNewMergeHelper() {
    }

    public static void mergeLive(LiveNewAppointmentFragment fragment, NewsLiveMergeData2 data) {
        List<LiveNewBean> list = new ArrayList<>();
        boolean noMore = true;
        if (data != null) {
            for (NewsContentResult2 part : new NewsContentResult2[]{data.getLiveOnListResult(), data.getLivePreviewListResult(), data.getLivePlaybackResult(), data.getLiveRecommendResult()}) {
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
