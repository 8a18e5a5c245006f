/*
 * Describes one calendar cell with its label, display state and event types; its date is visible
 * only inside this module.
 */
package com.brimelia.grossesse.models.calendar

import com.brimelia.grossesse.models.event.EventType
import kotlinx.datetime.LocalDate

data class CalendarDay(
    val label: String,
    val state: CalendarDayState,
    val eventTypes: List<EventType>,
    internal val date: LocalDate
)
