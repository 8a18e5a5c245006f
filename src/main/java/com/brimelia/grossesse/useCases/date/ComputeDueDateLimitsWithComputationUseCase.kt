/*
 * Gives a date range that starts 42 weeks before the given day and ends 4 weeks before it. The
 * given day defaults to today.
 */
package com.brimelia.grossesse.useCases.date

import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.models.date.DateLimits
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus

class ComputeDueDateLimitsWithComputationUseCase {
    operator fun invoke(today: LocalDate = LocalDate.today()): DateLimits = DateLimits(
        start = today.minus(weekStartDelta, DateTimeUnit.WEEK),
        end = today.minus(weekEndDelta, DateTimeUnit.WEEK)
    )

    companion object {
        // For example, a day of 2024-06-10 gives a start of 2023-08-21 and an end of 2024-05-13.
        const val weekStartDelta = 42

        // 1 month before today
        const val weekEndDelta = 4
    }
}
