/*
 * Read-only display state of the event detail screen: event fields already formatted as strings,
 * plus whether the deletion dialog is shown.
 */
package com.brimelia.grossesse.screens.home.calendar.eventDetail

import com.brimelia.grossesse.models.event.EventType

data class EventDetailState(
    val eventType: EventType,
    val dateTimeLabel: String,
    val title: String,
    val practitioner: String,
    val address: String,
    val note: String,
    val isEventDeletionDialogVisible: Boolean,
) {
    companion object {
        /**
         * Default starting value: Appointment type, every text field empty and the deletion dialog
         * hidden.
         */
        fun initialValue() = EventDetailState(
            eventType = EventType.Appointment,
            dateTimeLabel = "",
            title = "",
            practitioner = "",
            address = "",
            note = "",
            isEventDeletionDialogVisible = false,
        )
    }
}
