/*
 * True when some week from 1 to currentWeek has no weight, and false when currentWeek is below 1.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.Weight

class CanAddAnotherWeightUseCase {
  operator fun invoke(currentWeek: Int, weights: List<Weight>): Boolean =
    (1..currentWeek).any { week -> weights.none { weight -> weight.week == week } }
}
