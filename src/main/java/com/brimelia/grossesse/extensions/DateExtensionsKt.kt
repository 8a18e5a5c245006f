/*
 * Helpers for kotlinx-datetime values: lenient parsing, today and now in the system time zone,
 * month and day boundaries, whole-week counts, and hour and minute shifts that roll across
 * midnight by hand. Shifted LocalDateTime results keep only hour and minute, dropping seconds.
 */
package com.brimelia.grossesse.extensions

import com.brimelia.grossesse.models.week.WeekConstants
import java.time.DayOfWeek
import kotlinx.datetime.*

fun Instant.Companion.parseOrNull(isoString: String): Instant? = try {
  // Any parse failure is turned into null instead of being thrown.
  parse(isoString)
} catch (e: Exception) {
  null
}

fun LocalDate.Companion.today(): LocalDate = Clock.System.now().toLocalDateTime(
  TimeZone.currentSystemDefault()
).date

fun LocalDateTime.Companion.now(): LocalDateTime = Clock.System.now().toLocalDateTime(
  TimeZone.currentSystemDefault()
)

fun NativeLocale.lastDayOfWeek(): DayOfWeek {
  val week = DayOfWeek.values()
  // DayOfWeek.values() runs MONDAY..SUNDAY, so the last day is the one before the first: first
  // MONDAY (index 0) wraps to SUNDAY, first SUNDAY (index 6) gives SATURDAY.
  val firstDayIndex = week.indexOf(firstDayOfWeek())
  return if (firstDayIndex == 0) week.last() else week[firstDayIndex - 1]
}

fun LocalDate.isSameMonth(other: LocalDate): Boolean = this.year == other.year && this.month == other.month

/**
 * The LocalDate constructor rejects a day the month lacks, e.g. 31 in a 30-day month.
 */
fun LocalDate.withDayOfMonth(dayOfMonth: Int): LocalDate = LocalDate(
  year = this.year,
  month = this.month,
  dayOfMonth = dayOfMonth
)

fun LocalDate.atAmonorrheaStart(): LocalDate {
  // Steps back WeekConstants.dueDateWeekCount weeks from this date, then forward one day.
  return this.minus(WeekConstants.dueDateWeekCount, DateTimeUnit.WEEK).plus(1, DateTimeUnit.DAY)
}

fun LocalDate.atStartOfMonth(): LocalDate = withDayOfMonth(1)

/**
 * Goes to the same day next month, snaps to its first day, then steps back one: a February day in
 * a leap year gives 1 March, then 29 February.
 */
fun LocalDate.atEndOfMonth(): LocalDate = plus(1, DateTimeUnit.MONTH).withDayOfMonth(1).minus(
  1, DateTimeUnit.DAY
)

fun LocalDate.atStartOfDay(): LocalDateTime {
  return this.atTime(0, 0, 0)
}

fun LocalDate.atEndOfDay(): LocalDateTime {
  return this.atTime(23, 59, 59)
}

fun LocalDate.format(
  pattern: String,
  locale: NativeLocale = CurrentLocale
): String = atStartOfDay().format(pattern, locale)

fun LocalDate.weeksUntil(other: LocalDate): Int {
  // Integer division truncates toward zero: 13 days gives 1 week, and -13 days gives -1.
  return daysUntil(other) / 7
}

fun LocalDateTime.plus(value: Int, unit: DateTimeUnit.DateBased): LocalDateTime {
  return this.date.plus(value, unit).atTime(this.hour, this.minute)
}

fun LocalDateTime.minus(value: Int, unit: DateTimeUnit.DateBased): LocalDateTime {
  return this.date.minus(value, unit).atTime(this.hour, this.minute)
}

fun LocalDateTime.minusHour(value: Int): LocalDateTime {
  return when {
    // Borrows a day when the hour would go negative: 02:30 minus 5 hours becomes 21:30 on the
    // previous date.
    this.hour >= value -> date.atTime(this.hour - value, this.minute)
    else -> date.minus(1, DateTimeUnit.DAY).atTime(this.hour + 24 - value, minute)
  }
}

fun LocalDateTime.plusHour(value: Int): LocalDateTime {
  // 22:15 plus 3 hours gives 25, so the date advances and the hour becomes 01.
  return if (this.hour + value >= 24) {
    date.plus(1, DateTimeUnit.DAY).atTime(this.hour + value - 24, this.minute)
  } else {
    date.atTime(this.hour + value, this.minute)
  }
}

fun LocalDateTime.plusMinute(value: Int): LocalDateTime {
  // 10:50 plus 20 minutes goes through plusHour(1) to 11:50, then the minute becomes 50 + 20 − 60
  // = 10, giving 11:10; at 23:50 plusHour also moves the date forward.
  return if (this.minute + value >= 60) {
    plusHour(1).let {
      it.date.atTime(it.hour, this.minute + value - 60)
    }
  } else {
    date.atTime(this.hour, this.minute + value)
  }
}

fun LocalDateTime.daysUntil(time: LocalDateTime): Int {
  // Only the dates are compared, so 23:59 to 00:01 on the next day counts as 1 day.
  return date.daysUntil(time.date)
}
