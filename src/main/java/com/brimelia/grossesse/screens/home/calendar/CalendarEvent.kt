/*
 * Sealed set of one-shot calendar screen outcomes: go to the pregnancy screen, open event edition
 * or an event's detail, or scroll to a list section.
 */
package com.brimelia.grossesse.screens.home.calendar

import com.brimelia.grossesse.models.calendar.CalendarListSection
import com.brimelia.grossesse.models.event.EventEditionType

sealed class CalendarEvent {
    object NavigateToPregnancy : CalendarEvent()
    data class NavigateToEventEdition(val editionType: EventEditionType) : CalendarEvent()
    data class NavigateToEventDetail(val eventId: String) : CalendarEvent()
    data class ScrollToSection(val section: CalendarListSection) : CalendarEvent()
}
