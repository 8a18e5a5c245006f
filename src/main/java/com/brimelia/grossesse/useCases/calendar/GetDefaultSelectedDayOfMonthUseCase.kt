/*
 * Picks the day to select when a month is shown: today if that month is the current one, otherwise
 * the month's first day.
 */
package com.brimelia.grossesse.useCases.calendar

import com.brimelia.grossesse.extensions.today
import kotlinx.datetime.LocalDate

class GetDefaultSelectedDayOfMonthUseCase {
    operator fun invoke(monthDate: LocalDate): LocalDate {
        val todayDate = LocalDate.today()
        // Only year and month are compared, so the day of monthDate never affects the result.
        return if (monthDate.year == todayDate.year && monthDate.month == todayDate.month) {
            todayDate
        } else {
            LocalDate(monthDate.year, monthDate.month, 1)
        }
    }
}
