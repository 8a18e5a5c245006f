/*
 * Maps weights onto normalized graph coordinates for one window of weeks and returns labelled
 * points plus two area outlines that split at the latest recorded week. The weights inside the
 * window gain one extra point on each side, taken from the neighbouring entry or synthesized from
 * the nearest one, so the curve reaches both edges. x is the centre of each week's column as a
 * fraction of the window width, and y is 1 minus the weight's position in the range, so heavier
 * weights sit higher. The index lookups and neighbour scans treat the list as ordered by week.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.extensions.toString
import com.brimelia.grossesse.models.weight.Weight
import com.brimelia.grossesse.models.weight.WeightScaleMode
import com.brimelia.grossesse.models.weight.graph.WeightGraphArea
import com.brimelia.grossesse.models.weight.graph.WeightGraphAreaItem
import com.brimelia.grossesse.models.weight.graph.WeightGraphItem
import com.brimelia.grossesse.models.weight.graph.WeightGraphXAxisLimits
import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxisLimits

class ComputeWeightGraphItemsUseCase {
  operator fun invoke(
    weights: List<Weight>,
    xAxisLimits: WeightGraphXAxisLimits,
    yAxisLimits: WeightGraphYAxisLimits,
    scaleMode: WeightScaleMode,
    currentWeek: Int
  ): Result {
    if (weights.isEmpty()) return Result.empty()

    val firstWeek = xAxisLimits.firstWeek
    val lastWeek = xAxisLimits.lastWeek

    // Both indexes are -1 when no weight falls inside the window.
    val fromIndex = weights.indexOfFirst { weight -> weight.week in firstWeek..lastWeek }
    val toIndex = weights.indexOfLast { weight -> weight.week in firstWeek..lastWeek }

    val graphWeights = if (fromIndex == -1) mutableListOf()
    else weights.subList(fromIndex = fromIndex, toIndex = toIndex + 1).toMutableList()

    val leftAdditionalPoint: Weight? =
      if (fromIndex == -1) findPreviousOrClosestOfWeek(week = firstWeek, weights = weights)
      else {
        when (fromIndex) {
          // When the first in-window weight is also the first overall, its value is copied to
          // firstWeek - 1 so the line enters the left edge flat.
          0 -> Weight(week = firstWeek - 1, weight = weights[fromIndex].weight)
          else -> weights[fromIndex - 1]
        }
      }
    // Because weights is non-empty here, neither helper returns null.
    if (leftAdditionalPoint == null) return Result.empty()
    graphWeights.add(index = 0, element = leftAdditionalPoint)

    val rightAdditionalPoint: Weight? =
      if (toIndex == -1) findNextOrClosestOfWeek(week = lastWeek, weights = weights)
      else {
        when (toIndex) {
          // This mirrors the left side: the last weight overall is copied to lastWeek + 1.
          weights.size - 1 -> Weight(week = lastWeek + 1, weight = weights[toIndex].weight)
          else -> weights[toIndex + 1]
        }
      }
    if (rightAdditionalPoint == null) return Result.empty()
    graphWeights.add(rightAdditionalPoint)

    val weeksCount = lastWeek - firstWeek + 1
    val minWeight = yAxisLimits.minWeight
    val weightRange = yAxisLimits.maxWeight - minWeight
    val graphItems = mutableListOf<WeightGraphItem>()
    val greenAreaItems = mutableListOf<WeightGraphAreaItem>()
    val redAreaItems = mutableListOf<WeightGraphAreaItem>()
    val lastWeightWeek = weights.last().week
    graphWeights.forEach { weight ->
      val week = weight.week
      // For example, with weeks 5..8 (weeksCount 4), week 6 gives (0.25 + 0.5) / 2 = 0.375, and
      // the extra point at week 4 gives -0.125, just outside 0..1.
      val x = (((week - firstWeek) / weeksCount.toFloat()) + ((week + 1 - firstWeek) / weeksCount.toFloat())) / 2f
      // For example, with limits 50..90, a weight of 60 gives 1 - 10/40 = 0.75.
      val y = 1 - ((weight.weight - minWeight) / weightRange)

      // In Weekly mode the edge points outside the window are never labelled. In Quarterly mode
      // only the point at the latest recorded week gets a label.
      val shouldAddToItems = when (scaleMode) {
        WeightScaleMode.Weekly -> week in firstWeek..lastWeek
        WeightScaleMode.Quarterly -> week == lastWeightWeek
      }
      if (shouldAddToItems) {
        graphItems.add(
          WeightGraphItem(
            label = weight.weight.toString(1),
            x = x,
            y = y,
            isCurrent = week == currentWeek
          )
        )
      }

      val areaItem = WeightGraphAreaItem(x = x, y = y)
      // The point at lastWeightWeek lands in both lists, so the past and future areas share that
      // vertex.
      if (week <= lastWeightWeek) greenAreaItems.add(areaItem)
      if (week >= lastWeightWeek) redAreaItems.add(areaItem)
    }

    return Result(
      items = graphItems.toList(),
      area = WeightGraphArea(
        past = greenAreaItems.toList(),
        future = redAreaItems.toList()
      )
    )
  }

  /**
   * Bundles the labelled points with the area outlines, and empty() returns both with no items.
   */
  data class Result(val items: List<WeightGraphItem>, val area: WeightGraphArea) {
    companion object {
      fun empty() = Result(
        items = listOf(),
        area = WeightGraphArea(past = listOf(), future = listOf())
      )
    }
  }

  /**
   * Scans in order, keeping the latest weight at or before week, and returns null only for an
   * empty list.
   */
  private fun findPreviousOrClosestOfWeek(week: Int, weights: List<Weight>): Weight? =
    weights.fold<Weight, Weight?>(
      initial = null,
      operation = { bestCandidate, weight ->
        when {
          // fold is inline, so this return leaves the whole function. With no earlier candidate,
          // it synthesizes that weight's value at week - 1.
          weight.week > week -> return if (bestCandidate != null) bestCandidate else Weight(
            week = week - 1,
            weight = weight.weight
          )
          else -> weight
        }
      }
    )

  /**
   * This is the mirror image over the reversed list: it keeps the earliest weight at or after
   * week, or synthesizes one at week + 1.
   */
  private fun findNextOrClosestOfWeek(week: Int, weights: List<Weight>): Weight? =
    weights.reversed().fold<Weight, Weight?>(
      initial = null,
      operation = { bestCandidate, weight ->
        when {
          weight.week < week -> return if (bestCandidate != null) bestCandidate else Weight(
            week = week + 1,
            weight = weight.weight
          )
          else -> weight
        }
      }
    )
}
