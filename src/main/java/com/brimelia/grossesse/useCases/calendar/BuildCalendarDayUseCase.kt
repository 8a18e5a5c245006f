/*
 * Turns one date into a CalendarDay cell for a month grid, with a day-of-month label, a display
 * state and the distinct types of the events given for that day.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.isSameMonth
import com.brimelia.grossesse.models.calendar.CalendarDay
import com.brimelia.grossesse.models.calendar.CalendarDayState
import com.brimelia.grossesse.models.event.Event
import kotlinx.datetime.LocalDate

class BuildCalendarDayUseCase {

    operator fun invoke(
        day: LocalDate,
        today: LocalDate,
        selectedMonth: LocalDate,
        selectedDay: LocalDate,
        events: List<Event>,
        locale: NativeLocale = getCurrentLocale()
    ): CalendarDay {
        val dayOfMonth = day.format("d", locale)
        // Order matters: a day outside the displayed month is OtherMonth even when it is selected
        // or today, and Selected wins over Today when both match the same date.
        val state = when {
            !day.isSameMonth(selectedMonth) -> CalendarDayState.OtherMonth
            day == selectedDay -> CalendarDayState.Selected
            day == today -> CalendarDayState.Today
            else -> CalendarDayState.CurrentMonth
        }
        // Types are deduplicated and sorted by enum ordinal, so two notes and one appointment
        // yield one entry per type, in declaration order.
        val eventTypes = events
            .map { event -> event.type }
            .distinct()
            .sortedBy { eventType -> eventType.ordinal }
        return CalendarDay(
            label = dayOfMonth,
            state = state,
            eventTypes = eventTypes,
            date = day
        )
    }
}
