package audio;

/**
 * The controls of the playing audio, as the notification bar and the float player send them.
 * Each player overrides the forms it handles; the others hand on to them.
 */
public interface AudioControl {
    void close();

    void next();

    default void onPrevious() {
    }

    default void onPlayPause() {
        playPause();
    }

    default void playPause() {
    }

    default void onOpen() {
        backToApp();
    }

    default void backToApp() {
    }

    default void playOrPause() {
        onPlayPause();
    }

    default void previous() {
        onPrevious();
    }

    default void showDetail() {
        bringToFront();
    }

    default void bringToFront() {
        onOpen();
    }
}
