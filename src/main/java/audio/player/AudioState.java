/*
 * Integer codes for the player states that AudioPlayer stores and compares; each value is
 * distinct.
 */
package audio.player;

public class AudioState
{
  public static final int STATE_IDLE = 1;
  public static final int STATE_PLAYING = 16;
  public static final int STATE_PAUSED = 256;
  public static final int STATE_STOPPED = 4096;
  public static final int STATE_RESUME = 65536;
}
