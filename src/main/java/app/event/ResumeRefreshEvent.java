package app.event;

/**
 * Posted by BaseActivity when the app comes back after more than 30 seconds in the background, so
 * that subscribed screens reload their data.
 */
public class ResumeRefreshEvent {
}
