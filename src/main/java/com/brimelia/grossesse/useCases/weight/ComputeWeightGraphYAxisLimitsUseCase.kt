/*
 * Turns the lightest and heaviest weights into y-axis bounds on multiples of the step, widened by
 * the given margins. It throws IllegalStateException when the minimum exceeds the maximum.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxisLimits

class ComputeWeightGraphYAxisLimitsUseCase {
    operator fun invoke(
        minimalWeight: Float,
        maximalWeight: Float,
        weightBelowMinimal: Int,
        weightAboveMaximal: Int,
        weightStep: Int
    ): WeightGraphYAxisLimits {
        check(minimalWeight <= maximalWeight) { "Maximal weight must be greater than minimal weight" }

        // Decimals are truncated first. With step 5, 62.4 becomes 62 and rises to 65, while 70.8
        // becomes 70, an exact multiple, which drops to 65; the margins are applied after that.
        val minWeight = minimalWeight.toInt().toUpperSignificantNumber(weightStep) - weightBelowMinimal
        val maxWeight = maximalWeight.toInt().toLowerSignificantNumber(weightStep) + weightAboveMaximal

        return WeightGraphYAxisLimits(minWeight = minWeight, maxWeight = maxWeight)
    }

    private fun Int.toLowerSignificantNumber(step: Int): Int {
        val reminder = this % step

        return if (reminder == 0) this - step else this - reminder
    }

    private fun Int.toUpperSignificantNumber(step: Int): Int {
        return toLowerSignificantNumber(step) + step
    }
}
