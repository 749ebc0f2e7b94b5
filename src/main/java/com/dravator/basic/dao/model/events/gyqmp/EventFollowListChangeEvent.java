/*
 * An empty class with no fields, methods or constructor.
 */
package com.dravator.basic.dao.model.events.gyqmp;

public class EventFollowListChangeEvent {


}
