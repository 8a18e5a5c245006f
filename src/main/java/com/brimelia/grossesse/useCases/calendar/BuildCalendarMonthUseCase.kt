/*
 * Builds a full month grid with a capitalized localized header, the weekday indicator row, and one
 * CalendarDay per date. The dates run from the start of the week that holds the first of the month
 * to the end of the week that holds its last day. Events are narrowed to the month once, then
 * filtered for each date. Each date is handed to the day builder with today, the selected day and
 * the locale, so leading and trailing days from adjacent months become OtherMonth cells.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.extensions.getCurrentLocale
import com.brimelia.grossesse.extensions.NativeLocale
import com.brimelia.grossesse.extensions.atEndOfMonth
import com.brimelia.grossesse.extensions.atStartOfMonth
import com.brimelia.grossesse.extensions.firstDayOfWeek
import com.brimelia.grossesse.extensions.format
import com.brimelia.grossesse.extensions.isSameMonth
import com.brimelia.grossesse.extensions.lastDayOfWeek
import com.brimelia.grossesse.models.calendar.CalendarDay
import com.brimelia.grossesse.models.calendar.CalendarMonth
import com.brimelia.grossesse.models.event.Event
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class BuildCalendarMonthUseCase(
    private val buildCalendarDayUseCase: BuildCalendarDayUseCase =  BuildCalendarDayUseCase(),
    private val buildCalendarDayIndicatorUseCase: BuildCalendarDayIndicatorUseCase = BuildCalendarDayIndicatorUseCase()
) {

    operator fun invoke(
        month: LocalDate,
        today: LocalDate,
        selectedDay: LocalDate,
        events: List<Event>,
        canSelectPreviousMonth: Boolean,
        canSelectNextMonth: Boolean,
        locale: NativeLocale = getCurrentLocale()
    ): CalendarMonth {
        val headerTitle = month.format("MMMM yyyy", locale).capitalize()
        val dayIndicators = buildCalendarDayIndicatorUseCase(locale)
        val monthEvents = events
            .filter { event ->
                event.dateTime.date.isSameMonth(month)
            }
        val firstDayOfWeek = locale.firstDayOfWeek()
        val lastDayOfWeek = locale.lastDayOfWeek()
        // Steps back one day at a time until it reaches the locale's first weekday; if the month
        // starts on a Wednesday and weeks start on Monday, the grid begins two days earlier.
        var firstDayOfMonth = month.atStartOfMonth()
        while (firstDayOfMonth.dayOfWeek != firstDayOfWeek) {
            firstDayOfMonth = firstDayOfMonth.plus(-1, DateTimeUnit.DAY)
        }
        var lastDayOfMonth = month.atEndOfMonth()
        while (lastDayOfMonth.dayOfWeek != lastDayOfWeek) {
            lastDayOfMonth = lastDayOfMonth.plus(1, DateTimeUnit.DAY)
        }
        var currentDay = firstDayOfMonth
        // The loop increments before building each cell, so starting one day early makes the first
        // cell firstDayOfMonth and the last cell lastDayOfMonth.
        currentDay = currentDay.plus(-1, DateTimeUnit.DAY)
        val days = mutableListOf<CalendarDay>()
        while (currentDay != lastDayOfMonth) {
            currentDay = currentDay.plus(1, DateTimeUnit.DAY)
            // monthEvents already excludes other months, so padding days from adjacent months
            // carry no event types.
            val dayEvents = monthEvents.filter { event ->
                event.dateTime.date == currentDay
            }
            days.add(
                buildCalendarDayUseCase(
                    day = currentDay,
                    selectedMonth = month,
                    selectedDay = selectedDay,
                    today = today,
                    events = dayEvents,
                    locale = locale
                )
            )
        }
        return CalendarMonth(
            label = headerTitle,
            date = month,
            dayIndicator = dayIndicators,
            days = days,
            canSelectPreviousMonth = canSelectPreviousMonth,
            canSelectNextMonth = canSelectNextMonth
        )
    }
}
