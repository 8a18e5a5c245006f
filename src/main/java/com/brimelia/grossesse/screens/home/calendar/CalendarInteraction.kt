/*
 * Sealed set of user actions the calendar screen can report, each carrying the day, month or list
 * event it concerns, while the objects mark payload-free actions.
 */
package com.brimelia.grossesse.screens.home.calendar

import com.brimelia.grossesse.models.calendar.CalendarDay
import com.brimelia.grossesse.models.calendar.CalendarListEvent
import com.brimelia.grossesse.models.calendar.CalendarMonth

sealed class CalendarInteraction {
    object OnDueDateMissingClicked: CalendarInteraction()
    data class OnDaySelected(val day: CalendarDay): CalendarInteraction()
    data class OnMonthSelected(val month: CalendarMonth): CalendarInteraction()
    object OnAddEvent: CalendarInteraction()
    data class OnEventSelected(val event: CalendarListEvent): CalendarInteraction()
    data class OnDelete(val event: CalendarListEvent): CalendarInteraction()
    /**
     * Deletion uses separate actions: this one targets an event, OnDeleteHidden clears that
     * without a payload, and OnDelete carries the event itself.
     */
    data class OnDeleteEventVisible(val event: CalendarListEvent): CalendarInteraction()
    object OnDeleteHidden : CalendarInteraction()
}
