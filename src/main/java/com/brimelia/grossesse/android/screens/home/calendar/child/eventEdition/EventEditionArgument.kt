/*
 * Describes in Parcelable form what the calendar event edit screen should do: create an event, or
 * edit an existing one identified by eventId.
 */
package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EventEditionArgument: Parcelable {

    /**
     * date is carried as text so it can be parceled; toType parses it back into a LocalDate.
     */
    @Parcelize
    data class New(
        val date: String,
        val title: String,
        val reminder: TaskReminder?
    ): EventEditionArgument() {

        @Parcelize
        data class TaskReminder(
            val id: String
        ): Parcelable
    }

    @Parcelize
    data class Edit(
        val eventId: String
    ): EventEditionArgument()
}
