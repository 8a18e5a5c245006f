/*
 * Gives the number of pages needed for weeks 1..currentWeek. For example, week 21 with 10 weeks
 * per page gives 20/10 + 1 = 3.
 */
package com.brimelia.grossesse.useCases.weight

class ComputeWeightGraphPageCountUseCase {
  operator fun invoke(currentWeek: Int, weeksByPage: Int): Int = ((currentWeek - 1) / weeksByPage) + 1
}
