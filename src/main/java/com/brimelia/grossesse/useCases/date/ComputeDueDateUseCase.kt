/*
 * Derives a date by adding the ComputationDateType's weeksCount minus one weeks to
 * computationDate.
 */
package com.brimelia.grossesse.useCases.date

import com.brimelia.grossesse.models.preferences.ComputationDateType
import com.brimelia.grossesse.models.preferences.weeksCount
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class ComputeDueDateUseCase {
    /**
     * For example, a weeksCount of 3 moves 2024-01-01 forward by 2 weeks, to 2024-01-15.
     */
    operator fun invoke(
        computationDate: LocalDate,
        computationDateType: ComputationDateType
    ): LocalDate =
        computationDate.plus(
            computationDateType.weeksCount - 1,
            DateTimeUnit.WEEK
        )
}
