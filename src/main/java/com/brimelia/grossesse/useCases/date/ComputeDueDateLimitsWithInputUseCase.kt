/*
 * Gives a date range that starts on the given day, which defaults to today, and ends 38 weeks
 * later.
 */
package com.brimelia.grossesse.useCases.date

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.date.DateLimits
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class ComputeDueDateLimitsWithInputUseCase {
    operator fun invoke(today: LocalDate = LocalDate.today()): DateLimits = DateLimits(
        start = today,
        end = today.plus(weekEndDelta, DateTimeUnit.WEEK)
    )

    companion object {
        // 9 months after today
        const val weekEndDelta = 38
    }
}
