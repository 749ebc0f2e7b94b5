package event;

import com.dravator.basic.dao.model.events.Event;

/**
 * Posted on BroadcastEventBus when a punch-the-clock task has been done in full: the completed
 * list reloads, and the task page lowers its count of pending tasks.
 */
public class TaskCompletedEvent extends Event {
}
