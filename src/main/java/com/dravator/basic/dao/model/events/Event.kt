package com.dravator.basic.dao.model.events

/**
 * Base of the events that BroadcastEventBus carries.
 */
open class Event
