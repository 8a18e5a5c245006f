/*
 * Immutable snapshot of the calendar screen: the built months with the index of the selected one,
 * the sectioned list, and two display flags.
 */
package com.brimelia.grossesse.screens.home.calendar

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.calendar.CalendarListSection
import com.brimelia.grossesse.models.calendar.CalendarMonth
import com.brimelia.grossesse.useCases.calendar.BuildCalendarMonthUseCase
import kotlinx.datetime.LocalDate

data class CalendarState(
    val months: List<CalendarMonth>,
    val selectedMonthIndex: Int,
    val list: List<CalendarListSection>,
    val showEmptyEvents: Boolean,
    val isDueDateMissingDialogVisible: Boolean
) {
    companion object {
        fun initialValue(): CalendarState {
            val today = LocalDate.today()
            // Builds the current month with no events, passing today as month, today and selected
            // day, plus two positional false flags.
            val initialMonth = BuildCalendarMonthUseCase()
                .invoke(
                    month = today,
                    today = today,
                    selectedDay = today,
                    events = emptyList(),
                    false,
                    false
                )
            // The list starts empty while showEmptyEvents starts true, and the due-date dialog
            // starts hidden.
            return CalendarState(
                months = listOf(initialMonth),
                selectedMonthIndex = 0,
                list = emptyList(),
                showEmptyEvents = true,
                isDueDateMissingDialogVisible = false
            )
        }
    }
}
