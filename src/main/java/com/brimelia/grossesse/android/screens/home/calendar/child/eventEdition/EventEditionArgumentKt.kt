/*
 * Converts in both directions between the domain EventEditionType and the Parcelable
 * EventEditionArgument, so that an edit request can travel as Android arguments and be rebuilt
 * afterwards. Each variant maps field for field; only the date changes form.
 */
@file:JvmName("EventEditionArgumentKt")

package com.brimelia.grossesse.android.screens.home.calendar.child.eventEdition

import com.brimelia.grossesse.models.event.EventEditionType

import kotlinx.datetime.LocalDate

fun EventEditionType.toArgument(): EventEditionArgument =
    when (this) {
        is EventEditionType.New -> {
            // LocalDate.toString yields ISO year-month-day text, which LocalDate.parse in toType
            // turns back into the same date.
            EventEditionArgument.New(
                date = date.toString(),
                title = title,
                reminder = reminder?.toArgument()
            )
        }
        is EventEditionType.Edit -> {
            EventEditionArgument.Edit(eventId = eventId)
        }
    }

private fun EventEditionType.New.TaskReminder.toArgument(): EventEditionArgument.New.TaskReminder =
    EventEditionArgument.New.TaskReminder(id = id)


fun EventEditionArgument.toType(): EventEditionType =
    when (this) {
        is EventEditionArgument.New -> {
            EventEditionType.New(
                date = LocalDate.parse(date),
                title = title,
                reminder = reminder?.toArgument()
            )
        }
        is EventEditionArgument.Edit -> {
            EventEditionType.Edit(eventId = eventId)
        }
    }

private fun EventEditionArgument.New.TaskReminder.toArgument(): EventEditionType.New.TaskReminder =
    EventEditionType.New.TaskReminder(id = id)
