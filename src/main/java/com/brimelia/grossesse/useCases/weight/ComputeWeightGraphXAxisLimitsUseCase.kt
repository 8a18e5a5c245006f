/*
 * Maps a 1-based page number to its inclusive week range: page 2 with 4 weeks by page gives weeks
 * 5 to 8.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.graph.WeightGraphXAxisLimits

class ComputeWeightGraphXAxisLimitsUseCase {
    operator fun invoke(
        page: Int,
        weeksByPage: Int
    ): WeightGraphXAxisLimits {
        val firstWeek = (page - 1) * weeksByPage + 1
        val lastWeek = firstWeek + weeksByPage - 1

        return WeightGraphXAxisLimits(
            firstWeek = firstWeek,
            lastWeek = lastWeek
        )
    }
}
