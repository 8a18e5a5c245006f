/*
 * Builds the list view of one month. Events whose date falls between the first and last day of
 * that month are kept and grouped by day of month. Each group becomes a section with a localized,
 * capitalized title and one row per event. A row's subtitle depends on the event type, and the
 * delete action is never visible.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.extensions.atEndOfMonth
import com.brimelia.grossesse.extensions.atStartOfMonth
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.listOfNotBlank
import com.brimelia.grossesse.models.calendar.CalendarListEvent
import com.brimelia.grossesse.models.calendar.CalendarListSection
import com.brimelia.grossesse.models.event.Event
import com.brimelia.grossesse.models.event.EventType
import kotlinx.datetime.LocalDate
import java.time.Month

class BuildCalendarListUseCase {

    operator fun invoke(
        year: Int,
        month: Month,
        events: List<Event>,
        locale: NativeLocale = getCurrentLocale()
    ): List<CalendarListSection> {
        val startDate = LocalDate(year, month, 1).atStartOfMonth()
        val endDate = LocalDate(year, month, 1).atEndOfMonth()
        // Input events need not be sorted; sections come out in the order each day first appears
        // in the filtered list, because groupBy keeps insertion order.
        val monthEvents = events
            .filter { event ->
                event.dateTime.date >= startDate && event.dateTime.date <= endDate
            }
        val groupEvents = monthEvents.groupBy { event ->
            event.dateTime.dayOfMonth
        }
        return groupEvents.map { (day, events) ->
            val sectionLocalDate = LocalDate(year, month, day)
            val sectionTitle = sectionLocalDate.format("EEEE d MMM yyyy", locale).capitalize()
            val sectionEvents = events.map { event ->
                CalendarListEvent(
                    eventId = event.id,
                    type = event.type,
                    title = event.title,
                    subtitle = getSubtitle(event),
                    isDeleteVisible = false
                )
            }
            CalendarListSection(sectionTitle, sectionEvents, sectionLocalDate)
        }
    }

    private fun getSubtitle(event: Event): String {
        return when (event.type) {
            // Appointments get their HH:mm time and practitioner from listOfNotBlank, joined by "
            // | "; notes get an empty subtitle.
            EventType.Appointment -> listOfNotBlank(event.dateTime.format("HH:mm"), event.practitioner)
                .joinToString(" | ")
            EventType.Note -> ""
        }
    }
}
