/*
 * Mutable playback record holding name, URL, order, count, progress, status and start, end and
 * duration times; it is Comparable, so each implementation decides the sort order.
 */
package app.media.playback;

public interface PlaybackItem extends Comparable<PlaybackItem>{
    
    void setCount(int count);
    int getCount();
    void setName(String name);
    String getName();
    void setOrder(int order);
    int getOrder();
    void setUrl(String url);
    String getUrl();
    void setProgress(int progress);
    int getProgress();
    void setStartTime(long startTime);
    long getStartTime();
    void setDuration(long duration);
    long getDuration();
    void setEndTime(long endTime);
    long getEndTime();
    void setStatus(int status);
    int getStatus();
}
