/*
 * Builds an EventEditionController in viewModelScope for the given EventEditionType, so the
 * controller's coroutines last only as long as this ViewModel. The view reads state and one-shot
 * events from the controller's flows and passes user interactions back to it through
 * onInteraction.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimelia.grossesse.models.event.EventEditionType
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionController
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionEvent
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionInteraction
import com.brimelia.grossesse.screens.home.calendar.eventEdition.EventEditionState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class EventEditionViewModel(
        private val eventType: EventEditionType
) : ViewModel() {

    private val controller = EventEditionController(viewModelScope, eventType)

    /**
     * Because controller is a val, these getters return that single controller's flows on every
     * read.
     */
    val event: SharedFlow<EventEditionEvent>
        get() = controller.event
    val state: StateFlow<EventEditionState>
        get() = controller.state

    /**
     * Passes the interaction on unchanged; any state changes or events come back through the flows
     * above.
     */
    fun onInteraction(interaction: EventEditionInteraction) {
        controller.onInteraction(interaction)
    }
}
