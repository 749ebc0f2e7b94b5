/*
 * Holder like NewsLiveMergeData but typed on NewsContentResult2, with a fourth slot,
 * liveRecommendResult, for a recommended-live listing. Nothing here is parcelled or validated:
 * every field starts null and holds whatever reference its setter was given.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData2 {
    private NewsContentResult2 liveOnListResult;
    private NewsContentResult2 livePlaybackResult;
    private NewsContentResult2 livePreviewListResult;
    /**
     * Present only in this variant, so code written for the three-slot holder does not read it.
     */
    private NewsContentResult2 liveRecommendResult;

    public NewsContentResult2 getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsContentResult2 liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsContentResult2 getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsContentResult2 livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public NewsContentResult2 getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsContentResult2 livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    public NewsContentResult2 getLiveRecommendResult() {
        return liveRecommendResult;
    }

    public void setLiveRecommendResult(NewsContentResult2 liveRecommendResult) {
        this.liveRecommendResult = liveRecommendResult;
    }
}
