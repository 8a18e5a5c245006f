/*
 * Does the reverse of ComputeAbsoluteWeekToWeekUseCase: it adds the stored computation date type's
 * week delta to a displayed week to get the absolute week.
 */
package com.brimelia.grossesse.useCases.preferences

import com.brimelia.grossesse.models.preferences.getWeekDelta

class ComputeWeekToAbsoluteWeekUseCase(
    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase =
        GetComputationDateTypeUseCase()
) {
    operator fun invoke(
        week: Int
    ) = week + getComputationDateTypeUseCase().getWeekDelta()
}
