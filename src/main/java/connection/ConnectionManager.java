package connection;

/**
 * Receives the live room's system message (type 911). The app names no action for it beyond
 * handing it here, so nothing else follows from it.
 */
public class ConnectionManager {

    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public void onSystemMessage() {
    }
}
