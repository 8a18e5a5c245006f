/*
 * Keeps an EventDetailController alive across configuration changes. The controller is bound to
 * viewModelScope, so its work is cancelled when the ViewModel is cleared. Its event and state
 * flows and its interaction entry point are exposed unchanged.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailController
import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailEvent
import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailInteraction
import com.brimelia.grossesse.screens.home.calendar.eventDetail.EventDetailState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class EventDetailViewModel(private val eventId: String): ViewModel() {
    /**
     * Created once per ViewModel for the given eventId, so showing a different event needs a new
     * ViewModel instance.
     */
    private val controller = EventDetailController(viewModelScope, eventId)

    val event: SharedFlow<EventDetailEvent> get() = controller.event
    val state: StateFlow<EventDetailState> get() = controller.state

    fun onInteraction(interaction: EventDetailInteraction) = controller.onInteraction(interaction)
}
