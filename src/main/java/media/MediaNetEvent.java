package media;

/**
 * Posted by a player when the network changes: type 0 = switched to WIFI, so the other players
 * (tag != own play tag) drop their mobile-data notice.
 */
public class MediaNetEvent {
    public int type;
    public String tag;

    public MediaNetEvent(int type, String tag) {
        this.type = type;
        this.tag = tag;
    }
}
