/*
 * Builds one dialog entry for each week from 1 to currentWeek. It marks one week as selected,
 * weeks that already have a weight as disabled, and the rest as available.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeek
import com.brimelia.grossesse.models.weight.editionDialog.WeightEditionDialogWeekState

class ComputeWeightEditionDialogWeekListUseCase {
  operator fun invoke(currentWeek: Int, selectedWeek: Int?, weights: List<Weight>): List<WeightEditionDialogWeek> {
    val weeks = 1..currentWeek
    // With no explicit selection, this defaults to the latest week that still lacks a weight. If
    // every week is filled, it is null and nothing is selected.
    val lastUnusedWeek = weeks.findLast { week -> weights.none { weight -> weight.week == week } }
    val defaultSelectedWeek = selectedWeek ?: lastUnusedWeek

    return weeks.map { week ->
      WeightEditionDialogWeek(
        week = week,
        state = when {
          // Selected is checked first, so a selected week that already has a weight shows as
          // Selected rather than Disabled.
          defaultSelectedWeek != null && week == defaultSelectedWeek -> WeightEditionDialogWeekState.Selected
          weights.any { weight -> weight.week == week } -> WeightEditionDialogWeekState.Disabled
          else -> WeightEditionDialogWeekState.Available
        }
      )
    }
  }
}
