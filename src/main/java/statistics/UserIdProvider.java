package statistics;

/** Gives StatisticsManager the id of the user whom events are counted for. */
public interface UserIdProvider {
    String getUserId();
}
