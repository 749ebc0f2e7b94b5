/*
 * Callback that hands over a chosen start and end time together with the clicked start and end
 * minutes.
 */
package callback;

public interface TimeRangeCallback {
  void onTimeRange(long startTime, long endTime, long clickStartMinutes, long clickEndMinutes);
}
