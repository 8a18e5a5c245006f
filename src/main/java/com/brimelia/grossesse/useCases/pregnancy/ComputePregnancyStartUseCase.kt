/*
 * Returns the pregnancy start for the stored computation type. It takes the amenorrhea start
 * derived from the due date and moves it forward by the type's week delta. It returns null when no
 * due date is stored.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.extensions.atAmonorrheaStart
import com.brimelia.grossesse.models.preferences.getWeekDelta
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class ComputePregnancyStartUseCase(
    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase =
        GetComputationDateTypeUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase()
) {
    operator fun invoke(): LocalDate? {
        val calculationType = getComputationDateTypeUseCase()
        // Returns early with null instead of a default date when the due date is missing.
        val dueDate = getDueDateUseCase()
            ?: return null
        // Adds whole weeks, so a delta of 2 gives a start two weeks after the amenorrhea start,
        // and a delta of 0 leaves it unchanged.
        return dueDate
            .atAmonorrheaStart()
            .plus(calculationType.getWeekDelta(), DateTimeUnit.WEEK)
    }
}
