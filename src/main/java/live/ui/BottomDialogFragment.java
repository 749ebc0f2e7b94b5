package live.ui;

/** The live room's viewer panel, for the live and live type that the room hands in. */
public class BottomDialogFragment extends LivePanelDialogFragment {

    private String liveId;
    private int liveType;

    public void setLiveInfo(String liveId, int liveType) {
        this.liveId = liveId;
        this.liveType = liveType;
    }

    @Override
    protected String panelText() {
        return "直播 " + liveId;
    }
}
