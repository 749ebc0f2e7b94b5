package live.ui;

/** The side panel of a live room, for the live and the viewer's media account. */
public class SideDialogFragment extends LivePanelDialogFragment {

    private String liveId;
    private String mediaId;

    public void setLiveInfo(String liveId, String mediaId) {
        this.liveId = liveId;
        this.mediaId = mediaId;
    }

    @Override
    protected String panelText() {
        return "直播 " + liveId;
    }
}
