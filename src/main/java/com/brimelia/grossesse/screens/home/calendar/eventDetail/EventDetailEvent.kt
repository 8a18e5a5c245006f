/*
 * One-off outputs of the event detail screen: open an address string, go to event edition with an
 * edition type, or navigate back.
 */
package com.brimelia.grossesse.screens.home.calendar.eventDetail

import com.brimelia.grossesse.models.event.EventEditionType

sealed class EventDetailEvent {
    data class OpenAddress(val address: String) : EventDetailEvent()
    data class NavigateToEventEdition(val editionType: EventEditionType) : EventDetailEvent()
    object NavigateBack : EventDetailEvent()
}
