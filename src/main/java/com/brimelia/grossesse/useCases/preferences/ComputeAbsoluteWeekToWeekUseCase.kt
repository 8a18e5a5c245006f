/*
 * Converts an absolute week number into the week shown for the stored computation date type by
 * subtracting that type's week delta. Each call reads the preference again.
 */
package com.brimelia.grossesse.useCases.preferences

import com.brimelia.grossesse.models.preferences.getWeekDelta

class ComputeAbsoluteWeekToWeekUseCase(
    private val getComputationDateTypeUseCase: GetComputationDateTypeUseCase =
        GetComputationDateTypeUseCase()
) {
    operator fun invoke(
        absoluteWeek: Int
    ) = absoluteWeek - getComputationDateTypeUseCase().getWeekDelta()
}
