/*
 * Start and end calendar dates of one week, as kotlinx-datetime LocalDate values.
 */
package com.brimelia.grossesse.models.week

import kotlinx.datetime.LocalDate

data class WeekDates(
  val start: LocalDate,
  val end: LocalDate,
)
