package statistics;

/** Told of each counted action on a content: its action code (StatisticsManager.ACTION_*) and id. */
public interface PraiseCallback {
    void onAction(String action, String id);
}
