package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.useCases.preferences.ComputeAbsoluteWeekToWeekUseCase

class TransformWeightsWithWeekConversionUseCase(
  private val computeAbsoluteWeekToWeekUseCase: ComputeAbsoluteWeekToWeekUseCase = ComputeAbsoluteWeekToWeekUseCase()
) {
  /**
   * Inverse of AddWeightWithWeekConversionUseCase: stored weeks are absolute, so each one is mapped
   * back to the stored computation type's week. Only weeks 1..currentWeek are kept, the weeks the
   * dialog offers and the graph pages cover.
   */
  operator fun invoke(absoluteWeights: List<Weight>, currentWeek: Int): List<Weight> =
    absoluteWeights
      .map { weight -> weight.copy(week = computeAbsoluteWeekToWeekUseCase(absoluteWeek = weight.week)) }
      .filter { weight -> weight.week in 1..currentWeek }
}
