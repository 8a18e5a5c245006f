/*
 * Formats kotlinx LocalDateTime values and weekdays with java.text and java.util.Calendar for a
 * NativeLocale, which defaults to CurrentLocale. Any formatting failure, such as an invalid
 * pattern, returns an empty string instead of throwing.
 */
package com.brimelia.grossesse.extensions

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date

import kotlinx.datetime.LocalDateTime

fun LocalDateTime.format(pattern: String, locale: NativeLocale = CurrentLocale): String {
    val date: Date = this.fromLocalDateTime()
    return try {
        val formatter = SimpleDateFormat(pattern, locale.value)
        formatter.format(date)
    } catch (e: Exception) {
        ""
    }
}

fun NativeLocale.firstDayOfWeek(): DayOfWeek {
    return Calendar.getInstance(value).firstDayOfWeek.toDayOfWeek()
}

fun DayOfWeek.veryShortWeekDayName(locale: NativeLocale = CurrentLocale): String {
    val day = toCalendarDay()
    val calendar = Calendar.getInstance(locale.value).apply {
        set(Calendar.DAY_OF_WEEK, day)
    }
    return try {
        val formatter = SimpleDateFormat("E", locale.value)
        val fmt = formatter.format(calendar.time)
        // Only the first character of the short day name is kept.
        fmt.first().toString()
    } catch (e: Exception) {
        ""
    }
}
