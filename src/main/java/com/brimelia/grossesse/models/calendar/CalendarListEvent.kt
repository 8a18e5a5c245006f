/*
 * Describes one event row in a calendar list: its id, type, title, subtitle and whether a delete
 * control is shown.
 */
package com.brimelia.grossesse.models.calendar

import com.brimelia.grossesse.models.event.EventType

data class CalendarListEvent(
    val eventId: String,
    val type: EventType,
    val title: String,
    val subtitle: String,
    val isDeleteVisible: Boolean
)
