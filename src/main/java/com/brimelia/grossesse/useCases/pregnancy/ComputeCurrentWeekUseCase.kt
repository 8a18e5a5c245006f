/*
 * Computes the pregnancy week shown to the user. It counts weeks from the amenorrhea start,
 * derived from the due date, up to an end date. That end date is a past birth date, a past
 * interruption date, or today. The count is clamped in absolute weeks and then shifted by the
 * stored computation type's week delta.
 */
package com.brimelia.grossesse.useCases.pregnancy

import com.brimelia.grossesse.extensions.atAmonorrheaStart
import com.brimelia.grossesse.extensions.today
import com.brimelia.grossesse.extensions.weeksUntil
import com.brimelia.grossesse.models.preferences.getFirstWeek
import com.brimelia.grossesse.models.preferences.getWeekDelta
import com.brimelia.grossesse.models.preferences.getWeeksCount
import com.brimelia.grossesse.useCases.preferences.GetComputationDateTypeUseCase

import kotlinx.datetime.LocalDate

class ComputeCurrentWeekUseCase(
    private val getBirthDateUseCase: GetBirthDateUseCase = GetBirthDateUseCase(),
    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase =
        GetComputationDateTypeUseCase(),
    private val getDueDateUseCase: GetDueDateUseCase = GetDueDateUseCase(),
    private val getPregnancyInterruptionDateUseCase: GetPregnancyInterruptionDateUseCase =
        GetPregnancyInterruptionDateUseCase()
) {
    operator fun invoke(today: LocalDate = LocalDate.today()): Int {
        val calculationType = getComputationDateTypeUseCase()
        // The +1 makes the upper bound one past the type's week count, so the clamp can reach that
        // extra week.
        val calculationWeeksCount = calculationType.getWeeksCount() + 1
        val birthDate = getBirthDateUseCase()
        val pregnancyInterruption = getPregnancyInterruptionDateUseCase()
        // Without a due date there is no start to count from, so week 1 is returned.
        val dueDate = getDueDateUseCase() ?: return 1

        // A past birth date wins over a past interruption date. Dates on or after today are
        // ignored, so the count runs on to today.
        val dateToCompute =
            if (birthDate != null && birthDate < today) birthDate
            else if (pregnancyInterruption != null && pregnancyInterruption < today) pregnancyInterruption
            else today

        // Example: 10 full weeks elapsed plus 1 gives absolute week 11. That value is clamped to
        // the range from getFirstWeek to the week count plus 1, and then the delta is subtracted.
        return (dueDate.atAmonorrheaStart().weeksUntil(dateToCompute) + 1)
            .coerceIn(calculationType.getFirstWeek(), calculationWeeksCount)
            .minus(calculationType.getWeekDelta())
    }
}
