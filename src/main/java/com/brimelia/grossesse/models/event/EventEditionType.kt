package com.brimelia.grossesse.models.event

import kotlinx.datetime.LocalDate

/**
 * Defines the origin of the edition of an event;
 * either a new event or an existing one
 */
sealed class EventEditionType {

    /**
     * When the edition is for a new event:
     *
     * @param date Date of the event
     * @param title Event title
     * @param reminder Task reminder linked to the event, if any
     */
    data class New(
        val date: LocalDate,
        val title: String,
        val reminder: TaskReminder?
    ) : EventEditionType() {

        /**
         * Holds only the reminder's id; New.reminder is null when the event has no linked task
         * reminder.
         */
        data class TaskReminder(
            val id: String
        )
    }

    /**
     * When the edition of the event comes from an existing event
     *
     * @param eventId An event id
     */
    data class Edit(
        val eventId: String
    ) : EventEditionType()
}
