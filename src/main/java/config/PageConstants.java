package config;

/** Page types that the page-view and comment statistics report. */
public final class PageConstants {

    /** A media-account article. */
    public static final String TYPE_MEDIA_NEWS = "mediaNews";

    /** A live-training detail screen. */
    public static final String PAGE_LIVE_DETAIL = "liveDetail";

    private PageConstants() {
    }
}
