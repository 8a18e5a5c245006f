/*
 * Pairs a start date and an end date that bound a calendar range.
 */
package com.brimelia.grossesse.models.calendar

import kotlinx.datetime.LocalDate

data class CalendarLimits(
    val start: LocalDate,
    val end: LocalDate
)
