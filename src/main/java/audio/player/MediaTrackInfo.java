/*
 * Holds a media track's title, path, duration in milliseconds and two progress counters, read and
 * written through plain getters and setters. It can be filled through the setters after the
 * no-argument constructor, or through the three-argument constructor; progress and total start at
 * 0 either way.
 */
package audio.player;

public class MediaTrackInfo
{
  public String title;
  public long durationMs;
  public int progress = 0;
  public int total = 0;
  public String path;

  public MediaTrackInfo() {}

  public String getTitle()
  {
    return this.title;
  }

  public long getDurationMs()
  {
    return this.durationMs;
  }

  public int getProgress()
  {
    return this.progress;
  }

  public int getTotal()
  {
    return this.total;
  }

  public String getPath()
  {
    return this.path;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setDurationMs(long durationMs)
  {
    this.durationMs = durationMs;
  }

  public void setProgress(int progress)
  {
    this.progress = progress;
  }

  public void setTotal(int total)
  {
    this.total = total;
  }

  public void setPath(String path)
  {
    this.path = path;
  }

  public MediaTrackInfo(long durationMs, String path, String title)
  {
    this.durationMs = durationMs;
    this.path = path;
    this.title = title;
  }
}
