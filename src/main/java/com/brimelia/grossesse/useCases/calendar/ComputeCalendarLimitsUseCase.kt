/*
 * Computes the date range the calendar may navigate. It runs from the start of the month one month
 * before pregnancy start to the end of the month two months after the due date. The range is
 * widened to cover the first and last stored events. A missing pregnancy start or due date falls
 * back to today.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.extensions.atEndOfMonth
import com.brimelia.grossesse.extensions.atStartOfMonth
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.calendar.CalendarLimits
import com.brimelia.grossesse.useCases.event.GetAllEventsUseCase
import com.brimelia.grossesse.useCases.pregnancy.ComputePregnancyStartUseCase
import com.brimelia.grossesse.useCases.pregnancy.GetDueDateUseCase
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

class ComputeCalendarLimitsUseCase(
    private val computePregnancyStartUseCase: ComputePregnancyStartUseCase = ComputePregnancyStartUseCase(),
    private val getAllEventsUseCase: GetAllEventsUseCase = GetAllEventsUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase()
) {

    companion object {
        private const val monthsBeforePregnancyStart = 1
        private const val monthsAfterDueDate = 2
    }

    operator fun invoke(today: LocalDate = LocalDate.today()): CalendarLimits {
        val pregnancyStart = computePregnancyStartUseCase() ?: today
        val dueDate = getDueDateUseCase() ?: today
        val events = getAllEventsUseCase()
        // Calcul de la première période
        var firstMonth = pregnancyStart.minus(monthsBeforePregnancyStart, DateTimeUnit.MONTH)
        if (events.isNotEmpty()) {
            // first() and last() are treated as the earliest and latest events, so this relies on
            // getAllEventsUseCase returning events ordered by date.
            firstMonth = minOf(firstMonth, events.first().dateTime.date)
        }
        // For example, a pregnancy start of 15 March gives 15 February, which may be pulled
        // earlier by an older event, and is then snapped to 1 February.
        val startLimit = firstMonth.atStartOfMonth()
        // Calcul de la dernière période
        var lastMonth = dueDate.plus(monthsAfterDueDate, DateTimeUnit.MONTH)
        if (events.isNotEmpty()) {
            lastMonth = maxOf(lastMonth, events.last().dateTime.date)
        }
        val endLimit = lastMonth.atEndOfMonth()
        return CalendarLimits(
            start = startLimit,
            end = endLimit
        )
    }
}
