/*
 * Converts between java.util.Date and kotlinx-datetime values through a Calendar in the default
 * time zone, and maps java.time.DayOfWeek to Calendar day constants and back.
 */
package com.brimelia.grossesse.extensions

import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

fun Date.toLocalDate(): LocalDate = toLocalDateTime().date

fun Date.toLocalDateTime(): LocalDateTime {
  // Calendar.getInstance uses the default time zone, so the fields read below are wall-clock
  // values there; milliseconds are dropped because nanosecond is set to 0.
  val calendar = Calendar.getInstance().apply { time = this@toLocalDateTime }

  // Calendar months are zero-based, hence +1: Calendar.MONTH 0 becomes monthNumber 1.
  return LocalDateTime(
    year = calendar[Calendar.YEAR],
    monthNumber = calendar[Calendar.MONTH] + 1,
    dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
    hour = calendar[Calendar.HOUR_OF_DAY],
    minute = calendar[Calendar.MINUTE],
    second = calendar[Calendar.SECOND],
    nanosecond = 0
  )
}

fun LocalDate.fromLocalDate(): Date = atStartOfDay().fromLocalDateTime()

fun LocalDateTime.fromLocalDateTime(): Date {
  // The Calendar starts at the current instant, so every field down to the millisecond is
  // overwritten; otherwise leftover milliseconds would leak into the result.
  val calendar = Calendar.getInstance().apply {
    set(Calendar.YEAR, year)
    set(Calendar.MONTH, monthNumber - 1)
    set(Calendar.DAY_OF_MONTH, dayOfMonth)
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, second)
    set(Calendar.MILLISECOND, 0)
  }
  return Date(calendar.timeInMillis)
}

fun DayOfWeek.toCalendarDay(): Int {
  return when (this) {
    DayOfWeek.MONDAY -> Calendar.MONDAY
    DayOfWeek.TUESDAY -> Calendar.TUESDAY
    DayOfWeek.WEDNESDAY -> Calendar.WEDNESDAY
    DayOfWeek.THURSDAY -> Calendar.THURSDAY
    DayOfWeek.FRIDAY -> Calendar.FRIDAY
    DayOfWeek.SATURDAY -> Calendar.SATURDAY
    DayOfWeek.SUNDAY -> Calendar.SUNDAY
  }
}

fun Int.toDayOfWeek(): DayOfWeek {
  // Any Int outside Calendar.SUNDAY (1) through Calendar.SATURDAY (7), such as 0, throws
  // IllegalStateException.
  return when (this) {
    Calendar.MONDAY -> DayOfWeek.MONDAY
    Calendar.TUESDAY -> DayOfWeek.TUESDAY
    Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
    Calendar.THURSDAY -> DayOfWeek.THURSDAY
    Calendar.FRIDAY -> DayOfWeek.FRIDAY
    Calendar.SATURDAY -> DayOfWeek.SATURDAY
    Calendar.SUNDAY -> DayOfWeek.SUNDAY
    else -> throw IllegalStateException("$this is not a valid day")
  }
}
