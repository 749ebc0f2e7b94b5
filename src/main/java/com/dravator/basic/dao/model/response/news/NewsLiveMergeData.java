/*
 * Plain holder that groups three NewsContentResult values, one for each live listing (on-air,
 * playback, preview), so a caller can carry them together. It has no Parcel support, and each
 * field stays null until its setter is called.
 */
package com.dravator.basic.dao.model.response.news;

public class NewsLiveMergeData {
    private NewsContentResult liveOnListResult;
    private NewsContentResult livePlaybackResult;
    private NewsContentResult livePreviewListResult;

    public NewsContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public void setLiveOnListResult(NewsContentResult liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public NewsContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public void setLivePlaybackResult(NewsContentResult livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public NewsContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }

    public void setLivePreviewListResult(NewsContentResult livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }
}
