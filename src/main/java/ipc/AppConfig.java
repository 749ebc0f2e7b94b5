package ipc;

/**
 * Build-time switches of the news feed.
 */
public final class AppConfig {

    /** Whether the first channel's feed starts with its sticky (pinned) news. */
    public static final boolean BOOLEAN_TRUE = true;

    private AppConfig() {
    }
}
