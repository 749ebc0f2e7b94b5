package audio;

/** Clicks on the list audio player's controls. */
public interface PlayerClickListener {
    void onClose();

    void onPlayClick();

    void onPauseClick();

    void onPlayerClick();

    default void onNextClick() {
    }

    default void onPrevClick() {
    }

    default void onTitleClick() {
    }
}
