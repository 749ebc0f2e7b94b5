package app.statistic;

/**
 * What a tab page is counted as: the foot tab's tool type and, for a channel page, the channel's
 * name and id.
 */
public class StatisticItem {

    public final String toolType;
    public final String channelName;
    public final String channelId;

    public StatisticItem(String toolType) {
        this(toolType, null, null);
    }

    public StatisticItem(String toolType, String channelName, String channelId) {
        this.toolType = toolType;
        this.channelName = channelName;
        this.channelId = channelId;
    }

    /** The name the page is counted under: the channel's name, else the tool type. */
    public String getPageName() {
        return channelName != null ? channelName : toolType;
    }
}
