/*
 * Immutable display model of one month: labels, days and navigation flags.
 */
package com.brimelia.grossesse.models.calendar

import kotlinx.datetime.LocalDate

data class CalendarMonth(
    val label: String,
    val dayIndicator: List<String>,
    val days: List<CalendarDay>,
    val canSelectPreviousMonth: Boolean,
    val canSelectNextMonth: Boolean,
    internal val date: LocalDate
)
