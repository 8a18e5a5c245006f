/*
 * Produces y-axis labels every step from minWeight up to one step below maxWeight, each with a y
 * fraction that falls as the weight rises.
 */
package com.brimelia.grossesse.useCases.weight

import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxis
import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxisItem
import com.brimelia.grossesse.models.weight.graph.WeightGraphYAxisLimits

class ComputeWeightGraphYAxisUseCase {
    operator fun invoke(
        limits: WeightGraphYAxisLimits,
        weightStep: Int
    ): WeightGraphYAxis {
        val minWeight = limits.minWeight
        val maxWeight = limits.maxWeight

        val steps = (maxWeight - minWeight) / weightStep

        val items = buildList {
            var currentStep = 0
            // With limits 60 to 80 and step 5, steps is 4, and labels 60, 65, 70 and 75 get y 1,
            // 0.75, 0.5 and 0.25.
            for (weight in minWeight..(maxWeight - weightStep) step weightStep) {
                add(
                    element = WeightGraphYAxisItem(
                        number = weight,
                        y = (steps - currentStep).toFloat() / steps
                    )
                )

                currentStep++
            }
        }

        return WeightGraphYAxis(items = items)
    }
}
