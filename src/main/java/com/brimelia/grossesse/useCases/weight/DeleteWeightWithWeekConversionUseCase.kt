/*
 * Converts a week with ComputeWeekToAbsoluteWeekUseCase, then deletes the weight stored under the
 * converted week through DeleteWeightUseCase, so callers pass the unconverted week.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.useCases.preferences.ComputeWeekToAbsoluteWeekUseCase

class DeleteWeightWithWeekConversionUseCase(
    private val computeWeekToAbsoluteWeekUseCase: ComputeWeekToAbsoluteWeekUseCase = ComputeWeekToAbsoluteWeekUseCase(),
    private val deleteWeightUseCase: DeleteWeightUseCase = DeleteWeightUseCase()
) {
    operator fun invoke(week: Int) {
        deleteWeightUseCase(
            week = computeWeekToAbsoluteWeekUseCase(week = week)
        )
    }
}
