package channel;

/** A service tag in a channel header: its icon and its name. */
public class ChannelTag {
    private final int iconRes;
    private final String name;

    public ChannelTag(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
