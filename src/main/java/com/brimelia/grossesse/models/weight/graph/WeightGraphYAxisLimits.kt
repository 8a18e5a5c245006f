/*
 * Holds integer minimum and maximum weights that bound a vertical range.
 */
package com.brimelia.grossesse.models.weight.graph

data class WeightGraphYAxisLimits(
    val minWeight: Int,
    val maxWeight: Int,
)
