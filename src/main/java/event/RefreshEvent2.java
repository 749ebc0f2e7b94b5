package event;

import com.dravator.basic.dao.model.events.Event;

/**
 * Posted on the broadcast bus when a manuscript was changed (signed, reviewed, transferred), so
 * that the open manuscript lists reload.
 */
public class RefreshEvent2 extends Event {
}
