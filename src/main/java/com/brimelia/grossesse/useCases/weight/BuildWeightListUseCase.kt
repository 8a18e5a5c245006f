/*
 * Turns weights into display rows in the list's own order, each holding its weight to one decimal,
 * a signed change from the previous entry, and whether it is the current week.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.extensions.toString
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.models.weight.WeightListItem
import kotlin.math.abs

class BuildWeightListUseCase {
  operator fun invoke(weights: List<Weight>, currentWeek: Int): List<WeightListItem> {
    // -1 marks that no earlier weight has been seen, so the first row keeps a difference of 0 and
    // gets a "+" sign.
    var previousWeight = -1f
    var difference = 0f
    return weights.fold(mutableListOf()) { acc, weight ->

      if (previousWeight != -1f) {
        // For example, 62 followed by 61.5 gives -0.5, which is shown as "-" before the formatted
        // abs value.
        difference = weight.weight - previousWeight
      }

      previousWeight = weight.weight

      acc.apply {
        add(
          WeightListItem(
            weight = weight.weight.toString(1),
            delta = (if (difference >= 0) "+" else "-") + abs(difference).toString(1),
            week = weight.week,
            isCurrentWeek = weight.week == currentWeek
          )
        )
      }
    }
  }
}
