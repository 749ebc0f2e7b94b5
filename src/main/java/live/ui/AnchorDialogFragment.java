package live.ui;

/** The panel that the live's own anchor sees in place of the gift panel. */
public class AnchorDialogFragment extends LivePanelDialogFragment {

    private String liveId;
    private String mediaId;
    private int liveType;

    public void setAnchorInfo(String liveId, String mediaId, int liveType) {
        this.liveId = liveId;
        this.mediaId = mediaId;
        this.liveType = liveType;
    }

    @Override
    protected String panelText() {
        return "主播 " + mediaId + " · 直播 " + liveId;
    }
}
