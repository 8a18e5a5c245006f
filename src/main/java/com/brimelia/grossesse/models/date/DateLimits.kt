/*
 * Groups a start and an end LocalDate into one immutable value with equality by content.
 */
package com.brimelia.grossesse.models.date

import kotlinx.datetime.LocalDate

data class DateLimits(
    val start: LocalDate,
    val end: LocalDate
)
