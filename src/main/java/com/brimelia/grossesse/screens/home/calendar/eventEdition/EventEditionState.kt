/*
 * Immutable snapshot of the event edition screen: the event's mode, type and date, its text
 * fields, note status and whether confirming is enabled, plus a blank starting state.
 */
package com.brimelia.grossesse.screens.home.calendar.eventEdition

import com.brimelia.grossesse.extensions.now
import com.brimelia.grossesse.models.event.EventEditionMode
import com.brimelia.grossesse.models.event.EventNoteState
import com.brimelia.grossesse.models.event.EventType
import kotlinx.datetime.LocalDateTime

/**
 * Nothing here derives dateTimeLabel from dateTime or noteSize from note, so a copy that changes
 * one keeps the other's old value unless both are set.
 */
data class EventEditionState(
    val mode: EventEditionMode,
    val eventType: EventType,
    val dateTime: LocalDateTime,

    val dateTimeLabel: String,
    val title: String,
    val practitioner: String,
    val address: String,
    val note: String,
    val isConfirmButtonEnabled: Boolean,
    val noteState: EventNoteState,
    val noteSize: Int
){

    companion object{
        /**
         * Starts in Add mode with an Appointment at the current local time, empty texts, an Empty
         * note of size 0 and confirmation disabled.
         */
        fun initialValue(): EventEditionState{
            return EventEditionState(
                mode = EventEditionMode.Add,
                eventType = EventType.Appointment,
                dateTime = LocalDateTime.now(),
                dateTimeLabel = "",
                title = "",
                practitioner = "",
                address = "",
                note = "",
                isConfirmButtonEnabled = false,
                noteState = EventNoteState.Empty,
                noteSize = 0
            )
        }
    }
}
