/*
 * Groups list events under a label, and keeps the section's date visible only inside this module.
 */
package com.brimelia.grossesse.models.calendar

import kotlinx.datetime.LocalDate

data class CalendarListSection(
    val label: String,
    val events: List<CalendarListEvent>,
    internal val date: LocalDate
)
