package com.dravator.basic.dao.model.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

// Global application events (broadcast)
object BroadcastEventBus {
    /**
     * No replay or buffer. emit suspends until all current collectors take the event, and events
     * posted with no collector are lost.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    suspend fun <T : Event> postEvent(event: T) {
        _events.emit(event)
    }

    /** Switches the open manuscript lists to the channel channelId. */
    class MineEvent(val channelId: String) : Event()
}
