/*
 * User actions from the event edition screen: one change action per editable field, each carrying
 * the field's new value, plus back and confirm clicks.
 */
package com.brimelia.grossesse.screens.home.calendar.eventEdition

import com.brimelia.grossesse.models.event.EventType
import kotlinx.datetime.LocalDateTime

sealed class EventEditionInteraction {
    data class OnEventTypeChanged(val eventType: EventType) : EventEditionInteraction()
    /**
     * Date and time arrive together as one LocalDateTime.
     */
    data class OnDateChanged(val date: LocalDateTime) : EventEditionInteraction()
    data class OnTitleChanged(val title: String) : EventEditionInteraction()
    data class OnPractitionerChanged(val practitioner: String) : EventEditionInteraction()
    data class OnAddressChanged(val address: String) : EventEditionInteraction()
    data class OnNoteChanged(val note: String) : EventEditionInteraction()

    /**
     * Back and confirm carry no data, so each is a single object.
     */
    object OnBackClicked : EventEditionInteraction()
    object OnConfirmClicked : EventEditionInteraction()
}
