/*
 * Stores a weight after passing its week through ComputeWeekToAbsoluteWeekUseCase and then
 * delegating to AddWeightUseCase. Only the week of the copied Weight changes, and the caller's
 * instance is left as is.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.useCases.preferences.ComputeWeekToAbsoluteWeekUseCase

class AddWeightWithWeekConversionUseCase(
  private val addWeightUseCase: AddWeightUseCase = AddWeightUseCase(),
  private val computeWeekToAbsoluteWeekUseCase: ComputeWeekToAbsoluteWeekUseCase = ComputeWeekToAbsoluteWeekUseCase()
) {
  operator fun invoke(weight: Weight) {
    addWeightUseCase(
      weight = weight.copy(
        week = computeWeekToAbsoluteWeekUseCase(week = weight.week)
      )
    )
  }
}
