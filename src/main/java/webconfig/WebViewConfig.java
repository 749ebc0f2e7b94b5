/*
 * Holds a page's long-press settings, built once through Builder. They cover whether long press is
 * on, whether the save and share rows appear, and which handler opens an address. Any value left
 * unset stays false or null.
 */
package webconfig;

/** How a web page answers a long press: whether it does, and which of save, share and open it offers. */
public class WebViewConfig {

    /** Opens an address that a long-pressed item holds. */
    public interface UrlHandler {
        /**
         * Receives the extra string of the long-pressed item, as the open row passes it.
         */
        void handle(String url);
    }

    public static class LongPressOption {
        private boolean enabled;
        private boolean showSave;
        private boolean showShare;
        private UrlHandler urlHandler;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isShowSave() {
            return showSave;
        }

        public boolean isShowShare() {
            return showShare;
        }

        public UrlHandler getUrlHandler() {
            return urlHandler;
        }
    }

    private final LongPressOption longPressOption;

    private WebViewConfig(LongPressOption option) {
        this.longPressOption = option;
    }

    public LongPressOption getLongPressOption() {
        return longPressOption;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * build() hands this same object to the config, so setter calls made after build() still
         * change the built config.
         */
        private final LongPressOption option = new LongPressOption();

        public Builder setLongPressEnabled(boolean enabled) {
            option.enabled = enabled;
            return this;
        }

        public Builder setShowSave(boolean showSave) {
            option.showSave = showSave;
            return this;
        }

        public Builder setShowShare(boolean showShare) {
            option.showShare = showShare;
            return this;
        }

        public Builder setUrlHandler(UrlHandler urlHandler) {
            option.urlHandler = urlHandler;
            return this;
        }

        public WebViewConfig build() {
            return new WebViewConfig(option);
        }
    }
}
